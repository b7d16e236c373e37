/*
 * Drives the ch_my network through each ad type. launch registers ids for ch_my and ch_headline,
 * then, between the login and game screens, rewrites every rotation list so that the ch_my tag is
 * current. Each shown ad is a group whose first child is a TextView carrying the placement id and
 * whose second child closes it. The tests tap that close control and check the listener calls in
 * order. A null video id checks that the rotation falls over to the headline network.
 */
package com.game.zw.ads;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MaiYouAdManagerTest {

    private final AdTestSupport.Recorder game = new AdTestSupport.Recorder();

    @After
    public void tearDown() throws Exception {
        AdTestSupport.reset();
    }

    // ch_my on, headline as the next network, MaiYou current (video starts at index 1 on a fresh install)
    private void launch(String videoId) {
        Map<String, String> my = new HashMap<>(), tt = new HashMap<>();
        my.put(ElvariaAdManager.key_appId, "MY_APP");
        my.put(ElvariaAdManager.key_openId, "MY_OPEN");
        my.put(ElvariaAdManager.key_bannerId, "MY_BANNER");
        my.put(ElvariaAdManager.key_fullId, "MY_FULL");
        my.put(ElvariaAdManager.key_videoId, videoId);
        tt.put(ElvariaAdManager.key_appId, "TT_APP");
        tt.put(ElvariaAdManager.key_appName, "game");
        tt.put(ElvariaAdManager.key_videoId, "TT_VIDEO");
        Map<String, Map> channels = new HashMap<>();
        channels.put("ch_my", my);
        channels.put("ch_headline", tt);
        ElvariaAdManager.getInstance().initWithApplication(RuntimeEnvironment.getApplication(), 2003, channels);
        AdTestSupport.launchGame(() -> {
            AdsManager.getInstance().setOpenAds("SPLASH_MY,SPLASH_HEADLINE");
            AdsManager.getInstance().setBannerAds("BANNER_MY,BANNER_HEADLINE");
            AdsManager.getInstance().setFullAds("FULL_MY,FULL_HEADLINE");
            // The lists are set after the login screen has loaded its own rotation, so they
            // replace it before the game screen asks for its opening ad.
            AdsManager.getInstance().setVideoAds("VIDEO_HEADLINE,VIDEO_MY");
        });
        // A zero-length idle runs only tasks that are already due, such as the opening ad
        // requested during setup.
        AdTestSupport.idle(0);
    }

    private static String text(View ad) {
        return ((TextView) ((ViewGroup) ad).getChildAt(0)).getText().toString();
    }

    // the shown video: placeholder block and close button
    private ViewGroup showVideo() {
        ElvariaAdManager.getInstance().setRewardAdListener(game);
        ElvariaAdManager.getInstance().showRewardVideo("1");
        AdTestSupport.idle(0);
        // The dialog's content frame holds a single root, whose children are the ad text and its
        // close control.
        return (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void openingAdShownAndEnded() {
        launch("MY_VIDEO");
        ViewGroup overlay = AdTestSupport.overlay();
        // The ad is taken as the overlay's last child.
        ViewGroup ad = (ViewGroup) overlay.getChildAt(overlay.getChildCount() - 1);
        assertTrue(text(ad).contains("MY_OPEN"));
        ad.getChildAt(1).performClick();
        // Closing the opening ad must remove the whole overlay, not just the ad.
        assertNull(AdTestSupport.overlay());
    }

    @Test
    public void bannerInContainer() {
        launch("MY_VIDEO");
        ElvariaAdManager.getInstance().showBanner(false, 2);
        AdTestSupport.idle(0);
        assertTrue(text(ElvariaAdManager.getInstance().getBannerView().getChildAt(0)).contains("MY_BANNER"));
    }

    @Test
    public void rewardVideoShownAndClosed() {
        launch("MY_VIDEO");
        ViewGroup shown = showVideo();
        assertTrue(text(shown).contains("MY_VIDEO"));
        shown.getChildAt(1).performClick();
        // For video the order is showSuccess and isAdTimeOut:false when the ad shows, then
        // close:true, carrying isComplete, when it is closed.
        assertEquals(Arrays.asList("showSuccess", "isAdTimeOut:false", "close:true"), game.calls);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void interstitialShownAndClosed() {
        launch("MY_VIDEO");
        ElvariaAdManager.getInstance().setFullAdListener(game);
        ElvariaAdManager.getInstance().showFull(false);
        AdTestSupport.idle(0);
        ViewGroup shown = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(text(shown).contains("MY_FULL"));
        shown.getChildAt(1).performClick();
        // The interstitial reports isAdTimeOut:false and isGameRequest:false before showSuccess,
        // and closes through close() with no flag.
        assertEquals(Arrays.asList("isAdTimeOut:false", "isGameRequest:false", "showSuccess", "close"), game.calls);
    }

    @Test
    public void missingIdFailsOverToNextNetwork() {
        // With no ch_my video id the current VIDEO_MY entry fails, and the list wraps round to
        // VIDEO_HEADLINE, which shows TT_VIDEO.
        launch(null);
        assertTrue(text(showVideo()).contains("TT_VIDEO"));
        assertTrue(game.calls.contains("showSuccess"));
    }
}
