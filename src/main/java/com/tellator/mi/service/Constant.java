package com.tellator.mi.service;

/**
 * Holds the channel, keys, message-type codes and ad position IDs. The ad wrappers read the
 * position IDs when they build their ad objects.
 */
public class Constant {

    public static final String UM_CHANNEL = "mi";
    /**
     * 友盟统计key
     */
    public static final String UM_KEY = "YOUR_UM_KEY";
    /**
     * 开发者信息
     */
    public static final String APP_ID = "YOUR_MI_APP_ID";
    public static final String APP_KEY = "YOUR_MI_APP_KEY";

    /**
     * 协议标识
     */
    public static final int PROTOCOL_MSG_TYPE = 100;
    public static final int CONSENT_MSG_TYPE = 200;
    /**
     * 广告相关ID
     */
    public static final String BANNER_POSITION_ID = "YOUR_BANNER_POSITION_ID";//banner
    public static final String NATIVE_TEMPLATE_ID = "YOUR_NATIVE_TEMPLATE_ID";//原生
    public static final String SPLASH_ID = "YOUR_SPLASH_ID";//开屏广告
    public static final String REWARD_VIDEO_ID = "";//RewardVideoSDK
    public static final String INTERSTITIAL_ID = "YOUR_INTERSTITIAL_ID";//全屏广告
    public static final String RENDER_ID = "";//信息流


}
