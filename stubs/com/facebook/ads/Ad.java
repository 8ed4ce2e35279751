// Stand-in for Facebook Audience Network's com.facebook.ads.Ad: lets the app run here without the ad service.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/** An ad unit; it never gets an ad. */
public interface Ad {

    void destroy();

    /** What loadAd is given: the listener to report to. */
    class LoadAdConfig {
        private final AdListener listener;

        LoadAdConfig(AdListener listener) {
            this.listener = listener;
        }

        /** Tells the listener, on the main thread, that there is no ad. */
        void reportNoFill(final Ad ad) {
            // Always no fill; the real SDK requests an ad from its server.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(ad, new AdError("No fill"));
                }
            });
        }
    }

    /** Builds a LoadAdConfig. */
    class LoadConfigBuilder {
        private AdListener listener;

        public LoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig build() {
            return new LoadAdConfig(listener);
        }
    }
}
