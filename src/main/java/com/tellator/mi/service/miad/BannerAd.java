package com.tellator.mi.service.miad;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jsyx.mxgd.mi.R;
import com.tellator.mi.main.UnityPlayerActivity;
import com.tellator.mi.service.Constant;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Singleton wrapper. initAd must run before loadAd; otherwise mContainer and mAdBanner are null
 * and loadAd throws.
 */
public class BannerAd {
    private Activity activity;

    private static final BannerAd INSTANCE = new BannerAd();

    public static BannerAd getBannerAdInstance() {
        return INSTANCE;
    }

    private MMBannerAd mBannerAd;
    private MMAdBanner mAdBanner;
    private ViewGroup mContainer;//banner的容器
    private final static String TAG = "------BannerAd";

    public void initAd(Activity activity) {
        // The layout is looked up by name, attached to the decor view and drawn over the activity
        // content. If activity_banner does not exist, getIdentifier returns 0 and inflate throws.
        ViewGroup vg = (ViewGroup) LayoutInflater.from(activity).inflate(getLayoutResourceId("activity_banner", activity), getDecorView(activity));
        mContainer = vg.findViewById(R.id.fl_container_bottom);
        this.activity = activity;

        //实例化对象
        mAdBanner = new MMAdBanner(activity, Constant.BANNER_POSITION_ID);
        mAdBanner.onCreate();
    }

    public ViewGroup getDecorView(Activity activity) {
        return (ViewGroup) activity.getWindow().getDecorView();
    }

    private int getLayoutResourceId(String name, Activity activity) {
        return activity.getResources().getIdentifier(name, "layout", activity.getPackageName());
    }

    public void loadAd() {
        // Clears the previous banner before a new one is requested.
        mContainer.removeAllViews();
        //Banner广告展示的参数相关配置
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        // The requested creative is 640x320, while the view slot is 600x90.
        adConfig.imageWidth = 640;
        adConfig.imageHeight = 320;
        adConfig.viewWidth = 600;
        adConfig.viewHeight = 90;
        adConfig.setBannerContainer(mContainer);//banner容器
        adConfig.setBannerActivity(activity);

        //Banner广告广告请求
        mAdBanner.load(adConfig, new MMAdBanner.BannerAdListener() {
            @Override
            //广告加载成功
            public void onBannerAdLoaded(List<MMBannerAd> list) {
                Log.e(TAG, "Banner广告请求成功" + list);
                // On a null or empty list, nothing is shown and any earlier mBannerAd is left
                // unchanged. Otherwise the earlier banner is destroyed before it is replaced.
                if (list != null && list.size() > 0) {
                    //多个广告仅展示其中一个
                    onDestroyBanner();
                    mBannerAd = list.get(0);
                    showAd();
                }

            }

            @Override
            //广告加载错误
            public void onBannerAdLoadError(MMAdError mmAdError) {
                Log.e(TAG, "Banner广告请求错误MMAdError==" + mmAdError);
            }
        });
    }

    private void showAd() {
        //调用show后，系统就会自动完成广告的展示
        mBannerAd.show(new MMBannerAd.AdBannerActionListener() {

            @Override
            //广告被关闭了
            public void onAdDismissed() {
                // UnityPlayerActivity.btf returns to true 30000 ms (30 s) after dismissal, on a
                // Timer thread. Each dismissal creates a new Timer, cancelled once its task has run.
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        UnityPlayerActivity.btf = true;
                        timer.cancel();
                    }
                }, 30000);
                Log.e(TAG, "onAdDismissed广告消失了");
            }

            @Override
            //广告展示
            public void onAdShow() {
                // btf stays false for as long as a banner is on screen.
                UnityPlayerActivity.btf = false;
                Log.e(TAG, "onAdShow广告正在展示");
            }

            @Override
            //广告点击
            public void onAdClicked() {
                Log.e(TAG, "onAdClicked广告被点击了");
            }

            @Override
            //广告渲染失败
            public void onAdRenderFail(int i, String s) {
                Log.e(TAG, "onAdRenderFail广告展示失败code==" + i + "msg==" + s);
            }
        });
    }

    /**
     * Only an ad that actually loaded is destroyed. The reference is kept after destroy.
     */
    public void onDestroyBanner() {
        if (mBannerAd != null) {
            Log.e(TAG, "banner被销毁了" + mBannerAd);
            mBannerAd.destroy();
        }
        Log.e(TAG, "banner为null");
    }


}
