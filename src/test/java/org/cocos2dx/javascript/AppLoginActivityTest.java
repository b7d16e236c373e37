/*
 * Robolectric test that builds AppLoginActivity, clicks its first control and checks that sign-in
 * records a logged-in user, starts GameActivity and finishes the login screen.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.cocos.game.GameActivity;
import com.game.zw.ads.AdTestSupport;
import com.taptapsdk.PlatformUserData;
import com.taptapsdk.PlatformUserDataFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppLoginActivityTest {

    @After
    public void tearDown() throws Exception {
        AdTestSupport.reset();
    }

    @Test
    public void signInRecordsUserAndStartsGame() {
        AppLoginActivity login = Robolectric.buildActivity(AppLoginActivity.class).setup().get();
        // android.R.id.content holds the layout passed to setContentView, so its first child is
        // the screen's root view.
        ViewGroup root = login.findViewById(android.R.id.content);
        ((ViewGroup) root.getChildAt(0)).getChildAt(0).performClick();
        PlatformUserData user = PlatformUserDataFactory.getInstance().getUserData();
        assertEquals("1.6", user.getVersionname());
        assertTrue(user.isLoginState());
        // Robolectric records started intents instead of launching them, so the next started
        // activity shows where sign-in leads.
        assertEquals(GameActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }
}
