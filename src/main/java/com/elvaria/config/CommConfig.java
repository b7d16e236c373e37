/*
 * Holds compile-time constants for the game: an ad-configuration endpoint, debug and toast
 * switches, two share app keys, and placeholder ad-unit IDs for five ad networks. Each network
 * group has the same five slots: app ID, open-screen, full-screen, banner and reward-video.
 */
package com.elvaria.config;

public class CommConfig {
	
	
	/**
	 * As a static final String this value is inlined into each class that reads it at compile
	 * time, so changing it means recompiling those callers too.
	 */
	public static final String GET_SHOW_AD_URL = "http://203.0.113.10/advertister/ad_1_0/advertister.php?game=SNAKE";
	/**
	 * Both switches are compile-time false constants, so branches guarded by them can be dropped
	 * by the compiler.
	 */
	public static final boolean DEBUG = false;
	public static final boolean SHOW_TOAST = false;
	public static final String QQ_APP_KEY = "YOUR_QQ_APP_KEY";
	public static final String WX_APP_KEY = "YOUR_WX_APP_KEY";

	//tencent
	public static final String AD_TENCENT_APP_ID = "YOUR_TENCENT_APP_ID";
	/**
	 * The same Tencent and headline placeholder IDs are also written directly into
	 * BaseApplication's ad maps rather than read from here, so both places must change together.
	 */
	public static final String AD_TENCENT_OPEN_SCREEN_ID = "YOUR_TENCENT_OPEN_SCREEN_ID";
	public static final String AD_TENCENT_FULL_SCREEN_ID = "YOUR_TENCENT_FULL_SCREEN_ID";
	public static final String AD_TENCENT_BANNER_ID = "YOUR_TENCENT_BANNER_ID";
	public static final String AD_TENCENT_REWAED_VIDEO_ID = "YOUR_TENCENT_REWARD_VIDEO_ID";
	//headline
	public static final String AD_HEADLINE_APP_ID = "YOUR_HEADLINE_APP_ID";
	public static final String AD_HEADLINE_OPEN_SCREEN_ID = "YOUR_HEADLINE_OPEN_SCREEN_ID";
	public static final String AD_HEADLINE_FULL_SCREEN_ID = "YOUR_HEADLINE_FULL_SCREEN_ID";
	public static final String AD_HEADLINE_BANNER_ID = "YOUR_HEADLINE_BANNER_ID";
	public static final String AD_HEADLINE_REWAED_VIDEO_ID = "YOUR_HEADLINE_REWARD_VIDEO_ID";

	// hub
	public static final String AD_HUB_APP_ID = "YOUR_HUB_APP_ID";
	public static final String AD_HUB_OPEN_SCREEN_ID = "YOUR_HUB_OPEN_SCREEN_ID";
	public static final String AD_HUB_FULL_SCREEN_ID = "YOUR_HUB_FULL_SCREEN_ID";
	public static final String AD_HUB_BANNER_ID = "YOUR_HUB_BANNER_ID";
	public static final String AD_HUB_REWARD_VIDEO_ID = "YOUR_HUB_REWARD_VIDEO_ID";

	
	// my
	public static final String AD_MY_APP_ID = "YOUR_MY_APP_ID";
	/**
	 * This group and the ones around it follow the same naming pattern, AD_<network>_<slot>_ID.
	 */
	public static final String AD_MY_OPEN_SCREEN_ID = "YOUR_MY_OPEN_SCREEN_ID";
	public static final String AD_MY_FULL_SCREEN_ID = "YOUR_MY_FULL_SCREEN_ID";
	public static final String AD_MY_BANNER_ID = "YOUR_MY_BANNER_ID";
	public static final String AD_MY_REWARD_VIDEO_ID = "YOUR_MY_REWARD_VIDEO_ID";


	//baidu
	public static final String AD_BAIDU_APP_ID = "YOUR_BAIDU_APP_ID";
	public static final String AD_BAIDU_OPEN_SCREEN_ID = "YOUR_BAIDU_OPEN_SCREEN_ID";
	public static final String AD_BAIDU_FULL_SCREEN_ID = "YOUR_BAIDU_FULL_SCREEN_ID";
	public static final String AD_BAIDU_BANNER_ID = "YOUR_BAIDU_BANNER_ID";
	public static final String AD_BAIDU_REWARD_VIDEO_ID = "YOUR_BAIDU_REWARD_VIDEO_ID";


}
