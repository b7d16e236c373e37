package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

import com.adstandin.AdPlaceholder;
import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the GDT (Tencent) ad SDK's RewardVideoAD: loads a placeholder reward video and shows
 * it full screen with a close button; closing reports the video complete, then closed.
 */
public class RewardVideoAD {

    private final Activity activity;
    private final String posId;
    private final RewardVideoADListener listener;

    public RewardVideoAD(Activity activity, String posId, RewardVideoADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        AdPlaceholder.load(posId, error -> listener.onError(new AdError(error)), listener::onADLoad);
    }

    public void showAD() {
        AdPlaceholder.post(() -> {
            TextView block = AdPlaceholder.block(activity, Color.rgb(18, 102, 255), "GDT", "reward video", posId);
            block.setOnClickListener(v -> listener.onADClick());
            AdPlaceholder.showFullScreen(activity, block, () -> {
                listener.onVideoComplete();
                listener.onADClose();
            });
            listener.onADShow();
        });
    }
}
