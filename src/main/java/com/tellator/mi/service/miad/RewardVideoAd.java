/*
 * Loads and immediately shows a rewarded video ad through the mediation SDK, via one static
 * instance, and tells the Unity side which reward to grant. initAd must run before loadAd, because
 * loadAd hands the stored activity to the ad config and showRewardVideoAd shows the ad in it.
 * loadAd records the reward type in a static field; on a successful load the previous ad is
 * destroyed, the new one is stored and shown, and the SDK's onAdReward callback calls
 * UnityGetReward, which maps that type to a Unity message.
 */
package com.tellator.mi.service.miad;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import com.tellator.mi.service.Constant;
import com.unity3d.player.UnityPlayer;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import java.lang.reflect.InvocationTargetException;

public class RewardVideoAd {
    private static final String TAG = "------RewardVideoAd";
    private static final RewardVideoAd INSTANCE = new RewardVideoAd();

    private Activity mActivity;
    private MutableLiveData<MMRewardVideoAd> mAd = new MutableLiveData<>();
    private MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();
    /**
     * Built while INSTANCE is constructed during class initialization, so getApp runs at that
     * moment and its null result on failure would go straight to the SDK.
     */
    private MMAdRewardVideo mAdRewardVideo= new MMAdRewardVideo(getApp(), Constant.REWARD_VIDEO_ID);

    public static RewardVideoAd getRewardVideoAdInstance() { return INSTANCE; }

    public  void initAd(Activity activity){
        mActivity = activity;
        mAdRewardVideo.onCreate();
    }

    //奖励类型，领取奖励时据此通知Unity
    static String currentRewardType;
    /**
     * The type is stored before the request, so a second loadAd before the first reward arrives
     * changes which reward the first ad grants.
     */
    public void loadAd(String type){
        currentRewardType = type;

        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;//是否支持直达链接

        adConfig.imageHeight = 1920;//请求图片高
        adConfig.imageWidth = 1080;//请求图片宽
        adConfig.viewWidth = 1080;//视频宽度
        adConfig.viewHeight = 1920;//视频高度

        adConfig.rewardCount = 5;//视频奖励总数量
        adConfig.rewardName = "金币";//视频奖励物品名称
        // The user id is a fixed string, so every request sends the same id.
        adConfig.userId = "test1234";//用户唯一标识
        //设置激励视频所在的Activity
        adConfig.setRewardVideoActivity(mActivity);

        mAdRewardVideo.load(adConfig, new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {
                if (ad != null){
                    Log.e(TAG, "激励视频请求成功");
                    // The earlier ad is destroyed before it is replaced.
                    onDestroyRewardVideo();
                    mAd.setValue(ad);
                    showRewardVideoAd();
                }else{
                    Log.e(TAG, "激励视频请求成功但为null");
                    // A null ad is reported as a locally built error with code -100, and nothing
                    // is shown.
                    mAdError.setValue(new MMAdError(-100));
                }
            }

            @Override
            public void onRewardVideoAdLoadError(MMAdError error) {
                Log.e(TAG, "激励视频请求失败" + error);
                mAdError.setValue(error);
            }
        });
    }

    public void showRewardVideoAd(){
        // The listener is attached before showAd so that no callback, including the reward, fires
        // before it is in place.
        mAd.getValue().setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
            @Override
            public void onAdShown(MMRewardVideoAd ad) {
                Log.e(TAG, "onAdShown");
            }

            @Override
            public void onAdClicked(MMRewardVideoAd ad) {
                Log.e(TAG, "onAdClicked");
            }

            @Override
            public void onAdError(MMRewardVideoAd ad, MMAdError error) {
                Log.e(TAG, "onAdError");
            }

            @Override
            public void onAdVideoComplete(MMRewardVideoAd ad) {
                Log.e(TAG, "onAdVideoComplete");
            }

            @Override
            public void onAdClosed(MMRewardVideoAd ad) {
                Log.e(TAG, "onAdClosed");
            }

            @Override
            public void onAdReward(MMRewardVideoAd ad, MMAdReward reward) {
                Log.e(TAG, "onAdReward");
                // Only this callback grants anything; completion, skip or close alone send nothing
                // to Unity.
                UnityGetReward();
            }

            @Override
            public void onAdVideoSkipped(MMRewardVideoAd ad) {
                Log.e(TAG, "onAdVideoSkipped");
            }
        });
        mAd.getValue().showAd(mActivity);
    }

    public static void UnityGetReward() {
        // Throws NullPointerException if no loadAd has set currentRewardType yet.
        switch (currentRewardType){
            case "1":
                // UnitySendMessage calls the named method on the named Unity GameObject with an
                // empty string argument; type "1" goes to the store and "2" to the game manager,
                // and any other value grants nothing.
                UnityPlayer.UnitySendMessage("store_Manager", "Reward", "");
                break;
            case "2"://复活
                UnityPlayer.UnitySendMessage("Game_Manager", "grant_revive_reward", "");
                break;
            default:
                break;
        }
    }

    public void onDestroyRewardVideo(){
        // mAd still holds the destroyed ad afterwards until loadAd replaces it with the new one.
        MMRewardVideoAd ad = mAd.getValue();
        if (ad != null)
            ad.destroy();
    }

    //通过反射获取当前Application
    public Application getApp() {
        // Reflection on ActivityThread.currentActivityThread().getApplication(); any of the caught
        // exceptions is printed and null is returned.
        Application application = null;
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Object currentActivityThread = activityThread.getMethod("currentActivityThread").invoke(null);
            application = (Application) activityThread.getMethod("getApplication").invoke(currentActivityThread);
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
        return application;
    }


}
