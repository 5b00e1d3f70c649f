package com.tellator.mi.service.miad;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import com.tellator.mi.main.UnityPlayerActivity;
import com.tellator.mi.service.Constant;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import java.lang.reflect.InvocationTargetException;

/**
 * Used through INSTANCE. initAd must precede loadAd, or mVerInterstitialAd is null.
 */
public class InterstitialAd {

    private Activity activity;
    private static final String TAG = "------InterstitialAd";
    /**
     * 插屏广告
     */
    private MMAdFullScreenInterstitial mVerInterstitialAd = null;
    private MutableLiveData<MMFullScreenInterstitialAd> mAd = new MutableLiveData<>();
    private MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();
    private static final InterstitialAd INSTANCE = new InterstitialAd();
    private MMFullScreenInterstitialAd mLoadedAd = null;

    public InterstitialAd() {
    }

    public static InterstitialAd getInterstitialAdInstance() {
        return INSTANCE;
    }

    public void initAd(Activity activity) {
        // Built with the Application obtained by reflection, not the Activity. If getApp fails,
        // null is passed.
        mVerInterstitialAd = new MMAdFullScreenInterstitial(getApp(), Constant.INTERSTITIAL_ID);
        mVerInterstitialAd.onCreate();
        this.activity = activity;
    }

    public void loadAd() {
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        adConfig.setInsertActivity(activity);
        mVerInterstitialAd.load(adConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {

            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                // A successful callback carrying a null ad is reported as error code -100, the
                // same code NativeTemplateAd uses for an empty result.
                if (mmFullScreenInterstitialAd == null) {
                    Log.e(TAG, "广告请求成功MMFullScreenInterstitialAd对象为null");
                    mAdError.setValue(new MMAdError(-100));
                } else {
                    // Kept apart from mAd so onDestroyInterstitialAd can reach the last loaded ad.
                    // The earlier ad is destroyed before it is replaced.
                    onDestroyInterstitialAd();
                    mLoadedAd = mmFullScreenInterstitialAd;
                    // LiveData.setValue must run on the main thread, so this callback has to
                    // arrive there.
                    mAd.setValue(mmFullScreenInterstitialAd);
                    Log.e(TAG, "广告请求成功");
                    // The ad is shown as soon as it loads. There is no separate show step.
                    showAd();
                }
            }

            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
                Log.e(TAG, "广告请求失败error==" + mmAdError.toString());
                mAdError.setValue(mmAdError);
            }
        });
    }

    private void showAd() {
        // mAd holds the ad set just above. The listener is attached before showAd so no callbacks
        // are missed.
        mAd.getValue().setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {

            @Override
            public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                Log.e(TAG, "onAdShown插屏广告正在展示");
            }

            @Override
            public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                Log.e(TAG, "onAdClicked插屏广告被点击");

            }

            @Override
            public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                Log.e(TAG, "onAdClosed插屏广告被关闭");
                // Closing the ad hands control back to UnityPlayerActivity.TimeTest.
                UnityPlayerActivity.TimeTest();
            }

            @Override
            public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int i, String s) {
                Log.e(TAG, "onAdRenderFail插屏展示失败mmFullScreenInterstitialAd==" + mmFullScreenInterstitialAd + "|i==" + i + "|s==" + s);
            }

            @Override
            public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                Log.e(TAG, "onAdVideoComplete完整的视频广告");

            }

            @Override
            public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                Log.e(TAG, "onAdVideoSkipped点击跳过视频");

            }
        });
        mAd.getValue().showAd(activity);
    }




    public void onDestroyInterstitialAd() {
        if (mLoadedAd != null) {
            mLoadedAd.onDestroy();
        }
    }

    /**
     * Reads the Application from the ActivityThread class by reflection. Any of the caught
     * failures prints a stack trace and returns null; other exceptions propagate.
     */
    public Application getApp() {
        Application app = null;
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            app = (Application) activityThreadClass.getMethod("getApplication").invoke(activityThread);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return app;
    }


}
