/*
 * Lets the user edit their nickname, with the field prefilled from the cached user info. The
 * confirm tap checks the length, then sends an update request with the cached user id. On success
 * it posts UserInfoUpdatedEvent and closes. Failures keep the screen open with a toast.
 */
package com.nortalin.dqty.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.req.user.UpdateUserInfoReq;
import com.nortalin.dqty.api.bean.resp.user.GetUserInfoResp;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.eventbus.UserInfoUpdatedEvent;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ModifyNickNameActivity extends BaseActivity {

    @BindView(R.id.ib_toolbar_back)
    ImageButton ibToolbarBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    /**
     * Started without extras; all the data it needs comes from UserManage.
     */
    public static void startMe(Context context) {
        context.startActivity(new Intent(context, ModifyNickNameActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_nick_name);
        ButterKnife.bind(this);
        setTitle("修改昵称");
        initBackBtn();
        tvToolbarTitle.setTextColor(Color.parseColor("#FFFFFFFF"));
        ibToolbarBack.setImageResource(R.mipmap.icon_white_left_arrow);

        GetUserInfoResp userInfo2 = UserManage.getInstance().getUserInfo2();
        // With no cached user info, the field is simply left empty.
        if (userInfo2 != null) {
            String nickName = userInfo2.getNickName();
            etNickname.setText(nickName);
        }
    }

    @OnClick({R.id.tv_confirm})
    public void onViewClicked() {
        String text = etNickname.getText().toString();
        // Empty text gets its own message before the length rule is checked.
        if (TextUtils.isEmpty(text)) {
            ToastUtil.getInstance().show("昵称不能为空");
            return;
        }
        // The length counts UTF-16 chars, and the range 3 to 15 is inclusive: "abc" passes and a
        // 16-character name is rejected. Only the length is checked here, not the kinds of
        // characters.
        if (text.length() < 3 || text.length() > 15) {
            ToastUtil.getInstance().show("账户昵称由3-15个字符组成，可使用中文、英文、数字");
            return;
        }

        UpdateUserInfoReq req = new UpdateUserInfoReq();
        // Like onCreate, this checks getUserInfo2() for null, since submitting
        // requires cached user info.
        GetUserInfoResp userInfo2 = UserManage.getInstance().getUserInfo2();
        if (userInfo2 == null) {
            ToastUtil.getInstance().show("修改失败");
            return;
        }
        req.setUserId(userInfo2.getUserId());
        req.setNickName(text);
        // The progress dialog opened here is dismissed in both onError and onNext.
        showProgressDialog();
        addSubscription(Api.ins().getUserAPI().modifyUserInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        dismissDialog();
                        if (e instanceof ServerError) {
                            // A ServerError message is shown as it is; any other failure gets a
                            // generic failure toast.
                            ToastUtil.getInstance().show(((ServerError) e).getMsg());
                        } else {
                            ToastUtil.getInstance().show("修改失败");
                        }
                    }

                    @Override
                    public void onNext(BaseResp baseResp) {
                        LogUtil.d("baseResp:" + baseResp);
                        dismissDialog();
                        ToastUtil.getInstance().show("修改成功");
                        // The screen only closes on success, so after a failed update the typed
                        // text stays for another try.
                        EventBus.getDefault().post(new UserInfoUpdatedEvent());
                        finish();
                    }
                })
        );
    }
}
