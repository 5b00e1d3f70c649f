/*
 * Stand-in for Xiaomi's game SDK (a sign-in and exit service, not served here): init reports
 * success, and the exit flow reports that the player confirmed; both answer on the main looper.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.Collections;

public class MiCommplatform {
    private static final MiCommplatform INSTANCE = new MiCommplatform();

    public static MiCommplatform getInstance() {
        return INSTANCE;
    }

    public static void Init(Context context, MiAppInfo appInfo, final OnInitProcessListener listener) {
        Log.i("MiCommplatform", "Init " + appInfo);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.finishInitProcess(Collections.<String>emptyList(), 0);
            }
        });
    }

    public void miAppExit(Activity activity, final OnExitListner listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onExit(MiErrorCode.MI_XIAOMI_EXIT);
            }
        });
    }
}
