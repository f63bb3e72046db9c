/*
 * Request bean for listening to a voice clip or viewing news: type selects the action and objId
 * names its target, whose meaning changes with type.
 */
package com.nortalin.dqty.api.bean.req.index;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseReq;
import com.nortalin.dqty.api.bean.NotNull;

/**
 * @desc 收听语音接口
 */
public class ListenVoiceReq extends BaseReq {


    @ApiModelProperty("专家id 收听语音时传")
    private String professorId;

    /**
     * Required; 0 listens to an expert voice, 1 views news, 2 listens to a user voice.
     */
    @ApiModelProperty("类型 0-收听语音 1-浏览资讯 2-收听用户语音")
    @NotNull
    private Integer type;

    /**
     * Holds a match id for type 0, a news id for type 1, or a user voice id for type 2.
     */
    @ApiModelProperty("相关id  收听语音传比赛id 浏览资讯传资讯id 收听用户语音传用户语音id")
    private String objId;

    private Integer limitType;

    public Integer getLimitType() {
        return limitType;
    }

    public String getObjId() {
        return objId;
    }

    public String getProfessorId() {
        return professorId;
    }

    public Integer getType() {
        return type;
    }

    public void setLimitType(Integer limitType) {
        this.limitType = limitType;
    }

    public void setObjId(String objId) {
        this.objId = objId;
    }

    public void setProfessorId(String professorId) {
        this.professorId = professorId;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
