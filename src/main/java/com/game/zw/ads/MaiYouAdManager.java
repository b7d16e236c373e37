/*
 * Wraps the ad SDK's splash, banner, interstitial and rewarded-video objects. Each show call
 * builds a new SDK object and loads it, and events are routed as the class comment says.
 * initWithApplication must run before any show call, because it stores the ids and initializes the
 * SDK. Splash uses the activity from initWithAppActivity; the other kinds use the one from
 * initWithGameActivity, so that must be set before they are shown. The banner and interstitial
 * objects are kept so the next request can destroy them first, while the rewarded-video object is
 * replaced on each request.
 */
package com.game.zw.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.myhayo.dsp.listener.BannerAdListener;
import com.myhayo.dsp.listener.InterstitialListener;
import com.myhayo.dsp.listener.RewardAdListener;
import com.myhayo.dsp.listener.SplashAdListener;
import com.myhayo.dsp.manager.MhAdManagerHolder;
import com.myhayo.dsp.view.BannerAd;
import com.myhayo.dsp.view.InterstitialAd;
import com.myhayo.dsp.view.RewardVideoAd;
import com.myhayo.dsp.view.SplashAd;

import java.util.Map;

/**
 * Adapter for the myhayo DSP SDK. It loads each ad type with the ids given at startup and reports
 * results to AdsManager for rotation and to the ElvariaAdManager listeners for the game.
 */
public class MaiYouAdManager {

    ////////////////////////////////////////////////////////
    // 单例
    ////////////////////////////////////////////////////////
    protected static MaiYouAdManager getInstance() {
        if (mInstance == null) {
            mInstance = new MaiYouAdManager();
        }
        return mInstance;
    }

    private static MaiYouAdManager mInstance;
    private static String TAG = "MaiYouAdMannger";
    ///////////////////////////////////////////////////////////
    // 私有属性
    ///////////////////////////////////////////////////////////
    private String appId;
    private String openId;
    private String fullId;
    private String bannerId;
    private String videoId;
    private Activity mAppActivity;
    private Activity mGameActivity;
    private BannerAd mBannerAD;
    private ViewGroup adviewLayout;
    private RewardVideoAd mRewardVideoAd;
    /**
     * Set when a video plays to the end and reset by showRewardVideo; passed to the close listener
     * to tell whether the video was watched through.
     */
    private boolean isVideoSuccess = false;
    /**
     * Kept so the ready callback can show it and the next showInteractionAd can destroy it.
     */
    private InterstitialAd interstitialAd;

    protected void initWithApplication(Context _application, Map<String, String> sdkInfo) {
        Log.e(TAG, "initWithApplication");
        // Ids are read from the map under ElvariaAdManager keys, and a missing key gives null.
        // These must be set before any show call.
        this.appId = sdkInfo.get(ElvariaAdManager.key_appId);
        openId = sdkInfo.get(ElvariaAdManager.key_openId);
        fullId = sdkInfo.get(ElvariaAdManager.key_fullId);
        bannerId = sdkInfo.get(ElvariaAdManager.key_bannerId);
        videoId = sdkInfo.get(ElvariaAdManager.key_videoId);

        // The SDK is initialized with the app id, which is null if the map lacks that key.
        MhAdManagerHolder.init(_application, this.appId);
    }

    protected void initWithAppActivity(Activity _activity) {
        mAppActivity = _activity;
        Log.e(TAG, "initWithAppActivity");
    }

    protected void initWithGameActivity(Activity _activity) {
        Log.e(TAG, "initWithGameActivity");
        mGameActivity = _activity;
    }

    /**
     * 显示开屏广告
     */
    protected void showSplashAd(RelativeLayout adviewLayout) {
        Log.e(TAG, "showSplashAd start");
        //开屏广告初始化
        SplashAd splashAd = new SplashAd(mAppActivity, openId, new SplashAdListener() {
            @Override
            public void onAdExposure() {
                Log.e(TAG, "showSplashAd onAdExposure");
            }

            @Override
            public void onAdReady() {
                Log.e(TAG, "showSplashAd onAdReady");
            }

            @Override
            public void onAdFailed(String s) {
                Log.e(TAG, s);
                AdsManager.getInstance().nextAds(AdsManager.AD_TYPE.OPEN);
            }

            @Override
            public void onAdClick() {
                Log.e(TAG, "showSplashAd onAdClick");
                ElvariaAdManager.mOpenAdListener.cancelTimer();
            }

            @Override
            public void onAdClose() {
                Log.e(TAG, "showSplashAd onAdClose");
                ElvariaAdManager.mOpenAdListener.jump();
            }

            @Override
            public void onAdFinish() {
                Log.e(TAG, "showSplashAd onAdFinish");
                ElvariaAdManager.mOpenAdListener.jump();
            }

            @Override
            public void onAdShow() {
                Log.e(TAG, "showSplashAd onAdShow");
                // The open cursor is saved and advanced before the game listener is told.
                AdsManager.getInstance().showAdSuccess(AdsManager.AD_TYPE.OPEN);
                ElvariaAdManager.mOpenAdListener.showSuccess();
            }
        });
        //开屏广告加载
        splashAd.loadInitial(adviewLayout);
    }

