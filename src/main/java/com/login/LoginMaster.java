/*
 * Wraps the HykbLogin SDK behind one shared instance and turns its user callbacks into a single
 * success string or failure message for the caller's LoginListener. initWithGameActivity must run
 * first. It stores the activity and listener, starts the SDK and registers the user listener that
 * login, switchAccount and logout rely on. Fresh logins, switched users and cached users all pass
 * through loginSuccess, which builds a URL query string from the user's fields and the app's
 * version name.
 */
package com.login;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.listener.LoginListener;
import com.m3839.sdk.login.HykbLogin;
import com.m3839.sdk.login.bean.HykbUser;
import com.m3839.sdk.login.listener.HykbUserListener;
import com.m3839.sdk.login.listener.HykbV2InitListener;

/**
 * Describe: LoginMaster
 *
 */
public class LoginMaster {
    private static String TAG="LoginMaster";
    private static String GAME_ID ="31781";
    private static LoginMaster instance;


    private Activity mGameActivity;//游戏的主Activity


    private LoginListener loginListener;

    /**
     * Created lazily on the first call; every later call returns the same object.
     */
    public static LoginMaster getInstance() {
        if (instance == null) {
            instance = new LoginMaster();
        }
        return instance;
    }


    /**
     * The stored activity is used by every later SDK call and for the package lookup in
     * getUserQuery.
     */
    public void initWithGameActivity(Activity context, LoginListener loginListener) {
        mGameActivity = context;
        this.loginListener = loginListener;
        initSdk();
    }

    private void initSdk() {
        //初始化sdk
         HykbLogin.init(mGameActivity, GAME_ID, 1, new HykbV2InitListener() {
             @Override
             public void onSucceed() {
                 Log.e(TAG,"init success");
             }

             @Override
             public void onFailed(int code, String msg) {
                 Log.e(TAG,"init fail, code = "+code +" - msg = "+msg);
             }
         });
        HykbLogin.setDebug(true);
        // The user listener is registered right after init, so results of later login calls reach
        // loginListener.
        setLoginListener();
    }

    private void setLoginListener() {
        HykbLogin.setUserListener(new HykbUserListener() {
            @Override
            public void onLoginSucceed(HykbUser user) {
                Log.e(TAG, "登录成功");
                loginSuccess(user);
            }

            @Override
            public void onLoginFailed(int code, String msg) {
                Log.e(TAG, "登录失败, code = "+code +" - msg = "+msg);
                // loginListener can be null if null was passed at init, so failures are then only
                // logged.
                if (loginListener != null) {
                    loginListener.fail(msg);
                }
            }

            @Override
            public void onSwitchUser(HykbUser user) {
                Log.e(TAG, "切换用户成功!");
                loginSuccess(user);
            }
        });
    }

    /**
     * A cached user is reported at once with no UI. Otherwise the SDK's login screen opens and the
     * result arrives through the user listener.
     */
    public void login() {
        HykbUser user = HykbLogin.getUser();
        if (user != null) {
            Log.e(TAG, "老用户的登录");
            loginSuccess(user);
        } else {
            // 无缓存用户，跳转至登录界面
            HykbLogin.login(mGameActivity);
        }
    }

    public void switchAccount() {
        // The current session is ended before the switch is requested.
        HykbLogin.logout(mGameActivity);
        HykbLogin.switchAccount(mGameActivity);
    }

    public void logout() {
        HykbLogin.logout(mGameActivity);
    }

    private void loginSuccess(HykbUser user) {
        String userQuery = getUserQuery(user);
        if (loginListener != null) {
            loginListener.success(userQuery);
        }
    }

    private String getUserQuery(HykbUser user) {
      // This default is kept if the package lookup throws.
      String versionName="1.0";
        PackageManager packageManager = mGameActivity.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(mGameActivity.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Nick, token and accessToken are URL-encoded; userId, type and versionName are appended
        // as they are. For example, userId 42 and nick "a b" start the result as
        // "?userId=42&nick=a%20b".
        String params="?userId="+user.getUserId();//ไอดีผู้ใช้
        params+="&nick="+Uri.encode(user.getNick());//ชื่อ
        params+="&type="+user.getType();//ช่องทางการล็อกอิน
        params+="&token="+Uri.encode(user.getToken());//login type token
        params+="&accessToken="+Uri.encode(user.getAccessToken());//access token
        params+="&versionName="+versionName;//เวอร์ชั่นเกม
        Log.e(TAG, "onGetLoginData: userId="+user.getUserId() );
        return params;
    }
}
