/*
 * Lets the user send feedback with contact details and copy the customer service WeChat ID.
 * onViewClicked dispatches the two bound click targets. The commit button runs submitFeedback,
 * which checks both fields and posts them. The phone text runs copyServiceWechat, which puts the
 * service ID on the clipboard.
 */
package com.nortalin.dqty.ui.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.req.user.UserFeedBackReq;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.manager.AppConfigHelper;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.StringUtil;
import com.nortalin.dqty.util.ToastUtil;
import com.nortalin.dqty.widget.WJTextView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineFeedBackActivity extends BaseActivity {
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.tel_phone)
    TextView telPhone;
    @BindView(R.id.btn_commit)
    WJTextView btnCommit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
        setTitle("意见反馈");
        initBackBtn();
    }


    @OnClick({R.id.btn_commit, R.id.tel_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                submitFeedback();
                break;
            case R.id.tel_phone:
                copyServiceWechat();
                break;
        }
    }

    public void submitFeedback(){
        // Both fields are required; an empty one shows a prompt and nothing is sent.
        if(StringUtil.isEmpty(editContent.getText().toString())){
            ToastUtil.getInstance().show("请输入反馈意见");
            return ;
        }
        if(StringUtil.isEmpty(editPhone.getText().toString())){
            ToastUtil.getInstance().show("请输入联系方式");
            return ;
        }
        UserFeedBackReq req = new UserFeedBackReq();
        req.setContent(editContent.getText().toString());
        // The contact typed into the phone field is sent in the request's remark field.
        req.setRemark(editPhone.getText().toString());
        addSubscription(Api.ins().getUserAPI().addSuggest(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        // Only ServerError messages are shown to the user. Other failures are only
                        // logged, and the screen stays open with the text still entered.
                        if(e instanceof ServerError){
                            ToastUtil.getInstance().show(((ServerError)e).getMsg());
                        }
                    }

                    @Override
                    public void onNext(BaseResp baseResp) {
                        // Success shows the confirmation toast and then closes the screen.
                        ToastUtil.getInstance().show("提交成功，请耐心等待客服人员反馈", true);
                        finish();
                    }
                }));
    }

    private void copyServiceWechat(){
        // When the configured ID is empty, a config fetch is started for later taps, and this tap
        // falls back to the fixed ID written here.
        String customerNum = AppConfigHelper.getCustomerNum();
        if(TextUtils.isEmpty(customerNum)){
            AppConfigHelper.fetchSystemConfig();
            customerNum = "example_service";
        }
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Without a clipboard service the ID is shown in the toast text instead, so the user can
        // still read it.
        if (cm == null){
            ToastUtil.getInstance().show("请添加客服微信联系，微信号:"+customerNum,true);
        }else{
            // The clip carries the ID as plain text with the label wechat.
            ClipData mClipData = ClipData.newPlainText("wechat", customerNum);
            cm.setPrimaryClip(mClipData);
            ToastUtil.getInstance().show("已复制客服微信号到您剪贴板，请添加客服微信联系",true);
        }
    }
}
