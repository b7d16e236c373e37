/*
 * Gathers the app's shared settings as static final constants: debug and toast switches, the
 * ad-settings request address, WeChat and QQ keys, and ad IDs for five ad groups. Nothing is
 * computed here; other classes read these fields directly by name.
 */
package com.xl.utils;

/**
 * 公用参数
 */

public class CommConfig {
    //    配置项
    public static final boolean DEBUG = false;
    /**
     * Like DEBUG, this is a compile-time constant, so each class that reads it gets the value
     * copied in when it compiles and must be rebuilt after a change.
     */
    public static final boolean SHOW_TOAST = false;
    /**
     * The query parameter at the end of this address picks which game's ad settings are requested.
     */
    public static final String GET_SHOW_AD_URL = "http://203.0.113.1/advertister/ad_1_0/advertister.php?game=SNAKE";

    //    微信/QQ相关参数
    public static final String WX_APP_KEY = "YOUR_WX_APP_KEY";
    public static final String QQ_APP_KEY = "YOUR_QQ_APP_KEY";

    /**
     * Each ad group follows the same pattern: one app ID, then unit IDs for banner, full-screen,
     * open-screen and reward-video ads.
     */
    public static final String AD_MY_APP_ID = "YOUR_AD_MY_APP_ID";
    public static final String AD_MY_BANNER_ID = "YOUR_AD_MY_BANNER_ID";
    public static final String AD_MY_FULL_SCREEN_ID = "YOUR_AD_MY_FULL_SCREEN_ID";
    public static final String AD_MY_OPEN_SCREEN_ID = "YOUR_AD_MY_OPEN_SCREEN_ID";
    public static final String AD_MY_REWARD_VIDEO_ID = "YOUR_AD_MY_REWARD_VIDEO_ID";

//    巨量引擎（头条）
    public static final String AD_HEADLINE_APP_ID = "YOUR_AD_HEADLINE_APP_ID";
    public static final String AD_HEADLINE_BANNER_ID = "YOUR_AD_HEADLINE_BANNER_ID";
    public static final String AD_HEADLINE_FULL_SCREEN_ID = "YOUR_AD_HEADLINE_FULL_SCREEN_ID";
    public static final String AD_HEADLINE_OPEN_SCREEN_ID = "YOUR_AD_HEADLINE_OPEN_SCREEN_ID";
    public static final String AD_HEADLINE_REWAED_VIDEO_ID = "YOUR_AD_HEADLINE_REWARD_VIDEO_ID";

//    广点通
    public static final String AD_TENCENT_APP_ID = "YOUR_AD_TENCENT_APP_ID";
    public static final String AD_TENCENT_BANNER_ID = "YOUR_AD_TENCENT_BANNER_ID";
    public static final String AD_TENCENT_FULL_SCREEN_ID = "YOUR_AD_TENCENT_FULL_SCREEN_ID";
    public static final String AD_TENCENT_OPEN_SCREEN_ID = "YOUR_AD_TENCENT_OPEN_SCREEN_ID";
    public static final String AD_TENCENT_REWAED_VIDEO_ID = "YOUR_AD_TENCENT_REWARD_VIDEO_ID";

//    百度
    public static final String AD_BAIDU_APP_ID = "YOUR_AD_BAIDU_APP_ID";
    public static final String AD_BAIDU_BANNER_ID = "YOUR_AD_BAIDU_BANNER_ID";
    public static final String AD_BAIDU_FULL_SCREEN_ID = "YOUR_AD_BAIDU_FULL_SCREEN_ID";
    public static final String AD_BAIDU_OPEN_SCREEN_ID = "YOUR_AD_BAIDU_OPEN_SCREEN_ID";
    public static final String AD_BAIDU_REWARD_VIDEO_ID = "YOUR_AD_BAIDU_REWARD_VIDEO_ID";

//    Hub
    public static final String AD_HUB_APP_ID = "YOUR_AD_HUB_APP_ID";
    public static final String AD_HUB_BANNER_ID = "YOUR_AD_HUB_BANNER_ID";
    public static final String AD_HUB_FULL_SCREEN_ID = "YOUR_AD_HUB_FULL_SCREEN_ID";
    public static final String AD_HUB_OPEN_SCREEN_ID = "YOUR_AD_HUB_OPEN_SCREEN_ID";
    public static final String AD_HUB_REWARD_VIDEO_ID = "YOUR_AD_HUB_REWARD_VIDEO_ID";
}
