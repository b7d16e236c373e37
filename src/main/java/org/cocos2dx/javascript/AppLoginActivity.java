/*
 * Completes the SDK login flow: when the base LoginActivity reports success, the version name and
 * login state go into the shared platform user data, then GameActivity opens.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.cocos.game.GameActivity;
import com.taptapsdk.LoginActivity;
import com.taptapsdk.PlatformUserDataFactory;

public class AppLoginActivity extends LoginActivity {
    @Override
    protected void loginSuccess(boolean isClickLogin) {
        Log.e("APPLogin", "loginSuccess: --------------------");
        PackageManager packageManager = getPackageManager();
        // If the package lookup fails, the version name stays unset but login still goes on.
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            PlatformUserDataFactory.getInstance().getUserData().setVersionname(packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        PlatformUserDataFactory.getInstance().getUserData().initLoginState(isClickLogin);
        Intent intent = new Intent(AppLoginActivity.this, GameActivity.class);
        startActivity(intent);
        // Closing this screen means Back from the game does not return to login.
        finish();
    }
}
