/*
 * Loads placeholder ads on the main looper; loadSplashAd ignores its timeout and never calls
 * onTimeout, unlike the Pangle SDK, which can time a splash load out.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import com.adstandin.AdPlaceholder;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Pangle ad SDK's TTAdNative: loads ads on the main looper. A null or empty
 * placement id fails with a message; any other id loads a placeholder ad at once (so within any
 * time-out).
 */
public final class TTAdNative {

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    private static final int COLOR = 0xFFE65100;
    private static final int ERROR_NO_ID = 40006;

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        AdPlaceholder.load(slot.codeId, e -> listener.onError(ERROR_NO_ID, e),
                () -> listener.onSplashAdLoad(new TTSplashAd(block(slot, "splash"))));
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        AdPlaceholder.load(slot.codeId, e -> listener.onError(ERROR_NO_ID, e), () -> listener.onNativeExpressAdLoad(
                Collections.singletonList(new TTNativeExpressAd(block(slot, "banner"), slot))));
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        AdPlaceholder.load(slot.codeId, e -> listener.onError(ERROR_NO_ID, e), () -> listener.onNativeExpressAdLoad(
                Collections.singletonList(new TTNativeExpressAd(block(slot, "interstitial"), slot))));
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        AdPlaceholder.load(slot.codeId, e -> listener.onError(ERROR_NO_ID, e),
                () -> listener.onRewardVideoAdLoad(new TTRewardVideoAd(block(slot, "reward video"))));
    }

    private View block(AdSlot slot, String format) {
        return AdPlaceholder.block(context, COLOR, "Pangle", format, slot.codeId);
    }
}
