/*
 * Drives the app from the command line in a Robolectric JVM. It builds and starts
 * UnityPlayerActivity, then runs each item of the calls property in order. After each item it
 * idles the main looper so that the stub ads answer, then prints the shown view tree and the btf
 * and finishing state. find, print and describe walk the decor view, and idName turns an app
 * resource id into its name. Every item shares one controller, so items after destroy act on the
 * destroyed activity.
 */
package com.tellator.mi.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jsyx.mxgd.mi.R;
import com.tellator.mi.service.MiSDKService;
import com.tellator.mi.service.miad.BannerAd;
import com.tellator.mi.service.miad.InterstitialAd;
import com.tellator.mi.service.miad.NativeTemplateAd;
import com.tellator.mi.service.miad.RenderAd;
import com.tellator.mi.service.miad.RewardVideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: plays the host. Robolectric launches UnityPlayerActivity as Android does, then each
 * item of -Dcalls (comma-separated) does what the game's scripts do, on the main thread:
 * banner, interstitial, reward:T, native, feed, exit, destroy, tap:NAME (id name or text).
 * Run as: mvn -q test -Dtest=GameHost -Dcalls=banner,interstitial,tap:关闭
 */
@RunWith(RobolectricTestRunner.class)
public class GameHost {
    /**
     * Built once in play and read by call, so every item works on the same activity instance.
     */
    private ActivityController<UnityPlayerActivity> controller;

    @Test
    public void play() throws InterruptedException {
        // Sends android.util.Log output to the console, so the wrappers' log lines appear between
        // the items.
        ShadowLog.stream = System.out;
        // setup creates, starts and resumes the activity and makes it visible, so onCreate's SDK
        // and ad setup has run by the next line.
        controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        // Runs the work onCreate posted to the main looper before the first item.
        StartedActivity.idle();
        // An unset property gives "", which splits to one empty item, and "a,,b" also yields one;
        // both are skipped below.
        for (String call : System.getProperty("calls", "").split(",")) {
            if (call.isEmpty()) {
                continue;
            }
            System.out.println("== " + call);
            call(call);
            // The stubs answer loads on the main looper, so a loaded ad is only on screen after
            // this idle.
            StartedActivity.idle();
            // Glide sets the feed image from its own threads, so feed waits up to 5 s for the
            // drawable before printing.
            if (call.equals("feed")) {
                StartedActivity.awaitImage((ImageView) controller.get().findViewById(R.id.img_iv));
            }
            print(controller.get().getWindow().getDecorView());
            System.out.println("btf=" + UnityPlayerActivity.btf + " finishing=" + controller.get().isFinishing());
        }
    }

    private void call(String call) {
        // For an item with no colon, indexOf gives -1, so arg is the whole item; only reward: and
        // tap: read it. For example, "reward:2" gives "2".
        String arg = call.substring(call.indexOf(':') + 1);
        if (call.equals("banner")) {
            BannerAd.getBannerAdInstance().loadAd();
        } else if (call.equals("interstitial")) {
            InterstitialAd.getInterstitialAdInstance().loadAd();
        } else if (call.startsWith("reward:")) {
            RewardVideoAd.getRewardVideoAdInstance().loadAd(arg);
        } else if (call.equals("native")) {
            NativeTemplateAd.getNativeTemplateAdInstance().loadNativeTemplateAd();
        } else if (call.equals("feed")) {
            RenderAd.getRenderAdInstance().loadAd();
        } else if (call.equals("exit")) {
            MiSDKService.getInstance().MiExitGame(controller.get());
        } else if (call.equals("destroy")) {
            // Takes the activity through pause, stop and destroy, so onDestroy runs MiAdDestroy;
            // later items still get the destroyed activity from the controller.
            controller.pause().stop().destroy();
        } else if (call.startsWith("tap:")) {
            View view = find(controller.get().getWindow().getDecorView(), arg);
            // performClick returns whether a click listener ran, and that value is printed after
            // the view.
            System.out.println(view == null ? "nothing shown is " + arg : "tap " + describe(view) + " " + view.performClick());
        } else {
            System.out.println("unknown call " + call);
        }
    }

    /** The topmost shown view whose id name or text is name. */
    private static View find(View view, String name) {
        // A view that is GONE or INVISIBLE hides its whole subtree, so nothing under it can match.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are searched last first, because later children draw on top, so an overlay
            // added to the decor view wins over what it covers.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = find(group.getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        // A matching child is returned before its group is tested, so the deepest topmost match is
        // the one found.
        boolean text = view instanceof TextView && name.contentEquals(((TextView) view).getText());
        return text || name.equals(idName(view)) ? view : null;
    }

    /**
     * Prints the shown views depth first, in drawing order, and skips hidden subtrees; the indent
     * is fixed, so depth is not shown.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        System.out.println("  " + describe(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static String describe(View view) {
        // An ImageView that has a drawable shows the drawable's class name in place of text.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            text = " " + ((ImageView) view).getDrawable().getClass().getSimpleName();
        }
        return view.getClass().getSimpleName() + " " + idName(view) + text
                + " alpha=" + view.getAlpha() + (view.isClickable() ? " clickable" : "");
    }

    private static String idName(View view) {
        // Only ids in the app's package, whose top byte is 0x7f (for example 0x7f0a0012 >>> 24 is
        // 0x7f), are looked up. NO_ID, generated ids and framework ids give "", because
        // getResourceEntryName would throw for them.
        return view.getId() > 0 && (view.getId() >>> 24) == 0x7f
                ? view.getResources().getResourceEntryName(view.getId()) : "";
    }
}
