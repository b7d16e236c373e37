/*
 * Callback pair through which login results reach the game code.
 */
package com.listener;

/**
 * Describe: 回调接口
 */
public interface LoginListener {

    public void success(String msg);

    public void fail(String msg);
}
