/*
 * Holds a RecyclerView that ButterKnife binds from the view with id recycler_view.
 */
package com.nortalin.dqty.ui.home.homepage;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.nortalin.dqty.R;

public class HomeSchemeHolder {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
}
