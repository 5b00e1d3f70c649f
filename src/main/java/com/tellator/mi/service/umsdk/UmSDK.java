/*
 * Keeps one shared instance that starts Umeng analytics as a phone app, with the key and channel
 * from Constant, then logs that the call was made.
 */
package com.tellator.mi.service.umsdk;

import android.app.Application;
import android.util.Log;

import com.tellator.mi.service.Constant;
import com.umeng.commonsdk.UMConfigure;

public class UmSDK {
    private static final String TAG = "------UmSDK";
    private static final UmSDK INSTANCE = new UmSDK();

    public static UmSDK getUmSDK() {
        return INSTANCE;
    }

    //初始化友盟统计
    public void umInit(Application application) {
        UMConfigure.init(application, Constant.UM_KEY, Constant.UM_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "");
        Log.e(TAG, "友盟初始化");
    }
}
