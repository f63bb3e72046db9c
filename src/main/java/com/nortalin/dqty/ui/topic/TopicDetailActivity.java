/*
 * Shows one topic above its comment list. The inflated header, added to the adapter, holds the
 * picture, title, summary and the two vote buttons. A refresh asks the presenter for both the
 * topic detail and page 1 of comments. showTopicDetail fills the header and keeps topic, which
 * vote reads to refuse repeat or late votes. Comments from the reply box are sent as type 0 on the
 * topic and inserted at the top of the list, and tapping a comment opens its replies.
 */
package com.nortalin.dqty.ui.topic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.commonBean.topic.CommentBean;
import com.nortalin.dqty.api.bean.req.topic.CommentReq;
import com.nortalin.dqty.api.bean.req.topic.TopicStarReq;
import com.nortalin.dqty.api.bean.resp.topic.CommentListResp;
import com.nortalin.dqty.api.bean.resp.topic.TopicResp;
import com.nortalin.dqty.api.image.ImageLoad;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.util.ToastUtil;

/**
 * 话题详情: the topic with its A/B vote, and its comments, 10 a page. Comments are written in the
 * reply box; a comment's replies open in ReplyListActivity. From today's topic the nav button
 * leads to the past topics.
 */
public class TopicDetailActivity extends CommentListActivity {

    private static final String KEY_TOPIC_ID = "KEY_TOPIC_ID";
    private static final String KEY_SHOW_HISTORY = "KEY_SHOW_HISTORY";

    TextView rightButton;

    private String topicId;
    private TopicResp topic;
    private View header;

    /**
     * With showHistory true, the title bar gets a button to the past topics list.
     */
    public static void start(Context context, String topicId, boolean showHistory) {
        open(context, new Intent(context, TopicDetailActivity.class)
                .putExtra(KEY_TOPIC_ID, topicId)
                .putExtra(KEY_SHOW_HISTORY, showHistory));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(R.layout.activity_topic_detail, "话题详情", "评论");
        topicId = getIntent().getStringExtra(KEY_TOPIC_ID);
        if (getIntent().getBooleanExtra(KEY_SHOW_HISTORY, false)) {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setText("往期话题");
            rightButton.setOnClickListener(v -> TopicListActivity.startMe(this));
        }
        // Inflated with recyclerView as parent but not attached, so it gets list layout params;
        // addHeaderView places it above the rows.
        header = LayoutInflater.from(this).inflate(R.layout.header_topic_detail, recyclerView, false);
        header.findViewById(R.id.topic_detail_a).setOnClickListener(v -> vote("A"));
        header.findViewById(R.id.topic_detail_b).setOnClickListener(v -> vote("B"));
        adapter.addHeaderView(header);
        // Starts the first load through the base delegate, which calls refresh below.
        refreshLayout.beginRefreshing();
    }

    @Override
    void refresh() {
        // The topic detail is reloaded on every pull, not only the first; super then loads page 1
        // of comments.
        presenter.loadTopicDetail(topicId);
        super.refresh();
    }

    @Override
    void loadPage(int page) {
        presenter.loadCommentList(page, topicId);
    }

    @Override
    void bindReplyButton(BaseViewHolder holder, CommentBean comment) {
        // A replyNum of 3 shows "3条回复"; 0 shows "回复".
        holder.setText(R.id.tv_comment_reply, comment.getReplyNum() > 0 ? comment.getReplyNum() + "条回复" : "回复");
    }

    @Override
    void onCommentClick(CommentBean comment) {
        // hostType 0 because the host is this topic; openReply false leaves the box closed.
        ReplyListActivity.launch(this, topicId, comment.getCommentId(), 0, false);
    }

    @Override
    void openReplyBox(CommentBean reply) {
        // This screen always answers the topic itself, so the tapped row argument is ignored.
        if (!UserManage.redirectToLoginIfNeeded(this)) {
            showReplyBox(null);
        }
    }

    @Override
    public void showTopicDetail(TopicResp resp) {
        // The summary prefers content and falls back to summary when content is empty;
        // Html.fromHtml turns the markup into plain text.
        topic = resp;
        ImageLoad.loadImage(this, resp.getPicUrl(), (ImageView) header.findViewById(R.id.topic_detail_image));
        ((TextView) header.findViewById(R.id.topic_detail_title)).setText(resp.getTitle());
        ((TextView) header.findViewById(R.id.topic_detail_join_num)).setText(resp.getJoinNum() + "人正在热议");
        ((TextView) header.findViewById(R.id.topic_detail_summary)).setText(Html.fromHtml(
                TextUtils.isEmpty(resp.getContent()) ? resp.getSummary() : resp.getContent()).toString().trim());
        showVotes();
    }

    private void showVotes() {
        // supportType holds the user's own choice, and that side gets a check mark. Example:
        // chosen "A", questionA "是", questionANum 12 gives "✓ 是 12".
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
        // Votes wait for the topic detail and a signed-in user.
        if (topic == null || UserManage.redirectToLoginIfNeeded(this)) {
            return;
        }
        // A non-empty supportType means this user has already voted.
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
        // On success the local copy is updated instead of reloading: the chosen side's count goes
        // up by one and supportType is set, so a second tap gets the already-voted toast.
        request(Api.ins().getTopicAPI().starTopic(req), resp -> {
            topic.setSupportType(supportType);
            // Any value other than "A" counts for B; only the two header buttons call this method.
            if ("A".equals(supportType)) {
                topic.setQuestionANum(topic.getQuestionANum() + 1);
            } else {
                topic.setQuestionBNum(topic.getQuestionBNum() + 1);
            }
            showVotes();
        });
    }

    @Override
    public void showCommentList(CommentListResp resp) {
        // Comment pages carry only the list, with no header data.
        showPage(resp.getCommentBeanList());
    }

    @Override
    CommentReq newCommentReq() {
        CommentReq req = new CommentReq();
        req.setHostId(topicId);
        req.setHostType(0);
        req.setTopicId(topicId);
        // Type 0 comments target the topic itself, so no commented user or comment id is set.
        req.setType(0);
        req.setTargetId(topicId);
        return req;
    }

    @Override
    void onSent(CommentBean sent) {
        // Inserted at data index 0; the header is kept separately by the adapter, so it stays
        // above the new row.
        adapter.addData(0, sent);
    }
}
