/*
 * Checks the two SelectAdUtil helpers. The per-type tag lookups return a network id, or -1 for a
 * tag of another type. DecideRandomAdType, keyed by a preference name and a key, never repeats its
 * last pick while another candidate is left.
 */
package com.game.zw.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SelectAdUtilTest {

    @Test
    public void mapsTagsToNetworkIds() {
        assertEquals(0, SelectAdUtil.GetSplashAdIdByTag("SPLASH_TENCENT"));
        assertEquals(1, SelectAdUtil.GetBannerAdIdByTag("BANNER_HEADLINE"));
        assertEquals(8, SelectAdUtil.GetSplashAdIdByTag("SPLASH_MY"));
        // One network can have different ids per type: MY is 8 for splash and banner, 11 for full
        // and 9 for video.
        assertEquals(8, SelectAdUtil.GetBannerAdIdByTag("BANNER_MY"));
        assertEquals(11, SelectAdUtil.GetFullAdIdByTag("FULL_MY"));
        assertEquals(9, SelectAdUtil.GetVideoAdIdByTag("VIDEO_MY"));
        assertEquals(-1, SelectAdUtil.GetFullAdIdByTag("VIDEO_MY"));
    }

    @Test
    public void randomPickNeverRepeatsTheLastWhileAnotherIsLeft() {
        Context context = RuntimeEnvironment.getApplication();
        int last = SelectAdUtil.DecideRandomAdType(context, "p", "last", new int[]{0, 1});
        for (int i = 0; i < 10; i++) {
            int pick = SelectAdUtil.DecideRandomAdType(context, "p", "last", new int[]{0, 1});
            // With the candidates {0, 1}, excluding the stored last pick leaves one choice, so
            // each call must alternate.
            assertNotEquals(last, pick);
            last = pick;
        }
        assertEquals(1, SelectAdUtil.DecideRandomAdType(context, "p", "last", new int[]{1}));
        // A single candidate is returned even if it was the last pick, and an empty array gives
        // -1.
        assertEquals(-1, SelectAdUtil.DecideRandomAdType(context, "p", "last", new int[0]));
    }
}
