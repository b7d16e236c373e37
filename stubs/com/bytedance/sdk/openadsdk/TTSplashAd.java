package com.bytedance.sdk.openadsdk;

import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.adstandin.AdPlaceholder;

/**
 * Stand-in for the Pangle ad SDK's TTSplashAd: a loaded splash placeholder with a skip control.
 * Once its view is on screen it reports shown and counts down 5 s; it ends by itself at zero
 * (time over) or when skip is tapped. A tap on the placeholder reports a click.
 */
public final class TTSplashAd {

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private final FrameLayout view;
    private AdInteractionListener listener;

    TTSplashAd(View block) {
        view = new FrameLayout(block.getContext());
        TextView skip = new TextView(block.getContext());
        view.addView(block, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.addView(skip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        block.setOnClickListener(v -> listener.onAdClicked(v, 0));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            private Runnable tick;

            @Override
            public void onViewAttachedToWindow(View v) {
                AdPlaceholder.post(() -> listener.onAdShow(v, 0));
                long start = SystemClock.uptimeMillis();
                tick = AdPlaceholder.countdown(skip, () -> {
                    if (SystemClock.uptimeMillis() - start >= AdPlaceholder.SPLASH_SECONDS * 1000L) {
                        listener.onAdTimeOver();
                    } else {
                        listener.onAdSkip();
                    }
                });
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // 从屏幕移除后不再倒计时
                AdPlaceholder.cancel(tick);
            }
        });
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }
}
