// Stand-in for the ad SDK, which no registry here serves: it shows no ad and uses no network.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationId) {
    }
}
