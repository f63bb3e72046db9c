package com.nortalin.dqty.ui.topic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.nortalin.dqty.api.bean.resp.topic.CommentListResp;
import com.nortalin.dqty.api.bean.resp.topic.CommentResp;
import com.nortalin.dqty.api.bean.resp.topic.ReplyListResp;
import com.nortalin.dqty.api.bean.resp.topic.TopicListResp;
import com.nortalin.dqty.api.bean.resp.topic.TopicResp;
import com.nortalin.dqty.api.image.ImageLoad;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.util.ToastUtil;
import com.nortalin.dqty.widget.WJTextView;

import java.util.List;

/**
 * The replies to one comment, 10 a page, under the comment itself. A reply answers the comment,
 * or the reply tapped. hostId and hostType (0 topic, 1 news) name what the comment belongs to;
 * openReply opens the reply box at once.
 */
public class ReplyListActivity extends BaseActivity implements TopicView {

    private static final String KEY_HOST_ID = "KEY_HOST_ID";
    private static final String KEY_COMMENT_ID = "KEY_COMMENT_ID";
    private static final String KEY_HOST_TYPE = "KEY_HOST_TYPE";
    private static final String KEY_OPEN_REPLY = "KEY_OPEN_REPLY";

    RecyclerView recyclerView;
    BGARefreshLayout refreshLayout;
    RelativeLayout reply2Rl;
    TextView reply2NickName;
    ImageView reply2Head;
    TextView reply2Content;
    TextView reply2Time;
    LinearLayout reply2StarRl;
    ImageView reply2StarIcon;
    TextView reply2StarNum;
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
    private String hostId;
    private String commentId;
    private int hostType;
    private boolean openReply;
    private CommentBean comment;
    /**
     * The reply being answered; null when answering the comment.
     */
    private CommentBean target;
    private BaseQuickAdapter<CommentBean, BaseViewHolder> adapter;
    private TopicDetailActivity.ReplyBox replyBox;
    private int page = 1;

    public static void launch(Context context, String hostId, String commentId, int hostType, boolean openReply) {
        Intent intent = new Intent(context, ReplyListActivity.class);
        intent.putExtra(KEY_HOST_ID, hostId);
        intent.putExtra(KEY_COMMENT_ID, commentId);
        intent.putExtra(KEY_HOST_TYPE, hostType);
        intent.putExtra(KEY_OPEN_REPLY, openReply);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_list);
        ButterKnife.bind(this);
        setTitle("全部回复");
        initBackBtn();
        hostId = getIntent().getStringExtra(KEY_HOST_ID);
        commentId = getIntent().getStringExtra(KEY_COMMENT_ID);
        hostType = getIntent().getIntExtra(KEY_HOST_TYPE, 0);
        openReply = getIntent().getBooleanExtra(KEY_OPEN_REPLY, false);

        replyBox = new TopicDetailActivity.ReplyBox(this, replyContentBg, mask, replyPrefixText, replyClear, replyEdit, replyTextLength, replyNo);
        replyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openReplyBox(null);
            }
        });
        reply2Rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openReplyBox(null);
            }
        });
        reply2StarRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (comment != null) {
                    TopicDetailActivity.starComment(ReplyListActivity.this, comment, new Runnable() {
                        @Override
                        public void run() {
                            showComment();
                        }
                    });
                }
            }
        });
        replyYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitReply();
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
        adapter = new BaseQuickAdapter<CommentBean, BaseViewHolder>(R.layout.item_topic_comment) {
            @Override
            protected void convert(BaseViewHolder holder, CommentBean reply) {
                TopicDetailActivity.bindComment(ReplyListActivity.this, holder, reply);
                holder.setGone(R.id.tv_comment_reply, false).addOnClickListener(R.id.tv_comment_star);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                openReplyBox(adapter.getData().get(position));
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                TopicDetailActivity.starComment(ReplyListActivity.this, adapter.getData().get(position), new Runnable() {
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
                presenter.loadReplyList(page, commentId);
            }
        }, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, false));
        refreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout layout) {
                page = 1;
                presenter.loadReplyList(page, commentId);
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
    public void showReplyList(ReplyListResp resp) {
        stopRefreshing();
        if (resp.getCommentBean() != null) {
            comment = resp.getCommentBean();
            showComment();
        }
        List<CommentBean> list = resp.getCommentBeanList();
        if (page == 1) {
            adapter.setNewData(list);
        } else if (list != null) {
            adapter.addData(list);
        }
        adapter.setEnableLoadMore(list != null && list.size() >= TopicDetailActivity.PAGE_SIZE);
        if (openReply && comment != null) {
            openReply = false;
            openReplyBox(null);
        }
    }

    private void showComment() {
        if (comment == null) {
            return;
        }
        reply2NickName.setText(comment.getNickName());
        reply2Time.setText(comment.getCreateTime());
        reply2Content.setText(comment.getContent());
        reply2StarNum.setText(String.valueOf(comment.getLikeNum()));
        reply2StarIcon.setImageResource(comment.isLikeThis() ? R.mipmap.comment_star_1 : R.mipmap.comment_star_0);
        ImageLoad.loadUserAvatar(this, comment.getHeadPicUrl(), reply2Head, true);
    }

    private void openReplyBox(CommentBean reply) {
        if (comment == null || UserManage.redirectToLoginIfNeeded(this)) {
            return;
        }
        target = reply;
        replyBox.open("回复 " + (reply == null ? comment : reply).getNickName() + "：");
    }

    /**
     * type 1 answers the comment, type 2 a reply to it.
     */
    private void submitReply() {
        String content = replyBox.getText();
        if (content.isEmpty()) {
            ToastUtil.getInstance().show("请输入回复内容");
            return;
        }
        CommentBean answered = target == null ? comment : target;
        CommentReq req = new CommentReq();
        req.setHostId(hostId);
        req.setHostType(hostType);
        if (hostType == 0) {
            req.setTopicId(hostId);
        }
        req.setType(target == null ? 1 : 2);
        req.setCommentId(commentId);
        req.setTargetId(answered.getCommentId());
        req.setCommentedUserId(answered.getUserId());
        req.setContent(content);
        req.setUserId(UserManage.getInstance().getUserId2());
        req.setReturnInfo(true);
        TopicDetailActivity.request(this, Api.ins().getTopicAPI().submitComment(req), new TopicDetailActivity.Done<CommentResp>() {
            @Override
            public void done(CommentResp resp) {
                replyBox.clear();
                replyBox.close();
                ToastUtil.getInstance().show("回复成功");
                if (resp.getCommentBean() != null) {
                    adapter.addData(resp.getCommentBean());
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
    public void showTopicDetail(TopicResp resp) {
    }

    @Override
    public void showCommentList(CommentListResp resp) {
    }
}
