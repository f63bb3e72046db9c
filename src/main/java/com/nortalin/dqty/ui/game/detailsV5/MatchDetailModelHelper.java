/*
 * Fills the model cards of a match: createHolder maps a model number to a holder over a card view,
 * and each holder's bind or setData writes one bean into it. Text cards only report whether the
 * model has data, except the basic-data card, which also shows the remaining big-data report uses
 * and opens the report on click after login and privilege checks. Three-outcome cards share
 * SpfModelHolder, which shows the odds, marks suggested outcomes and shows a lock line leading to
 * the member page; the 必发 card adds profit and volume lines under each outcome.
 */
package com.nortalin.dqty.ui.game.detailsV5;

import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.bean.commonBean.match.UserModelBean;
import com.nortalin.dqty.api.bean.commonBean.match.model.MatchModelBankerBean;
import com.nortalin.dqty.api.bean.commonBean.match.model.MatchModelBasicDataBean;
import com.nortalin.dqty.api.bean.commonBean.match.model.MatchModelBiFaBean;
import com.nortalin.dqty.api.bean.commonBean.match.model.MatchModelBiFaExchangeBean;
import com.nortalin.dqty.api.bean.commonBean.match.model.MatchModelCaiMinBean;
import com.nortalin.dqty.api.bean.commonBean.match.model.MatchModelColdBean;
import com.nortalin.dqty.api.bean.commonBean.match.model.MatchModelFakeBallBean;
import com.nortalin.dqty.api.bean.commonBean.match.model.MatchModelNewsBean;
import com.nortalin.dqty.api.bean.commonBean.match.model.MatchModelOddsWaveBean;
import com.nortalin.dqty.api.bean.commonBean.match.model.MatchModelStatusBean;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.common.PrivilageDialogView;
import com.nortalin.dqty.ui.homefunc.EventReportActivity;
import com.nortalin.dqty.ui.mine.member.MemberActivity;
import com.nortalin.dqty.util.StringUtil;

import java.util.List;

/**
 * Holders of the model cards of a match (赛事模型): the detail page makes them with createHolder,
 * the model lists make the ones they need directly. Each holder fills the content view of one
 * card; a null bean clears it.
 */
public class MatchDetailModelHelper {

    /**
     * type is the model number used across the model pages: 1 基本面(大数据报告), 2 球队状态, 3 机构博弈,
     * 4 盘赔波动, 5 假球嫌疑, 6 冷门分析, 7 情报资讯, 8 彩民大数据, 9 必发盈亏. Any other number gives null.
     */
    public static Object createHolder(FragmentActivity activity, View view, int type) {
        // Numbers 2 and 5 share the status holder, which has a bind overload for each bean type.
        // The return type is Object, so callers cast to the holder they asked for.
        switch (type) {
            case 1:
                return new MatchDetailModelBasicDataHolder(activity, view);
            case 2:
            case 5:
                return new MatchDetailModelStatusHolder(activity, view);
            case 3:
                return new MatchDetailModelZhuangJiaHolder(activity, view);
            case 4:
                return new MatchDetailModelPanPeiHolder(activity, view);
            case 6:
                return new MatchDetailModelColdHolder(activity, view);
            case 7:
                return new MatchDetailModelNewsHolder(activity, view);
            case 8:
                return new MatchDetailModelCaiMinHolder(activity, view);
            case 9:
                return new MatchDetailModelBiFaHolder(activity, view);
            default:
                return null;
        }
    }

    /**
     * A card whose bean only says whether there is data: its text tells which.
     */
    static class TextModelHolder {
        final FragmentActivity activity;
        final TextView content;

        TextModelHolder(FragmentActivity activity, View view) {
            this.activity = activity;
            // The card view must contain model_text_content; every text card writes only to this
            // view.
            this.content = (TextView) view.findViewById(R.id.model_text_content);
        }

        void showState(boolean noData, String text) {
            // noData wins over the given text, whatever that text is.
            content.setText(noData ? "暂无数据" : text);
        }
    }

