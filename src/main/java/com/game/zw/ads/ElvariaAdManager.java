/*
 * Routes open (splash), banner, interstitial and rewarded-video requests to up to three ad
 * providers, picking each provider by an id derived from AdsManager's current tag for that slot,
 * with a random pick from SelectAdUtil as fallback for open, banner and interstitial. Setup runs
 * in three stages (application, app activity, game activity); each stage forwards to AdsManager
 * and to every provider enabled in the switch map, which the first stage fills from the channel
 * map. When the chosen provider is switched off, open and banner requests ask AdsManager to
 * advance to its next ad. Listeners and display settings sit in static fields shared by all
 * callers, and lifecycle hooks forward pause, resume, stop and destroy events.
 */
package com.game.zw.ads;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.game.zw.listener.FullAdListener;
import com.game.zw.listener.OpenAdListener;
import com.game.zw.listener.VideoAdListener;
import com.game.zw.util.OAIDHelper;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Single shared instance obtained through getInstance; the three init methods must run in order
 * before any show call, because the show paths read the switch map and the stored activities.
 */
public class ElvariaAdManager {

    /**
     * Stored by setVideoPosition.
     */
    public static int videoPos = 1; //奖励视频显示位置

    /**
     * Slot-type codes 1 to 4 for open, banner, interstitial and video.
     */
    public static int posType_open = 1;   //开屏 类型
    public static int posType_banner = 2;   //Banner 类型
    public static int posType_full = 3;   //插屏 类型
    public static int posType_video = 4;   //视频 类型

    /**
     * Status codes 0 to 4 double as indexes into the five-slot t_open, t_banner, t_full and
     * t_video counters read by showTestAd.
     */
    public static int status_start = 0;   //开始加载 状态
    public static int status_succ = 1;   //加载成功 状态
    public static int status_fail = 2;   //加载失败 状态
    public static int status_show = 3;   //展示广告 状态
    public static int status_click = 4;   //点击广告 状态

    public static int gameId;   //游戏ID
    /**
     * Set true by onGamePause and false by onGameResume.
     */
    public boolean gamePause = false;

    /**
     * Set from the jxm argument of initWithAppActivity.
     */
    protected static String jxmId = "";
    /**
     * The two unified flags and bannerType are overwritten on every showBanner or showFull call;
     * bannerType 1 puts the banner at the top and any other value at the bottom.
     */
    protected static boolean isUnifiedBanner;
    protected static boolean isUnifiedInterstitial;
    protected static int bannerType;

    /**
     * Placement string from the latest showRewardVideo call, kept in a static field so it outlives
     * the call.
     */
    public static String mRewardVideoPos = "";


    private Application mAppContext;
    private Activity mAppActivity;
    private Activity mGameActivity;

    private ViewGroup mBannerView;
    private ViewGroup mFoxBannerView;

    /**
     * Per-slot counters indexed by the status codes above; five entries so status_click (4) fits.
     */
    public int []t_open = new int[]{0,0,0,0,0};
    public int []t_banner = new int[]{0,0,0,0,0};
    public int []t_full = new int[]{0,0,0,0,0};
    public int []t_video = new int[]{0,0,0,0,0};

    // 广告平台开关: 0 腾讯, 1 头条, 10 麦游
    private Map<Integer,Boolean> adSwitchMap;


    /**
     * Key names for provider configuration entries.
     */
    public static String key_appId = "appId"; //广告平台的appId
    public static String key_appKey = "appKey"; //广告平台的appKey
    public static String key_channel = "appChannel"; //统计平台的渠道
    public static String key_appName = "appName"; //应用名

    public static String key_openId = "openId"; //开屏的广告位ID
    public static String key_bannerId = "bannerId"; //banner的广告位ID
    public static String key_fullId = "fullId"; //插屏的广告位ID
    public static String key_videoId = "videoId"; //视频的广告位ID
    public static String key_videoIdList = "videoIdList"; //视频的广告位ID 轮播

    public static String key_fullVideoId = "fullVideoId"; //全屏视频的广告位ID

    public static String key_fileprovider = "fileprovider";




    private static ElvariaAdManager mInstance;

