/*
 * Lists push notification settings as rows, each with a switch, and hands changes to a presenter.
 * onCreate binds views, builds the adapter, attaches a presenter that reports back through
 * showUserPushSettings, and asks it to load. A switch tap either stores the new status on the
 * row's bean and passes the list and position to the presenter, or, when system notifications are
 * off, flips the switch back and offers a dialog that opens notification settings.
 */
package com.nortalin.dqty.ui.home.martin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.bean.commonBean.user.UserPushSettingBean;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.ui.common.CustomDialog;
import com.nortalin.dqty.util.NotificationsUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 消息推送
*/
public class MessagePushActivity extends BaseActivity implements PushSettingView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Rows come only from showUserPushSettings; status 1 means on and 2 means off.
     */
    private BaseQuickAdapter<UserPushSettingBean, BaseViewHolder>  adapter;

    private PushSettingPresenter presenter;

    private c.b.a.a.d.b_2 loadingHelper;

    private void initAdapter() {
        // Captured so the anonymous listeners below can use the activity as a Context.
        MessagePushActivity activity = this;
        adapter = new BaseQuickAdapter<UserPushSettingBean, BaseViewHolder>(R.layout.item_message_push) {
            @Override
            protected void convert(BaseViewHolder holder, UserPushSettingBean item) {
                holder.setText(R.id.push_message_name, item.getName());
                Switch switcher = (Switch) holder.getView(R.id.push_message_switch);
                // Only status 1 shows as checked; 2 or any other value shows as off.
                switcher.setChecked(item.getStatus() == 1);
                // Sends taps on the switch to the child-click listener below.
                holder.addOnClickListener(R.id.push_message_switch);
            }
        };

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapterIn, final View view, final int position) {
                // Ignores a click whose position is no longer inside the adapter's data.
                if (position >= adapterIn.getItemCount()) {
                    return;
                }

                Switch switcher = (Switch) view;
                // Checked on every tap, so turning on notifications in system settings takes
                // effect on the next tap.
                boolean isPermission = NotificationsUtils.isNotificationEnabled(activity);
                if(isPermission){
                    UserPushSettingBean bean = (UserPushSettingBean) adapterIn.getData().get(position);
                    if (view.getId() == R.id.push_message_switch) {
                        // The tap has already flipped the switch, so isChecked gives the new
                        // state: on stores 1, off stores 2.
                        bean.setStatus(switcher.isChecked() ? 1 : 2);
                        // The bean is updated before this call, so the presenter sees the new
                        // status in the list.
                        presenter.updateStatus(adapterIn.getData(), position);
                    }
                }else {
                    // Undoes the flip the tap made, since no status was saved.
                    switcher.setChecked(!switcher.isChecked());
                    CustomDialog alertDialog = new CustomDialog(activity);
                    alertDialog.setContent(
                            "开启消息推送",
                            "系统设置中的示例应用通知权限未开，无法收到系统推送，请先去设置",
                            "稍后再说",
                            "立即设置"
                    );
                    alertDialog.setCancelable(true);
                    alertDialog.setOnButtonClickListener(new CustomDialog.ButtonClickListener() {
                        @Override
                        public void onButtonClick(CustomDialog mdialog, CustomDialog.DialogBtnAction btnStatus) {
                            // Only the right button (立即设置) opens settings; both buttons close the
                            // dialog.
                            if (btnStatus == CustomDialog.DialogBtnAction.RIGHTBTN) {
                                NotificationsUtils.openNotificationSettings(activity);
                            }
                            mdialog.dismiss();
                        }
                    });
                    alertDialog.show();
                }

            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

    }

    public static void startMe(Context context){
        Intent intent = new Intent(context,MessagePushActivity.class);
        // Android throws when an activity is started from a non-Activity context without
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            //若开启该页的context非Activity，需加此flag
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_push);
        ButterKnife.bind(this);

        setTitle("推送管理");
        initBackBtn();
        setStatusBarColor(R.color.nav_bar_color);
        setStatusBarDarkFont(true);

        // Must run before loadSettings, because showUserPushSettings writes to the adapter.
        initAdapter();

        // Attaches this view to the presenter before it is asked to load, so results can reach
        // showUserPushSettings.
        setPresenter(new PushSettingPresenterImpl());
        presenter.loadSettings();

        loadingHelper = c.b.a.a.d.b_2.b(recyclerView);
        loadingHelper.b();
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter's link to this view before the activity is torn down.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showUserPushSettings(List<UserPushSettingBean> userPushSettingBeans) {
        loadingHelper.a();
        // Replaces the adapter's data with the loaded list, and each row is redrawn through
        // convert.
        adapter.setNewData(userPushSettingBeans);
    }

    public void setPresenter(PushSettingPresenter presenter) {
        this.presenter = presenter;
        this.presenter.attachView(this);
    }
}
