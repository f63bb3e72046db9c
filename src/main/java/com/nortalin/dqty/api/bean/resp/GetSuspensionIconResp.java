package com.nortalin.dqty.api.bean.resp;

import com.nortalin.dqty.api.bean.BaseResp;

/**
 * 悬浮图标; the reply carries only what BaseResp defines.
 */
public class GetSuspensionIconResp extends BaseResp {
}