    /**
     * Lazy singleton without locking; the switch map is created here with the instance, so a
     * caller on another thread could race the first call.
     */
    public static ElvariaAdManager getInstance() {
        if(mInstance == null){
            mInstance = new ElvariaAdManager();
            mInstance.adSwitchMap = new HashMap<>();
        }
        return mInstance;
    }


    public ViewGroup getBannerView() {
        return mBannerView;
    }

    /**
     * Must run first: it fills the switch map that every later init and show method unboxes with
     * get, so a missing entry would throw there. Each channel key present in channelMap turns on
     * its provider and hands that provider its own config map.
     */
    public void initWithApplication(Application application, int _gameId, Map<String, Map> channelMap) {
        this.mAppContext = application;
        ElvariaAdManager.gameId = _gameId;

        AdsManager.getInstance().initWithApplication(mAppContext);
        // Clearing before refilling means a second call fully replaces the earlier switches rather
        // than merging with them.
        adSwitchMap.clear();

        if (channelMap.containsKey("ch_tencent")) {
            Map map = channelMap.get("ch_tencent");
            adSwitchMap.put(0,true);
            TencentADManager.getInstance().initWithApplication(mAppContext, map);
        }else{
            adSwitchMap.put(0,false);
        }

        if (channelMap.containsKey("ch_headline")) {
            Map map = channelMap.get("ch_headline");
            adSwitchMap.put(1,true);
            TTADManager.getInstance().initWithApplication(mAppContext, map);
        }else{
            adSwitchMap.put(1,false);
        }

        if (channelMap.containsKey("ch_my")) {
            Map map = channelMap.get("ch_my");
            adSwitchMap.put(10,true);
            MaiYouAdManager.getInstance().initWithApplication(mAppContext, map);
        }else{
            adSwitchMap.put(10,false);
        }
    }

    /**
     * Second stage: stores jxm statically and the app activity, which showOpen later uses for its
     * random fallback pick.
     */
    public void initWithAppActivity(Activity activity,String jxm, Class klass) {
        ElvariaAdManager.jxmId = jxm;
        this.mAppActivity = activity;
        AdsManager.getInstance().initWithAppActivity(mAppActivity);
        // Only providers enabled in initWithApplication are given the activity.
        if(adSwitchMap.get(0)){
            TencentADManager.getInstance().initWithAppActivity(mAppActivity);
        }
        if(adSwitchMap.get(1)){
            TTADManager.getInstance().initWithAppActivity(mAppActivity);
        }
        if(adSwitchMap.get(10)){
            MaiYouAdManager.getInstance().initWithAppActivity(mAppActivity);
        }
    }

    /**
     * Third stage: keeps the game activity and both banner containers; showBanner, showFull,
     * isLandscape and showTestAd all use mGameActivity.
     */
    public void initWithGameActivity(Activity activity, ViewGroup bannerView, ViewGroup foxBannerView) {
        this.mGameActivity = activity;
        OAIDHelper.getInstance().onCreate(mGameActivity);
        AdsManager.getInstance().initWithGameActivity(mGameActivity);
        mBannerView = bannerView;
        mFoxBannerView = foxBannerView;
        if(adSwitchMap.get(0)){
            TencentADManager.getInstance().initWithGameActivity(mGameActivity);
        }
        if(adSwitchMap.get(1)){
            TTADManager.getInstance().initWithGameActivity(mGameActivity);
        }
        if(adSwitchMap.get(10)){
            MaiYouAdManager.getInstance().initWithGameActivity(mGameActivity);
        }
        // Lifecycle tracking starts after the providers are set up; onGameResume and onGameStop
        // forward to it.
        ActivityLifeUtils.getInstance().initWithGameActivity(mGameActivity);
    }



    /**
     * Listeners are static, so a later setter replaces the earlier one for all callers.
     */
    public static OpenAdListener mOpenAdListener;

    public void setOpenAdListener(OpenAdListener openAdListener) {
        ElvariaAdManager.mOpenAdListener = openAdListener;
    }

    public static FullAdListener mFullAdListener;

    public void setFullAdListener(FullAdListener fullAdListener) {
        ElvariaAdManager.mFullAdListener = fullAdListener;
    }

