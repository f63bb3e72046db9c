package com.nortalin.dqty.api.bean.commonBean.user;

import com.nortalin.dqty.api.bean.BaseEntity;

/**
 * One entry of the account log of the user (GetUserAccountLogListResp).
 */
public class UserAccountLogBean extends BaseEntity {
}
