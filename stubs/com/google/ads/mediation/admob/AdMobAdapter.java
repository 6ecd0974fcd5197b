// Stand-in for the Google Mobile Ads AdMob adapter: the class that keys AdMob's network extras in a request.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