    public static VideoAdListener mVideoAdListener;

    public void setRewardAdListener(VideoAdListener videoAdListener) {
        ElvariaAdManager.mVideoAdListener = videoAdListener;
    }


  ////////////////////BEGIN SHOW//////////////////////////////////


    //开屏
    public void showOpen(RelativeLayout parentContainer , TextView timeTxtView) {
        // The current open tag from AdsManager maps to a provider id; -1 means no mapping, and a
        // random id is then chosen using the splash keys and stored entries.
        int openId = SelectAdUtil.GetSplashAdIdByTag(getInstance().currentAd(AdsManager.AD_TYPE.OPEN));
        if (openId == -1) {
            openId = SelectAdUtil.DecideRandomAdType(mAppActivity, "Splash_Id", "last_splash_id", SelectAdUtil.SPLASH_KEYS);
        }

        // Ids map to switch keys as 1 to headline (1), 0 to Tencent (0) and 8 to MaiYou (10); an
        // enabled provider shows the splash, a disabled one advances AdsManager's open order.
        switch (openId) {
            case 1:
                if(adSwitchMap.get(1)){
                    TTADManager.getInstance().showSplashAd(parentContainer);
                }else{
                    nextAds(AdsManager.AD_TYPE.OPEN);
                }
                break;
            case 0:
                if(adSwitchMap.get(0)){
                    TencentADManager.getInstance().showSplashAd(parentContainer,timeTxtView);
                }else{
                    nextAds(AdsManager.AD_TYPE.OPEN);
                }
                break;
            case 8:
                if(adSwitchMap.get(10)){
                    MaiYouAdManager.getInstance().showSplashAd(parentContainer);
                }else{
                    nextAds(AdsManager.AD_TYPE.OPEN);
                }
                break;
            // An unknown id skips the splash through the open listener, so mOpenAdListener must be
            // set before this call.
            default:
                mOpenAdListener.jump();
                break;
        }
    }

