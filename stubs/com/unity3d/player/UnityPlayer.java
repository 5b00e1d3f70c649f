/*
 * Stand-in for Unity's player (the engine is not rebuilt here): a plain placeholder for the game's
 * screen, and UnitySendMessage logs the message that the game's scripts would receive.
 */
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public UnityPlayer(Context context) {
        super(context);
        setBackgroundColor(0xff37474f);
    }

    public static void UnitySendMessage(String object, String method, String message) {
        Log.i("Unity", "UnitySendMessage " + object + "." + method + "(" + message + ")");
    }
}
