package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

import com.adstandin.AdPlaceholder;

/**
 * Stand-in for the Pangle ad SDK's TTRewardVideoAd: a loaded reward video placeholder shown full
 * screen with a close button. Showing reports shown; a tap reports a click; close reports the
 * video complete, then closed.
 */
public final class TTRewardVideoAd {

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onVideoComplete();

        void onAdClose();
    }

    private final View view;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(View block) {
        view = block;
        view.setOnClickListener(v -> listener.onAdVideoBarClick());
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        AdPlaceholder.showFullScreen(activity, view, () -> {
            listener.onVideoComplete();
            listener.onAdClose();
        });
        AdPlaceholder.post(() -> listener.onAdShow());
    }
}
