/*
 * Carries one entry of a professor profit listing: identity and avatar fields plus three
 * BigDecimal money figures. Each value is stored and returned unchanged by plain accessors, and
 * the response fields come from BaseResp.
 */
package com.nortalin.dqty.api.bean.resp.scheme;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;

import java.math.BigDecimal;

public class ProfessPlanProfitListResp extends BaseResp {

    /**
     * auth is a boxed Integer, so an entry that is never set reads as null rather than 0. The
     * annotation lists 0 and 1 as its values, but nothing here rejects any other number.
     */
    @ApiModelProperty(value = "认证 0未认证 1认证")
    private Integer auth;

    @ApiModelProperty(value = "头像")
    private String headPicUrl;

    @ApiModelProperty(value = "专家名称")
    private String name;

    @ApiModelProperty(value = "id")
    private String professorId;

    /**
     * 回报率
     */
    @ApiModelProperty(value = "回报率")
    private BigDecimal returnRate;

    /**
     * totalIncome and totalMoney use BigDecimal so money sums keep their exact decimal digits.
     * This class does not derive returnRate from them, so the three figures are set independently.
     */
    @ApiModelProperty(value = "总收益")
    private BigDecimal totalIncome;

    @ApiModelProperty(value = "总投入金额")
    private BigDecimal totalMoney;

    public Integer getAuth() {
        return auth;
    }

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    public String getName() {
        return name;
    }

    public String getProfessorId() {
        return professorId;
    }

    public BigDecimal getReturnRate() {
        return returnRate;
    }

    public BigDecimal getTotalIncome() {
        return totalIncome;
    }

    public BigDecimal getTotalMoney() {
        return totalMoney;
    }

    public void setAuth(Integer auth) {
        this.auth = auth;
    }

    public void setHeadPicUrl(String headPicUrl) {
        this.headPicUrl = headPicUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfessorId(String professorId) {
        this.professorId = professorId;
    }

    public void setReturnRate(BigDecimal returnRate) {
        this.returnRate = returnRate;
    }

    public void setTotalIncome(BigDecimal totalIncome) {
        this.totalIncome = totalIncome;
    }

    public void setTotalMoney(BigDecimal totalMoney) {
        this.totalMoney = totalMoney;
    }
}
