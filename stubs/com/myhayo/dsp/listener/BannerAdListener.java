package com.myhayo.dsp.listener;

/** Stand-in for the myhayo DSP SDK's BannerAdListener: the banner callbacks. */
public interface BannerAdListener {
    void onAdReady();

    void onAdShow();

    void onAdFinish();

    void onAdFailed(String msg);

    void onAdClick();

    void onAdClose();
}
