package com.tellator.mi.service.miad;

import android.app.Application;
import android.util.Log;

import com.jsyx.mxgd.mi.R;
import com.tellator.mi.service.Constant;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

public class MiAdSDK {
    private static final String TAG = "------MiAdSDK";
    private static final MiAdSDK INSTANCE = new MiAdSDK();

    public static MiAdSDK getInstance() {
        return INSTANCE;
    }

    //初始化小米广告SDK
    public void miAdSDKInit(Application application) {
        // Debug logging is on and the staging environment is off.
        MIMOAdSdkConfig config = new MIMOAdSdkConfig.Builder()
                .setDebug(true)
                .setStaging(false)
                .build();
        //初始化小米广告SDK
        MiMoNewSdk.init(application, Constant.APP_ID,
                application.getString(R.string.app_name),
                config, new IMediationConfigInitListener() {
                    @Override
                    public void onSuccess() {
                        Log.e(TAG, "小米广告SDK初始话成功");
                    }

                    @Override
                    public void onFailed(int i) {
                        Log.e(TAG, "小米广告SDK初始话失败");
                    }
                });
    }


}
