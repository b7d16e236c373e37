/*
 * Drives the Tencent SDK for the same four ad kinds: a splash fetched straight into a container
 * with a given skip view, a unified banner placed by size and alignment rule, an interstitial and
 * a reward video. initWithApplication reads the ids and starts the SDK, and initWithGameActivity
 * supplies the activity the banner, interstitial and video are built on. Every load counts in
 * ElvariaAdManager's t_* arrays. Failures call AdsManager.nextAds, shows call
 * AdsManager.showAdSuccess and the game's listener, and the interstitial and video are shown as
 * soon as they load.
 */
package com.game.zw.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * Adapter for the Tencent ad SDK (GDT). It loads each ad type with the ids given at startup, reports
 * results to AdsManager for rotation and to the ElvariaAdManager listeners for the game, and counts
 * each request, load, failure, show and click in ElvariaAdManager's t_* arrays.
 */
public class TencentADManager {

    ////////////////////////////////////////////////////////
    // 单例
    ////////////////////////////////////////////////////////
    protected static TencentADManager getInstance() {
        if (mInstance == null) {
            mInstance = new TencentADManager();
        }
        return mInstance;
    }

    private static TencentADManager mInstance;
    private static String TAG = "TencentADMannger";
    ///////////////////////////////////////////////////////////
    // 私有属性
    ///////////////////////////////////////////////////////////
    private String appId;
    /**
     * Filled by initWithApplication and passed to each ad's constructor.
     */
    private String openId;
    private String fullId;
    private String bannerId;
    private String videoId;
    private Activity mAppActivity;
    private Activity mGameActivity;
    /**
     * The live banner, interstitial and video objects are held here, so the next load can destroy
     * or show them.
     */
    private UnifiedBannerView mBannerView;
    private UnifiedInterstitialAD mInterstitialAD;
    private RewardVideoAD mRewardVideoAD;

    protected void initWithApplication(Context _application, Map<String, String> sdkInfo) {
        Log.e(TAG, "initWithApplication");
        // Ids are read from the map under ElvariaAdManager keys, and a missing key gives null.
        this.appId = sdkInfo.get(ElvariaAdManager.key_appId);
        openId = sdkInfo.get(ElvariaAdManager.key_openId);
        fullId = sdkInfo.get(ElvariaAdManager.key_fullId);
        bannerId = sdkInfo.get(ElvariaAdManager.key_bannerId);
        videoId = sdkInfo.get(ElvariaAdManager.key_videoId);

        // Only the app id is needed to start the SDK. The ad ids are used later, when each ad
        // object is built.
        GDTAdSdk.init(_application, this.appId);
    }

    protected void initWithAppActivity(Activity _activity) {
        mAppActivity = _activity;
        Log.e(TAG, "initWithAppActivity");
    }

    protected void initWithGameActivity(Activity _activity) {
        Log.e(TAG, "initWithGameActivity");
        // The banner, interstitial and video are created on this activity, so this must run before
        // them.
        mGameActivity = _activity;
    }

