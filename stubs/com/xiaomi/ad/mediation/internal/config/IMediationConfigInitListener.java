/* Stand-in for Xiaomi's ad mediation SDK (an ad service, not served here): the init answer. */
package com.xiaomi.ad.mediation.internal.config;

public interface IMediationConfigInitListener {
    void onSuccess();

    void onFailed(int code);
}
