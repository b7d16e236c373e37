/*
 * Keeps one shared BannerAdUtils, built on first getInstance call through a holder class; init
 * stores the given Context and container ViewGroup in its fields.
 */
package com.xl.utils;

import android.content.Context;
import android.view.ViewGroup;

public class BannerAdUtils {

    private static final String TAG = "BannerAdUtils";

    private Context parentActivity;
    private ViewGroup rlytAdviewLayout;

    private BannerAdUtils() {
    }

    /**
     * The JVM initializes this nested class only on first use, and only once even under concurrent
     * calls.
     */
    private static class BannerAdUtilsHolder {
        public static BannerAdUtils INSTANCE = new BannerAdUtils();
    }

    public static BannerAdUtils getInstance() {
        return BannerAdUtilsHolder.INSTANCE;
    }


    public void init(Context context, ViewGroup rlytAdviewAd, ViewGroup _foxBannerView) {
        parentActivity = context;
        rlytAdviewLayout = rlytAdviewAd;
    }

}
