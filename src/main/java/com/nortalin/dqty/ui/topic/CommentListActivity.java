package com.nortalin.dqty.ui.topic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.commonBean.topic.CommentBean;
import com.nortalin.dqty.api.bean.req.topic.CommentReq;
import com.nortalin.dqty.api.bean.req.topic.CommentStarReq;
import com.nortalin.dqty.api.bean.resp.topic.CommentListResp;
import com.nortalin.dqty.api.bean.resp.topic.ReplyListResp;
import com.nortalin.dqty.api.bean.resp.topic.TopicListResp;
import com.nortalin.dqty.api.bean.resp.topic.TopicResp;
import com.nortalin.dqty.api.image.ImageLoad;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.ui.game.DialogSubscriber;
import com.nortalin.dqty.util.ToastUtil;
import com.nortalin.dqty.widget.WJTextView;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/**
 * A paged list of comments (item_topic_comment rows, 10 a page) with the reply box for writing one
 * over the dimmed screen: a topic's comments (TopicDetailActivity) or a comment's replies
 * (ReplyListActivity).
 */
public abstract class CommentListActivity extends BaseActivity implements TopicView, TextWatcher {

    static final int PAGE_SIZE = 10;
    private static final int MAX_LENGTH = 200;

    RecyclerView recyclerView;
    BGARefreshLayout refreshLayout;
    LinearLayout replyContentBg;
    TextView replyPrefixText;
    WJTextView replyBtn;
    TextView replyClear;
    EditText replyEdit;
    TextView replyTextLength;
    LinearLayout replyYes;
    LinearLayout replyNo;
    LinearLayout mask;

    TopicPresenter presenter;
    BaseQuickAdapter<CommentBean, BaseViewHolder> adapter;
    int page = 1;
    /**
     * What the box writes, 评论 or 回复, for its toasts.
     */
    private String textKind;

