/*
 * Pages through the invite log with two triggers sharing the page counter: a pull or initial
 * refresh sets page to 1, and the adapter's load-more raises it by one before the same request
 * runs. A response ends both spinners, updates the two money totals and the image prefix, then
 * replaces the list on page 1 or appends on later pages. Load-more stays enabled only while full
 * pages come back. A failed request steps the counter back so the same page is asked for again.
 */
package com.nortalin.dqty.ui.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.commonBean.user.UserRecommedLogBean;
import com.nortalin.dqty.api.bean.req.user.GetUserRecommedLogReq;
import com.nortalin.dqty.api.bean.resp.user.GetUserRecommedLogListResp;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.api.image.ImageLoad;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.ToastUtil;

import java.math.BigDecimal;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的推荐: the users I invited, with the reward each brought, and my red packet and deduction
 * totals. UserAPI.getUserRecommedLogList, 10 a page.
 */
public class MyInviteActivity extends BaseActivity {

    /**
     * Doubles as the end-of-data test: a page shorter than this turns load-more off.
     */
    private static final int PAGE_SIZE = 10;

    private BGARefreshLayout refreshLayout;
    private TextView tvRedMoney;
    private TextView tvDeductionMoney;
    private BaseQuickAdapter<UserRecommedLogBean, BaseViewHolder> adapter;
    /**
     * Prefix from the latest response, read when each row is bound; rows bound before any response
     * use the empty prefix.
     */
    private String picPrefix = "";
    /**
     * 1-based page number sent as "from"; the refresh delegate, the load-more listener and onError
     * all change it.
     */
    private int page = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_invite);
        setTitle("我的推荐");
        initBackBtn();
        tvRedMoney = (TextView) findViewById(R.id.tv_invite_red_money);
        tvDeductionMoney = (TextView) findViewById(R.id.tv_invite_deduction_money);
        refreshLayout = (BGARefreshLayout) findViewById(R.id.refresh_layout);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        adapter = new BaseQuickAdapter<UserRecommedLogBean, BaseViewHolder>(R.layout.item_my_invite) {
            @Override
            protected void convert(BaseViewHolder holder, UserRecommedLogBean bean) {
                holder.setText(R.id.tv_invite_name, bean.getNickName())
                        .setText(R.id.tv_invite_time, bean.getCreateTime())
                        .setText(R.id.tv_invite_source, sourceText(bean.getInvitedSource()))
                        .setText(R.id.tv_invite_status, statusText(bean.getAwardStatus()));
                ImageView head = holder.getView(R.id.iv_invite_head);
                // The full avatar URL is the prefix joined directly to the bean's path, with no
                // separator added.
                ImageLoad.loadUserAvatar(MyInviteActivity.this, picPrefix + bean.getHeadPicUrl(), head, true);
            }
        };
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request so requestLogList reads the new value; onError lowers
                // it again on failure.
                page++;
                requestLogList();
            }
        }, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // The refresh layout handles only pull-to-refresh here; paging comes from the adapter's
        // load-more listener.
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, false));
        refreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout layout) {
                page = 1;
                requestLogList();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout layout) {
                // Returning false means the refresh layout never starts its own load-more.
                return false;
            }
        });
        // Starts the first load through the delegate set just above, so the delegate must be set
        // before this call.
        refreshLayout.beginRefreshing();
    }

    private void requestLogList() {
        GetUserRecommedLogReq req = new GetUserRecommedLogReq();
        req.setUserId(UserManage.getInstance().getUserId2());
        req.setFrom(page);
        req.setSize(PAGE_SIZE);
        // The subscription is handed to addSubscription. Work happens on an IO thread and results
        // arrive on the main thread, where the views are touched.
        addSubscription(Api.ins().getUserAPI().getUserRecommedLogList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetUserRecommedLogListResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        // Only server errors show their message; any other failure is logged only.
                        if (e instanceof ServerError) {
                            ToastUtil.getInstance().show(((ServerError) e).getMsg());
                        }
                        refreshLayout.endRefreshing();
                        // Example: load-more raised page to 3 and failed, so page returns to 2 and
                        // the next load-more asks for 3 again. A failed refresh leaves page at 1.
                        if (page > 1) {
                            page--;
                        }
                        // Called on every failure, including a failed refresh, so the adapter's
                        // footer never stays in its loading state.
                        adapter.loadMoreFail();
                    }

                    @Override
                    public void onNext(GetUserRecommedLogListResp resp) {
                        showLogList(resp);
                    }
                }));
    }

    private void showLogList(GetUserRecommedLogListResp resp) {
        refreshLayout.endRefreshing();
        adapter.loadMoreComplete();
        // A null prefix becomes empty so avatar URLs never start with "null".
        picPrefix = resp.getPicPrefix() == null ? "" : resp.getPicPrefix();
        tvRedMoney.setText("现金红包 " + money(resp.getRedMoney()) + "元");
        tvDeductionMoney.setText("抵扣金 " + money(resp.getDeductionMoney()) + "元");
        List<UserRecommedLogBean> list = resp.getLogList();
        // Page 1 replaces everything, so a refresh drops earlier pages; on later pages a null list
        // adds nothing.
        if (page == 1) {
            adapter.setNewData(list);
        } else if (list != null) {
            adapter.addData(list);
        }
        // Example: 10 rows keep load-more on, while 7 rows or a null list turn it off. A final
        // page of exactly 10 needs one more request, which returns fewer rows and then ends
        // paging.
        adapter.setEnableLoadMore(list != null && list.size() >= PAGE_SIZE);
    }

    private static String money(BigDecimal value) {
        // Rounds half-up to two decimals: 12.345 gives "12.35" and null gives "0.00".
        // toPlainString keeps the text free of exponent notation.
        return value == null ? "0.00" : value.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * Invite channel codes 1 to 3 map to labels; null and any other code show blank.
     */
    private static String sourceText(Integer source) {
        if (source == null) {
            return "";
        }
        switch (source) {
            case 1:
                return "面对面推荐";
            case 2:
                return "分享推荐";
            case 3:
                return "活动推荐";
            default:
                return "";
        }
    }

    /**
     * Award status codes 1 to 4 map to labels; null and unknown codes show blank rather than a raw
     * number.
     */
    private static String statusText(Integer status) {
        if (status == null) {
            return "";
        }
        switch (status) {
            case 1:
                return "待奖励";
            case 2:
                return "奖励中";
            case 3:
                return "奖励成功";
            case 4:
                return "奖励失败";
            default:
                return "";
        }
    }
}
