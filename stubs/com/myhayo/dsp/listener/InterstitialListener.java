package com.myhayo.dsp.listener;

/** Stand-in for the myhayo DSP SDK's InterstitialListener: the interstitial callbacks. */
public interface InterstitialListener {
    void onAdReady();

    void onAdShow();

    void onAdFinish();

    void onAdFailed(String msg);

    void onAdClick();

    void onAdClose();
}
