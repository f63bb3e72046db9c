/*
 * Wraps the topic list in a reply. Unlike the other list replies here, the list has no empty
 * default, so it is null until set.
 */
package com.nortalin.dqty.api.bean.resp.topic;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.topic.TopicBean;

import java.util.List;

public class TopicListResp extends BaseResp {

    @ApiModelProperty("话题列表")
    private List<TopicBean> topicBeanList;

    public List<TopicBean> getTopicBeanList() {
        return topicBeanList;
    }

    public void setTopicBeanList(List<TopicBean> topicBeanList) {
        this.topicBeanList = topicBeanList;
    }
}
