package com.myhayo.dsp.manager;

import android.content.Context;

/**
 * Stand-in for the myhayo DSP SDK's MhAdManagerHolder: the SDK start-up. The stand-in's ads are
 * local placeholders, so there is nothing to start.
 */
public class MhAdManagerHolder {

    public static void init(Context context, String appId) {
    }
}
