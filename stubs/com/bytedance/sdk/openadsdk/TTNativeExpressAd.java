package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.adstandin.AdPlaceholder;

/**
 * Stand-in for the Pangle ad SDK's TTNativeExpressAd, for banners and interstitials: a loaded
 * placeholder sized as the slot asked. A banner's view goes into the caller's container; an
 * interstitial shows full screen with a close button. On screen it reports shown; a tap reports
 * a click; close reports dismissed.
 */
public final class TTNativeExpressAd {

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdDismiss();
    }

    private final View view;
    private AdInteractionListener listener;

    TTNativeExpressAd(View block, AdSlot slot) {
        view = block;
        view.setLayoutParams(new ViewGroup.LayoutParams((int) slot.width, (int) slot.height));
        view.setOnClickListener(v -> listener.onAdClicked(v, 0));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                AdPlaceholder.post(() -> listener.onAdShow(v, 0));
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public View getExpressAdView() {
        return view;
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInteractionExpressAd(Activity activity) {
        AdPlaceholder.showFullScreen(activity, view, () -> listener.onAdDismiss());
    }

    /** Takes the ad's view off the screen. */
    public void destroy() {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
