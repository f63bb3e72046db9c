/*
 * Splash screen that shows a cached ad image with a countdown skip button, then closes itself
 * after totalSeconds ticks or when it is skipped. A Handler message fires every second. The first
 * tick reads the cached ad path and either decodes and shows the image or closes at once. Clearing
 * countingDown stops the rescheduling. Tapping the image routes to the ad's target instead. The
 * presenter is attached in onCreate and detached in onDestroy.
 */
package com.nortalin.dqty.ui.splash;

import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nortalin.dqty.App;
import com.nortalin.dqty.R;
import com.nortalin.dqty.api.bean.commonBean.index.NoticeBean;
import com.nortalin.dqty.api.token.TokenCache;
import com.nortalin.dqty.manager.JumpRouter;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.ui.main.MainActivity;
import com.nortalin.dqty.util.AppUtil;
import com.nortalin.dqty.util.StringUtil;
import com.nortalin.dqty.widget.WJTextView;

/**
 * description: 启动页
 */
public class AdSplashActivity extends BaseActivity implements SplashView{

    @BindView(R.id.iv_advertising)
    ImageView ivAdvertising;
    @BindView(R.id.jump_btn)
    WJTextView jumpBtn;
    private Bitmap adBitmap;
    private int totalSeconds;
    private SplashPresenter presenter;
    /**
     * Each message runs onTick and then reschedules itself one second later, but only while
     * countingDown is still true.
     */
    Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            onTick();
            if (countingDown) {
                timerHandler.sendMessageDelayed(timerHandler.obtainMessage(-1), 1000);
            }
        }
    };

    int tickCount = 0;
    boolean countingDown = true;

    /**
     * With totalSeconds at 5, tick 1 loads the ad and the label reads "4s  跳过"; tick 5 reads "0s"
     * and closes the screen.
     */
    private int onTick() {
        tickCount += 1;
        if (tickCount == 1) {

            String imageUrl = TokenCache.getIns().getSplashAdFilePath();

            if (!StringUtil.isEmpty(imageUrl)) {
                ivAdvertising.setVisibility(View.VISIBLE);
                jumpBtn.setVisibility(View.VISIBLE);
                // If the file cannot be decoded, the bitmap is null and showAdPicture closes the
                // splash.
                Bitmap bitmap = BitmapFactory.decodeFile(imageUrl);
                showAdPicture(bitmap);

            } else {
                // Without a cached ad path, the screen closes on the first tick.
                countingDown = false;
                closeSplash();
                finish();
            }
        }
        jumpBtn.setText(totalSeconds - tickCount + "s  跳过");
        if (tickCount == totalSeconds) {
            countingDown = false;
            closeSplash();
            finish();
        }
        return tickCount;
    }

    /**
     * Clearing the flag stops the handler from posting another tick before the activity finishes.
     */
    private void closeSplash() {
        countingDown = false;
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_splash);
        ButterKnife.bind(this);
        setPresenter(new SplashPresenterImpl());
        presenter.attachView(this);
        totalSeconds = 5;
        // The skip button stays hidden until the first tick finds an ad.
        jumpBtn.setVisibility(View.INVISIBLE);
        presenter.loadSplashAd();
        // The first tick comes one second after creation.
        timerHandler.sendMessageDelayed(timerHandler.obtainMessage(-1), 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending ticks keeps onTick from touching views after destroy; the bitmap is
        // recycled only if one was kept.
        timerHandler.removeCallbacksAndMessages(null);
        presenter.detachView();
        if (adBitmap != null) {
            adBitmap.recycle();
        }
    }

    @OnClick({R.id.iv_advertising, R.id.jump_btn})
    public void onViewClicked(View view) {
        if (AppUtil.canClick()) {
            switch (view.getId()) {
                case R.id.iv_advertising:
                    countingDown = false;
                    NoticeBean noticeBean = TokenCache.getIns().getSplashAdBean();
                    ContextWrapper context = null;
                    // Uses the running MainActivity as the routing context when there is one, and
                    // the App instance otherwise.
                    if (MainActivity.instance != null) {
                        context = MainActivity.instance;
                    } else {
                        context = App.getInstance();
                    }
                    JumpRouter.jump(context, noticeBean.getHref(), noticeBean.getHrefType(), noticeBean.getObjId());
                    finish();
                    break;
                case R.id.jump_btn:
                    closeSplash();
                    break;
            }
        }
    }

    @Override
    public void showAdPicture(Bitmap bitmap) {

        // Only the first bitmap is kept; later calls are ignored, and a null bitmap closes the
        // splash.
        if (this.adBitmap != null) {
            return;
        }
        if (bitmap == null) {
            closeSplash();
            return;
        }
        adBitmap = bitmap;
        ivAdvertising.setImageBitmap(bitmap);
    }

    public void setPresenter(SplashPresenter presenter) {
        this.presenter = presenter;
    }
}