    /**
     * 显示开屏广告
     */
    protected void showSplashAd(RelativeLayout adviewLayout, TextView skipView) {
        Log.e(TAG, "showSplashAd start");
        int[] t = ElvariaAdManager.getInstance().t_open;
        t[ElvariaAdManager.status_start]++;
        // 开屏建在容器所在的 Activity 上, skipView 作为跳过按钮并显示剩余秒数
        SplashAD splashAD = new SplashAD((Activity) adviewLayout.getContext(), skipView, openId, new SplashADListener() {
            // Only the load is counted here. Showing is done by fetchAndShowIn, and the show is
            // counted in onADPresent.
            @Override
            public void onADLoaded() {
                Log.e(TAG, "showSplashAd onADLoaded");
                t[ElvariaAdManager.status_succ]++;
            }

            @Override
            public void onADPresent() {
                Log.e(TAG, "showSplashAd onADPresent");
                t[ElvariaAdManager.status_show]++;
                AdsManager.getInstance().showAdSuccess(AdsManager.AD_TYPE.OPEN);
                // The rotation records the success before the game restarts its fallback timer.
                ElvariaAdManager.mOpenAdListener.showSuccess();
            }

            @Override
            public void onADClicked() {
                Log.e(TAG, "showSplashAd onADClicked");
                t[ElvariaAdManager.status_click]++;
                // The game's timer is stopped, so leaving through the ad does not remove the
                // overlay underneath.
                ElvariaAdManager.mOpenAdListener.cancelTimer();
            }

            @Override
            public void onADDismissed() {
                // 倒计时结束或点击跳过
                Log.e(TAG, "showSplashAd onADDismissed");
                // Called both when the countdown ends and when the skip view is pressed, ending
                // the splash either way.
                ElvariaAdManager.mOpenAdListener.jump();
            }

            @Override
            public void onNoAD(AdError adError) {
                Log.e(TAG, "showSplashAd onNoAD = " + adError.getErrorMsg());
                t[ElvariaAdManager.status_fail]++;
                // A failed splash counts and moves the opening rotation on; the container stays as
                // it was.
                AdsManager.getInstance().nextAds(AdsManager.AD_TYPE.OPEN);
            }
        });
        // Loads the splash and, once ready, shows it inside the container, with no separate show
        // step.
        splashAD.fetchAndShowIn(adviewLayout);
    }

    /**
     * 显示 banner, w x h, 按 align 规则放进容器
     */
    protected void showUnifiedBanner(ViewGroup _adviewLayout, int w, int h, int align) {
        Log.e(TAG, "start show banner");
        // 只保留一个 banner: 先销毁旧的
        tencentBannerDestroy();
        // Clears every view in the container, not only this provider's, before the new banner is
        // added.
        _adviewLayout.removeAllViews();
        _adviewLayout.setVisibility(View.VISIBLE);

        int[] t = ElvariaAdManager.getInstance().t_banner;
        t[ElvariaAdManager.status_start]++;
        // The banner is built on the game activity; the container only hosts its view.
        mBannerView = new UnifiedBannerView(mGameActivity, bannerId, new UnifiedBannerADListener() {
            @Override
            public void onADReceive() {
                Log.e(TAG, "banner onADReceive");
                t[ElvariaAdManager.status_succ]++;
                // Unlike the Pangle banner, success is reported when the ad is received, before
                // exposure is counted.
                AdsManager.getInstance().showAdSuccess(AdsManager.AD_TYPE.BANNER);
            }

            @Override
            public void onADExposure() {
                t[ElvariaAdManager.status_show]++;
            }

            @Override
            public void onADClicked() {
                t[ElvariaAdManager.status_click]++;
            }

            @Override
            public void onADClosed() {
                // A closed banner is handled like a failure, and the next provider is tried.
                tencentBannerDestroy();
                AdsManager.getInstance().nextAds(AdsManager.AD_TYPE.BANNER);
            }

            @Override
            public void onNoAD(AdError adError) {
                Log.e(TAG, "banner error = " + adError.getErrorMsg());
                // A banner error is counted as a failure, the banner is destroyed and marked not
                // shown, and the next provider is tried.
                t[ElvariaAdManager.status_fail]++;
                //失败后切换到下一个广告平台
                tencentBannerDestroy();
                AdsManager.getInstance().nextAds(AdsManager.AD_TYPE.BANNER);
            }
        });
        // w and h go straight into RelativeLayout.LayoutParams, and align is added as a rule. For
        // example, (MATCH_PARENT, 150, ALIGN_PARENT_BOTTOM) pins a full-width 150 px strip to the
        // bottom.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h);
        params.addRule(align);
        _adviewLayout.addView(mBannerView, params);
        // The view is added before loading, so the ad renders in place once received.
        mBannerView.loadAD();
    }