    //BANNER广告
    public void showBanner( boolean isUni, int type) {
        // Flags the banner as wanted before choosing a provider; hideBanner clears the same flag.
        AdsManager.getInstance().isShowBanner = true;
        isUnifiedBanner = isUni;
        bannerType = type;
        startShowBanner();
        // Same lookup as showOpen: tag to id, then a random pick from the banner keys when the tag
        // gives -1.
        int bannerId = SelectAdUtil.GetBannerAdIdByTag(getInstance().currentAd(AdsManager.AD_TYPE.BANNER));
        if (bannerId == -1) {
            bannerId = SelectAdUtil.DecideRandomAdType(mGameActivity, "Banner_Id", "last_banner_id", SelectAdUtil.BANNER_KEYS);
        }

        // Layout params are cast to RelativeLayout params, so mBannerView's parent must be a
        // RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBannerView.getLayoutParams();
        int align = bannerType == 1 ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM;
        // The opposite alignment rule is removed before adding the new one, so switching between
        // top and bottom across calls never leaves both rules set.
        params.removeRule(bannerType == 1 ? RelativeLayout.ALIGN_PARENT_BOTTOM : RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(align);
        // Headline (1) and MaiYou (8) banners get a scaled 720 x 100 box set on the container;
        // Tencent (0) instead receives the size and alignment as arguments. Unknown ids do
        // nothing.
        switch (bannerId) {
            case 1:
                if(adSwitchMap.get(1)){
                    params.width = transformByWidth(720);
                    params.height = transformByWidth(100);
                    mBannerView.setLayoutParams(params);
                    TTADManager.getInstance().loadBannerAd(mBannerView);
                }else{
                    nextAds(AdsManager.AD_TYPE.BANNER);
                }
                break;
            case 8:
                if(adSwitchMap.get(10)){
                    params.width = transformByWidth(720);
                    params.height = transformByWidth(100);
                    mBannerView.setLayoutParams(params);
                    MaiYouAdManager.getInstance().showBannerAd(mBannerView);
                }else{
                    nextAds(AdsManager.AD_TYPE.BANNER);
                }
                break;
            case 0:
                if(adSwitchMap.get(0)){
                    // Base design size, in pixels of a 720-wide screen.
                    int w = 720;
                    int h = 100;
                    // In landscape the Tencent banner gets the unscaled 720 x 100, and only other
                    // orientations scale it to screen width.
                    if (mAppContext.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                        w = transformByWidth(720);
                        h = transformByWidth(100);
                    }
                    TencentADManager.getInstance().showUnifiedBanner(mBannerView, w, h, align);
                }else{
                    nextAds(AdsManager.AD_TYPE.BANNER);
                }
                break;
            default:
                break;
        }
    }

    /**
     * True when the game activity is in landscape.
     */
    protected boolean isLandscape() {
        return mGameActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }


    //插屏广告
    public void showFull( boolean isUni) {
        // Stores the unified flag, then picks a provider the same way as showBanner.
        isUnifiedInterstitial = isUni;
        int fullId = SelectAdUtil.GetFullAdIdByTag(currentAd(AdsManager.AD_TYPE.FULL));
        if (fullId == -1) {
            fullId = SelectAdUtil.DecideRandomAdType(mGameActivity, "Video_Id", "last_video_id", SelectAdUtil.FULL_KEYS);
        }

        // Ids map as 1 to headline, 0 to Tencent and 11 to MaiYou; a disabled provider does
        // nothing here, and only an unknown id advances the interstitial order.
        switch (fullId) {
            case 1:
                if(adSwitchMap.get(1)){
                    TTADManager.getInstance().showInteractionAd();
                }
                break;
            case 0:
                if(adSwitchMap.get(0)){
                    TencentADManager.getInstance().loadUnifiedInterstitialAd();
                }
                break;
            case 11:
                if(adSwitchMap.get(10)){
                    MaiYouAdManager.getInstance().showInteractionAd();
                }
                break;
            default:
                nextAds(AdsManager.AD_TYPE.FULL);
                break;
        }
    }

    //展示激励视频广告
    public void showRewardVideo(String pos) {
        // The placement is stored before showing so provider callbacks can read it from the static
        // field.
        mRewardVideoPos = pos;
        String nowVideo = getInstance().currentAd(AdsManager.AD_TYPE.VIDEO);
        Log.e("Elvaria","now Video = "+nowVideo);

        // There is no random fallback here: an id of -1 or any other unmatched value matches no
        // case and shows nothing.
        int rewardVideoId = SelectAdUtil.GetVideoAdIdByTag(nowVideo);

        // Ids map as 1 to headline, 0 to Tencent and 9 to MaiYou (switch key 10).
        switch (rewardVideoId) {
            case 1:
                if(adSwitchMap.get(1)){
                    TTADManager.getInstance().showRewardVideo();
                }
                break;
            case 0:
                if(adSwitchMap.get(0)){
                    TencentADManager.getInstance().showRewardVideo();
                }
                break;
            case 9:
                if(adSwitchMap.get(10)){
                    MaiYouAdManager.getInstance().showRewardVideo();
                }
                break;
        }



    }


////////////////////END SHOW//////////////////////////////////


    public void setVideoPosition(int pos) {
        ElvariaAdManager.videoPos = pos;
    }

    /**
     * App-level resume and stop reach only the headline provider; pause and destroy do nothing.
     */
    public void onAppResume() {
        TTADManager.getInstance().ttOnResume();
    }

    public void onAppPause() {}

    public void onAppStop() {
        TTADManager.getInstance().ttOnStop();
    }

    public void onAppDestroy() {}

    /**
     * Game resume also forwards to the lifecycle tracker set up in initWithGameActivity.
     */
    public void onGamePause() {
        gamePause = true;
    }

    public void onGameResume() {
        gamePause = false;
        ActivityLifeUtils.getInstance().onResume();
    }

    public void onGameStop() {
        ActivityLifeUtils.getInstance().onStop();
    }

    /**
     * AdsManager is torn down first, then the banner views and provider banners.
     */
    public void onGameDestroy() {
        AdsManager.getInstance().onDestory();
        destoryAds();
    }

    /**
     * Both containers are null-checked, but the two provider banner teardown calls run regardless
     * of which providers were enabled.
     */
    protected void destoryAds() {
        Log.e("Elvaria","destoryAds");

        if (mBannerView != null) {
            mBannerView.removeAllViews();
        }
        if (mFoxBannerView != null) {
            mFoxBannerView.setVisibility(View.INVISIBLE);
        }
        TencentADManager.getInstance().tencentBannerDestroy();
        TTADManager.getInstance().headLineBannerDestroy();
    }

    private String currentAd(AdsManager.AD_TYPE ad_type) {
        return AdsManager.getInstance().currentAd(ad_type);
    }

    private void startShowBanner() {
        AdsManager.getInstance().startShowBanner();
    }

    /**
     * Called by show methods when the chosen provider is disabled, so AdsManager moves to the next
     * entry for that slot type.
     */
    public void nextAds(AdsManager.AD_TYPE ad_type) {
        AdsManager.getInstance().nextAds(ad_type);
    }

    public void setIsTimeOut(boolean isTimeOut) {
        AdsManager.getInstance().setIsTimeOut(isTimeOut);
    }


    public void setIsVideoTimeOut(boolean isTimeOut) {
        AdsManager.getInstance().setIsVideoTimeOut(isTimeOut);
    }

    /**
     * The corpOrder string is passed to AdsManager unchanged.
     */
    public void initAds(String corpOrder) {
        AdsManager.getInstance().initAds(corpOrder);
    }


    public void showVideo() {

    }

    /**
     * Scales a length from a 720-pixel-wide design to the screen width, rounding to nearest; with
     * no application context yet the value is returned unscaled.
     */
    private int transformByWidth(int width) {
        if (mAppContext == null) {
            return width;
        }
        // Example: on a 1080-pixel-wide screen, 100 becomes 1080 / 720 * 100 + 0.5 = 150.5,
        // truncated to 150, and 720 becomes 1080.
        return (int) (mAppContext.getResources().getDisplayMetrics().widthPixels / 720.0f * width + 0.5f);
    }

    /**
     * Reads the command line for a process id from procfs; returns the trimmed first line, or null
     * if reading fails.
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                // The cmdline entries are NUL-separated; String.trim strips characters at or below
                // U+0020, which includes those NULs at the ends.
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        // Reached only after an exception, once the reader has been closed.
        return null;
    }

    /**
     * Posts to the UI thread because Toast must be shown from there; needs initWithGameActivity to
     * have run.
     */
    public void showTestAd() {
        mGameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                StringBuilder sb = new StringBuilder();
                // Shows the start, success, show and fail counts for each slot type; click counts
                // are not shown.
                sb.append("开屏请求：").append(t_open[status_start])
                        .append(" -- 开屏请求成功：").append(t_open[status_succ])
                        .append(" -- 开屏展示成功：").append(t_open[status_show])
                        .append(" -- 开屏失败：").append(t_open[status_fail])
                        .append("-- Banner请求：").append(t_banner[status_start])
                        .append(" -- Banner请求成功：").append(t_banner[status_succ])
                        .append(" -- Banner展示成功：").append(t_banner[status_show])
                        .append(" -- Banner失败：").append(t_banner[status_fail])
                        .append("-- 插屏请求：").append(t_full[status_start])
                        .append(" -- 插屏请求成功：").append(t_full[status_succ])
                        .append(" -- 插屏展示成功：").append(t_full[status_show])
                        .append(" -- 插屏失败：").append(t_full[status_fail])
                        .append("-- 视频请求：").append(t_video[status_start])
                        .append(" -- 视频请求成功：").append(t_video[status_succ])
                        .append(" -- 视频展示成功：").append(t_video[status_show])
                        .append(" -- 视频失败：").append(t_video[status_fail]);
                Toast.makeText(mGameActivity, sb.toString(), Toast.LENGTH_LONG).show();
            }
        });
    }

    //隐藏banner
    public void hideBanner() {
        // Clears the wanted flag even when no container was given; the container is emptied and
        // hidden but keeps its layout space because it is INVISIBLE rather than GONE.
        AdsManager.getInstance().isShowBanner = false;
        if (mBannerView != null) {
            mBannerView.removeAllViews();
            mBannerView.setVisibility(View.INVISIBLE);
        }
    }

}
