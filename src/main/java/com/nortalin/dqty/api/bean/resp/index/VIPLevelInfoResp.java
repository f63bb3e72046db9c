/*
 * VIP response holding the level list, the user's upgrade price-gap details, the gap amount and a
 * total expiry string. The list and the amount start with non-null defaults, while the other two
 * fields start null.
 */
package com.nortalin.dqty.api.bean.resp.index;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.index.UserVipLastInfoBean;
import com.nortalin.dqty.api.bean.commonBean.index.VIPLevelInfoBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class VIPLevelInfoResp extends BaseResp {
    /**
     * Initialised empty so callers get an empty list when no levels were set.
     */
    @ApiModelProperty("会员信息")
    private List<VIPLevelInfoBean> vipLevelInfos = new ArrayList<VIPLevelInfoBean>() ;
    @ApiModelProperty("升级会员差价信息")
    private UserVipLastInfoBean userVipLastInfo ;
    /**
     * Starts at BigDecimal zero, so reading it before any setter gives 0 rather than null.
     */
    @ApiModelProperty("差价")
    private BigDecimal agio = new BigDecimal(0);
    /**
     * Has no annotation and is kept as a String, so this class fixes no time format.
     */
    private String totalInvalidTime ;



    public BigDecimal getAgio() {
        return agio;
    }

    public String getTotalInvalidTime() {
        return totalInvalidTime;
    }

    public UserVipLastInfoBean getUserVipLastInfo() {
        return userVipLastInfo;
    }

    public List<VIPLevelInfoBean> getVipLevelInfos() {
        return vipLevelInfos;
    }

    public void setAgio(BigDecimal agio) {
        this.agio = agio;
    }

    public void setTotalInvalidTime(String totalInvalidTime) {
        this.totalInvalidTime = totalInvalidTime;
    }

    public void setUserVipLastInfo(UserVipLastInfoBean userVipLastInfo) {
        this.userVipLastInfo = userVipLastInfo;
    }

    public void setVipLevelInfos(List<VIPLevelInfoBean> vipLevelInfos) {
        this.vipLevelInfos = vipLevelInfos;
    }
}
