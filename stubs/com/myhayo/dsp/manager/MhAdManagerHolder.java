package com.myhayo.dsp.manager;

import android.content.Context;

/**
 * Stand-in for the myhayo DSP SDK's MhAdManagerHolder: init keeps the app id; ads here need nothing more.
 */
public class MhAdManagerHolder {

    private static String sAppId;

    public static void init(Context context, String appId) {
        sAppId = appId;
    }
}
