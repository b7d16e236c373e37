package com.adstandin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.function.Consumer;

/**
 * Stand-in code shared by the ad SDK stand-ins in stubs/ (Pangle, GDT, myhayo); no SDK has this
 * class. An ad here is a plain placeholder: a solid block naming the network, the ad format and
 * the placement id. Work is posted to the main looper, never done inside the asking call.
 */
public final class AdPlaceholder {

    /** Splash countdown in seconds. */
    public static final int SPLASH_SECONDS = 5;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdPlaceholder() {
    }

    public static void post(Runnable work) {
        MAIN.post(work);
    }

    public static void postDelayed(Runnable work, long delayMs) {
        MAIN.postDelayed(work, delayMs);
    }

    public static void cancel(Runnable work) {
        MAIN.removeCallbacks(work);
    }

    /**
     * Loads an ad on the main looper: a null or empty placement id fails with a message, any other
     * id loads. Returns the posted work, for cancel().
     */
    public static Runnable load(String placementId, Consumer<String> failed, Runnable loaded) {
        Runnable work = () -> {
            if (TextUtils.isEmpty(placementId)) {
                failed.accept("placement id is empty");
            } else {
                loaded.run();
            }
        };
        MAIN.post(work);
        return work;
    }

    /** The placeholder block: white text on the network's colour. */
    public static TextView block(Context context, int color, String network, String format, String placementId) {
        TextView view = new TextView(context);
        view.setBackgroundColor(color);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setText(network + " " + format + "\n" + placementId);
        return view;
    }

    /** Shows content full screen in a dialog with a close button; close runs onClose once the dialog is gone. */
    public static Dialog showFullScreen(Activity activity, View content, Runnable onClose) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Button close = new Button(activity);
        close.setText("关闭");
        close.setTextColor(Color.BLACK);
        close.setBackgroundColor(Color.LTGRAY);
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        close.setOnClickListener(v -> {
            dialog.dismiss();
            onClose.run();
        });
        dialog.setContentView(root);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * Counts a splash down on skip, one second a step, showing "跳过 N"; runs onEnd when it reaches
     * zero or when skip is tapped, once. Returns the tick, for cancel().
     */
    public static Runnable countdown(TextView skip, Runnable onEnd) {
        int[] left = {SPLASH_SECONDS};
        skip.setTextColor(Color.WHITE);
        Runnable tick = new Runnable() {
            @Override
            public void run() {
                if (left[0] <= 0) {
                    left[0] = -1;
                    onEnd.run();
                    return;
                }
                skip.setText("跳过 " + left[0]);
                left[0]--;
                MAIN.postDelayed(this, 1000);
            }
        };
        skip.setOnClickListener(v -> {
            MAIN.removeCallbacks(tick);
            if (left[0] >= 0) {
                left[0] = -1;
                onEnd.run();
            }
        });
        tick.run();
        return tick;
    }
}
