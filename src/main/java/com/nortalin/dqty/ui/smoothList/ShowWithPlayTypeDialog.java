/*
 * Models a play-type selection dialog: view fields bound by id, two play beans whose odds can be
 * marked chosen, and a click listener set from outside. onViewClicked sends each of the three
 * buttons to its action. Close dismisses the dialog, and others passes straight to the listener.
 * Sure dismisses the dialog when getChosenCount finds nothing chosen and otherwise calls the
 * listener's onSureClick. Every listener call depends on setOnDialogClickListener having been
 * called first.
 */
package com.nortalin.dqty.ui.smoothList;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.bean.commonBean.match.MatchPlayBean;
import com.nortalin.dqty.api.bean.commonBean.match.MatchPlayOddsBean;
import com.nortalin.dqty.widget.WJTextView;

public class ShowWithPlayTypeDialog {
    private Dialog dialog;
    @BindView(R.id.dialog_play_type_team)
    TextView dialogPlayTypeTeam;
    @BindView(R.id.dialog_play_type_text)
    TextView dialogPlayTypeText;
    @BindView(R.id.dialog_play_type_close)
    TextView dialogPlayTypeClose;
    @BindView(R.id.dialog_play_type_others)
    Button dialogPlayTypeOthers;
    @BindView(R.id.dialog_play_type_sure)
    Button dialogPlayTypeSure;
    @BindView(R.id.dialog_play_type_content_bg)
    LinearLayout dialogPlayTypeContentBg;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.dialog_play_type_yp)
    View dialogPlayTypeYp;
    @BindView(R.id.dialog_play_type_spf)
    View dialogPlayTypeSpf;
    @BindView(R.id.dialog_play_type_rqspf)
    View dialogPlayTypeRqspf;

    /**
     * Either bean may be null, and getChosenCount then skips it.
     */
    private MatchPlayBean firstBean;
    private MatchPlayBean secondBean;

    public void dismissDialog() {
        dialog.dismiss();
    }

    //获取当前赛事某场赛事玩法选中赔率数
    public Integer getChosenCount() {
        // Adds up the chosen odds across both beans. For example, two chosen in the first bean and
        // one in the second gives 3.
        Integer count = 0;
        if (null != firstBean) {
            for (MatchPlayOddsBean b : firstBean.getOddsBeans()) {
                if (b.isChoosed()) {
                    count++;
                }
            }
        }
        if (null != secondBean) {
            for (MatchPlayOddsBean b : secondBean.getOddsBeans()) {
                if (b.isChoosed()) {
                    count++;
                }
            }
        }
        return count;
    }


    /**
     * View holder whose four fields are filled by its own binding class.
     */
    public static class ShowPlayTypeHolder {

        @BindView(R.id.dialog_play_type_text)
        TextView dialogPlayTypeText;
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;
        @BindView(R.id.dialog_play_type_stop_sell)
        TextView dialogPlayTypeStopSell;
        @BindView(R.id.dialog_play_type_danguan)
        WJTextView dialogPlayTypeDanguan;
    }


    @OnClick({R.id.dialog_play_type_close, R.id.dialog_play_type_others, R.id.dialog_play_type_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_play_type_sure:
                // With no listener set, sure does nothing and the dialog stays open.
                if (null != playTypeListener) {

                    // With nothing chosen, the dialog closes without calling onSureClick. With a
                    // selection, onSureClick runs and the dialog is left open for the listener to
                    // close.
                    if (getChosenCount() == 0) {
                        dismissDialog();
                        return;

                    }

                    playTypeListener.onSureClick();
                }
                break;
            case R.id.dialog_play_type_close:
                dismissDialog();
                break;
            case R.id.dialog_play_type_others:
                if (null != playTypeListener) {
                    playTypeListener.onOthersClick();
                }
                break;
        }
    }

    /**
     * Callbacks for the sure and others buttons, given through setOnDialogClickListener.
     */
    public interface OnPlayTypeClickListener {
        void onSureClick();

        void onOthersClick();
    }

    private OnPlayTypeClickListener playTypeListener;

    public void setOnDialogClickListener(OnPlayTypeClickListener clickListener) {
        this.playTypeListener = clickListener;

    }

}
