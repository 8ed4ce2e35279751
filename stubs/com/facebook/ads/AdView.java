// Stand-in for Facebook Audience Network's com.facebook.ads.AdView: lets the app run here without the ad service.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** A banner that never gets an ad, so it stays empty and takes no room. */
public class AdView extends View implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        // placementId and adSize are ignored here.
        super(context);
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd(LoadAdConfig config) {
        config.reportNoFill(this);
    }

    @Override
    public void destroy() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
    }
}
