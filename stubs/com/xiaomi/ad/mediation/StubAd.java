/*
 * Stand-in for Xiaomi's ad mediation SDK (an ad service, not served here); this class is the
 * stand-in's own, not the SDK's. Each ad is numbered in the process, every load answers on the
 * main looper, and a shown ad is one plain placeholder view: its title on its colour, and a
 * button (关闭) that removes it.
 */
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class StubAd {
    private static int count;

    protected final String title;
    private final int color;
    private View view;

    protected StubAd(String kind, int color) {
        this.title = kind + " " + (++count);
        this.color = color;
    }

    /** Answers a call later on the main looper, as the SDK does. */
    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** The view can take an ad only while it is on screen. */
    public static boolean onScreen(View parent) {
        return parent != null && parent.isAttachedToWindow();
    }

    protected static ViewGroup overlayOf(Activity activity) {
        return (ViewGroup) activity.getWindow().getDecorView();
    }

    /** Puts the ad in parent: tapping it runs onClick, its button removes it and runs onClose. */
    protected boolean show(ViewGroup parent, final Runnable onClick, final Runnable onClose) {
        if (!onScreen(parent)) {
            return false;
        }
        LinearLayout ad = new LinearLayout(parent.getContext());
        ad.setOrientation(LinearLayout.VERTICAL);
        ad.setBackgroundColor(color);
        TextView text = new TextView(parent.getContext());
        text.setText(title);
        text.setTextColor(Color.WHITE);
        ad.addView(text);
        Button close = new Button(parent.getContext());
        close.setText("关闭");
        ad.addView(close);
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.run();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                destroy();
                onClose.run();
            }
        });
        parent.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view = ad;
        return true;
    }

    /** Takes the ad off the screen. */
    public void destroy() {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }
}
