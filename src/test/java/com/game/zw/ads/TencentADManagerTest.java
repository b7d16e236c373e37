/*
 * Runs every ad type with the Tencent tag current. launch rewrites all four rotation lists between
 * the login and game screens and sets videoIdx to 0. Shown ads carry their placement id in their
 * text. Full-screen ads are dialogs, closed through the second child of their root. Counters are
 * read by status index. The last tests check that a blank Tencent full id hands the interstitial
 * to the headline entry, and that the toast from showTestAd reports request, success, show and
 * failure counts per type.
 */
package com.game.zw.ads;

import static com.game.zw.ads.AdTestSupport.idle;
import static com.game.zw.ads.ElvariaAdManager.*;
import static org.junit.Assert.*;

import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TencentADManagerTest {

    private final AdTestSupport.Recorder rec = new AdTestSupport.Recorder();

    @After
    public void tearDown() throws Exception {
        AdTestSupport.reset();
    }

    private static ElvariaAdManager ads() {
        return ElvariaAdManager.getInstance();
    }

    /** Game screen with Tencent current for every ad type. */
    private static void launch() {
        AdTestSupport.launchGame(() -> {
            AdsManager m = AdsManager.getInstance();
            m.setOpenAds("SPLASH_TENCENT,SPLASH_HEADLINE");
            m.setBannerAds("BANNER_TENCENT,BANNER_HEADLINE");
            m.setFullAds("FULL_TENCENT,FULL_HEADLINE");
            m.setVideoAds("VIDEO_TENCENT,VIDEO_HEADLINE");
            m.videoIdx = 0; // a fresh install starts video at index 1
        });
    }

    /** Taps the close button of the full-screen ad and returns its text. */
    private static String closeDialog() {
        ViewGroup root = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(1).performClick();
        return ((TextView) root.getChildAt(0)).getText().toString();
    }

    @Test
    public void openAdShownCountsDownAndEnds() {
        launch();
        // Runs the opening ad that the game screen requested during setup.
        idle(0);
        ViewGroup overlay = AdTestSupport.overlay();
        TextView ad = (TextView) overlay.getChildAt(0);
        assertTrue(ad.getText().toString().contains("YOUR_TENCENT_OPEN_SCREEN_ID"));
        idle(1000);
        // The skip label reads 4 one second after showing, and it keeps counting down.
        assertEquals("跳过 4", ((TextView) overlay.getChildAt(1)).getText().toString());
        ad.performClick(); // stops the game's own timer: only the ad's end removes the overlay
        idle(3000);
        // Four seconds in, the overlay is still there, so the click did not end the ad early.
        assertNotNull(AdTestSupport.overlay());
        idle(1500);
        // By 5.5 s the ad's own end has removed the overlay.
        assertNull(AdTestSupport.overlay());
        // The exact per-status counts after one opening ad has been shown, clicked and ended.
        assertArrayEquals(new int[]{1, 1, 0, 1, 1}, ads().t_open);
    }

    @Test
    public void bannerAtBottomThenTop() {
        launch();
        ViewGroup box = ads().getBannerView();
        for (int type : new int[]{0, 1}) {
            ads().showBanner(true, type);
            idle(100);
            // The second showBanner leaves exactly one child in the box, so the new banner takes
            // the place of the old one.
            assertEquals(1, box.getChildCount());
            RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) box.getChildAt(0).getLayoutParams();
            // Type 1 aligns the banner to the parent's top, and type 0 aligns it to the bottom.
            assertEquals(RelativeLayout.TRUE, p.getRule(type == 1 ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM));
        }
        // Each showBanner call counts one show, so two calls give 2.
        assertEquals(2, ads().t_banner[status_show]);
        assertTrue(AdsManager.getInstance().isBannerShow());
    }

    @Test
    public void interstitialShownAndClosed() {
        launch();
        ads().setFullAdListener(rec);
        ads().showFull(true);
        idle(100);
        assertTrue(closeDialog().contains("YOUR_TENCENT_FULL_SCREEN_ID"));
        assertEquals(List.of("isAdTimeOut:false", "isGameRequest:false", "showSuccess", "close"), rec.calls);
    }

    @Test
    public void rewardVideoShownAndClosed() {
        launch();
        ads().setRewardAdListener(rec);
        ads().showRewardVideo("1");
        idle(100);
        assertTrue(closeDialog().contains("YOUR_TENCENT_REWARD_VIDEO_ID"));
        assertEquals(List.of("showSuccess", "isAdTimeOut:false", "close:true"), rec.calls);
    }

    @Test
    public void emptyIdFailsOverToNextNetwork() {
        Map<String, String> ids = new HashMap<>();
        for (String k : new String[]{key_appId, key_appName, key_openId, key_bannerId, key_fullId, key_videoId}) {
            ids.put(k, "x");
        }
        Map<String, String> tencent = new HashMap<>(ids);
        // Only the ch_tencent full id is blank, and every other id is "x". So the Tencent
        // interstitial fails once and FULL_HEADLINE, next in the list, shows instead.
        tencent.put(key_fullId, "");
        Map<String, Map> channels = new HashMap<>();
        channels.put("ch_headline", ids);
        channels.put("ch_tencent", tencent);
        // Initialising before launch means the game screen starts with these ids.
        ads().initWithApplication(RuntimeEnvironment.getApplication(), 2003, channels);
        launch();
        ads().setFullAdListener(rec);
        ads().showFull(true);
        idle(100);
        assertEquals(1, ads().t_full[status_fail]);
        // The game still hears showSuccess, even though the first provider failed.
        assertTrue(rec.calls.contains("showSuccess"));
        assertTrue(closeDialog().startsWith("Pangle interstitial"));
    }

    @Test
    public void showTestAdToastCarriesCounts() {
        launch();
        ads().showBanner(true, 0);
        idle(100);
        // Called after one opening ad and one banner were shown, so both lines report 1 request, 1
        // success, 1 show and 0 failures.
        ads().showTestAd();
        idle(0);
        String text = ShadowToast.getTextOfLatestToast();
        assertTrue(text, text.startsWith("开屏请求：1 -- 开屏请求成功：1 -- 开屏展示成功：1 -- 开屏失败：0"));
        assertTrue(text, text.contains("Banner请求：1 -- Banner请求成功：1 -- Banner展示成功：1 -- Banner失败：0"));
    }
}
