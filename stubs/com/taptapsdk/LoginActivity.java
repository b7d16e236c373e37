package com.taptapsdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;

/**
 * Stand-in for the TapTap sign-in wrapper's LoginActivity: a plain sign-in screen with one button;
 * a tap signs in (no network) and calls loginSuccess(true).
 */
public abstract class LoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button login = new Button(this);
        login.setText("TapTap 登录");
        login.setTextColor(Color.WHITE);
        login.setBackgroundColor(0xFF00796B);
        login.setOnClickListener(v -> loginSuccess(true));
        FrameLayout root = new FrameLayout(this);
        root.addView(login, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
    }

    protected abstract void loginSuccess(boolean isClickLogin);
}
