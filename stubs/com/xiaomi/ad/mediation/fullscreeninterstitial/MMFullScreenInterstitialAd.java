/* Stand-in for Xiaomi's ad mediation SDK (an ad service, not served here): shows over the activity. */
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StubAd;

public class MMFullScreenInterstitialAd extends StubAd {
    private FullScreenInterstitialAdInteractionListener listener;

    MMFullScreenInterstitialAd() {
        super("插屏广告", 0xff283593);
    }

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        boolean shown = show(overlayOf(activity), new Runnable() {
            @Override
            public void run() {
                listener.onAdClicked(MMFullScreenInterstitialAd.this);
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onAdClosed(MMFullScreenInterstitialAd.this);
            }
        });
        if (shown) {
            listener.onAdShown(this);
        } else {
            listener.onAdRenderFail(this, MMAdError.NOT_ON_SCREEN, "activity is not on screen");
        }
    }

    public void onDestroy() {
        destroy();
    }

    public interface FullScreenInterstitialAdInteractionListener {
        void onAdShown(MMFullScreenInterstitialAd ad);

        void onAdClicked(MMFullScreenInterstitialAd ad);

        void onAdClosed(MMFullScreenInterstitialAd ad);

        void onAdRenderFail(MMFullScreenInterstitialAd ad, int code, String message);

        void onAdVideoComplete(MMFullScreenInterstitialAd ad);

        void onAdVideoSkipped(MMFullScreenInterstitialAd ad);
    }
}
