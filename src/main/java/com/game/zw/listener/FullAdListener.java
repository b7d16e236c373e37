package com.game.zw.listener;

/**
 * The interstitial ad's callbacks to the game.
 */
public interface FullAdListener {

    void isGameRequest(boolean isRequest);

    void isAdTimeOut(boolean isTimeOut);

    //所有平台都失败
    void showFail();

    void showSuccess();

    void close();
}
