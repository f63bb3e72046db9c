/*
 * Builds the match selection data from odds where the user has marked picks. buildChoiceBeans
 * walks each play in the response and turns its chosen odds into one MatchChoiceBean with
 * semicolon-joined strings, skipping plays with nothing chosen. The two buildMatchMenu methods
 * wrap one match's ids, team names and choices into a list holding one MatchMenuBean.
 */
package com.nortalin.dqty.manager;

import com.nortalin.dqty.api.bean.commonBean.match.MatchChoiceBean;
import com.nortalin.dqty.api.bean.commonBean.match.MatchMenuBean;
import com.nortalin.dqty.api.bean.commonBean.match.MatchPlayBean;
import com.nortalin.dqty.api.bean.commonBean.match.MatchPlayOddsBean;
import com.nortalin.dqty.api.bean.resp.match.MatchSpResp;

import java.util.ArrayList;
import java.util.List;

public class MatchMenuBuilder {

    /**
     * Assumes matchSpResp and its play list are non-null; buildChoiceBeans dereferences both.
     */
    public static List<MatchMenuBean> buildMatchMenu(MatchSpResp matchSpResp,
                                                     String matchId,
                                                     String homeTeam,
                                                     String visitTeam) {
        MatchMenuBean bean = new MatchMenuBean();
        bean.setMatchId(matchId);
        bean.setHomeName(homeTeam);
        bean.setVisitName(visitTeam);
        bean.setChoiceBeanList(buildChoiceBeans(matchSpResp));
        List<MatchMenuBean> matchMenuBeans = new ArrayList<>();
        matchMenuBeans.add(bean);
        return matchMenuBeans;
    }

    /**
     * Same single-item list as buildMatchMenu, but with choices already built by the caller.
     */
    public static List<MatchMenuBean> buildMatchMenuWithChoices(List<MatchChoiceBean> choiceBeans,
                                                                String matchId,
                                                                String homeTeam,
                                                                String visitTeam) {
        MatchMenuBean bean = new MatchMenuBean();
        bean.setMatchId(matchId);
        bean.setHomeName(homeTeam);
        bean.setVisitName(visitTeam);
        bean.setChoiceBeanList(choiceBeans);
        List<MatchMenuBean> matchMenuBeans = new ArrayList<>();
        matchMenuBeans.add(bean);
        return matchMenuBeans;
    }

    /**
     * Types 1 and 4 keep only the first chosen entry as "sp,pkDesc". Type 2 adds "#" and the
     * play's rangqiu to each chosen sp; any other type keeps the sp alone. Example: type 2 with sp
     * 3 and 1 chosen and rangqiu -1 gives "3#-1;1#-1".
     */
    public static List<MatchChoiceBean> buildChoiceBeans(MatchSpResp matchSpResp) {
        List<MatchPlayBean> spBeanList = matchSpResp.getSpBeanList();
        List<MatchChoiceBean> beans = new ArrayList<>();
        for (MatchPlayBean playBean : spBeanList) {
            // 类型1和4的处理方式一样，可以放一起
            String pkDesc = "";
            String choiced = "";
            String oddsStr = "";
            for (MatchPlayOddsBean oddsBean : playBean.getOddsBeans()) {
                if (!oddsBean.isChoosed()) {
                    continue;
                }
                // The odds are appended before the type check, so oddsStr gets one entry per
                // chosen item, including the single one kept for types 1 and 4.
                oddsStr = oddsStr.concat(oddsBean.getOdds() + ";");
                if (playBean.getType() == 1 || playBean.getType() == 4) {
                    pkDesc = oddsBean.getPkDesc();
                    choiced = choiced.concat(oddsBean.getSp() + "," + pkDesc + ";");
                    // 只取第一个选中的
                    break;
                } else if (playBean.getType() == 2) {
                    choiced = choiced.concat(oddsBean.getSp() + "#" + playBean.getRangqiu() + ";");
                } else {
                    choiced = choiced.concat(oddsBean.getSp() + ";");
                }
            }
            // 有选中的才提取bean
            if (choiced.length() > 0) {
                MatchChoiceBean bean = new MatchChoiceBean();
                bean.setPlayType(playBean.getPlayType());
                bean.setChoiceResult(choiced.substring(0, choiced.length() - 1));
                bean.setOdds(oddsStr.substring(0, oddsStr.length() - 1));
                bean.setAllOdds(playBean.getOddsStr());
                bean.setPkValue(playBean.getPkValue());
                bean.setPkDesc(pkDesc);
                beans.add(bean);
            }
        }
        return beans;
    }
}
