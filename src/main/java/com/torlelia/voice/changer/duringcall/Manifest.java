/*
 * Exposes this package's C2D_MESSAGE permission name as a compile-time string constant.
 */
package com.torlelia.voice.changer.duringcall;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE = "com.torlelia.voice.changer.duringcall.permission.C2D_MESSAGE";
    }
}
