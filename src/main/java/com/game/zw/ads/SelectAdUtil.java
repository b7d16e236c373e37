package com.game.zw.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Maps the rotation's tags to the platform ids that ElvariaAdManager switches on: 0 Tencent,
 * 1 headline, MaiYou 8 (splash, banner), 11 (full) and 9 (video). Any other tag gives -1.
 */
public class SelectAdUtil {

    private static String TAG = "SelectAdUtil";

    public static int[] SPLASH_KEYS = {0, 1, 8};
    public static int[] BANNER_KEYS = {0, 1, 8};
    public static int[] FULL_KEYS = {0, 1, 11};

    private static Random random = new Random();

    public static int GetSplashAdIdByTag(String tag) {
        switch (tag) {
            case "SPLASH_TENCENT":
                return 0;
            case "SPLASH_HEADLINE":
                return 1;
            case "SPLASH_MY":
                return 8;
            default:
                return -1;
        }
    }

    public static int GetBannerAdIdByTag(String tag) {
        switch (tag) {
            case "BANNER_TENCENT":
                return 0;
            case "BANNER_HEADLINE":
                return 1;
            case "BANNER_MY":
                return 8;
            default:
                return -1;
        }
    }

    public static int GetFullAdIdByTag(String tag) {
        switch (tag) {
            case "FULL_TENCENT":
                return 0;
            case "FULL_HEADLINE":
                return 1;
            case "FULL_MY":
                return 11;
            default:
                return -1;
        }
    }

    public static int GetVideoAdIdByTag(String tag) {
        switch (tag) {
            case "VIDEO_TENCENT":
                return 0;
            case "VIDEO_HEADLINE":
                return 1;
            case "VIDEO_MY":
                return 9;
            default:
                return -1;
        }
    }

    /**
     * Picks one of keys at random, avoiding the last pick saved under lastKey while another is
     * left, and saves the pick for next time. An empty keys gives -1.
     */
    public static int DecideRandomAdType(Context context, String prefsName, String lastKey, int[] keys) {
        if (keys.length == 0) {
            return -1;
        }
        SharedPreferences preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        int last = preferences.getInt(lastKey, -1);
        List<Integer> candidates = new ArrayList<>();
        for (int key : keys) {
            if (key != last) {
                candidates.add(key);
            }
        }
        int pick = candidates.isEmpty() ? last : candidates.get(random.nextInt(candidates.size()));
        preferences.edit().putInt(lastKey, pick).apply();
        Log.e(TAG, "random ad = " + pick);
        return pick;
    }
}
