/*
 * Reply carrying the live text commentary as plain strings.
 */
package com.nortalin.dqty.api.bean.resp.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;
import java.util.List;

/**
 * 文字直播, newest line first.
 */
public class MatchOutsWordResp extends BaseResp {

    /**
     * Not initialized, so it is null until set rather than empty.
     */
    @ApiModelProperty("文字直播列表")
    private List<String> wordList;

    public List<String> getWordList() {
        return wordList;
    }

    public void setWordList(List<String> wordList) {
        this.wordList = wordList;
    }
}
