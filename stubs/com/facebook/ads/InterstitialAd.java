// Stand-in for Facebook Audience Network's com.facebook.ads.InterstitialAd: lets the app run here without the ad service.
package com.facebook.ads;

import android.content.Context;

/** A full-screen ad that never gets an ad. */
public class InterstitialAd implements Ad {

    public InterstitialAd(Context context, String placementId) {
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd(LoadAdConfig config) {
        config.reportNoFill(this);
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }

    @Override
    public void destroy() {
    }
}
