/*
 * Walks a cold start under Robolectric and prints each screen reached. The application must be
 * GameApplication, and FirstActivity must show the consent dialog. Accepting it must start
 * GameLoginActivity, which must start GameActivity, and that screen stays open. Each screen is
 * built from the Intent the screen before it started, so it gets the same extras the app passes.
 * next() also asserts that each earlier screen finished.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.application.GameApplication;
import com.game.zw.ads.AdTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app as Android would and prints the screens it reaches. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @After
    public void tearDown() throws Exception {
        // The application builds the ad singletons before each test, so they are dropped after it
        // to keep the next test from inheriting them.
        AdTestSupport.reset();
    }

    @Test
    public void startsThroughEveryScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());

        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        reached(first);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs whatever the click left queued on the main thread before the started Intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent toLogin = next(first, GameLoginActivity.class);

        GameLoginActivity login = Robolectric.buildActivity(GameLoginActivity.class, toLogin).setup().get();
        reached(login);
        Intent toGame = next(login, GameActivity.class);

        GameActivity game = Robolectric.buildActivity(GameActivity.class, toGame).setup().get();
        reached(game);
        assertFalse(game.isFinishing());
    }

    private static void reached(Activity screen) {
        System.out.println("screen reached: " + screen.getClass().getName());
    }

    /**
     * getNextStartedActivity removes the Intent it returns, so each call moves on to the next
     * start.
     */
    private static Intent next(Activity screen, Class<?> expected) {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        return intent;
    }
}
