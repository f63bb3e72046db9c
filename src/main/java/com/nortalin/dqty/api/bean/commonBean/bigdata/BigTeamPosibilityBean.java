/*
 * Carries the possibility section with one BigPosibility per team; a custom description that
 * splits into exactly two parts is written into the home entry's customDesc (part 0) and the
 * guest's (part 1).
 */
package com.nortalin.dqty.api.bean.commonBean.bigdata;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class BigTeamPosibilityBean extends BigDataReportBean {
    private BigPosibility bigGuestPosibility;
    private BigPosibility bigHomePosibility;


    public BigPosibility getBigGuestPosibility() {
        String[] descList = getDescList();
        // Writes on every read, even an empty part; with "###g" the home entry gets an empty
        // customDesc, so its getDesc falls back to its own desc.
        if (descList != null && descList.length == 2) {
            bigGuestPosibility.setCustomDesc(descList[1]);
        }
        return bigGuestPosibility;
    }

    public BigPosibility getBigHomePosibility() {
        String[] descList = getDescList();
        if (descList != null && descList.length == 2) {
            bigHomePosibility.setCustomDesc(descList[0]);
        }
        return bigHomePosibility;
    }


}
