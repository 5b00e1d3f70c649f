package com.tellator.mi.service;

import android.app.Activity;
import android.app.Application;

import com.tellator.mi.service.miad.BannerAd;
import com.tellator.mi.service.miad.InterstitialAd;
import com.tellator.mi.service.miad.MiAdSDK;
import com.tellator.mi.service.miad.NativeTemplateAd;
import com.tellator.mi.service.miad.RenderAd;
import com.tellator.mi.service.miad.RewardVideoAd;
import com.tellator.mi.service.misdk.MiSDKInit;
import com.tellator.mi.service.umsdk.UmSDK;

/**
 * Single entry point that fans calls out to the per-SDK singletons.
 */
public class MiSDKService {
    private static final MiSDKService INSTANCE = new MiSDKService();

    public static MiSDKService getInstance() {
        return INSTANCE;
    }
    /**
     * MiSDKInit
     */
    public void MiSDKInit(Application application) {
        MiSDKInit.getInstance().init(application);
        UmSDK.getUmSDK().umInit(application);
        MiAdSDK.getInstance().miAdSDKInit(application);//初始化小米广告SDK
    }

    /**
     * MiAdInit
     */
    public void MiAdInit(Activity activity) {
        BannerAd.getBannerAdInstance().initAd(activity);
        InterstitialAd.getInterstitialAdInstance().initAd(activity);
        RewardVideoAd.getRewardVideoAdInstance().initAd(activity);
        NativeTemplateAd.getNativeTemplateAdInstance().initAd(activity);
        RenderAd.getRenderAdInstance().initAdFeed(activity);
    }

    /**
     * 销毁广告
     */
    public void MiAdDestroy() {
        BannerAd.getBannerAdInstance().onDestroyBanner();
        InterstitialAd.getInterstitialAdInstance().onDestroyInterstitialAd();
        RewardVideoAd.getRewardVideoAdInstance().onDestroyRewardVideo();
        NativeTemplateAd.getNativeTemplateAdInstance().onDestroyNativeTemplateAd();
    }

    /**
     * ExitGame
     */
    public void MiExitGame(Activity activity) {
        // Exit handling is delegated entirely to MiSDKInit.
        MiSDKInit.getInstance().ExitGame(activity);
    }
}
