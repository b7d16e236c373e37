package com.qq.e.comm.managers;

import android.content.Context;

/**
 * Stand-in for the GDT (Tencent) ad SDK's GDTAdSdk: the SDK start-up. The stand-in's ads are local
 * placeholders, so there is nothing to start.
 */
public final class GDTAdSdk {

    private GDTAdSdk() {
    }

    public static void init(Context context, String appId) {
    }
}
