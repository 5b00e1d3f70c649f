/*
 * Keeps one shared instance that starts Xiaomi's game SDK with the app's id and key from Constant,
 * and runs the SDK's exit prompt. The init listener only logs, so nothing here waits for or
 * records the end of initialization, and ExitGame ends the game only on the SDK's exit code.
 */
package com.tellator.mi.service.misdk;

import android.app.Activity;
import android.app.Application;
import android.os.Process;
import android.util.Log;

import com.tellator.mi.service.Constant;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.MiErrorCode;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.List;

public class MiSDKInit {
    private static final String TAG = "------MiSDKInit";
    private static final MiSDKInit INSTANCE = new MiSDKInit();

    public static MiSDKInit getInstance() {
        return INSTANCE;
    }

    //初始化小米游戏SDK
    public void init(Application application) {
        MiAppInfo appInfo = new MiAppInfo();
        appInfo.setAppId(Constant.APP_ID);
        appInfo.setAppKey(Constant.APP_KEY);
        MiCommplatform.Init(application, appInfo, new OnInitProcessListener() {
            @Override
            public void finishInitProcess(List<String> loginMethod, int gameConfig) {
                Log.e(TAG, "小米游戏SDK初始化成功");
            }
        });
    }

    //退出游戏，玩家确认后结束进程
    public void ExitGame(final Activity activity) {
        MiCommplatform.getInstance().miAppExit(activity, new OnExitListner() {
            @Override
            public void onExit(int code) {
                Log.e(TAG, "onExit code==" + code);
                // Any other code leaves the activity and the process running, so the player stays
                // in the game.
                if (code == MiErrorCode.MI_XIAOMI_EXIT) {
                    activity.finish();
                    // finish alone would leave the process alive, so the kill follows at once;
                    // onDestroy may not get to run.
                    Process.killProcess(Process.myPid());
                }
            }
        });
    }
}
