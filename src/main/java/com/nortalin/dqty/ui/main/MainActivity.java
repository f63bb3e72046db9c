/*
 * Hosts the app's main screen: a ViewPager of up to five fragment pages driven by a bottom
 * TabLayout with custom tab views, plus a floating "my choose" badge and a shortcut to the card
 * match list. initTabs builds the tabs first, skipping the scheme tab when the config turns it
 * off, and then sizes PageAdapter to the resulting tab count, so pages and tabs stay in step. The
 * badge count lives in chooseCount and attentionResp. It is fed by loadAttentionCenter on each
 * resume and by UpdateEvent bus events, and is shown through countAnimation. Both the picture
 * selector result and a RefreshEvent with a path end in uploadHeadImage, whose success is
 * broadcast as a ReservedEventG.
 */
package com.nortalin.dqty.ui.main;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.BaseReq;
import com.nortalin.dqty.api.bean.commonBean.scheme.AttentionCenterDtoBean;
import com.nortalin.dqty.api.bean.resp.UploadResp;
import com.nortalin.dqty.api.bean.resp.match.MatchCardBean;
import com.nortalin.dqty.api.bean.resp.scheme.AttentionCenterResp;
import com.nortalin.dqty.api.bean.resp.user.GetUserInfoResp;
import com.nortalin.dqty.api.bean.resp.user.UserLoginResp;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.api.token.TokenCache;
import com.nortalin.dqty.eventbus.PositionEvent;
import com.nortalin.dqty.eventbus.RefreshEvent;
import com.nortalin.dqty.eventbus.ReservedEventB;
import com.nortalin.dqty.eventbus.ReservedEventG;
import com.nortalin.dqty.eventbus.TabEvent;
import com.nortalin.dqty.eventbus.UpdateEvent;
import com.nortalin.dqty.manager.AppConfigHelper;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.ui.base.BaseFragment;
import com.nortalin.dqty.ui.common.TabTouchListener;
import com.nortalin.dqty.ui.common.WebViewFragment;
import com.nortalin.dqty.ui.game.GameFragment;
import com.nortalin.dqty.ui.game.gameCard.GameListCardActivity;
import com.nortalin.dqty.ui.home.HomeFragment;
import com.nortalin.dqty.ui.mine.PPMineFragment;
import com.nortalin.dqty.ui.scheme.AttentionInfoActivity;
import com.nortalin.dqty.ui.scheme.SchemeFragment;
import com.nortalin.dqty.ui.smoothList.ModelMatchFragment;
import com.nortalin.dqty.util.AppExitUtils;
import com.nortalin.dqty.util.EventTracker;
import com.nortalin.dqty.util.JsonUtils;
import com.nortalin.dqty.util.ListUtil;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.NotificationsUtils;
import com.nortalin.dqty.util.PermissionUtils;
import com.nortalin.dqty.util.StringUtil;
import com.nortalin.dqty.util.ToastUtil;
import com.nortalin.dqty.widget.WJTextView;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import rx.Subscriber;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeoutException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.luck.picture.lib.config.PictureMimeType;
import org.greenrobot.eventbus.EventBus;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainActivity extends BaseActivity {
    /**
     * Static reference to the live activity, set in onCreate and cleared in onDestroy; it is null
     * whenever no instance exists, so callers must check it before use.
     */
    public static MainActivity instance;
    @BindView(R.id.home_view_pager)
    ViewPager viewPager;
    @BindView(R.id.bottom_tab_layout)
    TabLayout bottomTabLayout;
    @BindView(R.id.look_card_match_list)
    ImageView lookCardMatchList;
    @BindView(R.id.my_choose_bg)
    FrameLayout myChooseBg;
    @BindView(R.id.my_choose_btn)
    ImageButton myChooseBtn;
    @BindView(R.id.my_choose_count)
    WJTextView myChooseCount;

    /**
     * Icons, selected icons and titles are parallel arrays in the full five-tab order; their
     * length of 5 also bounds the page offsets accepted by initTabs, onNewIntent and selectPage.
     */
    private final int[] tabIconsNormal = {
            R.mipmap.tab_icon_match_n,
            R.mipmap.tab_icon_model_n,
            R.mipmap.tab_icon_ai_n,
            R.mipmap.tab_icon_scheme_n,
            R.mipmap.tab_icon_mine_n,
    };

    /**
     * Selected-state icons in the same order as tabIconsNormal; onTabSelected indexes both arrays
     * with the live tab position.
     */
    private final int[] tabIconsSelected = {
            R.mipmap.tab_icon_match_s,
            R.mipmap.tab_icon_model_s,
            R.mipmap.tab_icon_ai_s,
            R.mipmap.tab_icon_scheme_s,
            R.mipmap.tab_icon_mine_s
    };

    /**
     * The title "方案" is matched by its text in initTabs to decide whether that tab is skipped, so
     * changing the string changes that check too.
     */
    private final String[] tabTitles = {
            "比分",
            "模型",
            "AI大数据",
            "方案",
            "我的"
    };
    /**
     * Handed to the picture selector as its preselected media each time configPictureSelector
     * runs.
     */
    private List<LocalMedia> selectedMedia = Lists.newArrayList();
    /**
     * Time in ms of the last back press that showed the exit hint; starting at 0 makes the first
     * press always fall into the hint branch, since the current time is far beyond 2000.
     */
    private long lastBackPressTime = 0;
    /**
     * Scales the badge from 1x to 1.3x around its centre; the end listener set in
     * initCountAnimation writes the count text, so the visible number changes only when the 800 ms
     * pulse finishes.
     */
    private ScaleAnimation countAnimation = new ScaleAnimation(1, 1.3f, 1, 1.3f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
    /**
     * Last attention-center response; refreshChooseCount totals it and the my-choose button passes
     * it to AttentionInfoActivity. It stays null until the first successful load.
     */
    private AttentionCenterResp attentionResp;
    /**
     * Count the badge currently stands for; refreshChooseCount compares the new total against it
     * to decide whether to animate, and updateChooseCount adjusts it locally between server loads.
     */
    private int chooseCount = 0;
    /**
     * Static, so the handler is installed once per process rather than once per activity; without
     * it each recreated activity would wrap the already wrapped handler again.
     */
    private static boolean uncaughtHandlerInstalled = false;

    /**
     * Asks for storage write and phone-state permissions through the base class's
     * checkReadPermission with request code 0; only when that reports them missing is a listener
     * registered to handle the user's answer.
     */
    private void requestStoragePermissions() {
        if (!checkReadPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, 0)) {

            setOnRequestPermissionResultListener(new OnRequestPermissionResultListener() {

                @Override
                public void onPermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
                    // isExit starts true and is cleared only when storage write is denied; a
                    // denied phone-state permission still shows the toast but leaves isExit true.
                    // Example: storage granted and phone state denied gives one toast and then
                    // calls onPermissionsChecked.
                    boolean isExit = true;
                    for (int i = 0; i < grantResults.length; i++) {

                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            ToastUtil.getInstance().show("应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。");
                            if (permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                isExit = false;
                            }
                        } else {
                            if (permissions[i].equals(Manifest.permission.READ_PHONE_STATE)) {
                            }
                        }
                    }
                    // PermissionUtils.onPermissionsChecked runs only when the storage write
                    // permission was not among the denied ones.
                    if (isExit)
                        PermissionUtils.onPermissionsChecked(MainActivity.this);
                }

            });
        }
    }

    /**
     * Replaces the default uncaught-exception handler with a wrapper that filters one case; the
     * static flag stops wrappers from stacking across activity instances.
     */
    private void installUncaughtHandler() {
        if (uncaughtHandlerInstalled) {
            return;
        }
        uncaughtHandlerInstalled = true;
        // The earlier handler is captured before replacement so every exception the wrapper does
        // not drop is still passed on to it.
        final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(createUncaughtHandler(defaultHandler));
    }

    private static Thread.UncaughtExceptionHandler createUncaughtHandler(final Thread.UncaughtExceptionHandler defaultHandler) {
        return new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                // Drops only a TimeoutException on the thread named FinalizerWatchdogDaemon; any
                // other exception, even on that thread, reaches the earlier handler.
                if (thread.getName().equals("FinalizerWatchdogDaemon") && ex instanceof TimeoutException) {
                    return; //ignore
                }
                defaultHandler.uncaughtException(thread, ex);
            }
        };
    }

    /**
     * Starts this activity with no transition animation; the context is cast to Activity to cancel
     * the transition, so it must be one, unlike startMeAtPage which checks first.
     */
    public static void startMe(Context activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        ((Activity) activity).overridePendingTransition(0, 0);
    }

    /**
     * Opens the gallery for exactly one image (min and max both 1), with camera entry, a 1:1 crop
     * that may be resized freely, and compression. The result returns to onActivityResult under
     * request code 188, which must match the check there.
     */
    public void configPictureSelector() {
        PictureSelectionModel selectionModel = PictureSelector.create(this).openGallery(PictureMimeType.ofImage());
        selectionModel.theme(R.style.picture_QQ_style);
        selectionModel.maxSelectNum(1);
        selectionModel.minSelectNum(1);
        selectionModel.imageSpanCount(4);
        selectionModel.selectionMode(1);
        selectionModel.previewImage(true);
        selectionModel.previewVideo(true);
        selectionModel.enablePreviewAudio(false);
        selectionModel.isCamera(true);
        selectionModel.isZoomAnim(true);
        selectionModel.enableCrop(true);
        selectionModel.compress(true);
        selectionModel.synOrAsy(true);
        selectionModel.glideOverride(160, 160);
        selectionModel.withAspectRatio(1, 1);
        selectionModel.hideBottomControls(false);
        selectionModel.isGif(false);
        selectionModel.freeStyleCropEnabled(true);
        selectionModel.circleDimmedLayer(false);
        selectionModel.showCropFrame(true);
        selectionModel.showCropGrid(true);
        selectionModel.openClickSound(false);
        selectionModel.selectionMedia(selectedMedia);
        selectionModel.isDragFrame(true);
        selectionModel.minimumCompressSize(100);
        selectionModel.forResult(188);
    }

    /**
     * Sets the 800 ms duration and the end listener; this must happen before the first
     * startAnimation, which initTabs ensures by calling it during onCreate.
     */
    public void initCountAnimation() {
        countAnimation.setDuration(800);
        countAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Zero is shown as empty text rather than "0". The value read is chooseCount at
                // the end of the pulse, by which time refreshChooseCount or updateChooseCount has
                // already stored the new count.
                if (chooseCount == 0) {
                    myChooseCount.setText("");
                } else {
                    myChooseCount.setText("" + chooseCount);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Registers the selection listener before any tab is added, so the first tab added, which the
     * design-library TabLayout selects, already passes through it. Then builds the custom tab
     * views, creates the adapter sized to the tab count, and binds touch listeners last, once the
     * tab views exist.
     */
    public void initTabs() {
        bottomTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 3 is the only one that asks for dark status-bar text; every other
                // position resets it to light.
                if (tab.getPosition() == 3) {
                    setStatusBarDarkFont(true);
                } else {
                    setStatusBarDarkFont(false);
                }
                // Moves the pager to the chosen tab; the pager's TabLayoutOnPageChangeListener
                // syncs swipes back to the tabs, so the two stay in step both ways.
                viewPager.setCurrentItem(tab.getPosition());
                // Repaints every tab: the selected one gets its selected icon and #333333 text,
                // the others their normal icon and #999999. A missing tab or custom view returns
                // early, which also skips the tracking below.
                for (int i = 0; i < bottomTabLayout.getTabCount(); i++) {
                    TabLayout.Tab tabAt = bottomTabLayout.getTabAt(i);
                    if (tabAt == null) {
                        LogUtil.w("tab is null");
                        return;
                    }
                    View view = tabAt.getCustomView();
                    if (view == null) {
                        return;
                    }
                    ImageView imageView = view.findViewById(R.id.iv_icon);
                    TextView textView = view.findViewById(R.id.tv_text);
                    if (i == tab.getPosition()) {
                        imageView.setImageResource(tabIconsSelected[i]);
                        textView.setTextColor(Color.parseColor("#333333"));
                    } else {
                        imageView.setImageResource(tabIconsNormal[i]);
                        textView.setTextColor(Color.parseColor("#999999"));

                    }
                }

                // Sends one tracking event per position 0 to 4; any other position sends none.
                if (tab.getPosition() == 0) {
                    EventTracker.onEvent(getBaseContext(), "none_bury_20180607_1", "首页");
                } else if (tab.getPosition() == 1) {
                    EventTracker.onEvent(getBaseContext(), "none_bury_20180607_2", "比赛列表");
                } else if (tab.getPosition() == 2) {
                    EventTracker.onEvent(getBaseContext(), "excellentRecommend", "精选推荐");
                } else if (tab.getPosition() == 3) {
                    EventTracker.onEvent(getBaseContext(), "方案推荐", "方案推荐");
                } else if (tab.getPosition() == 4) {
                    EventTracker.onEvent(getBaseContext(), "none_bury_20180607_6", "我的");
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Walks the full five-entry arrays; with the scheme config off the scheme entry is skipped
        // and only four tabs are added, so the tab count and thus the page count become 4.
        for (int i = 0; i < tabIconsNormal.length; i++) {
            String tabName = tabTitles[i];
            if ("方案".equals(tabName)) {
                if (!AppConfigHelper.isSchemeOpen()) {
                    // 跳过 方案tab 配置
                    continue;
                }
            }
            // Inflated with a null parent because TabLayout attaches the custom view itself
            // through setCustomView.
            View view = LayoutInflater.from(this).inflate(R.layout.item_layout_main_tab, null);
            ImageView imageView = view.findViewById(R.id.iv_icon);
            imageView.setImageResource(tabIconsNormal[i]);
            TextView textView = view.findViewById(R.id.tv_text);
            textView.setText(tabName);
            bottomTabLayout.addTab(bottomTabLayout.newTab().setCustomView(view));
        }

        // The adapter's page count is read from the tabs just added, so it matches the visible tab
        // set rather than the array length.
        viewPager.setAdapter(new PageAdapter(getSupportFragmentManager(), bottomTabLayout.getTabCount()));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(bottomTabLayout));
        // Keeps every other page alive, e.g. 5 tabs give a limit of 4, so no page's view is torn
        // down while switching tabs.
        viewPager.setOffscreenPageLimit(bottomTabLayout.getTabCount() - 1);

        //默认选中模型Tab
        viewPager.setCurrentItem(1);

        //如果有指定 PageOffset，则跳到指定页
        int pageOffset = getIntent().getIntExtra("PAGE_OFFSET", 0);
        // With no PAGE_OFFSET extra getIntExtra returns 0, which passes this check, so the pager
        // then shows page 0; the upper bound is the array length of 5, not the live tab count.
        if (pageOffset >= 0 && pageOffset < tabIconsNormal.length) {
            viewPager.setCurrentItem(pageOffset);
        }

        //my choose 数量变化动画
        initCountAnimation();

        //底部 tab 触摸监听
        TabTouchListener tabTouchListener = new TabTouchListener(new TabTouchListener.OnTabTouchCallback() {
            @Override
            public void onTabTouch(View v, int value) {

            }

            @Override
            public void onTabClick(View v) {
                // The tag is the tab index stored by TabTouchBinder; it is posted as a TabEvent so
                // subscribers elsewhere can react to tab clicks.
                int index = (int) v.getTag();
                TabEvent tabEvent = new TabEvent();
                tabEvent.index = index;
                EventBus.getDefault().post(tabEvent);
            }

            @Override
            public void onTabRelease(View v) {

            }
        });
        // Must run after all tabs are added, since the binder only reaches tabs that exist at the
        // moment it loops.
        TabTouchBinder.bindTouchListener(bottomTabLayout, tabTouchListener);
    }

    /**
     * 加载我的选单
     */
    public void loadAttentionCenter() {
        // When logged out there is nothing to load: the count is reset and the badge recomputed,
        // which hides it because refreshChooseCount totals nothing without a login.
        if (!UserManage.isLoggedIn()) {
            chooseCount = 0;
            refreshChooseCount();
            return;
        }

        BaseReq baseReq = new BaseReq();
        // The request runs on the io scheduler and the result is delivered on the main thread
        // because onNext touches views; addSubscription hands the subscription to the base class.
        addSubscription(Api.ins().getSchemeAPI().attentionCenter(baseReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AttentionCenterResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        // Only server errors show their message; any other failure is just logged
                        // and the badge keeps its previous state.
                        if (e instanceof ServerError) {
                            ToastUtil.getInstance().show(((ServerError) e).getMsg());
                        }
                    }

                    @Override
                    public void onNext(AttentionCenterResp resp) {
                        LogUtil.d("attentionCenterResp", resp);
                        // chooseCount is reset to 0 before refreshing, so any non-zero total
                        // counts as a rise and plays the pulse animation.
                        chooseCount = 0;
                        attentionResp = resp;
                        refreshChooseCount();
                    }
                }));
    }

    /**
     * Sums getTotal over all entries and getNoImportTotal over type-0 entries, then shows the
     * badge if either sum is non-zero. Example: chooseCount 2 and entry totals 3 and 1 give
     * totalAll 4, so 2 < 4 starts the pulse and chooseCount becomes 4, which the animation end
     * prints.
     */
    public void refreshChooseCount() {
        int totalAll = 0;
        int totalNewNumForAll = 0;
        boolean badingPhone = UserManage.isLoggedIn();
        if (badingPhone && attentionResp != null) {
            List<AttentionCenterDtoBean> attentionCenterDtoList = attentionResp.getAttentionCenterDtoList();
            // The list is iterated directly, so a response held in attentionResp must carry a
            // non-null list.
            for (AttentionCenterDtoBean attentionCenterDtoBean : attentionCenterDtoList) {
                totalAll += attentionCenterDtoBean.getTotal();
                if (attentionCenterDtoBean.getType() == 0) {
                    totalNewNumForAll += attentionCenterDtoBean.getNoImportTotal();
                }
            }
            ;
        }

        myChooseBg.setVisibility((totalAll == 0 && totalNewNumForAll == 0) ? View.GONE : View.VISIBLE);
        // With no totals but new items, the badge shows with empty text; whenever totalAll is 0,
        // chooseCount is left unchanged.
        if (totalAll == 0) {
            if (totalNewNumForAll > 0) {
                myChooseCount.setText("");
            }
        } else {
            if (chooseCount < totalAll) {
                myChooseCount.startAnimation(countAnimation);
            } else {
                myChooseCount.setText(chooseCount + "");
            }
            // Stored after the animate-or-set choice, so the comparison above always sees the
            // previous value.
            chooseCount = totalAll;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        LogUtil.d("onActivityResult requestCode:%d resultCode:%d", requestCode, resultCode);
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            LogUtil.d("selectList:" + JsonUtils.toJson(selectList));
            if (!ListUtil.isEmpty(selectList)) {
                LocalMedia media = selectList.get(0);
                //优先使用裁剪过的图片，其次压缩图，最后原图
                String path;
                if (media.isCut()) path = media.getCutPath();//裁剪后
                else if (media.isCompressed()) path = media.getCompressPath();//压缩后
                else path = media.getPath();//原图

                //上传头像
                uploadHeadImage(path);
            } else {
                LogUtil.d("select list is null");
            }
        }
        if (requestCode != 188) {
            try {
                // Looks fragments up by keys 0 to size-1 and casts each to BaseFragment; any
                // exception ends the loop and is printed instead of propagating out of the
                // activity.
                for (int i = 0; i < ((PageAdapter) viewPager.getAdapter()).fragmentCache.size(); i++) {
                    ((BaseFragment) ((PageAdapter) viewPager.getAdapter()).fragmentCache.get(i)).handleActivityResult(requestCode, resultCode, data);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        PageAdapter ad = (PageAdapter) viewPager.getAdapter();
        int currentItem = viewPager.getCurrentItem();
        // getItem returns the cached fragment for the position, creating it only if that position
        // was never requested before.
        Fragment ft = ad.getItem(currentItem);
        boolean handled = false;
        if (ft instanceof WebViewFragment) {
            WebViewFragment webViewFragment = (WebViewFragment) ft;
            handled = webViewFragment.webViewHelper.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        }
        if (handled) {
            return;
        }

        long now = System.currentTimeMillis();
        long delta = now - lastBackPressTime;
        // Example: presses at 10,000 and 11,500 ms give a delta of 1,500, so the second one exits;
        // a press more than 2 s after the last hint only shows the hint again and restarts the
        // timer.
        if (delta > 2000) {
            ToastUtil.getInstance().show("再按一次退出程序");
            lastBackPressTime = now;
        } else {
            // AppExitUtils runs first, then finish, then System.exit(0), which ends the whole
            // process rather than just this activity.
            AppExitUtils.onExit(this);
            finish();
            System.exit(0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_main);
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        transparentStatusBar();
        ButterKnife.bind(this);
        requestStoragePermissions();
        initTabs();
        installUncaughtHandler();
        NotificationsUtils.checkNotificationEnabled(this, "MainPage");
    }

    @Override
    protected void onDestroy() {
        // Cleared before super so the static reference does not outlive this activity.
        instance = null;
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onMessageEvent(ReservedEventB event) {
        super.onMessageEvent(event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        //如果有指定 PageOffset，则跳到指定页
        int pageOffset = intent.getIntExtra("PAGE_OFFSET", 0);
        if (pageOffset >= 0 && pageOffset < tabIconsNormal.length) {
            viewPager.setCurrentItem(pageOffset);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadAttentionCenter();
        GetUserInfoResp userInfoResp = UserManage.getInstance().getUserInfo2();
        if (userInfoResp != null) {
            EventTracker.setVipType(this, userInfoResp.getVipType());
            EventTracker.setDescrContent(this, userInfoResp.getDescrContent());
        }
        UserLoginResp loginResp = UserManage.getInstance().getLoginResp();
        if (loginResp != null) {
            EventTracker.setPhoneBound(this, !StringUtil.isBlank(loginResp.getPhone()));
        }
        PositionEvent event = new PositionEvent();
        event.position = viewPager.getCurrentItem();
        EventBus.getDefault().post(event);
    }

    @OnClick({R.id.look_card_match_list, R.id.my_choose_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.look_card_match_list:
                EventTracker.onEvent(this, "比赛列表卡片入口", "比赛列表卡片入口");
                GameListCardActivity.start(this, null);
                break;
            case R.id.my_choose_btn:
                if (UserManage.redirectToLoginIfNeeded(this)) {
                    return;
                }
                AttentionInfoActivity.start(this, attentionResp);
                EventTracker.onEvent(this, "myChooseMenu", "我的选单");

                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateEvent event) {
        LogUtil.d("UpdateExcellentMatchTitle Event");
        if (event.code != 0) {
            updateChooseCount(event.code == 1);
            //跟新卡片比赛选择状态
            List<MatchCardBean> cardGameList = TokenCache.getIns().getCardGameList();
            if (cardGameList != null) {
                for (MatchCardBean gameItem : cardGameList) {
                    if (gameItem.getMatchId().equals(event.title)) {
                        gameItem.setAlreadyChoice(event.code == 1);
                    }
                }
                // The list is saved back to the cache only after its flags are changed, and only
                // when a cached list exists.
                TokenCache.getIns().saveCardGameList(cardGameList);
            }

            loadAttentionCenter();
        }
    }

    /**
     * Builds page fragments on demand by position and keeps them in fragmentCache, which
     * onActivityResult also walks to forward results.
     */
    public static class PageAdapter extends FragmentPagerAdapter {
        public HashMap<Integer, Fragment> fragmentCache = Maps.newHashMap();
        private int pageCount;

        PageAdapter(FragmentManager fm, int pageCount) {
            super(fm);
            this.pageCount = pageCount;
        }

        /**
         * The cache is checked first, so each position maps to one fragment instance for the
         * adapter's life; the switch runs only on a miss.
         */
        private Fragment getFragment(int position) {
            Fragment baseFragment = fragmentCache.get(position);
            if (baseFragment == null) {
                switch (position) {
                    case 0:
                        baseFragment = new GameFragment();
                        break;
                    case 1:
                        baseFragment = new ModelMatchFragment();
                        break;
                    case 2:
                        baseFragment = new HomeFragment();
                        break;
                    case 3:
                        // This must answer the same as in initTabs. When the scheme page is
                        // closed, position 3 holds the mine page, matching the 4-tab layout. A
                        // web address configured for the scheme tabs selects the web page;
                        // otherwise the native scheme page is used.
                        if (AppConfigHelper.isSchemeOpen()) {
                            String schemeTabs = AppConfigHelper.getSchemeTabsUrl();
                            if (!StringUtil.isBlank(schemeTabs)) {
                                baseFragment = WebViewFragment.newInstance(schemeTabs);
                            } else {
                                baseFragment = new SchemeFragment();
                            }
                        } else {
                            baseFragment = new PPMineFragment();
                        }
                        break;
                    case 4:
                        baseFragment = new PPMineFragment();
                        break;
                }
                fragmentCache.put(position, baseFragment);
            }
            return baseFragment;
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public Fragment getItem(final int position) {
            return getFragment(position);
        }
    }

    /**
     * Same range check as on launch: 0 to 4 inclusive, bounded by the array length, not by the
     * live tab count.
     */
    public void selectPage(int pageOffset) {
        if (pageOffset >= 0 && pageOffset < tabIconsNormal.length) {
            viewPager.setCurrentItem(pageOffset);
        }
    }

    /**
     * CLEAR_TOP clears any activities above an existing MainActivity in the task; the no-animation
     * override applies only when the caller is an Activity.
     */
    public static void startMeAtPage(Context activity, int pageOffset) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("PAGE_OFFSET", pageOffset);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (!(activity instanceof Activity)) {
            // Called from non-Activity context, e.g. service
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(intent);
        if (activity instanceof Activity) {
            ((Activity) activity).overridePendingTransition(0, 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        LogUtil.d("UpdateExcellentMatchTitle Event");
        // For position 2, event.path is the path of the image to upload. Position 2 events
        // without a path only ask the followed-matches list to refresh.
        if (event.position == 2 && !StringUtil.isEmpty(event.path)) {
            uploadHeadImage(event.path);
        }
    }

    /**
     * No subscribeOn or observeOn is applied here. Success is announced only by posting
     * ReservedEventG for other subscribers; errors show the server message or a generic failure
     * toast.
     */
    private void uploadHeadImage(String path) {
        addSubscription(Api.ins().getUploadService()
                .uploadHeadImg(path)
                .subscribe(new Subscriber<UploadResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        if (e instanceof ServerError) {
                            ToastUtil.getInstance().show(((ServerError) e).getMsg());
                        } else {
                            ToastUtil.getInstance().show("图片上传失败");
                        }
                    }

                    @Override
                    public void onNext(UploadResp resp) {
                        EventBus.getDefault().post(new ReservedEventG());
                    }
                }));
    }

    /**
     * Applies a local +1 or -1 ahead of the server reload, clamped at 0, so a removal at 0 stays
     * 0; the badge hides at 0 and the end of the pulse writes the new number.
     */
    public void updateChooseCount(boolean selectd) {
        if (selectd) {
            chooseCount++;
        } else {
            chooseCount--;
        }
        if (chooseCount < 0) {
            chooseCount = 0;
        }
        myChooseBg.setVisibility(chooseCount == 0 ? View.GONE : View.VISIBLE);
        myChooseCount.startAnimation(countAnimation);

    }

    /**
     * Attaches one shared touch listener to each tab's view and tags the view with its index,
     * which onTabClick reads back to know which tab was touched.
     */
    public static class TabTouchBinder {
        public static void bindTouchListener(TabLayout tabLayout, TabTouchListener tabTouchListener) {
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                View tabView = findTabView(tabLayout, i);
                if (tabView != null) {
                    tabView.setTag(i);
                    tabView.setOnTouchListener(tabTouchListener);
                }
            }
        }

        // 通过反射读取 Tab 的私有 view 字段
        private static View findTabView(TabLayout tabLayout, int position) {
            // Returns null when no tab exists at the position; the field name "view" must match
            // the one declared in the support library's Tab class.
            TabLayout.Tab tab = tabLayout.getTabAt(position);
            if (tab == null) {
                return null;
            }
            Class<?> tabClass = tab.getClass();
            Field tabViewField = null;
            try {
                tabViewField = tabClass.getDeclaredField("view");
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
            tabViewField.setAccessible(true);
            View tabView = null;
            try {
                tabView = (View) tabViewField.get(tab);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            return tabView;
        }
    }

}
