/*
 * Builds the game screen in code: a full-size layout holding a banner strip and, drawn over it, a
 * black overlay for the opening ad. Both are handed to ElvariaAdManager, and the splash starts.
 * jump() removes the overlay. It runs either from the ad callbacks through OpenAdListener or from
 * a fallback timer on the main thread. showSuccess and resetSplashAdLoad restart that timer, and
 * cancelTimer stops it. Each lifecycle step is forwarded to ElvariaAdManager's app and game hooks.
 */
package com.elvaria.baselibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.zw.ads.ElvariaAdManager;
import com.game.zw.listener.OpenAdListener;

/**
 * The game screen. The game engine is not part of this repository: the content is a layout that
 * stands for the game's area, holding the banner container and the opening-ad overlay.
 */
public abstract class BaseGameActivity extends Activity implements OpenAdListener {

    //开屏最长等待时间，超时直接进入游戏
    private static final long OPEN_TIME = 5000;

    /**
     * Bound to the main looper, so jump runs on the UI thread, where removing a view is allowed.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance lets removeCallbacks find and cancel exactly the pending jump.
     */
    private final Runnable mJumpTask = this::jump;

    private RelativeLayout mGameLayout;
    private RelativeLayout mOpenLayout;
    private TextView mTimeTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGameLayout = new RelativeLayout(this);
        RelativeLayout bannerLayout = new RelativeLayout(this);
        mGameLayout.addView(bannerLayout, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        //开屏层：盖住游戏区域，右上角是跳过/倒计时
        mOpenLayout = new RelativeLayout(this);
        mOpenLayout.setBackgroundColor(Color.BLACK);
        mTimeTxt = new TextView(this);
        mTimeTxt.setTextColor(Color.WHITE);
        RelativeLayout.LayoutParams timeParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        timeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        timeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        mOpenLayout.addView(mTimeTxt, timeParams);
        // The overlay is added after the banner container, so it is drawn on top and covers the
        // whole game area.
        mGameLayout.addView(mOpenLayout, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(mGameLayout);

        // Ads are set up and this activity is registered as the splash listener before showOpen,
        // so the first splash callbacks can reach it.
        ElvariaAdManager.getInstance().initWithGameActivity(this, bannerLayout, null);
        ElvariaAdManager.getInstance().setOpenAdListener(this);
        showOpen();
    }

    private void showOpen() {
        // The timer starts before the ad is requested, so a stalled load still lets the player in
        // after OPEN_TIME ms.
        startTimer();
        ElvariaAdManager.getInstance().showOpen(mOpenLayout, mTimeTxt);
    }

    private void startTimer() {
        // Removing first keeps at most one pending jump. For example, showSuccess at 2 s moves the
        // jump to 7 s instead of leaving the one due at 5 s.
        mHandler.removeCallbacks(mJumpTask);
        mHandler.postDelayed(mJumpTask, OPEN_TIME);
    }

    @Override
    public void jump() {
        cancelTimer();
        mGameLayout.removeView(mOpenLayout);
    }

    @Override
    public void cancelTimer() {
        mHandler.removeCallbacks(mJumpTask);
    }

    @Override
    public void showSuccess() {
        startTimer();
    }

    @Override
    public void resetSplashAdLoad() {
        showOpen();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ElvariaAdManager.getInstance().onAppResume();
        ElvariaAdManager.getInstance().onGameResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ElvariaAdManager.getInstance().onAppPause();
        ElvariaAdManager.getInstance().onGamePause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ElvariaAdManager.getInstance().onAppStop();
        ElvariaAdManager.getInstance().onGameStop();
    }

    @Override
    protected void onDestroy() {
        // The pending jump is cancelled before teardown, so it cannot fire on a destroyed
        // activity.
        cancelTimer();
        ElvariaAdManager.getInstance().onAppDestroy();
        ElvariaAdManager.getInstance().onGameDestroy();
        super.onDestroy();
    }
}
