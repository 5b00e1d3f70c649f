/* Stand-in for Xiaomi's game SDK (a sign-in and exit service, not served here): its answer codes. */
package com.xiaomi.gamecenter.sdk;

public class MiErrorCode {
    /** The player confirmed leaving the game. */
    public static final int MI_XIAOMI_EXIT = 10001;
}
