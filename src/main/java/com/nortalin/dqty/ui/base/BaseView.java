package com.nortalin.dqty.ui.base;

/**
 * A view is handed its presenter once, before the presenter is attached.
 */
public interface BaseView<P> {

    void setPresenter(P presenter);
}
