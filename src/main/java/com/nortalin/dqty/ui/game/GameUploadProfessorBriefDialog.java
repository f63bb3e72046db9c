/*
 * Asks for a short brief in a bottom dialog, caches it in TokenCache, and opens
 * GameUploadSchemeInfoActivity with it. show stores the menu response, the scheme text and the sp
 * response for onViewClicked to use later. The commit button picks which of them to pass on.
 */
package com.nortalin.dqty.ui.game;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Point;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.bean.resp.match.MatchAllMenusResp;
import com.nortalin.dqty.api.bean.resp.match.MatchSpResp;
import com.nortalin.dqty.api.token.TokenCache;
import com.nortalin.dqty.util.ScreenUtil;
import com.nortalin.dqty.util.StringUtil;
import com.nortalin.dqty.util.ToastUtil;

public class GameUploadProfessorBriefDialog {


    private Dialog dialog;
    private View contentView;
    @BindView(R.id.edit_text)
    EditText editText;
    private Activity activity;
    private MatchAllMenusResp menusResp;
    private String schemeText;

    private MatchSpResp spResp;

    /**
     * Each call builds a fresh Dialog and rebinds editText to the newly inflated view, replacing
     * any earlier dialog held by this object.
     */
    public void show(Activity activity, MatchAllMenusResp menusResp, String schemeText, MatchSpResp spResp) {
        this.activity = activity;
        this.menusResp = menusResp;
        this.schemeText = schemeText;
        this.spResp = spResp;
        dialog = new Dialog(activity);
        contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_upload_professor_brief, null);
        ButterKnife.bind(this, contentView);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        // 底部弹出，宽度铺满屏幕
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {

            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            Point p = ScreenUtil.getScreenSize(activity);
            lp.width = p.x;
            lp.horizontalMargin = 0;
            dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            dialogWindow.setWindowAnimations(R.style.popwindow_anim_style);
        }

    }


    /**
     * This is the same as the four-argument form with no sp response.
     */
    public void show(Activity activity, MatchAllMenusResp menusResp, String schemeText) {
        show(activity, menusResp, schemeText, null);
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        String strBI = editText.getText().toString();
        // An empty brief shows a toast and leaves the dialog open.
        if (StringUtil.isEmpty(strBI)) {
            ToastUtil.getInstance().show("请输入简介");
            return;
        }
        TokenCache.getIns().saveProfessorBriefInfo(strBI);
        dialog.dismiss();
        // A non-null menu response wins and the scheme text is ignored; with neither a menu
        // response nor a non-empty scheme text, the dialog just closes after saving.
        if (menusResp != null) {
            GameUploadSchemeInfoActivity.start(activity, menusResp, strBI, null, spResp);
        } else if (!StringUtil.isEmpty(schemeText)) {
            GameUploadSchemeInfoActivity.start(activity, null, strBI, schemeText, spResp);
        }


    }


}
