package com.nortalin.dqty.api.bean.req;

import com.nortalin.dqty.api.bean.BaseReq;

/**
 * 悬浮图标查询（indexServiceI/getSuspensionIcon）; carries only what BaseReq defines.
 */
public class GetSuspensionIconReq extends BaseReq {
}
