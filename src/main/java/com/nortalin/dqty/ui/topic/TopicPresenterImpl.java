/*
 * Presenter that fetches topic lists, topic details, comments and replies and passes each result
 * to the attached TopicView. Every load builds a request bean and calls the topic API on an io
 * thread. It then observes on the Android main thread, so every view callback runs on the UI
 * thread. On success, onNext forwards the response to the matching show method. On failure,
 * onError logs the error, shows the server's message only for ServerError, and calls
 * stopRefreshing. The view reference is shared across all requests, so attachView must precede any
 * load, and detachView silently drops responses still in flight.
 */
package com.nortalin.dqty.ui.topic;

import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.BasePageReq;
import com.nortalin.dqty.api.bean.req.topic.CommentListReq;
import com.nortalin.dqty.api.bean.req.topic.TopicIdReq;
import com.nortalin.dqty.api.bean.resp.topic.CommentListResp;
import com.nortalin.dqty.api.bean.resp.topic.ReplyListResp;
import com.nortalin.dqty.api.bean.resp.topic.TopicListResp;
import com.nortalin.dqty.api.bean.resp.topic.TopicResp;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.ToastUtil;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TopicPresenterImpl implements TopicPresenter {
    /**
     * Current screen; null before attachView and after detachView, and every callback checks it
     * before use.
     */
    TopicView view;

    @Override
    public void attachView(TopicView topicView) {
        this.view = topicView;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void loadTopicList(int from) {
        BasePageReq req = new BasePageReq();
        req.setFrom(from);
        req.setSize(10);
        Api.ins().getTopicAPI().getTopicList(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<TopicListResp>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtil.e(e);
                if (null != view) {
                    if (e instanceof ServerError) {
                        ToastUtil.getInstance().show(((ServerError) e).getMsg());
                    }
                    view.stopRefreshing();
                }
            }

            @Override
            public void onNext(TopicListResp resp) {
                if (null != view) {
                    view.showTopicList(resp);
                }
            }
        });
    }

    @Override
    public void loadTopicDetail(String topicId) {
        TopicIdReq req = new TopicIdReq();
        req.setTopicId(topicId);
        Api.ins().getTopicAPI().getTopicDetail(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<TopicResp>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtil.e(e);
                if (null != view) {
                    if (e instanceof ServerError) {
                        ToastUtil.getInstance().show(((ServerError) e).getMsg());
                    }
                    view.stopRefreshing();
                }
            }

            @Override
            public void onNext(TopicResp resp) {
                if (null != view) {
                    view.showTopicDetail(resp);
                }
            }
        });
    }

    @Override
    public void loadCommentList(int from, String topicId) {
        TopicIdReq req = new TopicIdReq();
        req.setTopicId(topicId);
        req.setFrom(from);
        req.setSize(10);
        req.setUserId(UserManage.getInstance().getUserId2());
        Api.ins().getTopicAPI().getCommentList(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CommentListResp>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtil.e(e);
                if (null != view) {
                    if (e instanceof ServerError) {
                        ToastUtil.getInstance().show(((ServerError) e).getMsg());
                    }
                    view.stopRefreshing();
                }
            }

            @Override
            public void onNext(CommentListResp resp) {
                if (null != view) {
                    view.showCommentList(resp);
                }
            }
        });
    }

    @Override
    public void loadReplyList(int from, String commentId) {
        CommentListReq req = new CommentListReq();
        req.setCommentId(commentId);
        req.setFrom(from);
        req.setUserId(UserManage.getInstance().getUserId2());
        req.setSize(10);
        Api.ins().getTopicAPI().getReplyList(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ReplyListResp>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtil.e(e);
                if (null != view) {
                    if (e instanceof ServerError) {
                        ToastUtil.getInstance().show(((ServerError) e).getMsg());
                    }
                    view.stopRefreshing();
                }
            }

            @Override
            public void onNext(ReplyListResp resp) {
                if (null != view) {
                    view.showReplyList(resp);
                }
            }
        });
    }
}
