/*
 * Shows the user's coupons in a RecyclerView in one of three modes: usable, expired, or choosing a
 * coupon for an order. When built with newInstanceByType, it fetches pages from the server through
 * pull-to-refresh and scroll load-more, and loadCoupons passes each response to showCoupons. When
 * built with newInstanceWithCoupon, it shows the list from its arguments with no refresh and
 * preselects the coupon already in use. The adapter, the click handler and the load callbacks all
 * share pageIndex and selectedPosition. In choose mode a tap posts a MineCouponEvent on EventBus
 * and closes the host activity.
 */
package com.nortalin.dqty.ui.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.commonBean.user.MineCouponListBean;
import com.nortalin.dqty.api.bean.commonBean.user.MineCouponRulesBaseBean;
import com.nortalin.dqty.api.bean.req.user.MineCouponListReq;
import com.nortalin.dqty.api.bean.resp.user.MineCouponListResp;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.api.token.TokenCache;
import com.nortalin.dqty.eventbus.MineCouponEvent;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.base.BaseFragment;
import com.nortalin.dqty.ui.main.MainActivity;
import com.nortalin.dqty.ui.mine.member.MemberActivity;
import com.nortalin.dqty.util.DateUtil;
import com.nortalin.dqty.util.JsonUtils;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.StringUtil;
import com.nortalin.dqty.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineCouponFragment extends BaseFragment{

    public final static int TYPE_USEALBE = 0; //可用券
    public final static int TYPE_DISABLE = 1; //已失效
    public final static int TYPE_SELECT = 2; //选择券



    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;
    Unbinder unbinder;

    private BaseQuickAdapter<MineCouponListBean,BaseViewHolder> couponAdapter;
    private MineCouponListResp couponResp;
    private MineCouponListBean usingCoupon;
    /**
     * Page number sent as the request's from value, with 1 as the first page, which replaces the
     * list. It stays 0 when data comes through the arguments, so showCoupons appends that list to
     * the empty adapter.
     */
    private int pageIndex;
    private int showType;
    /**
     * Adapter position of the chosen coupon in choose mode; -1 means none.
     */
    private int selectedPosition = -1;

    @IntDef(value = {TYPE_USEALBE, TYPE_DISABLE, TYPE_SELECT})
    public @interface listType {
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_coupon,container,false);
        unbinder = ButterKnife.bind(this, view);
        // The type defaults to TYPE_USEALBE when the argument is absent. getArguments returns null
        // if no Bundle was set, so the fragment must come from one of the factories.
        showType = getArguments().getInt("KEY_SHOW_TYPE",TYPE_USEALBE);
        couponResp = (MineCouponListResp)getArguments().getSerializable("KEY_COUPON_RESP");
        usingCoupon = (MineCouponListBean)getArguments().getSerializable("KEY_USING_COUPON_BEAN");
        // With no preloaded response the list comes from the server. beginRefreshing fires the
        // refresh delegate, which resets pageIndex to 1 and calls loadCoupons, so the refresh
        // layout has to be set up before that call.
        if(couponResp == null ){
            initRefreshLayout();
            initAdapter();
            refreshLayout.beginRefreshing();
        }else{
            initAdapter();
            //初始化选中的优惠券
            if(usingCoupon != null){
                // Matches by ticketId. The first equal id wins and its index becomes
                // selectedPosition, so that row shows the selected mark.
                for(int i=0;i<couponResp.getUserTicketDtoList().size();i++){
                    MineCouponListBean item = couponResp.getUserTicketDtoList().get(i);
                    if(usingCoupon.getTicketId().equals(item.getTicketId())){
                        selectedPosition = i;
                        break;
                    }
                }
            }
            showCoupons(couponResp);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; the binder throws if unbind runs twice.
        unbinder.unbind();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the usable page becomes visible it reloads from page 1. The expired and choose
        // pages do not reload here.
        if(isVisibleToUser && showType == TYPE_USEALBE){
            pageIndex = 1;
            loadCoupons();
        }
    }

    private void initAdapter() {
        couponAdapter = new BaseQuickAdapter<MineCouponListBean, BaseViewHolder>(R.layout.item_mine_coupon) {
            @Override
            protected void convert(BaseViewHolder viewHolder, MineCouponListBean item) {
                // selectedPosition is compared with the row's adapter position, so the mark is
                // tied to a position rather than to a coupon.
                boolean selected = selectedPosition == viewHolder.getAdapterPosition();
                //是否过期
                boolean expire = false;
                // A coupon is greyed out always in expired mode, and in choose mode when it cannot
                // be used for this order. In usable mode only the date check below greys it out.
                if(showType == TYPE_DISABLE){
                    expire = true;
                }else if(showType == TYPE_SELECT){
                    expire = !item.isThisOrderCanUse();
                }

                // The date check can grey out a coupon in any mode: when DateUtil.compareDate of
                // now against the start time is positive, or of now against the cut-off time is
                // zero or negative.
                if(DateUtil.compareDate(new Date(),DateUtil.toDate(item.getTakeEffectTime())) > 0 || DateUtil.compareDate(new Date(),DateUtil.toDate(item.getCutOffTime())) <= 0 ){
                    expire = true;
                }

                TextView priceTextView = viewHolder.getView(R.id.mine_coupon_price);
                //1/-1->满减券 2/-2->免单券 3/-3->打折券
                if(item.getTicketType() == 1 || item.getTicketType() == -1){
                    // The rule JSON is parsed into MineCouponRulesBaseBean to get the reduction
                    // amount. The 32 px span covers only index 0, the currency sign.
                    String couponPrice = "￥" + StringUtil.formatNumber(JsonUtils.fromJson(item.getTicketRule(), MineCouponRulesBaseBean.class).getReductionMoney());
                    SpannableStringBuilder spannable = new SpannableStringBuilder(couponPrice);
                    spannable.setSpan(new AbsoluteSizeSpan(32),0,1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    priceTextView.setText(spannable);
                }else if(item.getTicketType() == 2 || item.getTicketType() == -2){
                    String couponPrice = "免单";
                    SpannableStringBuilder spannable = new SpannableStringBuilder(couponPrice);
                    // Here the span covers only the second character of the text.
                    spannable.setSpan(new AbsoluteSizeSpan(32),1,2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    priceTextView.setText(spannable);
                }else if(item.getTicketType() == 3 || item.getTicketType() == -3){
                    MineCouponRulesBaseBean rules = JsonUtils.fromJson(item.getTicketRule(), MineCouponRulesBaseBean.class);
                    // The ratio is multiplied by 10 before formatting, so 0.85 becomes 8.5, and
                    // then the suffix is appended. The span covers everything after the first
                    // character.
                    String couponPrice = StringUtil.formatNumber(rules.getDiscountRatio().doubleValue() * 10) + "折";
                    SpannableStringBuilder spannable = new SpannableStringBuilder(couponPrice);
                    spannable.setSpan(new AbsoluteSizeSpan(32),1,couponPrice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    priceTextView.setText(spannable);
                }
                // setGone shows a view only when its flag is true: the expired badge in expired
                // mode, the use button in usable mode, and the choose icon in choose mode, where
                // it shows the selected or the normal image. Each text colour switches to one
                // shared colour when the coupon is greyed out.
                viewHolder.setText(R.id.mine_coupon_title,item.getTicketTitle())
                        .setText(R.id.mine_coupon_fire_date,"有效期至" + DateUtil.format(item.getCutOffTime(),"yyyy-MM-dd"))
                        .setText(R.id.mine_coupon_desc,item.getTicketDesc())
                        .setGone(R.id.mine_coupon_fire_date_image, showType == TYPE_DISABLE)
                        .setGone(R.id.mine_coupon_user, showType == TYPE_USEALBE)
                        .setGone(R.id.mine_coupon_choose,showType == TYPE_SELECT )
                        .setImageResource(R.id.mine_coupon_choose,selected? R.mipmap.mine_recharge_pay_selected :  R.mipmap.mine_recharge_pay_normal)
                        .setTextColor(R.id.mine_coupon_price, Color.parseColor(expire?"#BDBCBC":"#D40202"))
                        .setTextColor(R.id.mine_coupon_title,Color.parseColor(expire?"#BDBCBC":"#333333"))
                        .setTextColor(R.id.mine_coupon_fire_date,Color.parseColor(expire?"#BDBCBC":"#999999"))
                        .setTextColor(R.id.mine_coupon_desc,Color.parseColor(expire?"#BDBCBC":"#999999"));
            }
        };
        couponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A user who is not logged in is sent to login and the tap is dropped.
                if (UserManage.redirectToLoginIfNeeded(getActivity())) {
                    return;
                }
                MineCouponListBean bean = (MineCouponListBean)adapter.getData().get(position);
                if(showType == TYPE_USEALBE){
                    // The tapped coupon is stored in TokenCache before any navigation, even for
                    // scene values that open nothing. Scenes 1 and -1 open MemberActivity, scene 2
                    // opens page 3 of MainActivity, and any other scene only stores the coupon.
                    TokenCache.getIns().saveWillToUseCouponBean(bean);
                    if(bean.getTicketSceneValue() == 1){//跳转到会员服务
                        MemberActivity.startMe(getActivity());
                    }else if(bean.getTicketSceneValue() == 2){
                        MainActivity.startMeAtPage(getActivity(),3);
                    }else if(bean.getTicketSceneValue() == -1){
                        MemberActivity.startMe(getActivity());
                    }
                }else if(showType == TYPE_SELECT){//选择券
                    // Only coupons usable for this order react. Tapping a different coupon posts
                    // that coupon, and tapping the one already selected posts null to clear the
                    // choice. In both cases selectedPosition takes the tapped index and the host
                    // activity closes.
                    if(bean != null && bean.isThisOrderCanUse()){
                        adapter.notifyDataSetChanged();
                        MineCouponEvent event = new MineCouponEvent();
                        if(selectedPosition != position){
                            bean.getTicketId();
                            event.coupon = bean;
                        }else{
                            event.coupon = null;
                        }
                        EventBus.getDefault().post(event);
                        selectedPosition = position;
                        getActivity().finish();
                    }
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        couponAdapter.bindToRecyclerView(recyclerView);
        // Load-more is not attached in choose mode. In the other modes, reaching the end of the
        // list advances pageIndex and fetches that page.
        if(showType != TYPE_SELECT){
            couponAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    pageIndex += 1;
                    loadCoupons();
                }
            },recyclerView);
        }
    }

    /**
     * Creates a fragment that loads its own data; the arguments carry only the show type.
     */
    public static MineCouponFragment newInstanceByType(@listType int type){
        MineCouponFragment fragment = new MineCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_SHOW_TYPE",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Creates a fragment that displays couponResp directly. If usingCoupon is null, nothing starts
     * selected.
     */
    public static MineCouponFragment newInstanceWithCoupon(@listType int type, MineCouponListResp couponResp, MineCouponListBean usingCoupon){
        MineCouponFragment fragment = new MineCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_SHOW_TYPE",type);
        bundle.putSerializable("KEY_COUPON_RESP",couponResp);
        bundle.putSerializable("KEY_USING_COUPON_BEAN",usingCoupon);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Used only on the server-loaded path. Pull-to-refresh restarts at page 1. The layout's own
     * load-more returns false, so paging is left to the adapter's load-more listener.
     */
    private void initRefreshLayout() {
        // 为BGARefreshLayout设置代理
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {

            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                LogUtil.d("refresh ..");
                pageIndex = 1;
                loadCoupons();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                LogUtil.d("load more ..");
                return false;
            }
        });
    }

    private void loadCoupons() {
        MineCouponListReq req = new MineCouponListReq();
        req.setUserId(UserManage.getInstance().getUserId2());
        // Status 1 is requested for the usable and choose modes and 0 for the expired mode; the
        // initial 0 covers any other value.
        req.setTicketUseStatus(0);
        if(showType == TYPE_USEALBE){
            req.setTicketUseStatus(1);
        }else if(showType == TYPE_DISABLE){
            req.setTicketUseStatus(0);
        }else if(showType == TYPE_SELECT){
            req.setTicketUseStatus(1);
        }
        req.setFrom(pageIndex);
        // Pages hold 10 coupons; choose mode sends size 0.
        req.setSize(showType == TYPE_SELECT ? 0 : 10);
        // The request runs on the io scheduler and delivers its results on the main thread, where
        // the views are touched.
        addSubscription(Api.ins().getUserAPI().getMineCouponListData(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MineCouponListResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        if(e instanceof ServerError){
                            ToastUtil.getInstance().show(((ServerError)e).getMsg());
                        }else{
                            ToastUtil.getInstance().show(e.getMessage());
                        }
                        // On failure both the refresh and load-more indicators stop, and pageIndex
                        // steps back so the next load-more asks for the same page again. For
                        // example, a failed page 3 leaves pageIndex at 2, so the next scroll
                        // requests 3 again. A failed first page leaves it unchanged.
                        refreshLayout.endRefreshing();
                        couponAdapter.loadMoreComplete();
                        if(pageIndex > 1){
                            pageIndex -= 1;
                        }
                    }

                    @Override
                    public void onNext(MineCouponListResp mineCouponListResp) {
                        showCoupons(mineCouponListResp);
                    }
                }));
    }


    private void showCoupons(MineCouponListResp couponListResp) {
        refreshLayout.endRefreshing();
        couponAdapter.loadMoreComplete();
        List<MineCouponListBean> items = couponListResp.getUserTicketDtoList();
        // Page 1 replaces the list and any other pageIndex appends to it.
        if (pageIndex == 1) {
            couponAdapter.setNewData(items);
        } else {
            couponAdapter.addData((Collection) items);
        }
        // A page of 10 or more items may have more after it, so load-more stays on; 7 items, for
        // example, turn it off.
        if (items.size() >= 10) {
            couponAdapter.setEnableLoadMore(true);
        } else {
            couponAdapter.setEnableLoadMore(false);
        }
        // The adapter shows this empty view only while its data list is empty.
        couponAdapter.setEmptyView(R.layout.item_layout_empty_view);
    }

}
