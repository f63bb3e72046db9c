/*
 * Carries the head-to-head section: a statistics object each for guest and home, plus two texts. A
 * custom description that splits on "###" into exactly two parts overrides them, part 0 for
 * statDesc and part 1 for processDesc; otherwise the stored text is returned, null as empty.
 */
package com.nortalin.dqty.api.bean.commonBean.bigdata;

import com.nortalin.dqty.util.StringUtil;
import com.google.common.base.Strings;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class BigTeamBattleBean extends BigDataReportBean {
    private BigTeamBattle bigGuestStat;
    private BigTeamBattle bigHomeStat;

    private String processDesc;
    private String statDesc;

    public String getProcessDesc() {
        String[] descList = getDescList();
        // Example: "s###p" gives "p" here; "s###" splits to one part, so the stored processDesc is
        // used.
        if (descList != null && descList.length == 2) {
            String str = descList[1];
            if (!StringUtil.isEmpty(str)) {
                return str;
            }
        }
        return Strings.nullToEmpty(processDesc);
    }

    public String getStatDesc() {
        String[] descList = getDescList();
        if (descList != null && descList.length == 2) {
            String str = descList[0];
            if (!StringUtil.isEmpty(str)) {
                return str;
            }
        }
        return Strings.nullToEmpty(statDesc);
    }
}
