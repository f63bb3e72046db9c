/*
 * The replies screen: onCreate reads the host, the comment and the open-reply flag from the
 * intent, then beginRefreshing makes the base class ask the presenter for page 1 of replies by
 * commentId. Each showReplyList response fills the list and, when it carries one, the comment
 * shown above it. openReplyBox needs that comment before it shows anything. target remembers which
 * row the box answers, newCommentReq turns it into a type 1 or type 2 request, and a sent reply is
 * appended to the list.
 */
package com.nortalin.dqty.ui.topic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.nortalin.dqty.R;
import com.nortalin.dqty.api.bean.commonBean.topic.CommentBean;
import com.nortalin.dqty.api.bean.req.topic.CommentReq;
import com.nortalin.dqty.api.bean.resp.topic.ReplyListResp;
import com.nortalin.dqty.api.image.ImageLoad;
import com.nortalin.dqty.manager.UserManage;

/**
 * The replies to one comment, 10 a page, under the comment itself. A reply answers the comment,
 * or the reply tapped. hostId and hostType (0 topic, 1 news) name what the comment belongs to;
 * openReply opens the reply box at once.
 */
public class ReplyListActivity extends CommentListActivity {

    /**
     * Intent extra keys, written by launch and read back in onCreate.
     */
    private static final String KEY_HOST_ID = "KEY_HOST_ID";
    private static final String KEY_COMMENT_ID = "KEY_COMMENT_ID";
    private static final String KEY_HOST_TYPE = "KEY_HOST_TYPE";
    private static final String KEY_OPEN_REPLY = "KEY_OPEN_REPLY";

    RelativeLayout reply2Rl;
    TextView reply2NickName;
    ImageView reply2Head;
    TextView reply2Content;
    TextView reply2Time;
    LinearLayout reply2StarRl;
    ImageView reply2StarIcon;
    TextView reply2StarNum;

    private String hostId;
    private String commentId;
    private int hostType;
    private boolean openReply;
    private CommentBean comment;
    /**
     * The reply being answered; null when answering the comment.
     */
    private CommentBean target;

    /**
     * Any Context works, because open adds FLAG_ACTIVITY_NEW_TASK when it is not an Activity.
     */
    public static void launch(Context context, String hostId, String commentId, int hostType, boolean openReply) {
        open(context, new Intent(context, ReplyListActivity.class)
                .putExtra(KEY_HOST_ID, hostId)
                .putExtra(KEY_COMMENT_ID, commentId)
                .putExtra(KEY_HOST_TYPE, hostType)
                .putExtra(KEY_OPEN_REPLY, openReply));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setUp binds the views that the listeners below use, so it has to run first.
        setUp(R.layout.activity_reply_list, "全部回复", "回复");
        hostId = getIntent().getStringExtra(KEY_HOST_ID);
        commentId = getIntent().getStringExtra(KEY_COMMENT_ID);
        hostType = getIntent().getIntExtra(KEY_HOST_TYPE, 0);
        openReply = getIntent().getBooleanExtra(KEY_OPEN_REPLY, false);
        reply2Rl.setOnClickListener(v -> openReplyBox(null));
        // The header comment is liked through the base starComment, but showComment redraws the
        // header instead of the list. comment stays null until the first response, so taps before
        // then do nothing.
        reply2StarRl.setOnClickListener(v -> {
            if (comment != null) {
                starComment(comment, this::showComment);
            }
        });
        // The base refresh delegate sets page to 1 and calls loadPage(1).
        refreshLayout.beginRefreshing();
    }

    @Override
    void loadPage(int page) {
        presenter.loadReplyList(page, commentId);
    }

    @Override
    void bindReplyButton(BaseViewHolder holder, CommentBean reply) {
        // Reply rows hide the reply-count button.
        holder.setGone(R.id.tv_comment_reply, false);
    }

    @Override
    void onCommentClick(CommentBean reply) {
        // Tapping a reply row answers that reply rather than the comment.
        openReplyBox(reply);
    }

    @Override
    public void showReplyList(ReplyListResp resp) {
        // showPage goes by the base page field: page 1 replaces the rows, later pages are
        // appended.
        showPage(resp.getCommentBeanList());
        // A response without the comment keeps the header from an earlier one.
        if (resp.getCommentBean() != null) {
            comment = resp.getCommentBean();
            showComment();
        }
        // The flag is cleared after its first use, so later pages and refreshes do not reopen the
        // box.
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

    @Override
    void openReplyBox(CommentBean reply) {
        // There is nothing to answer until the comment has loaded; a signed-out user is sent to
        // login instead.
        if (comment == null || UserManage.redirectToLoginIfNeeded(this)) {
            return;
        }
        target = reply;
        // Tapping a reply by 张三 shows "回复 张三：".
        showReplyBox("回复 " + (reply == null ? comment : reply).getNickName() + "：");
    }

    /**
     * type 1 answers the comment, type 2 a reply to it.
     */
    @Override
    CommentReq newCommentReq() {
        // commentId always names the top comment; only type and target change. With target null:
        // type 1 and targetId is the comment's id. With a tapped reply: type 2 and targetId is
        // that reply's id.
        CommentBean answered = target == null ? comment : target;
        CommentReq req = new CommentReq();
        req.setHostId(hostId);
        req.setHostType(hostType);
        // topicId is sent only when the host is a topic (hostType 0).
        if (hostType == 0) {
            req.setTopicId(hostId);
        }
        req.setType(target == null ? 1 : 2);
        req.setCommentId(commentId);
        req.setTargetId(answered.getCommentId());
        req.setCommentedUserId(answered.getUserId());
        return req;
    }

    @Override
    void onSent(CommentBean sent) {
        adapter.addData(sent);
    }
}
