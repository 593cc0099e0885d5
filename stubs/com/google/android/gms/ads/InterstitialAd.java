/*
 * Stand-in for the Google Mobile Ads interstitial, with only the members AdActivity calls. It
 * fetches no ads, so it is never loaded and never shows.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
