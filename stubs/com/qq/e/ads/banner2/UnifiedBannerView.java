package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.adstandin.AdPlaceholder;
import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the GDT (Tencent) ad SDK's UnifiedBannerView: the view the app places; loading fills
 * it with a placeholder banner. It has no close control, so onADClosed is never reported.
 */
public class UnifiedBannerView extends FrameLayout {

    private final String posId;
    private final UnifiedBannerADListener listener;
    private Runnable load;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        load = AdPlaceholder.load(posId, error -> listener.onNoAD(new AdError(error)), this::fill);
    }

    private void fill() {
        TextView block = AdPlaceholder.block(getContext(), Color.rgb(18, 102, 255), "GDT", "banner", posId);
        block.setOnClickListener(v -> listener.onADClicked());
        addView(block);
        listener.onADReceive();
        listener.onADExposure();
    }

    public void destroy() {
        AdPlaceholder.cancel(load);
        removeAllViews();
    }
}
