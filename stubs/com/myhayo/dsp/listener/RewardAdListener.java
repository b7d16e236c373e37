package com.myhayo.dsp.listener;

/** Stand-in for the myhayo DSP SDK's RewardAdListener: the reward video callbacks. */
public interface RewardAdListener {
    void onAdVideoComplete();

    void onAdReady();

    void onVideoCached();

    void onAdFinish();

    void onAdFailed(String msg);

    void onAdClick();

    void onAdClose();

    void onAdShow();
}
