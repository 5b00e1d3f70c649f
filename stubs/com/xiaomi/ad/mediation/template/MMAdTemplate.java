/*
 * Stand-in for Xiaomi's ad mediation SDK (an ad service, not served here): loads one template ad;
 * a load while isLoading is set answers an error.
 */
package com.xiaomi.ad.mediation.template;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StubAd;

import java.util.Collections;
import java.util.List;

public class MMAdTemplate {
    public boolean isLoading;

    public MMAdTemplate(Context context, String positionId) {
    }

    public void onCreate() {
    }

    public void load(final MMAdConfig config, final TemplateAdListener listener) {
        if (isLoading) {
            StubAd.post(new Runnable() {
                @Override
                public void run() {
                    listener.onTemplateAdLoadError(new MMAdError(MMAdError.LOAD_PENDING));
                }
            });
            return;
        }
        isLoading = true;
        StubAd.post(new Runnable() {
            @Override
            public void run() {
                listener.onTemplateAdLoaded(Collections.singletonList(new MMTemplateAd(config.templateContainer)));
            }
        });
    }

    public interface TemplateAdListener {
        void onTemplateAdLoaded(List<MMTemplateAd> list);

        void onTemplateAdLoadError(MMAdError error);
    }
}