    /**
     * 插屏: 加载成功后在游戏 Activity 的 UI 线程展示
     */
    protected void loadUnifiedInterstitialAd() {
        Log.e(TAG, "loadUnifiedInterstitialAd");
        if (mInterstitialAD != null) {
            // Releases the previous interstitial before a new one replaces it.
            mInterstitialAD.destroy();
        }
        int[] t = ElvariaAdManager.getInstance().t_full;
        t[ElvariaAdManager.status_start]++;
        mInterstitialAD = new UnifiedInterstitialAD(mGameActivity, fullId, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                Log.e(TAG, "full onADReceive");
                t[ElvariaAdManager.status_succ]++;
                // Once an ad arrives, both game flags are set to false before it is shown.
                ElvariaAdManager.mFullAdListener.isAdTimeOut(false);
                ElvariaAdManager.mFullAdListener.isGameRequest(false);
                // The show is posted to the game activity's UI thread, because this callback may
                // arrive on another thread.
                mGameActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mInterstitialAD.show();
                    }
                });
            }

            @Override
            public void onADExposure() {
                Log.e(TAG, "full onADExposure");
                t[ElvariaAdManager.status_show]++;
                AdsManager.getInstance().showAdSuccess(AdsManager.AD_TYPE.FULL);
                // The game hears of the show only after the rotation has recorded it.
                ElvariaAdManager.mFullAdListener.showSuccess();
            }

            @Override
            public void onADClicked() {
                t[ElvariaAdManager.status_click]++;
            }

            @Override
            public void onADClosed() {
                Log.e(TAG, "full onADClosed");
                // Closing the interstitial is passed to the game with no rotation step.
                ElvariaAdManager.mFullAdListener.close();
            }

            @Override
            public void onNoAD(AdError adError) {
                Log.e(TAG, "full onNoAD = " + adError.getErrorMsg());
                t[ElvariaAdManager.status_fail]++;
                // A failed interstitial only counts and rotates; the game's listener is not told
                // here.
                AdsManager.getInstance().nextAds(AdsManager.AD_TYPE.FULL);
            }
        });
        mInterstitialAD.loadAD();
    }

    /**
     * 激励视频: 加载成功后展示
     */
    protected void showRewardVideo() {
        Log.e(TAG, "showRewardVideo");
        int[] t = ElvariaAdManager.getInstance().t_video;
        t[ElvariaAdManager.status_start]++;
        // The field is assigned before loadAD runs, so onADLoad can show through it.
        mRewardVideoAD = new RewardVideoAD(mGameActivity, videoId, new RewardVideoADListener() {
            // A field of this listener, so each new video starts with false.
            private boolean isComplete = false;

            @Override
            public void onADLoad() {
                Log.e(TAG, "video onADLoad");
                t[ElvariaAdManager.status_succ]++;
                // Shown as soon as it loads; nothing is cached for later.
                mRewardVideoAD.showAD();
            }

            @Override
            public void onADShow() {
                Log.e(TAG, "video onADShow");
                t[ElvariaAdManager.status_show]++;
                AdsManager.getInstance().showAdSuccess(AdsManager.AD_TYPE.VIDEO);
                ElvariaAdManager.mVideoAdListener.showSuccess();
                // The timeout flag is cleared when the video appears, after showSuccess.
                ElvariaAdManager.mVideoAdListener.isAdTimeOut(false);
            }

            @Override
            public void onADClick() {
                t[ElvariaAdManager.status_click]++;
            }

            @Override
            public void onVideoComplete() {
                //视频播放完成
                Log.e(TAG, "video onVideoComplete");
                // Set only when playback reaches the end.
                isComplete = true;
            }

            @Override
            public void onADClose() {
                // close(true) only follows onVideoComplete. Closing early reports false, so no
                // reward is earned.
                ElvariaAdManager.mVideoAdListener.close(isComplete);
            }

            @Override
            public void onError(AdError adError) {
                Log.e(TAG, "video onError = " + adError.getErrorMsg());
                t[ElvariaAdManager.status_fail]++;
                // A failed video counts and moves the video rotation on.
                AdsManager.getInstance().nextAds(AdsManager.AD_TYPE.VIDEO);
            }
        });
        // The request starts here, and every result comes back through the listener above.
        mRewardVideoAD.loadAD();
    }

    /**
     * 销毁 banner (腾讯未开启时也会被调用)
     */
    protected void tencentBannerDestroy() {
        // The null check makes repeat calls a no-op.
        if (mBannerView != null) {
            mBannerView.destroy();
            mBannerView = null;
        }
        // The shown flag is cleared on every call, even when there was no banner.
        AdsManager.getInstance().setIsBannerShow(false);
    }
}
