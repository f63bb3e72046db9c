package com.nortalin.dqty.api.bean.commonBean.user;

import com.nortalin.dqty.api.bean.BaseEntity;

/**
 * One entry of the invite rewards of the user (GetUserRecommedLogListResp).
 */
public class UserRecommedLogBean extends BaseEntity {
}
