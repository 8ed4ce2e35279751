// Stand-in for Facebook Audience Network's com.facebook.ads.AdListener: lets the app run here without the ad service.
package com.facebook.ads;

/** Hears what happens to an ad. */
public interface AdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
