/*
 * Drives the Pangle SDK for four ad kinds: a splash drawn into a given container, an express
 * banner, an express interstitial and a reward video. initWithApplication stores the ad ids and
 * starts the SDK. initWithGameActivity then creates the TTAdNative used by the banner,
 * interstitial and video loads, so it must run before them. Each load counts its request, then on
 * failure calls AdsManager.nextAds, and on show calls AdsManager.showAdSuccess plus the game's
 * listener. ttOnStop and ttOnResume end the splash when the player comes back from an ad opened
 * from it.
 */
package com.game.zw.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import java.util.List;
import java.util.Map;

/**
 * Adapter for the Pangle (headline) ad SDK. It loads each ad type with the ids given at startup
 * and reports results to AdsManager for rotation and to the ElvariaAdManager listeners for the
 * game. Each request, load, failure, show and click is counted in ElvariaAdManager's t_* arrays.
 */
public class TTADManager {

    ////////////////////////////////////////////////////////
    // 单例
    ////////////////////////////////////////////////////////
    protected static TTADManager getInstance() {
        if (mInstance == null) {
            mInstance = new TTADManager();
        }
        return mInstance;
    }

    private static TTADManager mInstance;
    private static String TAG = "TTADManager";
    ///////////////////////////////////////////////////////////
    // 私有属性
    ///////////////////////////////////////////////////////////
    private String openId;
    /**
     * These ids stay null until initWithApplication fills them, and a key missing from the map
     * also leaves null. Each load passes its id to AdSlot.setCodeId.
     */
    private String fullId;
    private String bannerId;
    private String videoId;
    private Activity mAppActivity;
    private Activity mGameActivity;
    /**
     * Created for the game activity in initWithGameActivity. The banner, interstitial and video
     * loads use it, while the splash builds its own from the container's context.
     */
    private TTAdNative mTTAdNative;
    /**
     * Held so the next load can destroy the previous ad first, keeping one banner and one
     * interstitial object alive at a time.
     */
    private TTNativeExpressAd mBannerAd;
    private TTNativeExpressAd mInteractionAd;
    /**
     * Set once a splash loads, so ttOnStop can check whether that splash was still on screen when
     * the app was left.
     */
    private View mSplashView;
    // 开屏展示时离开了应用（打开了广告）
    private boolean isSplashLeft = false;

    protected void initWithApplication(Context _application, Map<String, String> sdkInfo) {
        Log.e(TAG, "initWithApplication");
        openId = sdkInfo.get(ElvariaAdManager.key_openId);
        fullId = sdkInfo.get(ElvariaAdManager.key_fullId);
        bannerId = sdkInfo.get(ElvariaAdManager.key_bannerId);
        videoId = sdkInfo.get(ElvariaAdManager.key_videoId);

        // The SDK is started with the app id and name from the same map. The ad ids read above are
        // only used later, by the load methods.
        TTAdSdk.init(_application, new TTAdConfig.Builder()
                .appId(sdkInfo.get(ElvariaAdManager.key_appId))
                .appName(sdkInfo.get(ElvariaAdManager.key_appName))
                .build());
    }

    protected void initWithAppActivity(Activity _activity) {
        mAppActivity = _activity;
        Log.e(TAG, "initWithAppActivity");
    }

    protected void initWithGameActivity(Activity _activity) {
        Log.e(TAG, "initWithGameActivity");
        mGameActivity = _activity;
        // Without this, mTTAdNative stays null, and loadBannerAd, showInteractionAd and
        // showRewardVideo would fail on it.
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(mGameActivity);
    }

