/*
 * Shows the user's message notifications as a paged list with pull-to-refresh, load-more and an
 * unread counter. onCreateView binds the views, sets up the refresh layout and the adapter, then
 * starts a refresh; the refresh delegate resets page to 1 and sends both the list request and the
 * unread-count request. Each page of results goes through appendMessages, which replaces or
 * extends the adapter data and decides where day headers appear. Item taps and markAllRead go
 * through markRead, which posts a read request and, on success, sets read flags locally and
 * updates the stored unread count. Every request runs on the IO scheduler, delivers on the main
 * thread and is passed to addSubscription.
 */
package com.nortalin.dqty.ui.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.BasePageReq;
import com.nortalin.dqty.api.bean.BaseReq;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.user.MessageNotifyBean;
import com.nortalin.dqty.api.bean.req.user.MessageReadReq;
import com.nortalin.dqty.api.bean.resp.user.MessageNotifyResp;
import com.nortalin.dqty.api.bean.resp.user.MessageUnreadCountResp;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.manager.JumpRouter;
import com.nortalin.dqty.ui.base.BaseFragment;
import com.nortalin.dqty.util.DateUtil;
import com.nortalin.dqty.util.ToastUtil;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.widget.WJTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Collection;
import java.util.List;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageNotifyFragment extends BaseFragment {

    @BindView(R.id.message_unreader_count)
    WJTextView messageUnreaderCount;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;
    /**
     * Released in onDestroyView, which nulls the bound view fields.
     */
    Unbinder unbinder;

    private BaseQuickAdapter<MessageNotifyBean, BaseViewHolder> adapter;
    /**
     * 1-based number of the page last requested. Load-more increments it before requesting, and a
     * failed request moves it back.
     */
    private int page=1;
    /**
     * The last unread total that was shown; markRead sends no request while it is 0.
     */
    private int unreadCount=0;

    /**
     * Errors are ignored here, so if this request fails the previous count stays in place.
     */
    private void loadUnreadCount(){
        addSubscription(Api.ins().getUserAPI().getUserUnReadCount(new BaseReq())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MessageUnreadCountResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(MessageUnreadCountResp resp) {

                        showUnreadCount(resp.getUnReadCount());
                    }
                }));
    }

    private void setupRecyclerView() {
        // Each row is filled from one bean, and createTime is formatted twice: with the time for
        // the row and as a date only for the day header. The boolean given to setGone controls
        // visibility: the unread marker depends on !isRead, and the day header on the showDay flag
        // set in appendMessages.
        adapter = new BaseQuickAdapter<MessageNotifyBean, BaseViewHolder>(R.layout.item_message_notify) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, MessageNotifyBean messageNotifyBean) {
                baseViewHolder
                        .setText(R.id.message_title, messageNotifyBean.getTitle())
                        .setGone(R.id.message_unreader_prompt, !messageNotifyBean.isRead())
                        .setText(R.id.message_time, DateUtil.format(messageNotifyBean.getCreateTime(), "yyyy年MM月dd日  HH:mm"))
                        .setText(R.id.message_content, messageNotifyBean.getContent())
                        .setText(R.id.message_day, DateUtil.format(messageNotifyBean.getCreateTime(), "yyyy年MM月dd日"))
                        .setGone(R.id.message_day, messageNotifyBean.isShowDay());

            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // markRead returns early for a message that is already read, so tapping one only
                // navigates.
                MessageNotifyBean messageNotifyBean = (MessageNotifyBean) baseQuickAdapter.getData().get(position);
                markRead(messageNotifyBean,false);
                // Navigation starts immediately and does not wait for the read request to finish.
                JumpRouter.jump(getActivity(),messageNotifyBean.getHref(),messageNotifyBean.getHrefType(),messageNotifyBean.getObjId());

            }
        });
        // Passing recyclerView lets the adapter fire this listener near the end of the list. page
        // is advanced before loadMessages so the next page is requested, and onError moves it back
        // if that request fails.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                LogUtil.d("do load more");
                page++;
                loadMessages();
            }
        }, recyclerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.item_layout_empty_view);
    }

    private void setupRefreshLayout() {
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        // A pull-down refresh restarts from page 1 and also reloads the unread count; paging
        // further is left to the adapter.
        refreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate(){
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
                LogUtil.d("refresh ..");
                page = 1;
                loadMessages();
                loadUnreadCount();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
                LogUtil.d("load more ..");
                // Returning false declines the layout's own load-more, so only the adapter's
                // listener requests further pages.
                return false;
            }
        });
    }

    public static MessageNotifyFragment newInstance() {
        MessageNotifyFragment fragment = new MessageNotifyFragment();
        return fragment;
    }

    private void loadMessages() {
        BasePageReq basePageReq = new BasePageReq();
        // The page number is sent as the from value, with a fixed size of 10; appendMessages uses
        // the same 10 to detect the last page.
        basePageReq.setFrom(page);
        basePageReq.setSize(10);
        addSubscription(Api.ins().getUserAPI().getUserMessages(basePageReq).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MessageNotifyResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        LogUtil.e(throwable);
                        // Only server errors show their message to the user; other failures are
                        // only logged.
                        if (throwable instanceof ServerError){
                            ToastUtil.getInstance().show(((ServerError) throwable).getMsg());
                        }
                        // Undoes the increment made by load-more, so the next attempt asks for the
                        // same page; page 1 stays as it is. For example, a failure while loading
                        // page 3 leaves page at 2.
                        if (page > 1) {
                            page--;
                        }
                        // Both the refresh spinner and the load-more footer are stopped on failure
                        // as well as on success, whichever of them started the request.
                        refreshLayout.endRefreshing();
                        adapter.loadMoreComplete();
                    }

                    @Override
                    public void onNext(MessageNotifyResp messageNotifyResp) {
                        refreshLayout.endRefreshing();
                        adapter.loadMoreComplete();
                        // The loading indicators are stopped before appending, because
                        // appendMessages may turn load-more on or off.
                        appendMessages(messageNotifyResp);
                    }
                }));
    }

    public void markAllRead() {
        // A null bean with allRead set to true produces a request with no message id that asks to
        // mark everything read.
        markRead(null,true);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_notify, container, false);
        unbinder = ButterKnife.bind(this, view);
        setupRefreshLayout();
        setupRecyclerView();
        // beginRefreshing triggers the refresh delegate, so the first page and the unread count
        // load as soon as the view is created.
        refreshLayout.beginRefreshing();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void showUnreadCount(int unreadCount){
        this.unreadCount = unreadCount;
        // Stores the count for markRead's zero check and updates the label text; the label is then
        // set to GONE.
        messageUnreaderCount.setText(unreadCount + "条未读消息");
        messageUnreaderCount.setVisibility(View.GONE);
    }

    private void markRead(final MessageNotifyBean messageNotifyBean, final boolean allRead){
        // A message that is already read sends no request.
        if (messageNotifyBean!=null&&messageNotifyBean.isRead()){
            return;
        }
        // When the stored count is 0, both a single-item tap and mark-all only show a toast, so
        // the value from loadUnreadCount controls whether any read request is sent.
        if (this.unreadCount==0){
            ToastUtil.getInstance().show("暂无未读消息");
            return;
        }
        MessageReadReq req = new MessageReadReq();
        // The message id is set only for a single-message request; mark-all leaves it unset.
        if (messageNotifyBean!=null){
            req.setMessageId(messageNotifyBean.getMessageId());
        }
        req.setAllRead(allRead);
        // The loading indicator is dismissed in both onNext and onError.
        showLoading();
        addSubscription(Api.ins().getUserAPI().toReadMessage(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dismissLoading();
                        LogUtil.e(throwable);
                        if (throwable instanceof ServerError){
                            ToastUtil.getInstance().show(((ServerError) throwable).getMsg());
                        }
                    }

                    @Override
                    public void onNext(BaseResp baseResp) {
                        dismissLoading();
                        // For mark-all, every loaded bean is flagged read and the count drops to
                        // 0. For a single message, only that bean is flagged and the count drops
                        // by one, for example from 5 to 4. notifyDataSetChanged then redraws all
                        // rows so the unread markers update.
                        if (allRead){
                            for (MessageNotifyBean bean:adapter.getData()) {
                                bean.setRead(true);
                                showUnreadCount(0);
                            }
                        }else{
                            messageNotifyBean.setRead(true);
                            showUnreadCount(unreadCount-1);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }));
    }

    private void appendMessages(MessageNotifyResp messageNotifyResp) {
        // A first-page result replaces the list, so old data is cleared before the last createTime
        // is read; on later pages the grouping continues from the last message already shown.
        if (page == 1) {
            adapter.getData().clear();
        }
        List<MessageNotifyBean> messages = messageNotifyResp.getMessages();
        // Example: if the last shown message is from day A and the new messages are from A, A and
        // B, only the B message gets a header. With an empty list, the first incoming message
        // always gets one.
        String lastCreatTime = null;
        if (adapter.getData().size()>0){
            lastCreatTime = adapter.getData().get(adapter.getData().size()-1).getCreateTime();
        }
        // a day header is shown on the first message and whenever the day changes
        for (int i=0;i<messages.size();i++) {
            MessageNotifyBean messageNotifyBean = messages.get(i);
            messageNotifyBean.setShowDay(false);
            // Seeds the comparison with the first message and sets its header directly, so that
            // message does not depend on the isSameDay check that follows.
            if (lastCreatTime==null){
                lastCreatTime = messageNotifyBean.getCreateTime();
                messageNotifyBean.setShowDay(true);
            }
            // lastCreatTime moves only when the day changes, so each message is compared with the
            // first message of its day group.
            if (!DateUtil.isSameDay(lastCreatTime,messageNotifyBean.getCreateTime())){
                messageNotifyBean.setShowDay(true);
                lastCreatTime = messageNotifyBean.getCreateTime();
            }
        }

        if (page == 1){
            // The first page replaces the data; later pages are appended. The cast selects the
            // addData overload that takes a collection rather than a single item.
            adapter.setNewData(messages);
        }else {
            adapter.addData((Collection<MessageNotifyBean>) messages);
        }
        // A page shorter than the request size of 10 is treated as the last one. For example, 7
        // items turn load-more off, while exactly 10 keep it on, so a final full page needs one
        // more empty response before paging stops.
        if (messages.size() < 10) {
            adapter.setEnableLoadMore(false);
        } else {
            adapter.setEnableLoadMore(true);
        }
    }

}
