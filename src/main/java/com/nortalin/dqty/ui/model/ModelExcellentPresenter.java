package com.nortalin.dqty.ui.model;

import com.nortalin.dqty.ui.base.BasePresenter;

/**
 * Loads one day's match list of a model. listTime is the day as yyyy-MM-dd.
 */
public interface ModelExcellentPresenter extends BasePresenter<ModelExcellentView> {

    void loadBankerMatchList(String listTime);

    void loadBiFaMatchList(String listTime);

    void loadColdMatchList(String listTime);

    void loadOddsWaveMatchList(String listTime);
}
