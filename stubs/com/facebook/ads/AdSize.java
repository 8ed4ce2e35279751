// Stand-in for Facebook Audience Network's com.facebook.ads.AdSize: lets the app run here without the ad service.
package com.facebook.ads;

/** A banner size; only the constant's name matters here. */
public final class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
