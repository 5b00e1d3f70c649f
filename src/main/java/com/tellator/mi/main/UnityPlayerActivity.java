package com.tellator.mi.main;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.tellator.mi.service.MiSDKService;
import com.tellator.mi.service.miad.BannerAd;
import com.unity3d.player.UnityPlayer;

/**
 * The launcher activity: shows the Unity player and starts the SDKs and the ad wrappers. Unity's
 * scripts then call the wrappers' public methods themselves on the UI thread.
 */
public class UnityPlayerActivity extends Activity {
    private static final String TAG = "------UnityPlayerActivity";
    /**
     * Whether the banner may show: false while a banner is up, true again 30 s after dismissal.
     */
    public static boolean btf = true;

    protected UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        MiSDKService.getInstance().MiSDKInit(getApplication());
        MiSDKService.getInstance().MiAdInit(this);
    }

    @Override
    protected void onDestroy() {
        MiSDKService.getInstance().MiAdDestroy();
        super.onDestroy();
    }

    /**
     * Called when an interstitial or a native ad closes: loads the banner again when btf allows.
     */
    public static void TimeTest() {
        Log.e(TAG, "TimeTest btf==" + btf);
        if (btf) {
            BannerAd.getBannerAdInstance().loadAd();
        }
    }
}
