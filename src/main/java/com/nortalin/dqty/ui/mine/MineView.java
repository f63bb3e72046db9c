/*
 * Declares calls to show loading, hide loading and show an empty state, typed against
 * MinePresenter through BasePresenter.
 */
package com.nortalin.dqty.ui.mine;

import com.nortalin.dqty.ui.base.BasePresenter;

public interface MineView extends BasePresenter<MinePresenter> {

    void showLoading();

    void hideLoading();

    void showEmptyView();

}
