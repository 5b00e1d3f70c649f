/* Stand-in for Xiaomi's ad mediation SDK (an ad service, not served here): shows in the template container. */
package com.xiaomi.ad.mediation.template;

import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StubAd;

public class MMTemplateAd extends StubAd {
    private final ViewGroup container;

    MMTemplateAd(ViewGroup container) {
        super("模板广告", 0xffad1457);
        this.container = container;
    }

    public void showAd(final TemplateAdInteractionListener listener) {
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
            listener.onError(new MMAdError(MMAdError.NOT_ON_SCREEN));
        }
    }

    public interface TemplateAdInteractionListener {
        void onAdLoaded();

        void onAdRenderFailed();

        void onError(MMAdError error);

        void onAdShow();

        void onAdClicked();

        void onAdDismissed();
    }
}
