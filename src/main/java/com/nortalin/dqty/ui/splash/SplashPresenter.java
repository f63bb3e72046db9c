/*
 * Presenter contract for a SplashView, adding one call that loads the splash ad.
 */
package com.nortalin.dqty.ui.splash;

import com.nortalin.dqty.ui.base.BasePresenter;

public interface SplashPresenter extends BasePresenter<SplashView> {

    void loadSplashAd();
}
