/*
 * Checks the state rules the ad wrappers share. Rewards follow the type of the most recent load.
 * btf gates the banner that TimeTest loads and is cleared once a banner shows. The grey mask and
 * the feed views clear on dismissal and on failure. A text-only feed still shows, and a template
 * load made while one is pending fails without losing the first ad. The tests steer the stubs
 * through MMFeedAd.textOnly, through destroying the activity so containers are off screen, and
 * through overlapping calls.
 */
package com.tellator.mi.service.miad;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jsyx.mxgd.mi.R;
import com.tellator.mi.main.StartedActivity;
import com.tellator.mi.main.UnityPlayerActivity;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules the ad wrappers rest on. */
public class AdRulesTest extends StartedActivity {

    @Test
    public void rewardGoesByTheTypeOfTheLastLoad() {
        RewardVideoAd.getRewardVideoAdInstance().loadAd("2");
        idle();
        assertTrue(logged("Unity", "UnitySendMessage Game_Manager.grant_revive_reward()"));
        assertFalse(logged("Unity", "UnitySendMessage store_Manager.Reward()"));
        // Both loads are made before either answers, and the rewards go by the last type, "3", so
        // neither answer rewards through store_Manager.
        RewardVideoAd.getRewardVideoAdInstance().loadAd("1");
        RewardVideoAd.getRewardVideoAdInstance().loadAd("3");
        idle();
        assertFalse(logged("Unity", "UnitySendMessage store_Manager.Reward()"));
    }

    @Test
    public void bannerClearsBtfAndTimeTestLoadsItOnlyWhenBtfAllows() {
        ViewGroup container = activity.findViewById(R.id.fl_container_bottom);
        // With btf false, TimeTest must request nothing, so the bottom container is still empty
        // after idle.
        UnityPlayerActivity.btf = false;
        UnityPlayerActivity.TimeTest();
        idle();
        assertEquals(0, container.getChildCount());
        UnityPlayerActivity.btf = true;
        UnityPlayerActivity.TimeTest();
        idle();
        assertNotNull(shown(container, "横幅广告"));
        // Showing the banner clears btf, so a second TimeTest made now would load nothing.
        assertFalse(UnityPlayerActivity.btf);
    }

    @Test
    public void maskClearsOnNativeDismissalAndFeedCloseHidesEveryFeedView() {
        ImageView mask = activity.findViewById(R.id.native_z);
        NativeTemplateAd.getNativeTemplateAdInstance().loadNativeTemplateAd();
        idle();
        // The mask is checked with no idle, so the wrapper must clear it inside the dismissal
        // callback that the close button runs.
        shown(activity.findViewById(R.id.template_container), "关闭").performClick();
        assertMaskGrey(mask, false);
        assertNull(shown(activity.findViewById(R.id.template_container), "模板广告"));

        RenderAd.getRenderAdInstance().loadAd();
        idle();
        assertMaskGrey(mask, true);
        // close_iv is the feed's own close view in the app layout, not a stub button; its click
        // must clear the mask and hide all seven feed views, close_iv included.
        activity.findViewById(R.id.close_iv).performClick();
        assertMaskGrey(mask, false);
        for (int id : new int[]{R.id.img_iv, R.id.desc_tv, R.id.desc_tv2, R.id.logo_iv, R.id.click_bn, R.id.close_iv, R.id.button_k}) {
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        }
    }

    @Test
    public void textOnlyFeedAdShowsWithNoImage() {
        // textOnly is static and seen by every later test, so finally resets it even if the load
        // throws; the stub reads it only when the answer runs during idle, which is why idle is
        // inside the try.
        MMFeedAd.textOnly = true;
        try {
            RenderAd.getRenderAdInstance().loadAd();
            idle();
        } finally {
            MMFeedAd.textOnly = false;
        }
        TextView title = activity.findViewById(R.id.desc_tv);
        assertTrue(title.getText().toString().startsWith("信息流广告"));
        assertEquals(View.VISIBLE, title.getVisibility());
        // With an empty image list the ImageView gets no drawable, while the texts still show.
        assertNull(((ImageView) activity.findViewById(R.id.img_iv)).getDrawable());
    }

    @Test
    public void adsAnsweredOffScreenFailAndClearTheMaskAndHideTheFeed() {
        ImageView mask = activity.findViewById(R.id.native_z);
        View title = activity.findViewById(R.id.desc_tv);
        // Destroying first detaches the containers, so the stubs' on-screen check fails and each
        // load reports -300, the stubs' code for no screen to show on.
        controller.pause().stop().destroy();
        NativeTemplateAd.getNativeTemplateAdInstance().loadNativeTemplateAd();
        idle();
        assertTrue(logged("------NativeTemplateAd", "onError原生广告加载错误error==MMAdError{errorCode=-300}"));
        assertMaskGrey(mask, false);
        RenderAd.getRenderAdInstance().loadAd();
        idle();
        assertMaskGrey(mask, false);
        // title was fetched before destroy; the failed feed leaves it GONE.
        assertEquals(View.GONE, title.getVisibility());
    }

    @Test
    public void templateLoadWhileLoadingGetsAnErrorAndTheFirstAdStillShowsThenTheNextReplacesIt() {
        NativeTemplateAd.getNativeTemplateAdInstance().loadNativeTemplateAd();
        // The second load is made while the first is still pending, so it fails with -200, the
        // stubs' pending-load code, and the first ad still shows as the container's only child.
        NativeTemplateAd.getNativeTemplateAdInstance().loadNativeTemplateAd();
        idle();
        assertTrue(logged("------NativeTemplateAd", "原生广告请求失败error==MMAdError{errorCode=-200}"));
        ViewGroup container = activity.findViewById(R.id.template_container);
        assertEquals(1, container.getChildCount());
        assertMaskGrey((ImageView) activity.findViewById(R.id.native_z), true);
        // A load made after the first has answered replaces the shown ad instead of adding one, so
        // the container still holds one child.
        NativeTemplateAd.getNativeTemplateAdInstance().loadNativeTemplateAd();
        idle();
        assertEquals(1, container.getChildCount());
    }
}
