package com.myhayo.dsp.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.adstandin.AdPlaceholder;
import com.myhayo.dsp.listener.SplashAdListener;

/**
 * Stand-in for the myhayo DSP SDK's SplashAd: a placeholder block with a skip control, put into
 * the container given to loadInitial; it ends after the countdown or on skip.
 */
public class SplashAd {

    private final String posId;
    private final SplashAdListener listener;

    public SplashAd(Activity activity, String posId, SplashAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadInitial(ViewGroup container) {
        AdPlaceholder.load(posId, listener::onAdFailed, () -> {
            listener.onAdReady();
            // The container's context: the activity given may already be finished.
            FrameLayout ad = new FrameLayout(container.getContext());
            TextView block = AdPlaceholder.block(ad.getContext(), 0xFF6A1B9A, "myhayo", "splash", posId);
            block.setOnClickListener(v -> listener.onAdClick());
            TextView skip = new TextView(ad.getContext());
            ad.addView(block);
            ad.addView(skip, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            container.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            listener.onAdShow();
            listener.onAdExposure();
            AdPlaceholder.countdown(skip, listener::onAdFinish);
        });
    }
}
