/*
 * Shows a placeholder interstitial full screen on the main looper; showAD does not check whether
 * loadAd ran or succeeded.
 */
package com.myhayo.dsp.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.adstandin.AdPlaceholder;
import com.myhayo.dsp.listener.InterstitialListener;

/**
 * Stand-in for the myhayo DSP SDK's InterstitialAd: shown, it is a placeholder block full screen
 * with a close button.
 */
public class InterstitialAd {

    private final Activity activity;
    private final String posId;
    private final InterstitialListener listener;
    private Runnable pending;
    private Dialog dialog;

    public InterstitialAd(Activity activity, String posId, InterstitialListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        pending = AdPlaceholder.load(posId, listener::onAdFailed, listener::onAdReady);
    }

    public void showAD() {
        pending = () -> {
            View block = AdPlaceholder.block(activity, 0xFF6A1B9A, "myhayo", "interstitial", posId);
            block.setOnClickListener(v -> listener.onAdClick());
            dialog = AdPlaceholder.showFullScreen(activity, block, () -> {
                listener.onAdFinish();
                listener.onAdClose();
            });
            listener.onAdShow();
        };
        AdPlaceholder.post(pending);
    }

    public void destroy() {
        AdPlaceholder.cancel(pending);
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
