// Stand-in for Facebook Audience Network's com.facebook.ads.InterstitialAdListener: lets the app run here without the ad service.
package com.facebook.ads;

/** Hears what happens to a full-screen ad. */
public interface InterstitialAdListener extends AdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
