/*
 * Loads and shows a placeholder interstitial on the main looper; show does not check for a load,
 * and destroy dismisses any shown dialog.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.widget.TextView;

import com.adstandin.AdPlaceholder;
import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the GDT (Tencent) ad SDK's UnifiedInterstitialAD: loads a placeholder interstitial
 * and shows it full screen with a close button.
 */
public class UnifiedInterstitialAD {

    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private Dialog dialog;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        AdPlaceholder.load(posId, error -> listener.onNoAD(new AdError(error)), listener::onADReceive);
    }

    public void show() {
        AdPlaceholder.post(() -> {
            TextView block = AdPlaceholder.block(activity, Color.rgb(18, 102, 255), "GDT", "interstitial", posId);
            block.setOnClickListener(v -> listener.onADClicked());
            dialog = AdPlaceholder.showFullScreen(activity, block, listener::onADClosed);
            listener.onADExposure();
        });
    }

    public void destroy() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
