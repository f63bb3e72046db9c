package com.nortalin.dqty.api.bean.resp.match;

import com.nortalin.dqty.api.bean.BaseResp;

/**
 * SB欧指变化; the reply carries only what BaseResp defines.
 */
public class MatchSBIndexECChangesResp extends BaseResp {
}
