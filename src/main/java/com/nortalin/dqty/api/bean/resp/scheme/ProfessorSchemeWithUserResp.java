/*
 * Reports a professor's scheme results: a count, an overall return rate, total income and total
 * stake, a history of income entries, and per-user profit entries. Each value is stored and
 * returned unchanged, and this class derives no figure from another.
 */
package com.nortalin.dqty.api.bean.resp.scheme;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.scheme.Income;
import com.nortalin.dqty.api.bean.commonBean.scheme.UserPlanProfitBean;

import java.math.BigDecimal;
import java.util.List;

public class ProfessorSchemeWithUserResp extends BaseResp {

    @ApiModelProperty(value = "数量")
    private int count;
    /**
     * returnRate is a boxed Double, so it is null when unset and uses binary floating point.
     * totalIncome and totalMoney, by contrast, are exact BigDecimal amounts.
     */
    @ApiModelProperty(value = "总盈利率")
    private Double returnRate;
    @ApiModelProperty(value = "总盈利金额")
    private BigDecimal totalIncome;
    @ApiModelProperty(value = "历史盈利情况")
    private List<Income> incomeList;

    public int getCount() {
        return count;
    }

    public Double getReturnRate() {
        return returnRate;
    }

    public List<Income> getIncomeList() {
        return incomeList;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setReturnRate(Double returnRate) {
        this.returnRate = returnRate;
    }

    public void setIncomeList(List<Income> incomeList) {
        this.incomeList = incomeList;
    }

    public BigDecimal getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(BigDecimal totalIncome) {
        this.totalIncome = totalIncome;
    }

    @ApiModelProperty(value = "总投入金额")
    private BigDecimal totalMoney;

    /**
     * userPlanProfitBeanList holds per-user entries and is kept separate from incomeList. Both
     * stay null until their setters are called.
     */
    @ApiModelProperty(value = "用户盈利情况")
    private List<UserPlanProfitBean> userPlanProfitBeanList;

    public BigDecimal getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(BigDecimal totalMoney) {
        this.totalMoney = totalMoney;
    }

    public List<UserPlanProfitBean> getUserPlanProfitBeanList() {
        return userPlanProfitBeanList;
    }

    public void setUserPlanProfitBeanList(List<UserPlanProfitBean> userPlanProfitBeanList) {
        this.userPlanProfitBeanList = userPlanProfitBeanList;
    }
}
