/*
 * Carries the odds section: a headline and three nested odds objects. Each getter splits the
 * inherited custom description on "###" and acts only when there are exactly five parts: part 0 is
 * the headline, parts 1 and 2 go to the BigSpfOdds first and second texts, part 3 to the BigYpOdds
 * text and part 4 to the BigMarketOdds desc.
 */
package com.nortalin.dqty.api.bean.commonBean.bigdata;

import com.nortalin.dqty.util.StringUtil;
import com.google.common.base.Strings;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class BigOddsDataBean extends BigDataReportBean {

    private String headline;

    private BigMarketOdds bigMarketOdds;
    private BigSpfOdds bigSpfOdds;
    private BigYpOdds bigYpOdds;


    /**
     * Writes into the held object on each read, so the override stays stored on bigMarketOdds; an
     * empty fifth part leaves its existing desc.
     */
    public BigMarketOdds getBigMarketOdds() {
        String[] descList = getDescList();
        if (bigMarketOdds != null && descList != null && descList.length == 5) {
            String str = descList[4];
            if (!StringUtil.isEmpty(str)) {
                bigMarketOdds.setDesc(str);
            }
        }
        return bigMarketOdds;
    }

    public BigSpfOdds getBigSpfOdds() {
        String[] descList = getDescList();
        // Example: "h###a###b###c###d" sets firstDesc to "a" and secondDesc to "b"; "h###a" has
        // two parts and changes nothing.
        if (bigSpfOdds != null && descList != null && descList.length == 5) {
            String str = descList[1];
            if (!StringUtil.isEmpty(str)) {
                bigSpfOdds.setFirstDesc(str);
            }
            String str2 = descList[2];
            if (!StringUtil.isEmpty(str2)) {
                bigSpfOdds.setSecondDesc(str2);
            }
        }
        return bigSpfOdds;
    }

    public BigYpOdds getBigYpOdds() {
        String[] descList = getDescList();
        if (bigYpOdds != null && descList != null && descList.length == 5) {
            String str = descList[3];
            if (!StringUtil.isEmpty(str)) {
                bigYpOdds.setYpDesc(str);
            }
        }
        return bigYpOdds;
    }

    /**
     * 获取指数变化大标题 ，如果有自定义走自定义
     */
    public String getHeadline() {
        String[] descList = getDescList();
        // A description ending in "###" loses its trailing empty part in split, gives four parts,
        // and so overrides nothing here or in the other getters.
        if (descList != null && descList.length == 5) {
            String str = descList[0];
            if (!StringUtil.isEmpty(str)) {
                return str;
            }
        }
        // Without a usable part 0 the stored headline is returned, with null turned into an empty
        // string.
        return Strings.nullToEmpty(headline);
    }
}
