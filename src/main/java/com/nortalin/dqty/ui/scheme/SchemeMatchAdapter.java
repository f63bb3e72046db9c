/*
 * Adapts SchemeDtoBean items to list rows for a SchemeSingleMatchFragment. All three item types
 * share one layout and are drawn by GamePlanAdapter.bindScheme. Row taps and the view buttons go
 * through openScheme, and the plan_info area goes through openProfessor. Both look up the hosting
 * activity at click time and do nothing if it is gone.
 */
package com.nortalin.dqty.ui.scheme;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.bean.commonBean.scheme.SchemeDtoBean;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.smoothList.GamePlanAdapter;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.SchemeUtil;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * 方案列表（深度 0 / 单场 1 / 串关 2）。Rows open the scheme after the login check, through
 * SchemeUtil.openScheme (bought, free or own schemes open, others go to payment); the expert
 * area opens the expert. In professor mode the list is one expert's, so the expert area does not
 * open it again.
 */
public class SchemeMatchAdapter extends BaseMultiItemQuickAdapter<SchemeDtoBean, BaseViewHolder> {

    /**
     * Used at bind time and click time to reach the activity, which is null once the fragment is
     * detached.
     */
    private final SchemeSingleMatchFragment fragment;
    /**
     * When true, taps on the expert area are ignored.
     */
    private final boolean professorMode;

    public SchemeMatchAdapter(SchemeSingleMatchFragment fragment, boolean professorMode) {
        super(new ArrayList<SchemeDtoBean>());
        this.fragment = fragment;
        this.professorMode = professorMode;
        // Each item type an item can report needs a layout registered here; all three use the same
        // one.
        addItemType(0, R.layout.item_game_plan);
        addItemType(1, R.layout.item_game_plan);
        addItemType(2, R.layout.item_game_plan);

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openScheme(position);
            }
        });
        // The child id picks the action: the expert area opens the expert, and either view control
        // opens the scheme like a row tap.
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.plan_info) {
                    openProfessor(position);
                } else if (id == R.id.tv_view || id == R.id.iv_view) {
                    openScheme(position);
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, SchemeDtoBean item) {
        // Drawing is delegated entirely to GamePlanAdapter, so these rows look like that list's
        // rows.
        GamePlanAdapter.bindScheme(fragment.getActivity(), helper, item, true);
    }

    private void openScheme(int position) {
        SchemeDtoBean item = getItem(position);
        FragmentActivity activity = fragment.getActivity();
        // A stale position gives a null item, and a detached fragment gives a null activity;
        // either way the tap is dropped.
        if (item == null || activity == null) {
            return;
        }
        // The login check comes before opening, so SchemeUtil only runs with a logged-in user's
        // info.
        if (UserManage.redirectToLoginIfNeeded(activity)) {
            return;
        }
        SchemeUtil.openScheme(activity, item, UserManage.getInstance().getUserInfo2());
    }

    private void openProfessor(int position) {
        SchemeDtoBean item = getItem(position);
        FragmentActivity activity = fragment.getActivity();
        // professorMode is checked first, so on an expert's own list this never opens that expert
        // again.
        if (professorMode || item == null || activity == null) {
            return;
        }
        LogUtil.d("professorId:" + item.getProfessorId());
        ProfessorDetailActivity.start(activity, item.getProfessorId(), item.getProfessorName());
    }
}
