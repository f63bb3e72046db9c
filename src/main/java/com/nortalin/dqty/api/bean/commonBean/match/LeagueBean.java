/*
 * Describes one league in a filter list: its id, name, picture address and whether the user has it
 * selected.
 */
package com.nortalin.dqty.api.bean.commonBean.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

public class LeagueBean extends BaseEntity {
    @ApiModelProperty("赛事id")
    private String leagueId;
    @ApiModelProperty("赛事名称")
    private String leagueName;
    @ApiModelProperty("赛事图片地址")
    private String leaguePicUrl;
    // 选择状态
    private boolean selected = true;

    public String getLeagueId() {
        return leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getLeaguePicUrl() {
        return leaguePicUrl;
    }

    /**
     * The field starts true, so a newly built league counts as selected until setSelected(false)
     * is called.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setLeaguePicUrl(String leaguePicUrl) {
        this.leaguePicUrl = leaguePicUrl;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
