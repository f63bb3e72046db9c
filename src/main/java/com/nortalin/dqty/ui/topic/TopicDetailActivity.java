package com.nortalin.dqty.ui.topic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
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
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.topic.CommentBean;
import com.nortalin.dqty.api.bean.req.topic.CommentReq;
import com.nortalin.dqty.api.bean.req.topic.CommentStarReq;
import com.nortalin.dqty.api.bean.req.topic.TopicStarReq;
import com.nortalin.dqty.api.bean.resp.topic.CommentListResp;
import com.nortalin.dqty.api.bean.resp.topic.CommentResp;
import com.nortalin.dqty.api.bean.resp.topic.ReplyListResp;
import com.nortalin.dqty.api.bean.resp.topic.TopicListResp;
import com.nortalin.dqty.api.bean.resp.topic.TopicResp;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.api.image.ImageLoad;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.ToastUtil;
import com.nortalin.dqty.widget.WJTextView;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 话题详情: the topic with its A/B vote, and its comments, 10 a page. Comments are written in the
 * reply box; a comment's replies open in ReplyListActivity. From today's topic the nav button
 * leads to the past topics.
 */
public class TopicDetailActivity extends BaseActivity implements TopicView {

    static final int PAGE_SIZE = 10;
    private static final String KEY_TOPIC_ID = "KEY_TOPIC_ID";
    private static final String KEY_SHOW_HISTORY = "KEY_SHOW_HISTORY";

    RecyclerView recyclerView;
    BGARefreshLayout refreshLayout;
    TextView rightButton;
    LinearLayout replyContentBg;
    TextView replyPrefixText;
    WJTextView replyBtn;
    TextView replyClear;
    EditText replyEdit;
    TextView replyTextLength;
    LinearLayout replyYes;
    LinearLayout replyNo;
    LinearLayout mask;

    private TopicPresenter presenter;
    private String topicId;
    private TopicResp topic;
    private View header;
    private BaseQuickAdapter<CommentBean, BaseViewHolder> adapter;
    private ReplyBox replyBox;
    private int page = 1;

