package com.nortalin.dqty.ui.base;

/**
 * A presenter works for one view at a time: attachView before loading, detachView when the view
 * goes away, after which results are no longer delivered.
 */
public interface BasePresenter<V> {

    void attachView(V view);

    void detachView();
}
