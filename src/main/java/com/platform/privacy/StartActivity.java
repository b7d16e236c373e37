package com.platform.privacy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

/**
 * The privacy start screen. On first launch it asks for consent to the user agreement and the
 * privacy policy; once consent is saved, later launches go straight on through jump().
 */
public abstract class StartActivity extends Activity {

    private static String TAG = "StartActivity";
    private static String PREFS_NAME = "privacy";
    private static String KEY_AGREED = "agreed";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences preferences = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (preferences.getBoolean(KEY_AGREED, false)) {
            jump();
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle("用户协议和隐私政策")
                .setMessage("请阅读并同意《用户协议》和《隐私政策》后开始游戏。")
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> {
                    Log.e(TAG, "privacy agreed");
                    preferences.edit().putBoolean(KEY_AGREED, true).apply();
                    jump();
                })
                .setNegativeButton("不同意", (dialog, which) -> {
                    Log.e(TAG, "privacy refused");
                    finish();
                })
                .show();
    }

    //同意隐私政策后进入下一页
    protected abstract void jump();
}
