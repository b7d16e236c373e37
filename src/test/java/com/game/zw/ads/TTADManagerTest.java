/*
 * Exercises the ch_headline network for every ad type through the game screen. It reads the
 * per-status counters t_open, t_banner and t_full on ElvariaAdManager. emptyId initialises the
 * channels again with one id blank for headline, and blank or not for Tencent, to force the
 * failover path. The tests check the sizes of shown ads, how many failures are counted, which
 * provider AdsManager moves to and the exact order of listener calls.
 */
package com.game.zw.ads;

import static com.game.zw.ads.AdTestSupport.idle;
import static com.game.zw.ads.AdTestSupport.launchGame;
import static com.game.zw.ads.AdTestSupport.overlay;
import static com.game.zw.ads.ElvariaAdManager.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cocos.game.GameActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TTADManagerTest {

    @After
    public void tearDown() throws Exception {
        AdTestSupport.reset();
    }

    /** Sets the networks up again with key's id empty for headline, and for Tencent as given. */
    private static void emptyId(String key, String tencent) {
        Map<String, String> tt = new HashMap<>(), gdt = new HashMap<>();
        for (String k : new String[]{key_appId, key_appName, key_openId, key_fullId, key_bannerId, key_videoId}) {
            tt.put(k, "id");
            gdt.put(k, "id");
        }
        // The blank id makes the headline request for this one ad type fail, while every other key
        // stays "id".
        tt.put(key, "");
        // Passing "id" lets the fallback succeed, and passing "" makes it fail as well.
        gdt.put(key, tencent);
        Map<String, Map> channels = new HashMap<>();
        channels.put("ch_headline", tt);
        channels.put("ch_tencent", gdt);
        getInstance().initWithApplication(RuntimeEnvironment.getApplication(), 2003, channels);
    }

    /** The headline splash in the opening-ad overlay: [0] the ad, [1] its skip control. */
    private static ViewGroup splash() {
        ViewGroup o = overlay();
        return (ViewGroup) o.getChildAt(o.getChildCount() - 1);
    }

    @Test
    public void openingAdShownThenSkipped() {
        launchGame(null);
        idle(100);
        // The default rotation starts open ads on SPLASH_HEADLINE, so one show is counted within
        // 100 ms.
        assertEquals(1, getInstance().t_open[status_show]);
        ViewGroup.LayoutParams params = splash().getLayoutParams();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.height);
        splash().getChildAt(1).performClick();
        assertNull(overlay());
    }

    @Test
    public void openingAdFailureLoadsNextNetwork() {
        emptyId(key_openId, "id");
        launchGame(null);
        idle(100);
        assertEquals(1, getInstance().t_open[status_fail]);
        // After the headline open ad fails, the overlay's first child is the next network's
        // splash.
        assertTrue(((TextView) overlay().getChildAt(0)).getText().toString().startsWith("GDT splash"));
    }

    @Test
    public void openingAdEndsOnComingBackFromIt() {
        ActivityController<GameActivity> game = launchGame(null);
        idle(100);
        // Clicking the ad, then stopping the screen, must keep the overlay. Only coming back
        // through restart and resume ends it.
        splash().getChildAt(0).performClick();
        game.pause().stop();
        assertNotNull(overlay());
        game.restart().resume();
        assertNull(overlay());
        assertEquals(1, getInstance().t_open[status_click]);
    }

    @Test
    public void bannerSizedToScreenThenNextNetworkAfterFailure() {
        launchGame(null);
        getInstance().showBanner(false, 0);
        idle(100);
        ViewGroup container = getInstance().getBannerView();
        int w = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams p = container.getChildAt(0).getLayoutParams();
        assertEquals(w, p.width);
        // The height keeps a 720 by 100 ratio, rounded to nearest. For example, a width of 480 px
        // gives 480/720*100 + 0.5 = 67.17, which is cast to 67.
        assertEquals((int) (w / 720f * 100 + 0.5f), p.height);

        emptyId(key_bannerId, "id");
        getInstance().showBanner(false, 0);
        // The failed banner leaves the container empty until the 5 s retry. By 5.1 s the rotation
        // has moved to BANNER_TENCENT and filled the container.
        idle(4900);
        assertEquals(0, container.getChildCount());
        idle(200);
        assertEquals("BANNER_TENCENT", AdsManager.getInstance().currentAd(AdsManager.AD_TYPE.BANNER));
        assertTrue(container.getChildCount() > 0);
    }

    @Test
    public void interstitialFailingEverywhereEndsInShowFail() {
        launchGame(null);
        // Runs after launchGame, so the game screen is already up when both networks lose their
        // full id.
        emptyId(key_fullId, "");
        AdTestSupport.Recorder game = new AdTestSupport.Recorder();
        getInstance().setFullAdListener(game);
        getInstance().showFull(false);
        idle(100);
        assertEquals("showFail", game.calls.get(game.calls.size() - 1));
        assertEquals(2, getInstance().t_full[status_fail]); // headline, then Tencent
    }

    @Test
    public void rewardVideoShownAndClosed() {
        launchGame(null);
        AdTestSupport.Recorder game = new AdTestSupport.Recorder();
        getInstance().setRewardAdListener(game);
        // a fresh install starts videos at the second network
        AdsManager.getInstance().setVideoAds("VIDEO_TENCENT,VIDEO_HEADLINE");
        getInstance().showRewardVideo("1");
        idle(100);
        // Video reports showSuccess and isAdTimeOut:false as it shows, before anything is closed.
        assertEquals(Arrays.asList("showSuccess", "isAdTimeOut:false"), game.calls);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View content = dialog.findViewById(android.R.id.content);
        ((ViewGroup) ((ViewGroup) content).getChildAt(0)).getChildAt(1).performClick();
        assertFalse(dialog.isShowing());
        // Tapping the root's second child dismisses the dialog and adds close:true.
        assertEquals(Arrays.asList("showSuccess", "isAdTimeOut:false", "close:true"), game.calls);
    }
}
