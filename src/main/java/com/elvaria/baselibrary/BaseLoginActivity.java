/*
 * Abstract launch activity that registers itself with the ad manager on creation and then at once
 * reports a successful login to the subclass.
 */
package com.elvaria.baselibrary;

import android.app.Activity;
import android.os.Bundle;

import com.game.zw.ads.ElvariaAdManager;

public abstract class BaseLoginActivity extends Activity{


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ElvariaAdManager.getInstance().initWithAppActivity(this,"1",null);


        loginSuccess(true);
    }

    protected abstract void loginSuccess(boolean isSuccess);
}
