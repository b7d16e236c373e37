package com.game.zw.util;

import android.app.Activity;
import android.provider.Settings;
import android.util.Log;

/**
 * Reads the device id. No OAID SDK is available, so this is the platform's ANDROID_ID.
 */
public class OAIDHelper {

    private static OAIDHelper mInstance;
    private static String TAG = "OAIDHelper";

    public static OAIDHelper getInstance() {
        if (mInstance == null) {
            mInstance = new OAIDHelper();
        }
        return mInstance;
    }

    public void onCreate(Activity activity) {
        String deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.e(TAG, "deviceId = " + deviceId);
    }
}
