package com.nortalin.dqty.api.repository;

import com.nortalin.dqty.api.bean.BasePageReq;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.req.topic.CommentListReq;
import com.nortalin.dqty.api.bean.req.topic.CommentReq;
import com.nortalin.dqty.api.bean.req.topic.CommentStarReq;
import com.nortalin.dqty.api.bean.req.topic.TopicIdReq;
import com.nortalin.dqty.api.bean.req.topic.TopicStarReq;
import com.nortalin.dqty.api.bean.resp.topic.CommentListResp;
import com.nortalin.dqty.api.bean.resp.topic.CommentResp;
import com.nortalin.dqty.api.bean.resp.topic.ReplyListResp;
import com.nortalin.dqty.api.bean.resp.topic.TopicListResp;
import com.nortalin.dqty.api.bean.resp.topic.TopicResp;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 话题相关
 *
 */
public interface TopicAPI {

    /**
     * 获取话题列表数据
     * @param req 请求参数
     * @return 话题列表数据
     */
    @POST("topicServiceI/getTopicList")
    Observable<TopicListResp> getTopicList(@Body BasePageReq req);

    /**
     * 获取话题详情数据
     * @param req 请求参数
     * @return 话题详情数据
     */
    @POST("topicServiceI/topicDetail")
    Observable<TopicResp> getTopicDetail(@Body TopicIdReq req);

    /**
     * 获取话题详情评论列表数据
     * @param req 请求参数
     * @return 话题详情评论列表数据
     */
    @POST("topicServiceI/getCommentList")
    Observable<CommentListResp> getCommentList(@Body TopicIdReq req);

    /**
     * 提交对当前文章的评价
     * @param req 请求参数
     * @return 提交对当前文章的评价结果
     */
    @POST("topicServiceI/userLikeTopic")
    Observable<BaseResp> starTopic(@Body TopicStarReq req);

    /**
     * 提交对目前评论的评价
     * @param req 请求参数
     * @return 提交对目前评论的评价结果
     */
    @POST("topicServiceI/userLikeComment")
    Observable<BaseResp> starComment(@Body CommentStarReq req);

    /**
     * 评论请求
     * @param req 请求参数
     * @return 评论请求结果
     */
    @POST("topicServiceI/userComment")
    Observable<CommentResp> submitComment(@Body CommentReq req);


    /**
     * 获取对目前评论的回复列表
     * @param req 请求参数
     * @return 对目前评论的回复列表
     */
    @POST("topicServiceI/getCommentReplyList")
    Observable<ReplyListResp> getReplyList(@Body CommentListReq req);

}
