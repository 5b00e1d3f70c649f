package com.tellator.mi.main;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts UnityPlayerActivity as Android starts it, with the main looper idled, for each test; and
 * what the tests read of the window and the log.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StartedActivity {
    protected ActivityController<UnityPlayerActivity> controller;
    protected Activity activity;

    @Before
    public void start() {
        ShadowLog.clear();
        UnityPlayerActivity.btf = true;
        controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        activity = controller.get();
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Glide decodes an image on its own threads, then sets it on the main thread: waits up to 5 s. */
    protected static void awaitImage(ImageView image) throws InterruptedException {
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            Thread.sleep(50);
            idle();
        }
    }

    protected static boolean logged(String tag, String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals(tag) && item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }

    /** The topmost shown view whose text is text, or null. */
    protected static TextView shown(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            TextView found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return view instanceof TextView && ((TextView) view).getText().toString().startsWith(text) ? (TextView) view : null;
    }

    protected static void assertMaskGrey(ImageView mask, boolean grey) {
        assertEquals(grey ? 0.5f : 0f, mask.getAlpha(), 0f);
        assertEquals(grey, mask.isClickable());
    }
}
