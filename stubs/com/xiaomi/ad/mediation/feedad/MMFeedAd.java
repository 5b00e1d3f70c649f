/*
 * Stand-in for Xiaomi's ad mediation SDK (an ad service, not served here): a feed ad's texts and
 * image (a plain PNG kept in stubs/), shown in the app's own views once registered.
 */
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdImage;
import com.xiaomi.ad.mediation.StubAd;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class MMFeedAd extends StubAd {
    /** Set by a test: the feed ads are then text-only, with no images. */
    public static boolean textOnly;

    MMFeedAd() {
        super("信息流广告", 0);
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return title + " 的介绍";
    }

    public String getCTAText() {
        return "了解 " + title;
    }

    public Bitmap getAdLogo() {
        return null;
    }

    public List<MMAdImage> getImageList() {
        if (textOnly) {
            return Collections.emptyList();
        }
        return Collections.singletonList(new MMAdImage(new File("stubs/feed_ad.png").toURI().toString()));
    }

    public void registerView(Context context, ViewGroup container, View content, List<View> clickableViews,
                             List<View> creativeViews, FrameLayout.LayoutParams logoParams,
                             final FeedAdInteractionListener listener, Object videoListener) {
        if (!onScreen(container)) {
            listener.onAdError(this, new MMAdError(MMAdError.NOT_ON_SCREEN));
            return;
        }
        for (View view : clickableViews) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAdClicked(MMFeedAd.this);
                }
            });
        }
        listener.onAdShown(this);
    }

    public interface FeedAdInteractionListener {
        void onAdShown(MMFeedAd ad);

        void onAdClicked(MMFeedAd ad);

        void onAdError(MMFeedAd ad, MMAdError error);
    }
}
