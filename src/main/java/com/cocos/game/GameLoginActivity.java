/*
 * On login success, whatever the flag, opens the game screen and finishes this login screen.
 */
package com.cocos.game;

import android.content.Intent;

import com.elvaria.baselibrary.BaseLoginActivity;

public class GameLoginActivity extends BaseLoginActivity {
    @Override
    protected void loginSuccess(boolean b) {
        startActivity(new Intent(this, GameActivity.class));
        finish();
    }
}
