package com.nortalin.dqty.api.bean.commonBean.topic;

import com.nortalin.dqty.api.bean.BaseEntity;

/**
 * A comment or reply on a topic.
 */
public class CommentBean extends BaseEntity {
}