    protected void showBannerAd(ViewGroup _adviewLayout) {
        Log.e(TAG, "start show banner");

        // Destroys the previous banner and clears the container, so the layout holds at most one
        // banner.
        if (mBannerAD != null) {
            mBannerAD.destroy();
            _adviewLayout.removeAllViews();
            mBannerAD = null;
        }

        adviewLayout = _adviewLayout;
        adviewLayout.setVisibility(View.VISIBLE);

        //banner广告初始化
        mBannerAD = new BannerAd(mGameActivity, new BannerAdListener() {
            @Override
            public void onAdReady() {

            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdFinish() {

            }

            // Destroys the banner and clears isBannerShow before nextAds schedules a reload 5 s or
            // 30 s later.
            @Override
            public void onAdFailed(String s) {

                Log.e(TAG, "banner error = " + s);
                //失败后切换到下一个广告平台
                maiYouBannerDestroy();
                AdsManager.getInstance().nextAds(AdsManager.AD_TYPE.BANNER);
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdClose() {
                // Closing is handled like a failure and moves on to the next source.
                maiYouBannerDestroy();
                AdsManager.getInstance().nextAds(AdsManager.AD_TYPE.BANNER);
            }
        });
        //广告布局添加到自己的布局里
        adviewLayout.addView(mBannerAD);
        //加载广告
        mBannerAD.loadBanner(bannerId);

        // Reported as success as soon as loading starts, without waiting for an SDK callback. This
        // resets bannerTimes and sets isBannerShow; a later onAdFailed clears the flag again.
        AdsManager.getInstance().showAdSuccess(AdsManager.AD_TYPE.BANNER);
    }

    private void initVideo() {
        // A new object is built on each request, and onAdReady shows it right away, so load and
        // show form one step.
        mRewardVideoAd = new RewardVideoAd(mGameActivity, videoId, new RewardAdListener() {
            @Override
            public void onAdVideoComplete() {
                Log.e(TAG, "video onAdVideoComplete");
                //视频播放完成 可给予用户奖励  仅限激励视频
                isVideoSuccess = true;
            }

            @Override
            public void onAdReady() {
                //广告素材加载就绪
                Log.e(TAG, "video onAdReady");
                mRewardVideoAd.showRewardVideo();
            }

            @Override
            public void onVideoCached() {
                //视频缓存完成

            }

            @Override
            public void onAdFinish() {
                //视频播放完成
            }

            @Override
            public void onAdFailed(String s) {
                //广告加载失败
                Log.e(TAG, "video onAdFailed = " + s);
                AdsManager.getInstance().nextAds(AdsManager.AD_TYPE.VIDEO);
            }

            @Override
            public void onAdClick() {
                //广告点击回调
                Log.e(TAG, "video onAdClick");
            }

            @Override
            public void onAdClose() {
                //广告关闭回调
                ElvariaAdManager.mVideoAdListener.close(isVideoSuccess);
            }

            @Override
            public void onAdShow() {

                //视频播放曝光
                Log.e(TAG, "video onAdShow");
                // Saves and advances the video cursor and resets its failure counter before the
                // listener reports success and clears the timeout flag.
                AdsManager.getInstance().showAdSuccess(AdsManager.AD_TYPE.VIDEO);
                ElvariaAdManager.mVideoAdListener.showSuccess();
                ElvariaAdManager.mVideoAdListener.isAdTimeOut(false);
            }

        });
    }

    //显示视频广告

    protected void showRewardVideo() {
        // Cleared before loading so a completion from an earlier video does not count for this
        // one.
        isVideoSuccess = false;
        initVideo();
    }

    protected void showInteractionAd() {
        //全屏广告初始化
        maiYouFullDestroy();

        interstitialAd = new InterstitialAd(mGameActivity, fullId, new InterstitialListener() {
            @Override
            public void onAdReady() {
                //视频/图片广告 素材加载完成
                Log.e(TAG, "onAdReady");
                ElvariaAdManager.mFullAdListener.isAdTimeOut(false);
                ElvariaAdManager.mFullAdListener.isGameRequest(false);
                // showAD goes through runOnUiThread so it runs on the UI thread whatever thread
                // delivered onAdReady.
                mGameActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        interstitialAd.showAD();
                    }
                });
            }

            @Override
            public void onAdShow() {
                //广告曝光
                Log.e(TAG, "onAdShow");
                // Resets fullTimes, advances the cursor and sets isTimeOut, so a later FULL
                // failure is ignored by nextAds.
                AdsManager.getInstance().showAdSuccess(AdsManager.AD_TYPE.FULL);
                ElvariaAdManager.mFullAdListener.showSuccess();
            }

            @Override
            public void onAdFinish() {
                //广告播放完成
            }

            @Override
            public void onAdFailed(String s) {
                //广告加载失败
                Log.e(TAG, "onAdFailed = "+s);
                // nextAds either retries with the next source or reports showFail once all sources
                // have failed.
                AdsManager.getInstance().nextAds(AdsManager.AD_TYPE.FULL);
            }

            @Override
            public void onAdClick() {
                //广告点击
                Log.e(TAG, "onAdClick");
            }

            @Override
            public void onAdClose() {
                //广告关闭
                Log.e(TAG, "onAdClose");
                ElvariaAdManager.mFullAdListener.close();
            }

        });
        //加载广告
        interstitialAd.loadAd();
    }


    private void maiYouFullDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }

    private void maiYouBannerDestroy() {
        if (mBannerAD != null) {
            mBannerAD.destroy();
            mBannerAD = null;
        }
        // Clears the flag even when no banner existed.
        AdsManager.getInstance().setIsBannerShow(false);
    }


}
