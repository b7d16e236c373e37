package com.game.zw.listener;

/**
 * The opening (splash) ad's callbacks to the screen that shows it.
 */
public interface OpenAdListener {

    //开屏结束，进入游戏
    void jump();

    //广告被点击，停止计时
    void cancelTimer();

    //广告展示成功
    void showSuccess();

    //当前平台失败，重新加载下一个平台
    void resetSplashAdLoad();
}
