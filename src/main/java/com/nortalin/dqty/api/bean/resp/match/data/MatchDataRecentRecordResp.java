/*
 * Response for recent form in match data, holding one bean; nothing is copied, so edits made to
 * the returned bean show in this response too.
 */
package com.nortalin.dqty.api.bean.resp.match.data;

import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.match.data.MatchDataRecentRecordBean;

/**
 * @desc 赛事数据 近期战绩
 */
public class MatchDataRecentRecordResp extends BaseResp {

    private MatchDataRecentRecordBean mddRecentRecordDto;

    public MatchDataRecentRecordBean getMddRecentRecordDto() {
        return mddRecentRecordDto;
    }

    public void setMddRecentRecordDto(MatchDataRecentRecordBean mddRecentRecordDto) {
        this.mddRecentRecordDto = mddRecentRecordDto;
    }
}
