/* Stand-in for Xiaomi's game SDK (a sign-in and exit service, not served here): the game's keys. */
package com.xiaomi.gamecenter.sdk.entry;

public class MiAppInfo {
    private String appId;
    private String appKey;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    @Override
    public String toString() {
        return "MiAppInfo{appId=" + appId + ", appKey=" + appKey + "}";
    }
}
