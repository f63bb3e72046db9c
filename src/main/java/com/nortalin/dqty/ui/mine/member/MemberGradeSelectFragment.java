/*
 * Fragment that inflates fragment_member_grade_select into its container without attaching it, and
 * adds no behaviour of its own.
 */
package com.nortalin.dqty.ui.mine.member;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nortalin.dqty.R;
import com.nortalin.dqty.ui.base.BaseFragment;

/**
 * 会员等级选择
 */
public class MemberGradeSelectFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle b) {
        return inflater.inflate(R.layout.fragment_member_grade_select, group, false);
    }

}
