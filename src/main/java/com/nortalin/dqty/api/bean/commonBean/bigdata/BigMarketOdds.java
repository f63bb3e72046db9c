/*
 * Plain data holder for market odds: a cold-hot index, its text and a trading volume for each of
 * home, ping and guest, plus a desc that BigOddsDataBean can overwrite from part 4 of its custom
 * description.
 */
package com.nortalin.dqty.api.bean.commonBean.bigdata;

import com.nortalin.dqty.api.bean.BaseEntity;
import lombok.Getter;
import lombok.Setter;

/**
 * 市场欧指
 */
@Getter
@Setter
public class BigMarketOdds extends BaseEntity {
    private String desc;
    private int guestColdHotIndex;
    private String guestColdHotIndexDesc;
    private int guestTradingVolume;
    private int homeColdHotIndex;
    private String homeColdHotIndexDesc;
    private int homeTradingVolume;
    private int pingColdHotIndex;
    private String pingColdHotIndexDesc;
    private int pingTradingVolume;
}