    /**
     * Shows the layout under title with the list and the reply box ready; the caller starts the
     * first load with refreshLayout.beginRefreshing().
     */
    void setUp(int layoutId, String title, String textKind) {
        setContentView(layoutId);
        ButterKnife.bind(this);
        setTitle(title);
        initBackBtn();
        this.textKind = textKind;
        replyEdit.addTextChangedListener(this);
        replyClear.setOnClickListener(v -> replyEdit.setText(""));
        replyNo.setOnClickListener(v -> closeReplyBox());
        mask.setOnClickListener(v -> closeReplyBox());
        afterTextChanged(replyEdit.getText());
        replyBtn.setOnClickListener(v -> openReplyBox(null));
        replyYes.setOnClickListener(v -> submit());
        setPresenter(new TopicPresenterImpl());

        adapter = new BaseQuickAdapter<CommentBean, BaseViewHolder>(R.layout.item_topic_comment) {
            @Override
            protected void convert(BaseViewHolder holder, CommentBean comment) {
                bindComment(holder, comment);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> onCommentClick(adapter.getData().get(position)));
        adapter.setOnItemChildClickListener((a, view, position) ->
                starComment(adapter.getData().get(position), adapter::notifyDataSetChanged));
        adapter.setOnLoadMoreListener(() -> {
            page++;
            loadPage(page);
        }, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, false));
        refreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout layout) {
                page = 1;
                refresh();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout layout) {
                return false;
            }
        });
    }

    /**
     * Starts the screen, in a new task when context is not an Activity.
     */
    static void open(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Pull to refresh: asks for the first page again.
     */
    void refresh() {
        loadPage(1);
    }

    abstract void loadPage(int page);

    /**
     * The reply button of a row: its reply count, or hidden.
     */
    abstract void bindReplyButton(BaseViewHolder holder, CommentBean comment);

    abstract void onCommentClick(CommentBean comment);

    /**
     * Opens the reply box answering reply, or the screen's own topic or comment when null.
     */
    abstract void openReplyBox(CommentBean reply);

    /**
     * The request for the written text, naming what it answers.
     */
    abstract CommentReq newCommentReq();

    /**
     * Puts the comment the server returned for the sent text into the list.
     */
    abstract void onSent(CommentBean sent);

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void setPresenter(TopicPresenter presenter) {
        presenter.attachView(this);
        this.presenter = presenter;
    }

    @Override
    public void stopRefreshing() {
        refreshLayout.endRefreshing();
        adapter.loadMoreComplete();
    }

    /**
     * Shows one page of the list; a short page ends the loading of more.
     */
    void showPage(List<CommentBean> list) {
        stopRefreshing();
        if (page == 1) {
            adapter.setNewData(list);
        } else if (list != null) {
            adapter.addData(list);
        }
        adapter.setEnableLoadMore(list != null && list.size() >= PAGE_SIZE);
    }

    /**
     * Head, name, time, content and likes of a comment or reply row.
     */
    private void bindComment(BaseViewHolder holder, CommentBean comment) {
        holder.setText(R.id.tv_comment_name, comment.getNickName())
                .setText(R.id.tv_comment_time, comment.getCreateTime())
                .setText(R.id.tv_comment_content, comment.getContent())
                .setText(R.id.tv_comment_star, " " + comment.getLikeNum())
                .addOnClickListener(R.id.tv_comment_star);
        TextView star = holder.getView(R.id.tv_comment_star);
        star.setCompoundDrawablesWithIntrinsicBounds(comment.isLikeThis() ? R.mipmap.comment_star_1 : R.mipmap.comment_star_0, 0, 0, 0);
        ImageLoad.loadUserAvatar(this, comment.getHeadPicUrl(), (ImageView) holder.getView(R.id.iv_comment_head), true);
        bindReplyButton(holder, comment);
    }

    /**
     * Likes the comment, or takes the like back (type 1 / 0), then runs redraw.
     */
    void starComment(final CommentBean comment, final Runnable redraw) {
        if (UserManage.redirectToLoginIfNeeded(this)) {
            return;
        }
        final boolean like = !comment.isLikeThis();
        CommentStarReq req = new CommentStarReq();
        req.setCommentId(comment.getCommentId());
        req.setType(like ? 1 : 0);
        request(Api.ins().getTopicAPI().starComment(req), resp -> {
            comment.setLikeThis(like);
            comment.setLikeNum(Math.max(0, comment.getLikeNum() + (like ? 1 : -1)));
            redraw.run();
        });
    }

    /**
     * Runs the call off the main thread with the progress dialog up; a failure shows the
     * server's message.
     */
    <T> void request(Observable<T> call, final Action1<T> done) {
        new DialogSubscriber<T>(this, "网络异常，请稍后重试") {
            @Override
            protected void onSuccess(T resp) {
                done.call(resp);
            }
        }.send(call);
    }

    private void submit() {
        String content = replyEdit.getText().toString().trim();
        if (content.isEmpty()) {
            ToastUtil.getInstance().show("请输入" + textKind + "内容");
            return;
        }
        CommentReq req = newCommentReq();
        req.setContent(content);
        req.setUserId(UserManage.getInstance().getUserId2());
        req.setReturnInfo(true);
        request(Api.ins().getTopicAPI().submitComment(req), resp -> {
            replyEdit.setText("");
            closeReplyBox();
            ToastUtil.getInstance().show(textKind + "成功");
            if (resp.getCommentBean() != null) {
                onSent(resp.getCommentBean());
            }
        });
    }

    /**
     * prefixText, e.g. "回复 张三：", names whom the text answers; null for a comment.
     */
    void showReplyBox(String prefixText) {
        replyPrefixText.setText(prefixText);
        replyPrefixText.setVisibility(prefixText == null ? View.GONE : View.VISIBLE);
        mask.setVisibility(View.VISIBLE);
        replyContentBg.setVisibility(View.VISIBLE);
        replyEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(replyEdit, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private void closeReplyBox() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(replyEdit.getWindowToken(), 0);
        }
        replyContentBg.setVisibility(View.GONE);
        mask.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        if (replyContentBg.getVisibility() == View.VISIBLE) {
            closeReplyBox();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        replyTextLength.setText(s.length() + "/" + MAX_LENGTH);
    }

    @Override
    public void showTopicList(TopicListResp resp) {
    }

    @Override
    public void showTopicDetail(TopicResp resp) {
    }

    @Override
    public void showCommentList(CommentListResp resp) {
    }

    @Override
    public void showReplyList(ReplyListResp resp) {
    }
}
