package com.game.zw.listener;

/**
 * The reward video's callbacks to the game.
 */
public interface VideoAdListener {

    void isAdTimeOut(boolean isTimeOut);

    //所有平台都失败
    void showFail();

    void showSuccess();

    /** isComplete: the video played to the end, so the reward is earned; false when it was skipped. */
    void close(boolean isComplete);
}