    /**
     * 基本面：大数据报告。data is the last bound bean; the report is opened through checkBigData.
     */
    public static class MatchDetailModelBasicDataHolder extends TextModelHolder {

        /**
         * Public so callers can read the last bound bean; checkBigData reads it too.
         */
        public MatchModelBasicDataBean data;
        private String matchId;

        public MatchDetailModelBasicDataHolder(FragmentActivity activity, View view) {
            super(activity, view);
            // The whole card is the click target, not just the text.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkBigData();
                }
            });
        }

        public void bind(MatchModelBasicDataBean data, String matchId) {
            // Stored even when null, so a click on a cleared card returns early in checkBigData.
            this.data = data;
            this.matchId = matchId;
            if (data == null) {
                content.setText("");
                return;
            }
            UserModelBean bigData = data.getBigData();
            String text;
            // For example num 3 gives 查看大数据报告（剩余3次）, while num -1 gives the unlimited wording; a
            // report already viewed takes precedence over both.
            if (bigData == null) {
                text = "大数据报告";
            } else if (bigData.isViewed()) {
                text = "已查看，点击再次查看大数据报告";
            } else if (bigData.getNum() == -1) {
                text = "查看大数据报告（无限次）";
            } else {
                text = "查看大数据报告（剩余" + bigData.getNum() + "次）";
            }
            showState(data.isNoData(), text);
        }

        /**
         * Opens the big-data report after the login check. A report already viewed, or an
         * unlimited privilege, opens at once; a remaining count asks to spend one first; with none
         * left the qualification dialog is shown.
         */
        public void checkBigData() {
            if (data == null || StringUtil.isEmpty(matchId)) {
                return;
            }
            // When this returns true the user is sent to log in and nothing else happens.
            if (UserManage.redirectToLoginIfNeeded(activity)) {
                return;
            }
            UserModelBean bigData = data.getBigData();
            // Viewed and unlimited open straight away with false; only the confirmed-spend branch
            // below passes true.
            if (bigData != null && (bigData.isViewed() || bigData.getNum() == -1)) {
                EventReportActivity.start(activity, matchId, false);
            } else if (bigData != null && bigData.getNum() > 0) {
                PrivilageDialogView.getInstance().showConsumeDialog(activity, "大数据报告", 0, bigData.getNum(),
                        new PrivilageDialogView.ConsumeCallback() {
                            @Override
                            public void onConfirm() {
                                EventReportActivity.start(activity, matchId, true);
                            }
                        });
            } else {
                // Reached when bigData is null or its num is 0 or negative but not -1.
                PrivilageDialogView.getInstance().queryQualifyAndShow(activity, "大数据报告", 0,
                        UserManage.getInstance().getVipType(), "F010");
            }
        }
    }

    /**
     * 球队状态，也用于假球嫌疑。
     */
    public static class MatchDetailModelStatusHolder extends TextModelHolder {

        public MatchDetailModelStatusHolder(FragmentActivity activity, View view) {
            super(activity, view);
        }

        public void bind(MatchModelStatusBean data) {
            if (data == null) {
                content.setText("");
                return;
            }
            showState(data.isNoData(), "球队状态模型已完成本场运算");
        }

        /**
         * matchId is the match of the card; the card only reports the model's state.
         */
        public void bind(MatchModelFakeBallBean data, String matchId) {
            if (data == null) {
                content.setText("");
                return;
            }
            showState(data.isNoData(), "假球嫌疑模型已完成本场运算");
        }
    }

    /**
     * 情报资讯
     */
    public static class MatchDetailModelNewsHolder extends TextModelHolder {

        public MatchDetailModelNewsHolder(FragmentActivity activity, View view) {
            super(activity, view);
        }

        public void bind(MatchModelNewsBean data) {
            if (data == null) {
                content.setText("");
                return;
            }
            showState(data.isNoData(), "情报资讯模型已完成本场运算");
        }
    }

    /**
     * 彩民大数据
     */
    public static class MatchDetailModelCaiMinHolder extends TextModelHolder {

        public MatchDetailModelCaiMinHolder(FragmentActivity activity, View view) {
            super(activity, view);
        }

        public void bind(MatchModelCaiMinBean data) {
            if (data == null) {
                content.setText("");
                return;
            }
            showState(data.isNoData(), "彩民大数据模型已完成本场运算");
        }
    }

    /**
     * A card with the three outcomes 主胜 / 平局 / 客胜: a description line, each outcome's value with
     * a second line under it, the suggested outcomes in red, and an open-VIP line when the user
     * may not see the model.
     */
    static class SpfModelHolder {
        final FragmentActivity activity;
        final View view;
        final TextView desc;
        /**
         * Index 0 is the home win, 1 the draw and 2 the away win, the same order as the odds
         * string and the suggest list.
         */
        final TextView[] values = new TextView[3];
        final TextView[] subs = new TextView[3];
        final TextView lock;

        SpfModelHolder(final FragmentActivity activity, View view) {
            this.activity = activity;
            this.view = view;
            desc = (TextView) view.findViewById(R.id.model_spf_desc);
            values[0] = (TextView) view.findViewById(R.id.model_spf_sheng);
            values[1] = (TextView) view.findViewById(R.id.model_spf_ping);
            values[2] = (TextView) view.findViewById(R.id.model_spf_fu);
            subs[0] = (TextView) view.findViewById(R.id.model_spf_sheng_sub);
            subs[1] = (TextView) view.findViewById(R.id.model_spf_ping_sub);
            subs[2] = (TextView) view.findViewById(R.id.model_spf_fu_sub);
            lock = (TextView) view.findViewById(R.id.model_spf_lock);
            lock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the lock asks for login first and opens the member page only for a
                    // logged-in user.
                    if (UserManage.redirectToLoginIfNeeded(activity)) {
                        return;
                    }
                    MemberActivity.startMe(activity);
                }
            });
        }

        /**
         * Clears the card (a null bean).
         */
        void clear() {
            desc.setText("");
            for (int i = 0; i < 3; i++) {
                values[i].setText("");
                subs[i].setText("");
                // Sub lines are hidden along with their text, and the lock too, so a cleared card
                // shows nothing.
                subs[i].setVisibility(View.GONE);
            }
            lock.setVisibility(View.GONE);
        }

        /**
         * spf is "胜;平;负" odds, e.g. "1.85;3.40;4.20"; another shape shows "--". suggest holds one
         * flag per outcome in the same order, 1 marking a suggested one.
         */
        void showSpf(String description, String spf, List<Integer> suggest, boolean hasPermission) {
            desc.setText(description);
            String[] names = {"主胜", "平局", "客胜"};
            // A trailing empty part is dropped by split, so 1.85;3.40; yields two parts and all
            // three outcomes show --, as does an empty string.
            String[] odds = StringUtil.isEmpty(spf) ? new String[0] : spf.split(";");
            for (int i = 0; i < 3; i++) {
                String value = odds.length == 3 ? odds[i] : "--";
                values[i].setText(names[i] + " " + value);
                // Suggestion marks are only read when the list has exactly three entries; a null
                // entry counts as not suggested.
                boolean suggested = suggest != null && suggest.size() == 3
                        && suggest.get(i) != null && suggest.get(i) == 1;
                values[i].setTextColor(Color.parseColor(suggested ? "#D40202" : "#666666"));
                // Sub lines are hidden on each bind so that a reused holder loses its old lines;
                // the 必发 card shows them again afterwards.
                subs[i].setVisibility(View.GONE);
            }
            // The odds stay visible either way; without permission only the lock line is added.
            lock.setVisibility(hasPermission ? View.GONE : View.VISIBLE);
        }

        /**
         * index must be 0 to 2, as for values.
         */
        void showSub(int index, String text) {
            subs[index].setText(text);
            subs[index].setVisibility(View.VISIBLE);
        }
    }

    /**
     * 机构博弈（庄家预测）
     */
    public static class MatchDetailModelZhuangJiaHolder extends SpfModelHolder {

        public MatchDetailModelZhuangJiaHolder(FragmentActivity activity, View view) {
            super(activity, view);
        }

        /**
         * bind and setData are interchangeable entry points; a null bean clears the card.
         */
        public void bind(MatchModelBankerBean data) {
            setData(data);
        }

        public void setData(MatchModelBankerBean data) {
            if (data == null) {
                clear();
                return;
            }
            // For example a company count of 12 gives 综合12家机构指数的离散与凯利指数.
            showSpf("综合" + data.getCompanyNum() + "家机构指数的离散与凯利指数", data.getOddsSPF(),
                    data.getSpfSuggestArray(), data.isHasPermission());
        }
    }

    /**
     * 盘赔波动（指数波动）
     */
    public static class MatchDetailModelPanPeiHolder extends SpfModelHolder {

        public MatchDetailModelPanPeiHolder(FragmentActivity activity, View view) {
            super(activity, view);
        }

        public void bind(MatchModelOddsWaveBean data) {
            setData(data);
        }

        public void setData(MatchModelOddsWaveBean data) {
            if (data == null) {
                clear();
                return;
            }
            showSpf("相同指数波动的历史比赛赛果", data.getOddsSPF(), data.getSpfSuggestArray(), data.isHasPermission());
        }
    }

    /**
     * 冷门分析（冷门猎手）
     */
    public static class MatchDetailModelColdHolder extends SpfModelHolder {

        public MatchDetailModelColdHolder(FragmentActivity activity, View view) {
            super(activity, view);
        }

        public void bind(MatchModelColdBean data) {
            setData(data);
        }

        public void setData(MatchModelColdBean data) {
            if (data == null) {
                clear();
                return;
            }
            // For example 3 years with 2 home and 1 away upsets gives 近3年主队爆冷2场，客队爆冷1场.
            showSpf("近" + data.getRecentlyYear() + "年主队爆冷" + data.getHomeDarkHorseNum() + "场，客队爆冷"
                    + data.getGuestDarkHorseNum() + "场", data.getOddsSPF(), data.getSpfSuggestArray(), data.isHasPermission());
        }
    }

    /**
     * 必发盈亏：each outcome's profit or loss and, under it, its trade volume. Either list may be
     * missing (the model lists leave the profit out).
     */
    public static class MatchDetailModelBiFaHolder extends SpfModelHolder {

        public MatchDetailModelBiFaHolder(FragmentActivity activity, View view) {
            super(activity, view);
        }

        public void bind(MatchModelBiFaBean data) {
            setData(data);
        }

        public void setData(MatchModelBiFaBean data) {
            if (data == null) {
                clear();
                return;
            }
            // showSpf runs first because it hides every sub line; the loop below then shows only
            // the ones with content.
            showSpf("必发交易所各选项的盈亏与交易量", data.getOddsSPF(), data.getSpfSuggestArray(), data.isHasPermission());
            List<Double> profits = data.getSpfArray();
            List<MatchModelBiFaExchangeBean> exchanges = data.getSpfExchangeArray();
            for (int i = 0; i < 3; i++) {
                StringBuilder text = new StringBuilder();
                // Profits are used only when the list has exactly three entries, and a null entry
                // skips that outcome's profit.
                if (profits != null && profits.size() == 3 && profits.get(i) != null) {
                    text.append("盈亏 ").append(StringUtil.formatNumber(profits.get(i)));
                }
                if (exchanges != null && exchanges.size() == 3 && exchanges.get(i) != null) {
                    // The newline is only needed when a profit line precedes the volume.
                    if (text.length() > 0) {
                        text.append("\n");
                    }
                    text.append("交易量 ").append(exchanges.get(i).getExchangeNum());
                }
                // An outcome with neither value keeps its sub line hidden.
                if (text.length() > 0) {
                    showSub(i, text.toString());
                }
            }
        }
    }
}
