/*
 * Holds profile edits for one user: avatar, nickname, sex, id card number, an account string and
 * real name. Only userId carries a constraint annotation. Any other field left unset stays null.
 */
package com.nortalin.dqty.api.bean.req.user;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseReq;
import com.nortalin.dqty.api.bean.NotEmpty;

public class UpdateUserInfoReq extends BaseReq{

    @ApiModelProperty("用户id")
    @NotEmpty
    private String userId;
    @ApiModelProperty("头像")
    private String headPicUrl;
    @ApiModelProperty("昵称")
    private String nickName;
    @ApiModelProperty("性别 1男 2女")
    private Integer sex;
    @ApiModelProperty("身份证")
    private String idCard;
    @ApiModelProperty("支付宝账号")
    private String zhifubao;
    @ApiModelProperty("真实姓名")
    private String realName;

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRealName() {
        return realName;
    }

    public Integer getSex() {
        return sex;
    }

    /**
     * Overrides the base getter, so the required userId declared here is the one BaseReq callers
     * read.
     */
    @Override
    public String getUserId() {
        return userId;
    }

    public String getZhifubao() {
        return zhifubao;
    }

    public void setHeadPicUrl(String headPicUrl) {
        this.headPicUrl = headPicUrl;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setZhifubao(String zhifubao) {
        this.zhifubao = zhifubao;
    }
}
