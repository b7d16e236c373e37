/*
 * Loading starts as soon as the ad is built; showRewardVideo shows a placeholder whether or not
 * that load succeeded.
 */
package com.myhayo.dsp.view;

import android.app.Activity;
import android.view.View;

import com.adstandin.AdPlaceholder;
import com.myhayo.dsp.listener.RewardAdListener;

/**
 * Stand-in for the myhayo DSP SDK's RewardVideoAd: loads when built; shown, it is a placeholder
 * block full screen with a close button.
 */
public class RewardVideoAd {

    private final Activity activity;
    private final String posId;
    private final RewardAdListener listener;

    public RewardVideoAd(Activity activity, String posId, RewardAdListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
        AdPlaceholder.load(posId, listener::onAdFailed, () -> {
            listener.onVideoCached();
            listener.onAdReady();
        });
    }

    public void showRewardVideo() {
        AdPlaceholder.post(() -> {
            View block = AdPlaceholder.block(activity, 0xFF6A1B9A, "myhayo", "reward video", posId);
            block.setOnClickListener(v -> listener.onAdClick());
            AdPlaceholder.showFullScreen(activity, block, () -> {
                listener.onAdVideoComplete();
                listener.onAdFinish();
                listener.onAdClose();
            });
            listener.onAdShow();
        });
    }
}
