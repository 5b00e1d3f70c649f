/* Stand-in for Xiaomi's ad mediation SDK (an ad service, not served here): shows in the banner container. */
package com.xiaomi.ad.mediation.bannermimo;

import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StubAd;

public class MMBannerAd extends StubAd {
    private final ViewGroup container;

    MMBannerAd(ViewGroup container) {
        super("横幅广告", 0xff00695c);
        this.container = container;
    }

    public void show(final AdBannerActionListener listener) {
        boolean shown = show(container, new Runnable() {
            @Override
            public void run() {
                listener.onAdClicked();
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onAdDismissed();
            }
        });
        if (shown) {
            listener.onAdShow();
        } else {
            listener.onAdRenderFail(MMAdError.NOT_ON_SCREEN, "banner container is not on screen");
        }
    }

    public interface AdBannerActionListener {
        void onAdDismissed();

        void onAdShow();

        void onAdClicked();

        void onAdRenderFail(int code, String message);
    }
}
