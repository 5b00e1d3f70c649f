/*
 * Loads one native feed ad through the mediation SDK and fills an ad layout that is attached over
 * the whole activity window, shared through a single static instance. initAdFeed must run first:
 * it stores the activity, creates and starts the SDK feed object, inflates the layout and hides
 * its parts. loadAd then requests an ad, keeps the result in mAd and calls showRenderAd, which
 * binds title, description, logo, button text and image and registers the container for clicks.
 * Closing the ad or an SDK display error hides the parts again and makes the grey mask transparent
 * and non-clickable.
 */
package com.tellator.mi.service.miad;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jsyx.mxgd.mi.R;
import com.tellator.mi.service.Constant;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdImage;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * feed信息流广告整合
 */
public class RenderAd {
    private static final String TAG = "------RenderAd";
    private static final RenderAd INSTANCE = new RenderAd();
    private Activity mActivity;
    private ViewGroup mAdViewContainer;
    private ViewGroup mAdContent;
    private ImageView maskView;
    private TextView mCTAView;
    private View view;
    private MutableLiveData<MMFeedAd> mAd = new MutableLiveData<>();
    private MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();
    private MMAdFeed mmAdFeed;

    public static RenderAd getRenderAdInstance() {
        return INSTANCE;
    }

    public void initAdFeed(Activity activity) {
        mActivity = activity;
        mmAdFeed = new MMAdFeed(getApp(), Constant.RENDER_ID);
        mmAdFeed.onCreate();

        // Because a non-null root is passed, inflate attaches the layout to the decor view and
        // returns that root, so view is the decor view and every later findViewById searches the
        // whole window; getLayoutResourceId returns 0 when the layout name is not found.
        view = LayoutInflater.from(mActivity).inflate(getLayoutResourceId("view_ad_list_item", mActivity), getDecorView(mActivity));
        setCompsImgVisibility(View.GONE);//初始时不显示广告图片
    }


    public void loadAd() {
        MMAdConfig adConfig = new MMAdConfig();
        // Asks for a single 240 by 240 ad; only the first element of the returned list is ever
        // used.
        adConfig.imageWidth = 240;
        adConfig.imageHeight = 240;
        adConfig.adCount = 1;
        mmAdFeed.load(adConfig, new MMAdFeed.FeedAdListener() {
            @Override
            public void onFeedAdLoaded(List<MMFeedAd> ads) {
                if (ads == null || ads.size() == 0) {
                    Log.e(TAG, "请求广告成功但广告为null");
                    // An empty or null list is reported as an error built locally with code -100,
                    // and nothing is shown.
                    mAdError.setValue(new MMAdError(-100));
                } else {
                    Log.e(TAG, "请求广告成功");
                    mAd.setValue(ads.get(0));
                    showRenderAd();
                }
            }

            @Override
            public void onFeedAdLoadError(MMAdError adError) {
                Log.e(TAG, "请求广告失败" + adError.toString());
                mAdError.setValue(adError);
            }
        });
    }

