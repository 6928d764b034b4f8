// Stand-in for the ad SDK's mediation adapter, which no registry here serves: only its class token
// is used.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
