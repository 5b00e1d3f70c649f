/*
 * Stand-in for Xiaomi's ad mediation SDK (an ad service, not served here): shows over the activity,
 * and a shown video counts as watched to the end.
 */
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StubAd;

public class MMRewardVideoAd extends StubAd {
    private RewardVideoAdInteractionListener listener;

    MMRewardVideoAd() {
        super("激励视频", 0xff6a1b9a);
    }

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        boolean shown = show(overlayOf(activity), new Runnable() {
            @Override
            public void run() {
                listener.onAdClicked(MMRewardVideoAd.this);
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onAdClosed(MMRewardVideoAd.this);
            }
        });
        if (shown) {
            listener.onAdShown(this);
            listener.onAdVideoComplete(this);
            listener.onAdReward(this, new MMAdReward());
        } else {
            listener.onAdError(this, new MMAdError(MMAdError.NOT_ON_SCREEN));
        }
    }

    public interface RewardVideoAdInteractionListener {
        void onAdShown(MMRewardVideoAd ad);

        void onAdClicked(MMRewardVideoAd ad);

        void onAdError(MMRewardVideoAd ad, MMAdError error);

        void onAdVideoComplete(MMRewardVideoAd ad);

        void onAdClosed(MMRewardVideoAd ad);

        void onAdReward(MMRewardVideoAd ad, MMAdReward reward);

        void onAdVideoSkipped(MMRewardVideoAd ad);
    }
}
