/*
 * View side of the splash screen; it receives a downloaded ad bitmap to display.
 */
package com.nortalin.dqty.ui.splash;

import android.graphics.Bitmap;

import com.nortalin.dqty.ui.base.BaseView;

public interface SplashView extends BaseView<SplashPresenter> {

    void showAdPicture(Bitmap bitmap);

}
