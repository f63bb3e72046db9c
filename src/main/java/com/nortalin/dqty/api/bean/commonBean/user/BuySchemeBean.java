package com.nortalin.dqty.api.bean.commonBean.user;

import com.nortalin.dqty.api.bean.BaseEntity;

/**
 * A scheme the user has viewed (GetUserSeeSchemeListResp).
 */
public class BuySchemeBean extends BaseEntity {
}
