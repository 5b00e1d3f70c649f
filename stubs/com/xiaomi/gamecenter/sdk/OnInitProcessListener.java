/* Stand-in for Xiaomi's game SDK (a sign-in and exit service, not served here): the init answer. */
package com.xiaomi.gamecenter.sdk;

import java.util.List;

public interface OnInitProcessListener {
    void finishInitProcess(List<String> loginMethod, int gameConfig);
}
