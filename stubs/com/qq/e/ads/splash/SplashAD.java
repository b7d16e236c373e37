package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.adstandin.AdPlaceholder;
import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the GDT (Tencent) ad SDK's SplashAD: loads a placeholder splash into the container,
 * under the skip control, which counts the 5 seconds down; the splash ends at zero or on skip.
 */
public class SplashAD {

    private final Activity activity;
    private final TextView skipView;
    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Activity activity, TextView skipView, String posId, SplashADListener listener) {
        this.activity = activity;
        this.skipView = skipView;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        AdPlaceholder.load(posId, error -> listener.onNoAD(new AdError(error)), () -> {
            TextView block = AdPlaceholder.block(activity, Color.rgb(18, 102, 255), "GDT", "splash", posId);
            block.setOnClickListener(v -> listener.onADClicked());
            container.addView(block, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onADLoaded();
            listener.onADPresent();
            AdPlaceholder.countdown(skipView, listener::onADDismissed);
        });
    }
}
