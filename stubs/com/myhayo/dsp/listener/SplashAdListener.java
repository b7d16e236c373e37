package com.myhayo.dsp.listener;

/** Stand-in for the myhayo DSP SDK's SplashAdListener: the splash callbacks. */
public interface SplashAdListener {
    void onAdExposure();

    void onAdReady();

    void onAdFailed(String msg);

    void onAdClick();

    void onAdClose();

    void onAdFinish();

    void onAdShow();
}
