package com.tellator.mi.service.miad;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jsyx.mxgd.mi.R;
import com.tellator.mi.main.UnityPlayerActivity;
import com.tellator.mi.service.Constant;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.List;

/**
 * Singleton. initAd must precede loadNativeTemplateAd, or mContainer and mAdTemplate are null.
 */
public class NativeTemplateAd {
    private MMAdTemplate mAdTemplate;
    private MutableLiveData<MMTemplateAd> mAd = new MutableLiveData<>();
    private MutableLiveData<MMAdError> mAdError =new MutableLiveData<>();
    private LinearLayout mContainer;
    private static final String TAG = "------NativeTemplateAd";
    /**
     * Static field, so it holds the most recently inflated layout root across all uses.
     */
    private static View view;
    private ImageView maskView;

    private NativeTemplateAd() {
    }

    private static final NativeTemplateAd INSTANCE = new NativeTemplateAd();

    public static NativeTemplateAd getNativeTemplateAdInstance() {
        return INSTANCE;
    }

    //初始化 自身实例对象
    public void initAd(Activity activity) {
        // Inflated by name into the decor view. maskView (native_z) is the overlay mask placed
        // over the ad.
        view = LayoutInflater.from(activity).inflate(getLayoutResourceId("activity_native_advance_text_icon_512_512", activity), getDecorView(activity));
        maskView = view.findViewById(R.id.native_z);
        mContainer = view.findViewById(R.id.template_container);
        mAdTemplate = new MMAdTemplate(activity.getApplication(), Constant.NATIVE_TEMPLATE_ID);
        mAdTemplate.onCreate();
    }

    //广告请求
    public void loadNativeTemplateAd() {
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        // Padding is reset on every load so the template fills the container.
        mContainer.setPadding(0,0,0,0);
        adConfig.setTemplateContainer(mContainer);//设置信息流广告展示容器
        mAdTemplate.load(adConfig, new MMAdTemplate.TemplateAdListener() {
            @Override
            //广告加载成功
            public void onTemplateAdLoaded(List<MMTemplateAd> list) {
                // A null or empty list is turned into error code -100 so failures are reported in
                // one place.
                if (list != null && !list.isEmpty()) {
                    // The earlier ad is destroyed before it is replaced.
                    onDestroyNativeTemplateAd();
                    mAd.setValue(list.get(0));
                    // While an ad is up, the mask is grey (#cccccc) at 50% alpha and clickable.
                    // onError and onAdDismissed reverse this.
                    maskView.setClickable(true);
                    maskView.setBackgroundColor(Color.parseColor("#cccccc"));
                    maskView.setAlpha(0.5f);
                    Log.e(TAG, "原生广告请求成功");
                    // Cleared only on success. The error paths leave isLoading untouched.
                    mAdTemplate.isLoading = false;
                    showAd();
                } else {
                    Log.e(TAG, "原生广告请求为null");
                    mAdError.setValue(new MMAdError(-100));//当加载失败的时候返回空为了做处理
                }
            }

            @Override
            public void onTemplateAdLoadError(MMAdError mmAdError) {
                Log.e(TAG, "原生广告请求失败error==" + mmAdError.toString());
                mAdError.setValue(mmAdError);
            }
        });

    }

    private void showAd() {
        //当数据类型为TemplateAd 中的广告点击事件
        mAd.getValue().showAd(new MMTemplateAd.TemplateAdInteractionListener() {

            @Override
            //广告加载
            public void onAdLoaded() {
                Log.e(TAG, "onAdLoaded原生广告正在加载广告");
            }

            @Override
            //广告渲染失败
            public void onAdRenderFailed() {
                Log.e(TAG, "onAdRenderFailed原生广告渲染失败");
            }

            @Override
            //广告加载错误
            public void onError(MMAdError mmAdError) {
                //出错时让遮罩透明且不可点击
                maskView.setClickable(false);
                maskView.setAlpha(0.0f);
                Log.e(TAG, "onError原生广告加载错误error==" + mmAdError.toString());
            }

            @Override
            //广告展示
            public void onAdShow() {
                Log.e(TAG, "onAdShow原生广告正在展示");
            }

            @Override
            //广告点击
            public void onAdClicked() {
                Log.e(TAG, "onAdClicked原生广告被点击了");
            }

            @Override
            //广告关闭
            public void onAdDismissed() {
                // Dismissal calls UnityPlayerActivity.TimeTest before the mask is hidden.
                UnityPlayerActivity.TimeTest();
                Log.e(TAG, "onAdDismissed原生广告已被关闭");
                maskView.setClickable(false);
                maskView.setAlpha(0.0f);
            }
        });
    }

    public void onDestroyNativeTemplateAd() {
        // mAd is set at construction, so the real check is whether any ad has loaded.
        if (mAd != null && mAd.getValue() != null) {
            mAd.getValue().destroy();
        }
    }

    public ViewGroup getDecorView(Activity activity) {
        return (ViewGroup) activity.getWindow().getDecorView();
    }

    private int getLayoutResourceId(String name, Activity activity) {
        return activity.getResources().getIdentifier(name, "layout", activity.getPackageName());
    }

}
