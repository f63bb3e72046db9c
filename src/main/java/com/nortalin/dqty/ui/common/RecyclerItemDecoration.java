/*
 * Adds grid spacing to RecyclerView items: every item gets spacing below it, and every item except
 * the first in its row also gets spacing on its left.
 */
package com.nortalin.dqty.ui.common;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;//间距大小
    private int spanCount;//每行的列数
    public RecyclerItemDecoration(int spacing,int spanCount) {
        this.spacing=spacing;
        this.spanCount=spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        //每个格子都设底部间距
        outRect.bottom = spacing;
        //每行第一个格子的位置是 spanCount 的倍数，把左边距设为0
        if (parent.getChildLayoutPosition(view) % (spanCount)==0) {
            outRect.left = 0;
        }else {
            outRect.left = spacing;
        }

    }
}
