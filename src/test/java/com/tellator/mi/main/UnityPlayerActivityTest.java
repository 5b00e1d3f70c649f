/*
 * Checks, one scenario per test, that the calls the game's scripts make reach the screen or the
 * log: SDK start-up, each ad kind showing in its container, the interstitial's close bringing back
 * the banner, the reward message to Unity, teardown on destroy, and exit. Each test starts from
 * StartedActivity's fresh, idled activity with btf reset, and it idles again after a load because
 * the stubs answer on the main looper. Shown ads are found by the title text that the stubs give
 * them.
 */
package com.tellator.mi.main;

import android.graphics.drawable.ColorDrawable;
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
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Each test starts the activity as Android starts it, then makes the calls Unity's scripts make. */
public class UnityPlayerActivityTest extends StartedActivity {

    @Test
    public void startInitsTheSdksAndAddsTheAdLayouts() {
        // The log lines are the only sign that these SDKs finished starting, so both the tag and
        // the message must match exactly.
        assertTrue(logged("------MiSDKInit", "小米游戏SDK初始化成功"));
        assertTrue(UMConfigure.getInitStatus());
        assertTrue(logged("------MiAdSDK", "小米广告SDK初始话成功"));
        assertNotNull(activity.findViewById(R.id.fl_container_bottom));
        assertNotNull(activity.findViewById(R.id.template_container));
        // Before any native ad the mask is clear: alpha 0 and not clickable.
        assertMaskGrey((ImageView) activity.findViewById(R.id.native_z), false);
        // The feed title stays GONE until a feed ad loads.
        assertEquals(View.GONE, activity.findViewById(R.id.desc_tv).getVisibility());
    }

    @Test
    public void bannerShowsInTheBottomContainer() {
        BannerAd.getBannerAdInstance().loadAd();
        idle();
        ViewGroup container = activity.findViewById(R.id.fl_container_bottom);
        // Exactly one child: the banner stub adds a single view to the container it was given.
        assertEquals(1, container.getChildCount());
        assertNotNull(shown(container, "横幅广告"));
    }

    @Test
    public void interstitialShowsAndItsCloseRunsTimeTest() {
        InterstitialAd.getInterstitialAdInstance().loadAd();
        idle();
        assertNotNull(shown(activity.getWindow().getDecorView(), "插屏广告"));
        // Tapping the ad's 关闭 closes it, and the wrapper then calls TimeTest; btf is still true,
        // so a banner loads, which the log line and the bottom container confirm.
        shown(activity.getWindow().getDecorView(), "关闭").performClick();
        idle();
        assertNull(shown(activity.getWindow().getDecorView(), "插屏广告"));
        assertTrue(logged("------UnityPlayerActivity", "TimeTest btf==true"));
        assertNotNull(shown(activity.findViewById(R.id.fl_container_bottom), "横幅广告"));
    }

    @Test
    public void rewardVideoSendsTheRewardToUnity() {
        // Type "1" rewards through store_Manager.Reward; the stub UnityPlayer logs each message it
        // would send.
        RewardVideoAd.getRewardVideoAdInstance().loadAd("1");
        idle();
        assertTrue(logged("Unity", "UnitySendMessage store_Manager.Reward()"));
    }

    @Test
    public void nativeTemplateShowsWithTheGreyMask() {
        NativeTemplateAd.getNativeTemplateAdInstance().loadNativeTemplateAd();
        idle();
        assertNotNull(shown(activity.findViewById(R.id.template_container), "模板广告"));
        ImageView mask = activity.findViewById(R.id.native_z);
        // Grey means alpha 0.5 and clickable, so the mask dims the screen and takes the taps meant
        // for what lies behind the ad.
        assertMaskGrey(mask, true);
        // 0xffcccccc is opaque light grey; the cast fails if the background is not a plain colour.
        assertEquals(0xffcccccc, ((ColorDrawable) mask.getBackground()).getColor());
    }

    @Test
    public void feedFillsAndShowsItsViews() throws InterruptedException {
        RenderAd.getRenderAdInstance().loadAd();
        idle();
        TextView title = activity.findViewById(R.id.desc_tv);
        // startsWith is used because the stub numbers ads across the whole process, so the full
        // title depends on how many ads earlier tests made.
        assertTrue(title.getText().toString().startsWith("信息流广告"));
        assertEquals(View.VISIBLE, title.getVisibility());
        // The description and the button text are built from the title, so comparing against
        // title.getText() stays true whatever number the ad got.
        assertEquals(title.getText() + " 的介绍", ((TextView) activity.findViewById(R.id.desc_tv2)).getText().toString());
        assertEquals("了解 " + title.getText(), ((TextView) activity.findViewById(R.id.click_bn)).getText().toString());
        assertMaskGrey((ImageView) activity.findViewById(R.id.native_z), true);
        ImageView image = activity.findViewById(R.id.img_iv);
        awaitImage(image);
        assertNotNull(image.getDrawable());
    }

    @Test
    public void destroyRemovesEachLoadedAd() {
        BannerAd.getBannerAdInstance().loadAd();
        InterstitialAd.getInterstitialAdInstance().loadAd();
        RewardVideoAd.getRewardVideoAdInstance().loadAd("3");
        NativeTemplateAd.getNativeTemplateAdInstance().loadNativeTemplateAd();
        idle();
        View decor = activity.getWindow().getDecorView();
        // Destroying runs onDestroy, whose MiAdDestroy must take every loaded ad's view out; decor
        // was read before, because the activity is destroyed when it is checked.
        controller.pause().stop().destroy();
        assertNull(shown(decor, "横幅广告"));
        assertNull(shown(decor, "插屏广告"));
        assertNull(shown(decor, "激励视频"));
        assertNull(shown(decor, "模板广告"));
    }

    @Test
    public void exitFinishesTheActivity() {
        MiSDKService.getInstance().MiExitGame(activity);
        assertFalse(activity.isFinishing());
        idle();
        // The exit answer arrives through the main looper, so the activity only finishes after
        // idle; the check before idle shows that nothing finished synchronously.
        assertTrue(activity.isFinishing());
    }
}
