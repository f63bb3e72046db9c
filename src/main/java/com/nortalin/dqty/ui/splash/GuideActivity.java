/*
 * Onboarding pager of five full-screen images with a row of indicator dots. onCreate requests
 * permissions, builds the pages and dots, and adds a page listener that shows the start button on
 * the last page and widens the selected dot. The start and jump buttons both call startApp.
 * startApp runs StartupManager.initialize on the io scheduler, then opens MainActivity and
 * finishes. Back presses are ignored.
 */
package com.nortalin.dqty.ui.splash;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nortalin.dqty.R;
import com.nortalin.dqty.manager.AppConfigHelper;
import com.nortalin.dqty.manager.StartupManager;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.ui.main.MainActivity;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.ToastUtil;
import com.nortalin.dqty.util.DimensionUtil.DensityUtil;
import com.nortalin.dqty.widget.WJTextView;

import rx.Subscriber;

import java.util.ArrayList;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class GuideActivity extends BaseActivity {
    @BindView(R.id.start_btn)
    WJTextView startBtn;
    @BindView(R.id.vp_guide)
    ViewPager vpGuide;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    /**
     * The page count and the last-page test both come from this array's length.
     */
    private int[] guideImages = {R.mipmap.guide_1, R.mipmap.guide_2, R.mipmap.guide_3, R.mipmap.guide_4, R.mipmap.guide_5};
    private ArrayList<ImageView> pageViews;
    /**
     * Filled only on API 21 and above; when it is empty, the indicator loop in onPageSelected does
     * nothing.
     */
    private ArrayList<WJTextView> indicators;

    private void startApp() {
        final GuideActivity activity = this;
        // Initialization runs off the main thread and its message is ignored. On success
        // MainActivity opens and this activity finishes; on error the exception is only logged and
        // the guide stays open.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                subscriber.onStart();
                String msg = StartupManager.getInstance().initialize();
                subscriber.onNext(msg);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String msg) {
                        MainActivity.startMe(activity);
                        finish();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.e(throwable);
                    }
                });
    }

    /**
     * 申请存储和电话状态权限，被拒绝时提示用户
     */
    public void requestStoragePermissions() {
        String[] reqPermissions = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
        };
        // The result listener is set only when the check reports the permissions as missing.
        if(!checkReadPermission(reqPermissions, 0)){
            setOnRequestPermissionResultListener(new OnRequestPermissionResultListener() {
                @Override
                public void onPermissionResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
                    // Shows the toast at most once: the loop stops at the first denied result.
                    for(int i=0;i<grantResults.length;i++){
                        if(grantResults[i]!= PackageManager.PERMISSION_GRANTED){
                            ToastUtil.getInstance().show("应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。");
                            break;
                        }
                        permissions[i].equals(Manifest.permission.READ_PHONE_STATE);
                    }
                }
            });
        }
    }

    /**
     * 设置引导页面
     */
    protected void setupPages() {
        pageViews = new ArrayList<>();
        indicators = new ArrayList<>();
        for (int i = 0; i < guideImages.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(guideImages[i]);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            pageViews.add(imageView);
            // Indicator dots are built only on Lollipop and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                WJTextView indicator = new WJTextView(this);
                indicator.setSolidColor(Color.parseColor("#FFFFFF"));
                indicator.setCornerRadius(4);
                // Dots are 8dp squares, the first starts at 30dp wide as the selected one, and the
                // 20 left margin is in pixels. At density 3 that is 24 px and 90 px wide with 20
                // px gaps.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dp2px(this, 8), DensityUtil.dp2px(this, 8));
                if (i > 0) {
                    params.leftMargin = 20;
                }
                if (i == 0) {
                    params.width = DensityUtil.dp2px(this, 30);
                }
                indicator.setLayoutParams(params);
                llContainer.addView(indicator);
                indicators.add(indicator);
            }
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ButterKnife.bind(this);
        // Permissions are requested before the pages are built.
        requestStoragePermissions();

        setupPages();

        GuidePagerAdapter pagerAdapter = new GuidePagerAdapter(pageViews);
        vpGuide.setAdapter(pagerAdapter);
        vpGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // With five images, index 4 shows the start button and any other index hides it.
                if (position == guideImages.length - 1) {
                    startBtn.setVisibility(View.VISIBLE);
                } else {
                    startBtn.setVisibility(View.GONE);
                }

                // Widens the selected dot to 30dp and sets the others to 8dp; setLayoutParams is
                // called again so the new width is applied.
                for (int i = 0; i < indicators.size(); i++) {
                    WJTextView indicator = indicators.get(i);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) indicator.getLayoutParams();
                    if (i == position) {
                        params.width = DensityUtil.dp2px(GuideActivity.this, 30);
                    } else {
                        params.width = DensityUtil.dp2px(GuideActivity.this, 8);
                    }
                    indicator.setLayoutParams(params);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        AppConfigHelper.refreshSystemConfigInBackground();

    }

    @OnClick({R.id.start_btn, R.id.jump_btn})
    public void onViewClicked() {
        startApp();
    }

    @Override
    public void onBackPressed() {
        // back is disabled on the guide screen
    }

    /**
     * Reuses the prebuilt ImageViews rather than creating views. Each page object is its
     * ImageView, so isViewFromObject compares identity, and destroyItem removes the view so it can
     * be added again later.
     */
    static class GuidePagerAdapter extends PagerAdapter {

        private ArrayList<ImageView> pages;

        public GuidePagerAdapter(ArrayList<ImageView> pages) {
            this.pages = pages;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView img = pages.get(position);
            container.addView(img);
            return img;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
