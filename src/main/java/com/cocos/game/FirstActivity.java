/*
 * Opens the login screen on jump, then finishes itself so back navigation skips it.
 */
package com.cocos.game;

import android.content.Intent;

import com.platform.privacy.StartActivity;

public class FirstActivity extends StartActivity {
    @Override
    protected void jump() {
        startActivity(new Intent(this, GameLoginActivity.class));
        finish();
    }
}
