package com.taptapsdk;

/**
 * Stand-in for the TapTap sign-in wrapper's user data: keeps the app's version name and login state.
 */
public class PlatformUserData {

    private String versionname;
    private boolean loginState;

    public void setVersionname(String versionname) {
        this.versionname = versionname;
    }

    public void initLoginState(boolean loginState) {
        this.loginState = loginState;
    }

    public String getVersionname() {
        return versionname;
    }

    public boolean isLoginState() {
        return loginState;
    }
}
