/*
 * Covers the two answers to the consent dialog and how the game screen handles its lifecycle.
 * answerConsent builds FirstActivity, taps one dialog button and drains the main looper. Refusing
 * must finish the screen and start nothing. A launch after accepting must skip the dialog and go
 * to GameLoginActivity. On the game screen, jump() must remove the opening-ad overlay, and pause,
 * stop and restart must update ElvariaAdManager.gamePause and the foreground flag in
 * ActivityLifeUtils.
 */
package com.cocos.game;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;

import com.game.zw.ads.ActivityLifeUtils;
import com.game.zw.ads.AdTestSupport;
import com.game.zw.ads.ElvariaAdManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @After
    public void tearDown() throws Exception {
        AdTestSupport.reset();
    }

    /**
     * button is AlertDialog.BUTTON_POSITIVE or BUTTON_NEGATIVE, and the cast expects the latest
     * dialog to be the consent AlertDialog.
     */
    private static FirstActivity answerConsent(int button) {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return first;
    }

    @Test
    public void refusingConsentClosesAndStartsNothing() {
        FirstActivity first = answerConsent(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(first.isFinishing());
        assertNull(shadowOf(first).getNextStartedActivity());
    }

    @Test
    public void laterLaunchGoesStraightToLogin() {
        answerConsent(AlertDialog.BUTTON_POSITIVE);
        Dialog consent = ShadowDialog.getLatestDialog();

        FirstActivity second = Robolectric.buildActivity(FirstActivity.class).setup().get();

        // If the latest dialog is still the same object, the second launch opened no new dialog,
        // because the consent from the first launch persisted.
        assertSame(consent, ShadowDialog.getLatestDialog());
        assertTrue(second.isFinishing());
        assertTrue(shadowOf(second).getNextStartedActivity().getComponent().getClassName().endsWith("GameLoginActivity"));
    }

    @Test
    public void gameScreenForwardsLifecycleAndDropsOverlayOnJump() {
        ActivityController<GameActivity> game = AdTestSupport.launchGame(null);
        assertTrue(AdTestSupport.overlay() != null);

        // jump() is called directly, so the overlay has to go without the opening ad ever ending.
        game.get().jump();
        assertNull(AdTestSupport.overlay());

        game.pause();
        assertTrue(ElvariaAdManager.getInstance().gamePause);
        game.stop();
        assertFalse(ActivityLifeUtils.getInstance().isRunningForeground());
        game.restart().resume();
        assertFalse(ElvariaAdManager.getInstance().gamePause);
        assertTrue(ActivityLifeUtils.getInstance().isRunningForeground());
    }
}