    /**
     * 显示开屏广告
     */
    protected void showSplashAd(RelativeLayout adviewLayout) {
        Log.e(TAG, "showSplashAd start");
        // The array is indexed by ElvariaAdManager's status_* constants: start counts requests,
        // succ loads, fail errors, show exposures and click clicks.
        int[] t = ElvariaAdManager.getInstance().t_open;
        t[ElvariaAdManager.status_start]++;
        // The request carries only openId. The loadSplashAd call below passes 3000 as its timeout
        // in ms, after which onTimeout fires instead of a load.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(openId).build();
        // 开屏建在容器所在的activity上
        TTAdSdk.getAdManager().createAdNative(adviewLayout.getContext()).loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            // An error counts a failure and moves the opening rotation to the next provider;
            // nothing is added to the container.
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "splash error = " + message);
                t[ElvariaAdManager.status_fail]++;
                AdsManager.getInstance().nextAds(AdsManager.AD_TYPE.OPEN);
            }

            @Override
            public void onTimeout() {
                // A timeout is handled exactly as an error with code 0, so it is counted and
                // rotated the same way.
                onError(0, "timeout");
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.e(TAG, "showSplashAd onSplashAdLoad");
                // succ counts loads and show is counted separately in onAdShow, so succ minus show
                // gives loaded splashes that never appeared.
                t[ElvariaAdManager.status_succ]++;
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.e(TAG, "showSplashAd onAdClicked");
                        t[ElvariaAdManager.status_click]++;
                        // Clicking stops the game's fallback timer, so the overlay is not removed
                        // while the ad's page is open. ttOnResume ends the splash on return.
                        ElvariaAdManager.mOpenAdListener.cancelTimer();
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.e(TAG, "showSplashAd onAdShow");
                        t[ElvariaAdManager.status_show]++;
                        AdsManager.getInstance().showAdSuccess(AdsManager.AD_TYPE.OPEN);
                        // Reported after the rotation is told of the success, so the game can
                        // restart its timer now that the ad is visible.
                        ElvariaAdManager.mOpenAdListener.showSuccess();
                    }

                    @Override
                    public void onAdSkip() {
                        Log.e(TAG, "showSplashAd onAdSkip");
                        // Both a skip and the end of the countdown end the splash through the same
                        // jump call.
                        ElvariaAdManager.mOpenAdListener.jump();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.e(TAG, "showSplashAd onAdTimeOver");
                        ElvariaAdManager.mOpenAdListener.jump();
                    }
                });
                mSplashView = ad.getSplashView();
                // The splash view is added only after its listener is set, and it fills the whole
                // container.
                adviewLayout.addView(mSplashView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }, 3000);
    }

    /**
     * Records on app stop whether the splash view is still attached to a window, meaning still on
     * screen. A splash that never loaded or was already detached leaves the flag false.
     */
    protected void ttOnStop() {
        // 开屏在屏幕上时离开应用
        isSplashLeft = mSplashView != null && mSplashView.isAttachedToWindow();
    }

    protected void ttOnResume() {
        // 从广告回来，结束开屏进入游戏
        if (isSplashLeft) {
            // Cleared before jumping, so a later resume does not end the splash a second time.
            isSplashLeft = false;
            ElvariaAdManager.mOpenAdListener.jump();
        }
    }

    protected void loadBannerAd(ViewGroup _adviewLayout) {
        Log.e(TAG, "start show banner");
        // 只保留一个banner
        if (mBannerAd != null) {
            // Destroys the previous banner object before a new one is requested.
            mBannerAd.destroy();
        }
        // The container is made visible before the load, since a destroy path elsewhere may have
        // hidden it.
        _adviewLayout.setVisibility(View.VISIBLE);
        int[] t = ElvariaAdManager.getInstance().t_banner;
        t[ElvariaAdManager.status_start]++;
        // The accepted express size comes from the container's own LayoutParams, so the container
        // must already have them. Their width and height are passed as they are, without
        // conversion.
        ViewGroup.LayoutParams params = _adviewLayout.getLayoutParams();
        AdSlot adSlot = new AdSlot.Builder().setCodeId(bannerId)
                .setExpressViewAcceptedSize(params.width, params.height).build();
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "banner error = " + message);
                // After the failure is counted, the banner is destroyed and marked not shown, then
                // the rotation moves to the next banner provider.
                t[ElvariaAdManager.status_fail]++;
                //失败后切换到下一个广告平台
                headLineBannerDestroy();
                AdsManager.getInstance().nextAds(AdsManager.AD_TYPE.BANNER);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                t[ElvariaAdManager.status_succ]++;
                // Only the first ad of the returned list is used, and it is kept so the next load
                // or a destroy can release it.
                mBannerAd = ads.get(0);
                mBannerAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        t[ElvariaAdManager.status_click]++;
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        t[ElvariaAdManager.status_show]++;
                        // Success is reported on exposure, not on load, so a banner that loads but
                        // never shows does not count as shown.
                        AdsManager.getInstance().showAdSuccess(AdsManager.AD_TYPE.BANNER);
                    }

                    @Override
                    public void onAdDismiss() {
                        // 关闭后切换到下一个广告平台
                        headLineBannerDestroy();
                        // A dismissed banner takes the same path as a failure: destroyed, marked
                        // not shown, and the next provider is tried.
                        AdsManager.getInstance().nextAds(AdsManager.AD_TYPE.BANNER);
                    }
                });
                //广告布局添加到自己的布局里
                _adviewLayout.addView(mBannerAd.getExpressAdView());
            }
        });
    }

    protected void showInteractionAd() {
        if (mInteractionAd != null) {
            // Releases the previous interstitial so only one is held at a time.
            mInteractionAd.destroy();
        }
        int[] t = ElvariaAdManager.getInstance().t_full;
        t[ElvariaAdManager.status_start]++;
        AdSlot adSlot = new AdSlot.Builder().setCodeId(fullId).build();
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "onError = " + message);
                t[ElvariaAdManager.status_fail]++;
                // A failed interstitial only counts and rotates; the game's listener is not called
                // here.
                AdsManager.getInstance().nextAds(AdsManager.AD_TYPE.FULL);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                Log.e(TAG, "onNativeExpressAdLoad");
                t[ElvariaAdManager.status_succ]++;
                // Kept in the field so the UI-thread Runnable below and the next load can reach
                // it.
                mInteractionAd = ads.get(0);
                mInteractionAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        t[ElvariaAdManager.status_click]++;
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.e(TAG, "onAdShow");
                        t[ElvariaAdManager.status_show]++;
                        AdsManager.getInstance().showAdSuccess(AdsManager.AD_TYPE.FULL);
                        // The game hears of the show only after the rotation has recorded the
                        // success.
                        ElvariaAdManager.mFullAdListener.showSuccess();
                    }

                    @Override
                    public void onAdDismiss() {
                        // Dismissing the interstitial is passed to the game as close, with no
                        // rotation step.
                        ElvariaAdManager.mFullAdListener.close();
                    }
                });
                // Once an ad has loaded, both the game's timeout flag and its request flag are set
                // to false before the ad is shown.
                ElvariaAdManager.mFullAdListener.isAdTimeOut(false);
                ElvariaAdManager.mFullAdListener.isGameRequest(false);
                // The show is posted to the game activity's UI thread. runOnUiThread runs it at
                // once if the callback is already on that thread.
                mGameActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mInteractionAd.showInteractionExpressAd(mGameActivity);
                    }
                });
            }
        });
    }

    //显示视频广告
    protected void showRewardVideo() {
        int[] t = ElvariaAdManager.getInstance().t_video;
        // A reward video is counted as requested before the load starts, so start minus succ minus
        // fail gives loads still pending.
        t[ElvariaAdManager.status_start]++;
        AdSlot adSlot = new AdSlot.Builder().setCodeId(videoId).build();
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "video onError = " + message);
                t[ElvariaAdManager.status_fail]++;
                AdsManager.getInstance().nextAds(AdsManager.AD_TYPE.VIDEO);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.e(TAG, "video onRewardVideoAdLoad");
                t[ElvariaAdManager.status_succ]++;
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    // A field of this listener instance, so each load starts with false and one
                    // video's completion cannot carry over to the next.
                    private boolean isComplete = false;

                    @Override
                    public void onAdShow() {
                        //视频播放曝光
                        Log.e(TAG, "video onAdShow");
                        t[ElvariaAdManager.status_show]++;
                        AdsManager.getInstance().showAdSuccess(AdsManager.AD_TYPE.VIDEO);
                        ElvariaAdManager.mVideoAdListener.showSuccess();
                        // The timeout flag is cleared at the moment the video appears, after
                        // showSuccess.
                        ElvariaAdManager.mVideoAdListener.isAdTimeOut(false);
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        t[ElvariaAdManager.status_click]++;
                    }

                    @Override
                    public void onVideoComplete() {
                        //视频播放完成
                        Log.e(TAG, "video onVideoComplete");
                        // Set only when playback reaches the end; closing earlier leaves it false.
                        isComplete = true;
                    }

                    @Override
                    public void onAdClose() {
                        // close(true) only follows onVideoComplete. For example, closing halfway
                        // through reports close(false), so no reward is earned.
                        ElvariaAdManager.mVideoAdListener.close(isComplete);
                    }
                });
                // The loaded video is shown at once on the game activity and is not cached for
                // later.
                ad.showRewardVideoAd(mGameActivity);
            }
        });
    }

    /**
     * Also marks the banner as not shown; safe when the network was never set up.
     */
    protected void headLineBannerDestroy() {
        // The null check lets this run when no banner was ever loaded, and nulling the field makes
        // a second call a no-op.
        if (mBannerAd != null) {
            mBannerAd.destroy();
            mBannerAd = null;
        }
        // The shown flag is cleared on every call, even when there was nothing to destroy.
        AdsManager.getInstance().setIsBannerShow(false);
    }
}
