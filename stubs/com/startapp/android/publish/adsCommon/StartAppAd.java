// Stand-in for the start-up ad SDK, which no registry here serves: it shows no ad and uses no
// network.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {
    public static void showAd(Context context) {
    }
}
