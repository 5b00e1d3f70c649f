/* Stand-in for Xiaomi's game SDK (a sign-in and exit service, not served here): the exit answer. */
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {
    void onExit(int code);
}
