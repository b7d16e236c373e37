package com.game.zw.ads;

import android.app.Activity;
import android.util.Log;

/**
 * Whether the game screen is in the foreground. AdsManager's banner-refresh timer asks it from
 * the timer's own thread, hence volatile.
 */
public class ActivityLifeUtils {

    private static ActivityLifeUtils mInstance;
    private static String TAG = "ActivityLifeUtils";

    private volatile boolean isForeground = false;

    public static ActivityLifeUtils getInstance() {
        if (mInstance == null) {
            mInstance = new ActivityLifeUtils();
        }
        return mInstance;
    }

    public void initWithGameActivity(Activity activity) {
        Log.e(TAG, "initWithGameActivity");
        isForeground = true;
    }

    public void onResume() {
        isForeground = true;
    }

    public void onStop() {
        isForeground = false;
    }

    public boolean isRunningForeground() {
        return isForeground;
    }
}
