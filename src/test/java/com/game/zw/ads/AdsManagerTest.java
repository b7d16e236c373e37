/*
 * Pins down the AdsManager rotation rules. These cover which provider is current after the login
 * screen loads, where the next launch resumes, and how nextAds reacts when the current provider
 * fails for each ad type. Each test starts the screens through AdTestSupport.launchGame, attaches
 * a Recorder as the game's listener and counts listener calls by name. Open ads stop retrying
 * after one pass. Full and video ads report showFail once no provider is left. Banner ads
 * reschedule their own retries on the main looper instead.
 */
package com.game.zw.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.application.GameApplication;
import com.cocos.game.GameLoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

/** The rotation's rules that every ad job rests on. */
@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {

    private final AdTestSupport.Recorder game = new AdTestSupport.Recorder();

    @After
    public void tearDown() throws Exception {
        AdTestSupport.reset();
    }

    private static int count(List<String> calls, String call) {
        return Collections.frequency(calls, call);
    }

    @Test
    public void loginScreenLoadsRotationAndGoesOn() {
        GameLoginActivity login = Robolectric.buildActivity(GameLoginActivity.class).setup().get();

        AdsManager ads = AdsManager.getInstance();
        assertEquals("SPLASH_HEADLINE", ads.currentAd(AdsManager.AD_TYPE.OPEN));
        // A fresh install starts video one past the unsaved 0, so the second video network.
        assertEquals("VIDEO_TENCENT", ads.currentAd(AdsManager.AD_TYPE.VIDEO));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals("com.cocos.game.GameActivity", next.getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void nextLaunchStartsAfterTheLastShownProvider() throws Exception {
        AdTestSupport.launchGame(null);
        AdsManager.getInstance().showAdSuccess(AdsManager.AD_TYPE.BANNER);

        // Clearing the singletons and running GameApplication.onCreate again behaves like a new
        // process, so only saved state can carry the banner position over.
        AdTestSupport.reset();
        ((GameApplication) RuntimeEnvironment.getApplication()).onCreate();
        AdTestSupport.launchGame(null);

        // The provider whose success was recorded is passed over, so the new launch begins one
        // step after it.
        assertEquals("BANNER_TENCENT", AdsManager.getInstance().currentAd(AdsManager.AD_TYPE.BANNER));
    }

    @Test
    public void openRetriesEachProviderOnceThenStops() {
        AdTestSupport.launchGame(null);
        ElvariaAdManager.getInstance().setOpenAdListener(game);
        for (int i = 0; i < 3; i++) {
            AdsManager.getInstance().nextAds(AdsManager.AD_TYPE.OPEN);
        }
        // Three failures lead to only two reload requests, because the third failure ends the pass
        // without asking for another.
        assertEquals(2, count(game.calls, "resetSplashAdLoad"));
    }

    @Test
    public void fullFailsAfterEveryProviderAndStopsRetryingAfterSuccess() {
        AdTestSupport.launchGame(null);
        ElvariaAdManager.getInstance().setFullAdListener(game);
        AdsManager ads = AdsManager.getInstance();
        ads.nextAds(AdsManager.AD_TYPE.FULL);
        assertEquals(0, count(game.calls, "showFail"));
        ads.nextAds(AdsManager.AD_TYPE.FULL);
        // The first failure moves to another provider without telling the game. The second leaves
        // none untried, so showFail is reported exactly once.
        assertEquals(1, count(game.calls, "showFail"));

        ads.showAdSuccess(AdsManager.AD_TYPE.FULL);
        game.calls.clear();
        ads.nextAds(AdsManager.AD_TYPE.FULL);
        // Once a full ad has succeeded, a later failure is handled without any listener call.
        assertTrue(game.calls.isEmpty());
    }

    @Test
    public void videoRetriesEveryProviderThenFails() {
        AdTestSupport.launchGame(null);
        ElvariaAdManager.getInstance().setRewardAdListener(game);
        AdsManager ads = AdsManager.getInstance();
        ads.nextAds(AdsManager.AD_TYPE.VIDEO);
        ads.nextAds(AdsManager.AD_TYPE.VIDEO);
        assertEquals(0, count(game.calls, "showFail"));
        ads.nextAds(AdsManager.AD_TYPE.VIDEO);
        // Video needs three failures before showFail, where full needed two.
        assertEquals(1, count(game.calls, "showFail"));
    }

    @Test
    public void bannerRetriesAfter5sAndAfter30sOnceAllFailed() {
        AdTestSupport.launchGame(null);
        // Lets the banner work that the game screen starts on launch settle first, so the baseline
        // count stays stable.
        AdTestSupport.idle(10000);
        int[] requests = ElvariaAdManager.getInstance().t_banner;
        int start = requests[ElvariaAdManager.status_start];
        AdsManager ads = AdsManager.getInstance();
        ads.nextAds(AdsManager.AD_TYPE.BANNER);
        ads.nextAds(AdsManager.AD_TYPE.BANNER);

        AdTestSupport.idle(4900);
        // After two failures the timeline is: no new request by 4.9 s, one by 5.1 s, none until
        // 29.1 s, and a second one by 30.1 s.
        assertEquals(start, requests[ElvariaAdManager.status_start]);
        AdTestSupport.idle(200);
        assertEquals(start + 1, requests[ElvariaAdManager.status_start]);
        AdTestSupport.idle(24000);
        assertEquals(start + 1, requests[ElvariaAdManager.status_start]);
        AdTestSupport.idle(1000);
        assertEquals(start + 2, requests[ElvariaAdManager.status_start]);
    }
}
