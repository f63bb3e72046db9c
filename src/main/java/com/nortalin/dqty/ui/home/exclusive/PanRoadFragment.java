/*
 * Supplies the first tab page of the exclusive data screen by inflating a fixed layout detached
 * from the container; it has no state or logic.
 */
package com.nortalin.dqty.ui.home.exclusive;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nortalin.dqty.R;
import com.nortalin.dqty.ui.base.BaseFragment;

/**
 * 盘路
 */
public class PanRoadFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pan_road, container, false);
    }
}
