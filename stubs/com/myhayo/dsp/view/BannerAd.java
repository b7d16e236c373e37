package com.myhayo.dsp.view;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.adstandin.AdPlaceholder;
import com.myhayo.dsp.listener.BannerAdListener;

/**
 * Stand-in for the myhayo DSP SDK's BannerAd: a view that, once loaded, holds a placeholder block.
 */
public class BannerAd extends FrameLayout {

    private final BannerAdListener listener;
    private Runnable load;

    public BannerAd(Activity activity, BannerAdListener listener) {
        super(activity);
        this.listener = listener;
        // Fills the container it is added to.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void loadBanner(String posId) {
        load = AdPlaceholder.load(posId, listener::onAdFailed, () -> {
            listener.onAdReady();
            View block = AdPlaceholder.block(getContext(), 0xFF6A1B9A, "myhayo", "banner", posId);
            block.setOnClickListener(v -> listener.onAdClick());
            addView(block);
            listener.onAdShow();
        });
    }

    public void destroy() {
        AdPlaceholder.cancel(load);
        removeAllViews();
    }
}
