/*
 * Rotates ad requests, for each of four ad kinds, through a comma-separated list of source names,
 * keeping a cursor and a consecutive-failure counter per kind. initWithApplication must run first,
 * because it sets the preferences file prefix and the Application used when saving cursors.
 * initWithAppActivity then parses the built-in JSON config and restores the saved cursors.
 * initWithGameActivity starts a timer that reloads the banner. SDK failure callbacks call nextAds,
 * which moves the cursor and either asks ElvariaAdManager to retry or reports failure to its
 * listeners. Success callbacks call showAdSuccess, which saves the cursor, advances it and clears
 * the counters.
 */
package com.game.zw.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class AdsManager {
    private static AdsManager mInstance;

    /**
     * Lazily creates the single instance on first call, and returns that same object on later
     * calls, so the SDK adapters and this class share one set of cursors and flags.
     */
    public static AdsManager getInstance() {
        if (mInstance == null) {
            mInstance = new AdsManager();
        }
        return mInstance;
    }

    /**
     * Each kind has its own source list, cursor, failure counter and preferences key.
     */
    public enum AD_TYPE {OPEN, FULL, BANNER, VIDEO}

    private static String TAG = "AdsMannger";

    //自动刷新
    private volatile long showBannerSuccTime = 0;
    /**
     * Banner refresh interval in milliseconds, 300000 by default. It is static and is replaced by
     * the config's refreshtime in initAds(String).
     */
    private static long RELOADBANNER = 1000 * 60 * 5;
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * Milliseconds between timer checks, so a refresh can happen up to 2 s after the interval
     * ends.
     */
    private static int periodTime = 2000;

    private Activity mAppActivity;

    private String[] openAds;
    private String[] fullAds;
    private String[] bannerAds;
    private String[] videoAds;

    private boolean isBannerShow = false;
    /**
     * When true, FULL failures passed to nextAds are ignored. showAdSuccess(FULL) sets it.
     */
    private boolean isTimeOut = false;
    /**
     * When true, a VIDEO failure reports showFail at once instead of trying the next source.
     */
    private boolean isVideoTimeOut = false;

    private Application mApplication;
    /**
     * Package name, used as a prefix for the preferences file "all_Ad_id".
     */
    private String fileName = "";

    //次数
    private int openTimes = 0;
    private int bannerTimes = 0;
    private int fullTimes = 0;
    private int videoTimes = 0;

    /**
     * Single-name defaults. initAds() splits them only when a list is still null or empty.
     */
    private String mAd_OpenAds = "SPLASH_HEADLINE";
    private String mAd_FullAds = "FULL_HEADLINE";
    private String mAd_BannerAds = "BANNER_HEADLINE";
    private String mAd_VideoAds = "VIDEO_HEADLINE";

    /**
     * Cursors into the split arrays. Every place that moves one wraps it back to 0 when it reaches
     * the array length.
     */
    protected int openIdx = 0;
    protected int fullIdx = 0;
    protected int bannerIdx = 0;
    protected int videoIdx = 0;

    /**
     * The periodic timer reloads the banner only while this is true.
     */
    public boolean isShowBanner = false;

    protected void initWithApplication(Application _application) {
        mApplication = _application;
        fileName = mApplication.getPackageName();
        Log.e("FileName", fileName);
    }

    /**
     * initLocalAdIdx reads preferences through this activity with fileName as prefix, so
     * initWithApplication must have set fileName already.
     */
    protected void initWithAppActivity(Activity _activity) {
        this.mAppActivity = _activity;
        initAds("");
    }

    /**
     * Cancels any earlier timer and task before scheduling a new one, so repeated calls leave a
     * single timer running.
     */
    protected void initWithGameActivity(Activity _activity) {
        showBannerSuccTime = System.currentTimeMillis();

        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Example: with refreshtime 15 the interval is 900000 ms. The timer first fires
                // after 5 s and then every 2 s, so the reload happens on the first tick that falls
                // at least 15 minutes after showBannerSuccTime.
                if ((System.currentTimeMillis() - showBannerSuccTime) >= RELOADBANNER) {//到达刷新间隔后重新加载广告
                    // In the background the time stamp is not reset, so the reload happens on the
                    // first tick after the app returns to the foreground.
                    if (!ActivityLifeUtils.getInstance().isRunningForeground()) {
                        return;
                    }
                    // Reset before posting, so the following ticks do not queue more reloads.
                    showBannerSuccTime = System.currentTimeMillis();
                    // nextAds creates Handlers with no looper argument and touches views, so it is
                    // run on the UI thread.
                    _activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.e(TAG, "自动刷新广告");
                            if (isShowBanner) {
                                nextAds(AD_TYPE.BANNER);
                            }
                        }
                    });
                }
            }
        };
        mTimer = new Timer();
        mTimer.schedule(mTimerTask, 5000, periodTime);
    }

    /**
     * Called from SDK failure callbacks; it always returns an empty string. Example for OPEN with
     * two names: failures 1 and 2 give openTimes 1 and 2, which are ≤ 2, so the splash load is
     * reset. On failure 3 only the cursor moves, because nothing here resets openTimes.
     */
    protected String nextAds(AD_TYPE _type) {
        switch (_type) {
            case OPEN: {
                openTimes++;
                Log.e(TAG, "Open 1 Fail = " + openAds[openIdx]);
                openIdx++;
                if (openIdx >= openAds.length) {
                    openIdx = 0;
                    Log.e(TAG, "All Open Fail= ");
                }
                if (openTimes <= openAds.length) {
                    Log.e(TAG, "Open Times = " + openTimes);
                    ElvariaAdManager.mOpenAdListener.resetSplashAdLoad();
                }
            }
            break;
            case FULL: {
                Log.e(TAG, "Full 1 Fail = " + fullAds[fullIdx]);
                // While isTimeOut is true, a FULL failure changes no state and starts no retry.
                if (!isTimeOut) {
                    Log.e(TAG, "next isTimeOut = false ======");
                    fullTimes++;
                    fullIdx++;
                    ElvariaAdManager.mFullAdListener.isGameRequest(false);
                    if (fullIdx >= fullAds.length) {
                        fullIdx = 0;
                        Log.e(TAG, "All Full Fail= ");
                    }
                    Log.e(TAG, "fullTimes =======fullTimes = " + fullTimes);
                    Log.e(TAG, "fullAds =======fullAds.length = " + fullAds.length);
                    // Example with two names: the first failure makes fullTimes 1 and retries with
                    // the next source, and the second makes it 2, which resets the counter and
                    // reports showFail. Each source is therefore tried once.
                    if (fullTimes >= fullAds.length) {
                        fullTimes = 0;
                        ElvariaAdManager.mFullAdListener.isAdTimeOut(false);
                        ElvariaAdManager.mFullAdListener.isGameRequest(false);
                        ElvariaAdManager.mFullAdListener.showFail();
                    } else {
                        Log.e(TAG, "showNext ======= ");
                        ElvariaAdManager.getInstance().showFull(ElvariaAdManager.isUnifiedInterstitial);//重新请求
                    }
                }
            }
            break;
            case BANNER: {
                bannerTimes++;
                Log.e(TAG, "Last Banner = " + bannerAds[bannerIdx]);
                bannerIdx++;
                if (bannerIdx >= bannerAds.length) {
                    bannerIdx = 0;
                    Log.e(TAG, "All Banner Fail= ");
                }
                Log.e(TAG, "bannerTimes = " + bannerTimes);
                Log.e(TAG, "bannerAds length = " + bannerAds.length);
                // After as many consecutive failures as there are sources, it waits 30 s before
                // starting again; otherwise it waits 5 s and loads the next source. If the game is
                // paused when the delay ends, no retry is made here.
                if (bannerTimes >= bannerAds.length) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!ElvariaAdManager.getInstance().gamePause) {
                                bannerTimes = 0;
                                Log.e(TAG, "all Banner fail bannerTimes = " + bannerTimes);
                                ElvariaAdManager.getInstance().destoryAds();
                                ElvariaAdManager.getInstance().showBanner(ElvariaAdManager.isUnifiedBanner, ElvariaAdManager.bannerType);
                            }
                        }
                    }, 30000);
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!ElvariaAdManager.getInstance().gamePause) {
                                // bannerIdx is read when the runnable runs, not when it is posted.
                                Log.e(TAG, "next Banner = " + bannerAds[bannerIdx]);
                                ElvariaAdManager.getInstance().destoryAds();
                                ElvariaAdManager.getInstance().showBanner(ElvariaAdManager.isUnifiedBanner, ElvariaAdManager.bannerType);
                            }
                        }
                    }, 5000);
                }
            }
            break;
            case VIDEO: {
                Log.e(TAG, "Last Video = " + videoAds[videoIdx]);
                if (!isVideoTimeOut) {
                    videoTimes++;
                    videoIdx++;
                    if (videoIdx >= videoAds.length) {
                        videoIdx = 0;
                    }

                    Log.e(TAG, "videoTimes = " + videoTimes + "videoLength = " + videoAds.length);
                    // Uses > rather than >=. With two names, failures 1 and 2 each retry, and
                    // failure 3 makes videoTimes 3, which reports showFail and resets the counter.
                    if (videoTimes > videoAds.length) {
                        videoTimes = 0;
                        ElvariaAdManager.mVideoAdListener.isAdTimeOut(false);
                        ElvariaAdManager.mVideoAdListener.showFail();
                    } else {
                        Log.e(TAG, "next Video = " + videoAds[videoIdx]);
                        ElvariaAdManager.getInstance().showRewardVideo(ElvariaAdManager.mRewardVideoPos);
                    }
                } else {
                    Log.e(TAG, "video time ==================");
                    videoIdx = 0;
                    ElvariaAdManager.mVideoAdListener.isAdTimeOut(false);
                    ElvariaAdManager.mVideoAdListener.showFail();
                }
            }
            break;
        }
        return "";
    }

    /**
     * Saves before advancing, so preferences hold the index of the source that just succeeded, and
     * initLocalAdIdx adds one on the next start. BANNER keeps its cursor, so a working banner
     * source is reused.
     */
    protected void showAdSuccess(AD_TYPE type) {
        saveLocalAdIdx(type);
        switch (type) {
            case OPEN: {
                openIdx++;
                if (openIdx >= openAds.length) {
                    openIdx = 0;
                }
            }
            break;
            case FULL: {
                fullTimes = 0;
                fullIdx++;
                if (fullIdx >= fullAds.length) {
                    fullIdx = 0;
                }
                // Blocks FULL failure handling in nextAds until setIsTimeOut(false) is called.
                setIsTimeOut(true);
            }
            break;
            case BANNER: {
                bannerTimes = 0;
                if (bannerIdx >= bannerAds.length) {
                    bannerIdx = 0;
                }
                AdsManager.getInstance().setIsBannerShow(true);
            }
            break;
            case VIDEO: {
                videoTimes = 0;
                videoIdx++;
                if (videoIdx >= videoAds.length) {
                    videoIdx = 0;
                }
            }
            break;
        }
    }

    /**
     * 返回当前显示广告商
     */
    protected String currentAd(AD_TYPE _type) {
        // Fills any null or empty list from the defaults before indexing, so this works before
        // initAds(String) has run, using cursors that start at 0.
        initAds();
        String ad = "";
        switch (_type) {
            case OPEN:
                ad = openAds[openIdx];
                break;
            case FULL:
                ad = fullAds[fullIdx];
                break;
            case BANNER:
                ad = bannerAds[bannerIdx];
                break;
            case VIDEO:
                ad = videoAds[videoIdx];
                break;
        }
        return ad;
    }


    /**
     * 初始化广告
     */
    private void initAds() {
        if (null == openAds || openAds.length == 0) {
            // split does not trim, so spaces around commas stay part of the names.
            openAds = mAd_OpenAds.split(",");
        }
        if (null == fullAds || fullAds.length == 0) {
            fullAds = mAd_FullAds.split(",");
        }
        if (null == bannerAds || bannerAds.length == 0) {
            bannerAds = mAd_BannerAds.split(",");
        }
        if (null == videoAds || videoAds.length == 0) {
            videoAds = mAd_VideoAds.split(",");
        }
    }

    /**
     * Replaces the list but leaves the cursor as it is; initLocalAdIdx wraps cursors to the new
     * lengths.
     */
    protected void setOpenAds(String _ads) {
        this.mAd_OpenAds = _ads;
        openAds = mAd_OpenAds.split(",");
    }

    protected void setFullAds(String _ads) {
        this.mAd_FullAds = _ads;
        fullAds = mAd_FullAds.split(",");
    }

    protected void setBannerAds(String _ads) {
        this.mAd_BannerAds = _ads;
        bannerAds = mAd_BannerAds.split(",");
    }

    protected void setVideoAds(String _ads) {
        this.mAd_VideoAds = _ads;
        videoAds = mAd_VideoAds.split(",");
    }

    protected void onResume() {
    }

    protected void onPause() {
    }

    /**
     * Cancels only the timer; initWithGameActivity cancels and replaces both timer and task if
     * called again.
     */
    protected void onDestory() {
        if (mTimer != null) {
            Log.e(TAG, "mTimer Cancel");
            mTimer.cancel();
        }
    }

    protected void setIsTimeOut(boolean _isTimeOut) {
        isTimeOut = _isTimeOut;
    }

    public boolean getIsTimeOut() {
        return isTimeOut;
    }

    protected void setIsVideoTimeOut(boolean _isTimeOut) {
        isVideoTimeOut = _isTimeOut;
    }

    public boolean getIsVideoTimeOut() {
        return isVideoTimeOut;
    }

    /**
     * 加载已存广告id
     */
    private void initLocalAdIdx() {
        SharedPreferences preferences = mAppActivity.getSharedPreferences(fileName + "all_Ad_id", Context.MODE_PRIVATE);
        // -1 means nothing has been saved, so it starts at 0; otherwise it starts one past the
        // saved index. Example: saved 1 with two names gives 2, which wraps to 0.
        openIdx = preferences.getInt("openId", -1);

        if (openIdx == -1) {
            openIdx = 0;

        } else {
            openIdx++;
        }
        if (openIdx >= openAds.length) {
            openIdx = 0;

        }
        fullIdx = preferences.getInt("fullId", -1);
        if (fullIdx == -1) {
            fullIdx = 0;

        } else {
            fullIdx++;
        }
        if (fullIdx >= fullAds.length) {
            fullIdx = 0;

        }
        bannerIdx = preferences.getInt("bannerId", -1);
        if (bannerIdx == -1) {
            bannerIdx = 0;

        } else {
            bannerIdx++;
        }
        if (bannerIdx >= bannerAds.length) {
            bannerIdx = 0;

        }
        // The default here is 0 rather than -1, so with nothing saved and two names video starts
        // at index 1.
        videoIdx = preferences.getInt("videoId", 0);
        videoIdx++;
        if (videoIdx >= videoAds.length) {
            videoIdx = 0;
        }

        Log.e("IDX ", "open=" + openIdx + " -- banner=" + bannerIdx + " -- full=" + fullIdx);
    }

    /**
     * 保存已显示广告id
     */
    private void saveLocalAdIdx(AD_TYPE _type) {
        // Reads through the Application while initLocalAdIdx uses the activity. Both open the same
        // file, because the file name is the same within one app.
        SharedPreferences pre = mApplication.getSharedPreferences(fileName + "all_Ad_id", Context.MODE_PRIVATE);
        switch (_type) {
            case OPEN:
                pre.edit().putInt("openId", openIdx).apply();
                break;
            case FULL:
                pre.edit().putInt("fullId", fullIdx).apply();
                break;
            case BANNER:
                pre.edit().putInt("bannerId", bannerIdx).apply();
                break;
            case VIDEO:
                pre.edit().putInt("videoId", videoIdx).apply();
                break;
        }
    }

    /**
     * Parses the JSON literal below. Each key that is present replaces that kind's list, and
     * cursors are restored only after all lists are set, so wrapping uses the new lengths. On
     * JSONException the lists keep whatever was set before the error, and the cursors are not
     * restored.
     */
    protected void initAds(String _ads) {
        try {
            String jsonStr = "{\"OpenScreenAd\":\"SPLASH_HEADLINE,SPLASH_TENCENT\",\"BannerAd\":\"BANNER_HEADLINE,BANNER_TENCENT\",\"InterstitialAd\":\"FULL_HEADLINE,FULL_TENCENT\",\"Video\":\"VIDEO_HEADLINE,VIDEO_TENCENT\",\"refreshtime\":15}";
            Log.e("ParseAdjson2", jsonStr);
            JSONObject json = new JSONObject(jsonStr);
            if (json.has("OpenScreenAd")) {
                setOpenAds(json.getString("OpenScreenAd"));
            }
            if (json.has("BannerAd")) {
                setBannerAds(json.getString("BannerAd"));
            }
            if (json.has("InterstitialAd")) {
                setFullAds(json.getString("InterstitialAd"));
            }
            if (json.has("Video")) {
                setVideoAds(json.getString("Video"));
            }
            if (json.has("refreshtime")) {
                // refreshtime is in minutes: 15 × 60 × 1000 = 900000 ms.
                RELOADBANNER = json.getInt("refreshtime") * 60 * 1000;
                Log.e("RELOADBANNER", "== " + RELOADBANNER);
            }
            initLocalAdIdx();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected boolean isBannerShow() {
        return isBannerShow;
    }

    protected void setIsBannerShow(boolean _show) {
        this.isBannerShow = _show;

    }

    /**
     * Clears the banner container and restarts the refresh interval from now.
     */
    protected void startShowBanner() {
        if (ElvariaAdManager.getInstance().getBannerView() != null) {
            ElvariaAdManager.getInstance().getBannerView().removeAllViews();
        }
        showBannerSuccTime = System.currentTimeMillis();
    }
}
