package com.game.zw.ads;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.cocos.game.GameActivity;
import com.cocos.game.GameLoginActivity;
import com.game.zw.listener.FullAdListener;
import com.game.zw.listener.OpenAdListener;
import com.game.zw.listener.VideoAdListener;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Test helper: starts the screens as the app does and records the game's listener calls. */
public final class AdTestSupport {

    private AdTestSupport() {
    }

    /**
     * Drops the singletons and listeners, as a new process would. Call in @After: Robolectric
     * creates the application, which sets the managers up, before @Before runs.
     */
    public static void reset() throws Exception {
        for (Class<?> klass : new Class<?>[]{ElvariaAdManager.class, AdsManager.class, TencentADManager.class,
                TTADManager.class, MaiYouAdManager.class, ActivityLifeUtils.class}) {
            Field field = klass.getDeclaredField("mInstance");
            field.setAccessible(true);
            Object instance = field.get(null);
            if (instance instanceof AdsManager) {
                ((AdsManager) instance).onDestory();
            }
            field.set(null, null);
        }
        ElvariaAdManager.mOpenAdListener = null;
        ElvariaAdManager.mFullAdListener = null;
        ElvariaAdManager.mVideoAdListener = null;
    }

    /**
     * Login screen, then game screen, as the app goes. rotation runs once the login screen has
     * loaded the rotation and before the game screen shows its opening ad.
     */
    public static ActivityController<GameActivity> launchGame(Runnable rotation) {
        GameLoginActivity login = Robolectric.buildActivity(GameLoginActivity.class).setup().get();
        Intent next = shadowOf(login).getNextStartedActivity();
        if (rotation != null) {
            rotation.run();
        }
        return Robolectric.buildActivity(GameActivity.class, next).setup();
    }

    /** The game screen's opening-ad overlay (the container showOpen fills), or null once it is gone. */
    public static ViewGroup overlay() {
        ViewGroup banner = ElvariaAdManager.getInstance().getBannerView();
        ViewGroup area = (ViewGroup) banner.getParent();
        for (int i = 0; i < area.getChildCount(); i++) {
            if (area.getChildAt(i) != banner) {
                return (ViewGroup) area.getChildAt(i);
            }
        }
        return null;
    }

    /** Runs the main looper's work that falls due within ms. */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Records the game's listener calls by name, e.g. "showSuccess", "isAdTimeOut:false". */
    public static class Recorder implements OpenAdListener, FullAdListener, VideoAdListener {
        public final List<String> calls = new ArrayList<>();

        @Override
        public void jump() {
            calls.add("jump");
        }

        @Override
        public void cancelTimer() {
            calls.add("cancelTimer");
        }

        @Override
        public void resetSplashAdLoad() {
            calls.add("resetSplashAdLoad");
        }

        @Override
        public void isGameRequest(boolean isRequest) {
            calls.add("isGameRequest:" + isRequest);
        }

        @Override
        public void isAdTimeOut(boolean isTimeOut) {
            calls.add("isAdTimeOut:" + isTimeOut);
        }

        @Override
        public void showFail() {
            calls.add("showFail");
        }

        @Override
        public void showSuccess() {
            calls.add("showSuccess");
        }

        @Override
        public void close() {
            calls.add("close");
        }

        @Override
        public void close(boolean isComplete) {
            calls.add("close:" + isComplete);
        }
    }
}