    public void showRenderAd() {
        // The same view_ad_view is looked up again as mAdContent below, so the container and the
        // content passed to registerView are one view.
        mAdViewContainer = view.findViewById(R.id.view_ad_view);
        setCompsImgVisibility(View.VISIBLE);
        maskView = view.findViewById(R.id.native_z);

        // While shown, the mask is clickable, so it takes taps that would otherwise reach the
        // views under it; the close and error handlers undo both the clickability and the alpha.
        maskView.setClickable(true);
        maskView.setBackgroundColor(Color.parseColor("#cccccc"));
        maskView.setAlpha(0.5f);

        mAdContent = view.findViewById(R.id.view_ad_view);
        List<View> clickableViewList = new ArrayList<>();
        clickableViewList.add(mAdContent);

        // Registers with the application context rather than the activity, and only mAdContent is
        // in the clickable list, so taps on the title, image or button views count as ad clicks
        // only if they sit inside that view.
        mAd.getValue().registerView(mActivity.getApplicationContext(), mAdViewContainer, mAdContent, clickableViewList, null, null, new MMFeedAd.FeedAdInteractionListener() {
            @Override
            public void onAdShown(MMFeedAd mmFeedAd) {
                Log.e(TAG, "onAdShown");
            }

            @Override
            public void onAdClicked(MMFeedAd mmFeedAd) {
                Log.e(TAG, "onAdClicked");
            }

            @Override
            public void onAdError(MMFeedAd mmFeedAd, MMAdError mmAdError) {
                // An SDK display error hides the ad the same way the close button does.
                setCompsImgVisibility(View.GONE);
                maskView.setClickable(false);
                maskView.setAlpha(0f);
                Log.e(TAG, "onAdError" + mmAdError.toString());
            }
        }, null);


        TextView titleTV = view.findViewById(R.id.desc_tv);
        titleTV.setText(mAd.getValue().getTitle());

        TextView descTV = view.findViewById(R.id.desc_tv2);
        descTV.setText(mAd.getValue().getDescription());

        ImageView logoImg = view.findViewById(R.id.logo_iv);
        // A null logo clears the ImageView so no logo from an earlier ad remains.
        if (mAd.getValue().getAdLogo() != null) {
            Log.e(TAG, "有广告Logo");
            logoImg.setImageBitmap(mAd.getValue().getAdLogo());
        } else {
            Log.e(TAG, "没有广告Logo");
            logoImg.setImageBitmap(null);
        }

        mCTAView = view.findViewById(R.id.click_bn);
        // With no CTA text, the button shows the layout's default label.
        if (!TextUtils.isEmpty(mAd.getValue().getCTAText())) {
            mCTAView.setText(mAd.getValue().getCTAText());
        } else {
            mCTAView.setText(R.string.click);
        }

        ImageView adImage = view.findViewById(R.id.img_iv);
        // A video or text-only ad has no image, and the previous ad's image is cleared.
        List<MMAdImage> images = mAd.getValue().getImageList();
        if (images != null && images.size() > 0) {
            // Loads only the first image URL; with the application context, Glide ties the request
            // to the application lifecycle rather than the activity.
            Glide.with(mActivity.getApplicationContext()).load(images.get(0).getUrl()).into(adImage);
        } else {
            Glide.clear(adImage);
        }

        View closeView = view.findViewById(R.id.close_iv);
        // Closing only hides the views; the ad in mAd stays registered, and a later loadAd
        // replaces it.
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "关闭广告");
                setCompsImgVisibility(View.GONE);
                maskView.setClickable(false);
                maskView.setAlpha(0f);
            }
        });
    }

    //0显示 8不显示
    private void setCompsImgVisibility(int oper) {
        // Hides or shows seven child views by id; the mask and the container are not among them,
        // which is why callers reset the mask separately.
        view.findViewById(R.id.img_iv).setVisibility(oper);
        view.findViewById(R.id.desc_tv).setVisibility(oper);
        view.findViewById(R.id.desc_tv2).setVisibility(oper);
        view.findViewById(R.id.logo_iv).setVisibility(oper);
        view.findViewById(R.id.click_bn).setVisibility(oper);
        view.findViewById(R.id.close_iv).setVisibility(oper);
        view.findViewById(R.id.button_k).setVisibility(oper);
    }

    public ViewGroup getDecorView(Activity activity) {
        return (ViewGroup) activity.getWindow().getDecorView();
    }

    private int getLayoutResourceId(String resName, Activity activity) {
        return activity.getResources().getIdentifier(resName, "layout", activity.getPackageName());
    }

    //通过反射获取当前Application
    public Application getApp() {
        // Reflection on ActivityThread.currentActivityThread().getApplication(); any of the caught
        // exceptions is printed and null is returned.
        Application application = null;
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Object currentActivityThread = activityThread.getMethod("currentActivityThread").invoke(null);
            application = (Application) activityThread.getMethod("getApplication").invoke(currentActivityThread);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return application;
    }

}
