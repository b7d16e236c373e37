package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the GDT (Tencent) ad SDK's RewardVideoADListener: the reward video's callbacks.
 */
public interface RewardVideoADListener {

    void onADLoad();

    void onADShow();

    void onADClick();

    void onVideoComplete();

    void onADClose();

    void onError(AdError error);
}
