/*
 * Home-page response holding a String-to-String map keyed by model name, plus a helper that turns
 * a model index into its map key.
 */
package com.nortalin.dqty.api.bean.resp.index;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;

import java.util.Map;

public class HomeModelListResp extends BaseResp {

    @ApiModelProperty(value = "首页模型map "
            +"key:基本面(mdmBasicDataDb) 球队状态(mdmTeamStatusDb)"
            +" 机构博弈(mdmBankerDataDb) 盘赔波动(mdmPdOddsWaveDb) "
            +"假球嫌疑(mdmPdFakeBallDb)"
            +" 冷门分析(mdmDarkHorseDb) 情报资讯(mdmMatchTipDb) 彩民大数据(mdmLotteryBuyerDb) "
            +"必发盈亏(mdmBfIncomeDb)")
    private Map<String ,String > resultMap ;

    public Map<String, String> getResultMap() {
        return resultMap;
    }

    public void setResultMap(Map<String, String> resultMap) {
        this.resultMap = resultMap;
    }

    /**
     * Maps a 1-based index to a resultMap key in the order the annotation lists them, e.g. 1 gives
     * mdmBasicDataDb, 3 gives mdmBankerDataDb and 9 gives mdmBfIncomeDb. The method only returns a
     * name and never reads resultMap, so it works even when the map is null.
     */
    public String getResultMapKey (int index){
        String key ;
        switch (index){
            case 1:
                key = "mdmBasicDataDb" ;
                break ;
            case 2:
                key = "mdmTeamStatusDb" ;
                break ;
            case 3:
                key = "mdmBankerDataDb" ;
                break ;
            case 4:
                key = "mdmPdOddsWaveDb" ;
                break ;
            case 5:
                key = "mdmPdFakeBallDb" ;
                break ;
            case 6:
                key = "mdmDarkHorseDb" ;
                break ;
            case 7:
                key = "mdmMatchTipDb" ;
                break ;
            case 8:
                key = "mdmLotteryBuyerDb" ;
                break ;
            case 9:
                key = "mdmBfIncomeDb" ;
                break ;
            // Any index outside 1 to 9, such as 0 or 10, falls here and gets the empty string,
            // which is none of the listed keys.
            default:key = "" ;
        }
        return key ;
    }
}