    public static void start(Context context, String topicId, boolean showHistory) {
        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtra(KEY_TOPIC_ID, topicId);
        intent.putExtra(KEY_SHOW_HISTORY, showHistory);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_detail);
        ButterKnife.bind(this);
        setTitle("话题详情");
        initBackBtn();
        topicId = getIntent().getStringExtra(KEY_TOPIC_ID);
        if (getIntent().getBooleanExtra(KEY_SHOW_HISTORY, false)) {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setText("往期话题");
            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TopicListActivity.startMe(TopicDetailActivity.this);
                }
            });
        }
        replyBox = new ReplyBox(this, replyContentBg, mask, replyPrefixText, replyClear, replyEdit, replyTextLength, replyNo);
        replyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserManage.redirectToLoginIfNeeded(TopicDetailActivity.this)) {
                    replyBox.open(null);
                }
            }
        });
        replyYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitComment();
            }
        });
        setPresenter(new TopicPresenterImpl());
        setupList();
        refreshLayout.beginRefreshing();
    }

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

    private void setupList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        header = LayoutInflater.from(this).inflate(R.layout.header_topic_detail, recyclerView, false);
        header.findViewById(R.id.topic_detail_a).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vote("A");
            }
        });
        header.findViewById(R.id.topic_detail_b).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vote("B");
            }
        });
        adapter = new BaseQuickAdapter<CommentBean, BaseViewHolder>(R.layout.item_topic_comment) {
            @Override
            protected void convert(BaseViewHolder holder, CommentBean comment) {
                bindComment(TopicDetailActivity.this, holder, comment);
                holder.setText(R.id.tv_comment_reply, comment.getReplyNum() > 0 ? comment.getReplyNum() + "条回复" : "回复")
                        .addOnClickListener(R.id.tv_comment_star);
            }
        };
        adapter.addHeaderView(header);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                CommentBean comment = adapter.getData().get(position);
                ReplyListActivity.launch(TopicDetailActivity.this, topicId, comment.getCommentId(), 0, false);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                starComment(TopicDetailActivity.this, adapter.getData().get(position), new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                presenter.loadCommentList(page, topicId);
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);

        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, false));
        refreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout layout) {
                page = 1;
                presenter.loadTopicDetail(topicId);
                presenter.loadCommentList(page, topicId);
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout layout) {
                return false;
            }
        });
    }

    @Override
    public void stopRefreshing() {
        refreshLayout.endRefreshing();
        adapter.loadMoreComplete();
    }

    @Override
    public void showTopicDetail(TopicResp resp) {
        topic = resp;
        ImageLoad.loadImage(this, resp.getPicUrl(), (ImageView) header.findViewById(R.id.topic_detail_image));
        ((TextView) header.findViewById(R.id.topic_detail_title)).setText(resp.getTitle());
        ((TextView) header.findViewById(R.id.topic_detail_join_num)).setText(resp.getJoinNum() + "人正在热议");
        ((TextView) header.findViewById(R.id.topic_detail_summary)).setText(
                TextUtils.isEmpty(resp.getContent()) ? resp.getSummary() : resp.getContent());
        showVotes();
    }

    private void showVotes() {
        String chosen = topic.getSupportType();
        ((TextView) header.findViewById(R.id.topic_detail_a)).setText(
                ("A".equals(chosen) ? "✓ " : "") + topic.getQuestionA() + " " + topic.getQuestionANum());
        ((TextView) header.findViewById(R.id.topic_detail_b)).setText(
                ("B".equals(chosen) ? "✓ " : "") + topic.getQuestionB() + " " + topic.getQuestionBNum());
    }

    /**
     * One vote per user, while the topic is running (status 1).
     */
    private void vote(final String supportType) {
        if (topic == null || UserManage.redirectToLoginIfNeeded(this)) {
            return;
        }
        if (!TextUtils.isEmpty(topic.getSupportType())) {
            ToastUtil.getInstance().show("您已经投过票了");
            return;
        }
        if (topic.getStatus() != 1) {
            ToastUtil.getInstance().show("话题已结束");
            return;
        }
        TopicStarReq req = new TopicStarReq();
        req.setTopicId(topicId);
        req.setSupportType(supportType);
        request(Api.ins().getTopicAPI().starTopic(req), new Done<BaseResp>() {
            @Override
            public void done(BaseResp resp) {
                topic.setSupportType(supportType);
                if ("A".equals(supportType)) {
                    topic.setQuestionANum(topic.getQuestionANum() + 1);
                } else {
                    topic.setQuestionBNum(topic.getQuestionBNum() + 1);
                }
                showVotes();
            }
        });
    }

    @Override
    public void showCommentList(CommentListResp resp) {
        stopRefreshing();
        List<CommentBean> list = resp.getCommentBeanList();
        if (page == 1) {
            adapter.setNewData(list);
        } else if (list != null) {
            adapter.addData(list);
        }
        adapter.setEnableLoadMore(list != null && list.size() >= PAGE_SIZE);
    }

    private void submitComment() {
        String content = replyBox.getText();
        if (content.isEmpty()) {
            ToastUtil.getInstance().show("请输入评论内容");
            return;
        }
        CommentReq req = new CommentReq();
        req.setHostId(topicId);
        req.setHostType(0);
        req.setTopicId(topicId);
        req.setType(0);
        req.setTargetId(topicId);
        req.setContent(content);
        req.setUserId(UserManage.getInstance().getUserId2());
        req.setReturnInfo(true);
        request(Api.ins().getTopicAPI().submitComment(req), new Done<CommentResp>() {
            @Override
            public void done(CommentResp resp) {
                replyBox.clear();
                replyBox.close();
                ToastUtil.getInstance().show("评论成功");
                if (resp.getCommentBean() != null) {
                    adapter.addData(0, resp.getCommentBean());
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (!replyBox.closeIfOpen()) {
            super.onBackPressed();
        }
    }

    @Override
    public void showTopicList(TopicListResp resp) {
    }

    @Override
    public void showReplyList(ReplyListResp resp) {
    }

    /**
     * Head, name, time, content and likes of a comment or reply row (item_topic_comment).
     */
    static void bindComment(Context context, BaseViewHolder holder, CommentBean comment) {
        holder.setText(R.id.tv_comment_name, comment.getNickName())
                .setText(R.id.tv_comment_time, comment.getCreateTime())
                .setText(R.id.tv_comment_content, comment.getContent())
                .setText(R.id.tv_comment_star, " " + comment.getLikeNum());
        TextView star = holder.getView(R.id.tv_comment_star);
        star.setCompoundDrawablesWithIntrinsicBounds(comment.isLikeThis() ? R.mipmap.comment_star_1 : R.mipmap.comment_star_0, 0, 0, 0);
        ImageLoad.loadUserAvatar(context, comment.getHeadPicUrl(), (ImageView) holder.getView(R.id.iv_comment_head), true);
    }

    /**
     * Likes the comment, or takes the like back (type 1 / 0), then runs redraw.
     */
    static void starComment(BaseActivity activity, final CommentBean comment, final Runnable redraw) {
        if (UserManage.redirectToLoginIfNeeded(activity)) {
            return;
        }
        final boolean like = !comment.isLikeThis();
        CommentStarReq req = new CommentStarReq();
        req.setCommentId(comment.getCommentId());
        req.setType(like ? 1 : 0);
        request(activity, Api.ins().getTopicAPI().starComment(req), new Done<BaseResp>() {
            @Override
            public void done(BaseResp resp) {
                comment.setLikeThis(like);
                comment.setLikeNum(Math.max(0, comment.getLikeNum() + (like ? 1 : -1)));
                redraw.run();
            }
        });
    }

    interface Done<T> {
        void done(T resp);
    }

    private <T> void request(Observable<T> call, Done<T> done) {
        request(this, call, done);
    }

    /**
     * Runs the call off the main thread with the progress dialog up; a failure shows the
     * server's message.
     */
    static <T> void request(final BaseActivity activity, Observable<T> call, final Done<T> done) {
        activity.showProgressDialog();
        activity.addSubscription(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<T>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        activity.dismissDialog();
                        ToastUtil.getInstance().show(e instanceof ServerError ? ((ServerError) e).getMsg() : "网络异常，请稍后重试");
                    }

                    @Override
                    public void onNext(T resp) {
                        activity.dismissDialog();
                        done.done(resp);
                    }
                }));
    }

    /**
     * The box for writing a comment or reply over the dimmed screen, with the length counter;
     * shared with ReplyListActivity.
     */
    static class ReplyBox implements TextWatcher {
        private static final int MAX_LENGTH = 200;

        private final Activity activity;
        private final View contentBg;
        private final View mask;
        private final TextView prefix;
        private final EditText edit;
        private final TextView length;

        ReplyBox(Activity activity, View contentBg, View mask, TextView prefix, TextView clear, EditText edit,
                 TextView length, View no) {
            this.activity = activity;
            this.contentBg = contentBg;
            this.mask = mask;
            this.prefix = prefix;
            this.edit = edit;
            this.length = length;
            edit.addTextChangedListener(this);
            clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clear();
                }
            });
            View.OnClickListener close = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    close();
                }
            };
            no.setOnClickListener(close);
            mask.setOnClickListener(close);
            afterTextChanged(edit.getText());
        }

        /**
         * prefixText, e.g. "回复 张三：", names whom the text answers; null for a comment.
         */
        void open(String prefixText) {
            prefix.setText(prefixText);
            prefix.setVisibility(prefixText == null ? View.GONE : View.VISIBLE);
            mask.setVisibility(View.VISIBLE);
            contentBg.setVisibility(View.VISIBLE);
            edit.requestFocus();
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT);
            }
        }

        void close() {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
            }
            contentBg.setVisibility(View.GONE);
            mask.setVisibility(View.GONE);
        }

        boolean closeIfOpen() {
            if (contentBg.getVisibility() != View.VISIBLE) {
                return false;
            }
            close();
            return true;
        }

        void clear() {
            edit.setText("");
        }

        String getText() {
            return edit.getText().toString().trim();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            length.setText(s.length() + "/" + MAX_LENGTH);
        }
    }
}
