/*
 * Lets the user edit a list of odds settings for one type: it fetches the list for the type passed
 * through newInstance, shows each entry in a RecyclerView with a checkbox and step buttons, edits
 * the entry objects in place on clicks, and sends the whole list back on save or close.
 * loadOddsSetting caches its response in TokenCache, keeps it in oddsSetting and feeds it to the
 * adapter. submitSetting reads the same adapter data, caches oddsSetting again on success and
 * posts OddsSettingChangedEvent. The host CustomModelActivity's loading flag is set when the view
 * is created and cleared in hideLoading.
 */
package com.nortalin.dqty.ui.homefunc;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.user.UserOddsSettingBean;
import com.nortalin.dqty.api.bean.req.user.SubmitUserOddsSettingReq;
import com.nortalin.dqty.api.bean.req.user.UserOddsSettingReq;
import com.nortalin.dqty.api.bean.resp.user.UserOddsSettingResp;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.api.token.TokenCache;
import com.nortalin.dqty.eventbus.OddsSettingChangedEvent;
import com.nortalin.dqty.manager.AppConfigHelper;
import com.nortalin.dqty.ui.base.BaseFragment;
import com.nortalin.dqty.ui.common.CustomDialog;
import com.nortalin.dqty.ui.main.MainActivity;
import com.nortalin.dqty.ui.statusView.StatusView;
import com.nortalin.dqty.util.DimensionUtil;
import com.nortalin.dqty.util.EventTracker;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.StringUtil;
import com.nortalin.dqty.util.ToastUtil;
import com.nortalin.dqty.widget.WJTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CustomModelFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.custom_model_sure)
    WJTextView customModelSure;
    @BindView(R.id.custom_model_bottom_view)
    LinearLayout customModelBottomView;
    @BindView(R.id.back_view)
    LinearLayout backView;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.custom_model_close)
    WJTextView customModelClose;
    @BindView(R.id.btn_middle_space)
    View btnMiddleSpace;

    Unbinder unbinder;

    private int type;/* 1.欧指；2.亚指；3.大小球*/
    /**
     * Last response from loadOddsSetting; after a successful submit it is written to TokenCache
     * again.
     */
    private UserOddsSettingResp oddsSetting;
    /**
     * Built in initAdapter; its data list holds both what the screen shows and the payload of the
     * next submit.
     */
    private BaseQuickAdapter<UserOddsSettingBean,BaseViewHolder> adapter;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom_model, null);
        unbinder = ButterKnife.bind(this, view);
        // Needs the "type" argument put there by newInstance; a fragment created without arguments
        // fails here.
        type = getArguments().getInt("type");
        // Marks the host activity as loading, and hideLoading below clears the flag; the static
        // instance may be null, hence the check.
        if(CustomModelActivity.instance != null){
            CustomModelActivity.instance.setLoading(true);
        }
        // Retry from the status view shows loading again and reloads the settings for the same
        // type.
        setStatusRetryListener(scrollView, new StatusView.OnRetryListener() {
            @Override
            public void onRetry() {
                showLoading();
                loadOddsSetting();
            }
        });
        // The adapter must exist before loadOddsSetting runs, because its success callback fills
        // it.
        initAdapter();
        loadOddsSetting();
        return view;
    }

    private void initAdapter(){
        adapter = new BaseQuickAdapter<UserOddsSettingBean, BaseViewHolder>(R.layout.item_custom_model){

            @Override
            protected void convert(BaseViewHolder helper, UserOddsSettingBean item) {
                // Unchecked entries show "--". Checked ones show the number: a pk value with two
                // decimals (0.25 shows "0.25"), others rounded to a whole number with a percent
                // sign (15 shows "15%"). String.format uses the default locale, so the decimal
                // mark can differ.
                String text = item.getStatus() == 1 ? (item.isPkValue() ? String.format("%.2f",item.getNum()) : String.format("%.0f",item.getNum()) + "%")
                        : "--";
                helper.setText(R.id.custom_model_content, item.getDesc())
                        .setChecked(R.id.custom_model_checkbox, item.getStatus() == 1)
                        .setText(R.id.custom_model_num_text,text);
                // Clicks on these three child views reach onItemChildClick through the listener
                // set below.
                helper.addOnClickListener(R.id.custom_model_checkbox);
                helper.addOnClickListener(R.id.custom_model_num_add);
                helper.addOnClickListener(R.id.custom_model_num_reduce);
            }
        };
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CustomModelFragment.this.onItemChildClick(view, position);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter.bindToRecyclerView(recyclerView);
    }

    private void onItemChildClick(View view, int position){
        // The item is edited in place, so the change sits in adapter.getData() and goes out with
        // the next submit.
        UserOddsSettingBean item = adapter.getData().get(position);
        // view is the clicked child; findViewById on it returns the view itself when the ids
        // match, so checkBox is only meaningful in the checkbox case.
        CheckBox checkBox = view.findViewById(R.id.custom_model_checkbox);
        TextView textView = view.findViewById(R.id.custom_model_num_text);
        switch (view.getId()){
            case R.id.custom_model_checkbox:
                // CompoundButton toggles before its click is delivered, so isChecked already gives
                // the new state.
                item.setStatus(checkBox.isChecked() ? 1 : 0);
                // Checking resets the value to one step (0.25 or 5) and unchecking sets it to 0,
                // so a re-checked entry does not keep its old value.
                item.setNum(item.getStatus() == 1 ? (item.isPkValue() ? 0.25 : 5) : 0);
                break;
            case R.id.custom_model_num_add:
                // Pressing + or - also turns on an unchecked entry before stepping; pressing - at
                // 0 leaves it checked with 0.
                item.setStatus(1);
                adjustNum(item, true);
                break;
            case R.id.custom_model_num_reduce:
                item.setStatus(1);
                adjustNum(item, false);
                break;
        }
        // Rebinds the row so convert redraws the checkbox and text from the edited item.
        adapter.notifyItemChanged(position);
    }

    // Steps the value up or down, clamped to [0, max]
    private void adjustNum(UserOddsSettingBean item, boolean adjustAdd){
        double num = item.getNum();
        // pk values step by 0.25 up to 1, others by 5 up to 100. Example: a pk value of 1.0 plus
        // 0.25 gives 1.25, clamped to 1; 5 minus 5 gives 0, and 0 minus 5 is clamped to 0.
        double step = item.isPkValue() ? 0.25 : 5;
        double max = item.isPkValue() ? 1 : 100;
        if(adjustAdd){
            num += step;
            item.setNum(num > max ? max : num);
        } else {
            num -= step;
            item.setNum(num < 0 ? 0 : num);
        }
    }

    private void loadOddsSetting(){
        UserOddsSettingReq userOddsSettingReq = new UserOddsSettingReq();
        userOddsSettingReq.setType(type);
        // The request runs on the IO scheduler and its result is delivered on the main thread,
        // where the views are touched; addSubscription registers it with BaseFragment.
        addSubscription(Api.ins().getUserAPI().userOddsSetting(userOddsSettingReq)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserOddsSettingResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        if (e instanceof ServerError) {
                            ServerError serverError = (ServerError) e;
                            // Server code "2964" swaps in the member-open status view and, when
                            // the app config has a non-empty VIP text, puts that text on its
                            // button; "2967" does the same with the member-only view. Other server
                            // errors get the generic server-error view, and other failures get the
                            // retry view.
                            if("2964".equals(serverError.getErrorCode())){
                                showMemberOpen();
                                if(!StringUtil.isEmpty(AppConfigHelper.getVipOpenText())){
                                    WJTextView textView = statusView.getMemberOpenView().findViewById(R.id.item_layout_member_open_vip);
                                    textView.setText(AppConfigHelper.getVipOpenText());
                                }
                            }else if ("2967".equals(serverError.getErrorCode())) {
                                showMemberOnly();
                                if (!StringUtil.isEmpty(AppConfigHelper
                                        .getVipOpenText())) {
                                    WJTextView textView = statusView.getMemberOnlyView().findViewById
                                            (R.id.item_layout_member_open_vip);
                                    textView.setText(AppConfigHelper.getVipOpenText());
                                }
                            }else {
                                showServerError(serverError);
                            }
                        } else {
                            showRetry();
                        }
                    }

                    @Override
                    public void onNext(UserOddsSettingResp userOddsSettingResp) {
                        LogUtil.d("userOddsSettingResp : " + userOddsSettingResp);
                        // Goes through the override below, so the host activity's loading flag is
                        // cleared too.
                        hideLoading();
                        oddsSetting = userOddsSettingResp;
                        // Without a saved setting there is nothing to close, so the close button
                        // and the spacer between the buttons are hidden; showModifiedDialog shows
                        // them again after a save.
                        if(!userOddsSettingResp.isSetting()){
                            customModelClose.setVisibility(View.GONE);
                            btnMiddleSpace.setVisibility(View.GONE);
                        }
                        customModelBottomView.setVisibility(View.VISIBLE);
                        TokenCache.getIns().saveCustomOddsSetting(userOddsSettingResp);

                        // Set before setNewData so that an empty list shows the empty layout.
                        adapter.setEmptyView(R.layout.item_layout_empty_view);
                        adapter.setNewData(userOddsSettingResp.getUserOddsBeanList());
                        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
                        // The list gets a fixed height of 45dp per row, converted to pixels; for
                        // example, 6 entries give 270dp.
                        int height = DimensionUtil.DensityUtil.dp2px(getActivity(), adapter.getData().size()*45);
                        params.height = height;
                        recyclerView.setLayoutParams(params);
                    }
                }));
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Counterpart of the setLoading(true) call in onCreateView.
        if(CustomModelActivity.instance != null){
            CustomModelActivity.instance.setLoading(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding made in onCreateView; the bound view fields are null afterwards.
        unbinder.unbind();
    }

    @OnClick({R.id.custom_model_close, R.id.custom_model_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.custom_model_close:
                // Closing is confirmed in a dialog before the submit with openStatus 0.
                showCloseDialog();
                break;
            case R.id.custom_model_sure:
                // submitSetting treats -1 as a change and any other value as a close.
                submitSetting(-1);//修改状态
                break;
            default:
                break;
        }
    }

    private void showCloseDialog() {
        CustomDialog dialog = new CustomDialog(getActivity());
        dialog.setContent("确认关闭","关闭此功能后，精选比赛页面将不会优先显示您定制的模型。需要时重新点击保存即可生效。","保持开启","确认关闭");
        // Not cancelable, so it ends only through its buttons: the left one keeps the setting and
        // the right one submits the close.
        dialog.setCancelable(false);
        dialog.setOnButtonClickListener(new CustomDialog.ButtonClickListener() {
            @Override
            public void onButtonClick(CustomDialog dialog, CustomDialog.DialogBtnAction action) {
                if(action == CustomDialog.DialogBtnAction.LEFTBTN){
                    dialog.dismiss();
                }else if(action == CustomDialog.DialogBtnAction.RIGHTBTN){
                    dialog.dismiss();
                    submitSetting(0);//关闭状态
                }
            }
        });
        dialog.show();
    }

    private void showModifiedDialog(){
        CustomDialog dialog = new CustomDialog(getActivity());
        dialog.setContent("修改成功","模型参数修改成功！符合您刚设置参数的比赛会【精选比赛】页面优先展示！","继续修改","前往查看");
        dialog.setCancelable(false);
        dialog.setOnButtonClickListener(new CustomDialog.ButtonClickListener() {
            @Override
            public void onButtonClick(CustomDialog dialog, CustomDialog.DialogBtnAction action) {
                if(action == CustomDialog.DialogBtnAction.LEFTBTN){
                    // The user stays on this screen; a saved setting now exists, so the close
                    // button and spacer that onNext may have hidden are shown again.
                    customModelClose.setVisibility(View.VISIBLE);
                    btnMiddleSpace.setVisibility(View.VISIBLE);
                    dialog.dismiss();
                }else if(action == CustomDialog.DialogBtnAction.RIGHTBTN){
                    dialog.dismiss();
                    // Leaves this screen and switches the main activity to page index 2.
                    getActivity().finish();
                    MainActivity.instance.selectPage(2);
                }
            }
        });
        dialog.show();
    }

    private void trackCustomSubmit(int type){
        // Types 1 to 3 each record their own event name; any other type records nothing.
        switch (type){
            case 1:
                EventTracker.onEvent(getActivity(), "欧指定制提交","欧指定制提交");
                break;
            case 2:
                EventTracker.onEvent(getActivity(), "亚指定制提交","亚指定制提交");
                break;
            case 3:
                EventTracker.onEvent(getActivity(), "大小球定制提交","大小球定制提交");
                break;
        }
    }

    private void submitSetting(int openStatus){
        // Two guards: an empty list and a list with no checked entry both stop with a toast and
        // send nothing.
        if(adapter.getData().size() == 0){
            ToastUtil.getInstance().show("没有设置，无法提交");
            return;
        }
        int count = 0;
        for(int i = 0; i < adapter.getData().size(); i++){
            UserOddsSettingBean bean = adapter.getData().get(i);
            if(bean.getStatus() == 1){
                count++;
            }
        }
        if(count == 0){
            ToastUtil.getInstance().show("未设置定制数据，无法提交");
            return;
        }
        final SubmitUserOddsSettingReq req = new SubmitUserOddsSettingReq();
        req.setType(type);
        // The whole list is sent, unchecked entries included, with each status and value as
        // edited.
        req.setUserOddsBeanList(adapter.getData());
        req.setOpenStatus(openStatus);
        // The submit loading view is dismissed in both onError and onNext.
        showSubmitLoading();
        addSubscription(Api.ins().getUserAPI().submitUserOddsSetting(req)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        if (e instanceof ServerError) {
                            ServerError serverError = (ServerError) e;
                            // Only server errors show their message; other failures just close the
                            // loading view.
                            ToastUtil.getInstance().show(serverError.getMsg());
                        }
                        dismissLoading();
                    }

                    @Override
                    public void onNext(BaseResp baseResp) {
                        dismissLoading();
                        // Caches the response from the last load again and tells
                        // OddsSettingChangedEvent subscribers that the setting changed.
                        TokenCache.getIns().saveCustomOddsSetting(oddsSetting);
                        EventBus.getDefault().post(new OddsSettingChangedEvent());
                        // A save (-1) logs the per-type event and shows the success dialog; a
                        // close finishes the activity.
                        if(req.getOpenStatus() == -1){
                            //提交成功
                            trackCustomSubmit(type);
                            showModifiedDialog();
                        }else {
                            //关闭
                            getActivity().finish();
                        }
                    }
                }));

    }

    /**
     * Stores type under "type", the key onCreateView reads; create the fragment through this
     * rather than the bare constructor.
     */
    public static CustomModelFragment newInstance(int type){
        CustomModelFragment fragment = new CustomModelFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }
}
