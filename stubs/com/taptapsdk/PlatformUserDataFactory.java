package com.taptapsdk;

/**
 * Stand-in for the TapTap sign-in wrapper's PlatformUserDataFactory: holds the one user-data object.
 */
public class PlatformUserDataFactory {

    private static PlatformUserDataFactory mInstance;
    private final PlatformUserData userData = new PlatformUserData();

    public static PlatformUserDataFactory getInstance() {
        if (mInstance == null) {
            mInstance = new PlatformUserDataFactory();
        }
        return mInstance;
    }

    public PlatformUserData getUserData() {
        return userData;
    }
}
