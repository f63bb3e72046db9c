/*
 * Lists the big-data report for one match as cards. request fetches it with the shared
 * match-and-user request. toSections keeps the sections flagged to show and appends a 预测结果 card
 * built from the result map, and the adapter titles each card through sectionName. The consume
 * flag, read from the intent in initViews, makes the first successful bind announce the spent view
 * and refresh the user's privileges.
 */
package com.nortalin.dqty.ui.homefunc;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.commonBean.bigdata.BigDataReportBean;
import com.nortalin.dqty.api.bean.commonBean.match.BigDataReportResp;
import com.nortalin.dqty.eventbus.PrivilegeUpdateEvent;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 大数据报告 of one match (MatchAPI.getBigDataReport), one card per report section. Opened with
 * "KEY_CONSUME" true when the user has just agreed to spend one report view, in which case a
 * loaded report marks the match as viewed (PrivilegeUpdateEvent, message = match id) and the
 * privilege counters are fetched again.
 */
public class EventReportActivity extends HomeFuncActivity<BigDataReportResp> {
    /**
     * Index 0 is a placeholder, so type "1" maps to 基本信息 at index 1.
     */
    private static final String[] SECTION_NAMES = {"", "基本信息", "赛事特征", "球队状态", "球队局面",
            "战意分析", "历史交战", "指数", "全部结果预测"};

    /**
     * True from a consuming launch until the first bind.
     */
    private boolean consume;
    private BaseQuickAdapter<BigDataReportBean, BaseViewHolder> adapter;

    public EventReportActivity() {
        super(R.layout.activity_event_report, R.id.event_report_list, "大数据报告");
    }

    @Override
    protected void initViews() {
        // Read in initViews, which the base screen runs before the first request.
        consume = getIntent().getBooleanExtra("KEY_CONSUME", false);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.event_report_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<BigDataReportBean, BaseViewHolder>(R.layout.item_event_report) {
            @Override
            protected void convert(BaseViewHolder helper, BigDataReportBean item) {
                // A card with no description lines shows "--"; otherwise its lines are joined one
                // per row.
                String[] lines = item.getDescList();
                helper.setText(R.id.event_report_title, sectionName(item.getType()))
                        .setText(R.id.event_report_content, lines == null ? "--" : StringUtil.join(Arrays.asList(lines), "\n"));
            }
        };
        adapter.bindToRecyclerView(recyclerView);
    }

    @Override
    protected Observable<BigDataReportResp> request() {
        return Api.ins().getMatchAPI().getBigDataReport(matchReq());
    }

    @Override
    protected void bind(BigDataReportResp resp) {
        adapter.setNewData(toSections(resp));
        // Set after the data, so an empty section list shows the empty layout instead of a blank
        // list.
        adapter.setEmptyView(R.layout.item_layout_empty_view);
        if (consume) {
            // Cleared first, so the event and the privilege refresh run at most once per screen.
            consume = false;
            PrivilegeUpdateEvent event = new PrivilegeUpdateEvent();
            event.message = matchId;
            // Carries the privilege value as it stands before the refresh below.
            event.privilege = UserManage.getInstance().getPrivilegeValue();
            EventBus.getDefault().post(event);
            UserManage.getInstance().refreshVipPrivilege();
        }
    }

    /**
     * The shown sections, plus one "预测结果" card made of the result map ("key：value" lines).
     */
    private static List<BigDataReportBean> toSections(BigDataReportResp resp) {
        List<BigDataReportBean> sections = new ArrayList<>();
        // A null list adds no sections; only sections whose isShow is true are kept, in the order
        // the reply gives them.
        if (resp.getBigDataReportDtoList() != null) {
            for (BigDataReportBean bean : resp.getBigDataReportDtoList()) {
                if (bean.isShow()) {
                    sections.add(bean);
                }
            }
        }
        Map<String, String> resultMap = resp.getResultMap();
        // A null or empty map adds no result card, so the section list can end up empty.
        if (resultMap != null && !resultMap.isEmpty()) {
            StringBuilder text = new StringBuilder();
            for (Map.Entry<String, String> entry : resultMap.entrySet()) {
                // Entries are separated by "###" with none before the first, e.g. {"胜平负": "胜",
                // "比分": "2:1"} gives "胜平负：胜###比分：2:1", following the map's iteration order.
                if (text.length() > 0) {
                    text.append("###");
                }
                text.append(entry.getKey()).append("：").append(entry.getValue());
            }
            BigDataReportBean result = new BigDataReportBean();
            result.setType("预测结果");
            result.setCustomDesc(text.toString());
            sections.add(result);
        }
        return sections;
    }

    /**
     * "1".."8" name the report's sections; any other type is shown as it is.
     */
    private static String sectionName(String type) {
        // Index 0 and anything past 8 fall through, e.g. "0" or "9" is shown as the raw type.
        int index = StringUtil.toInt(type, -1);
        if (index > 0 && index < SECTION_NAMES.length) {
            return SECTION_NAMES[index];
        }
        // A null type gives an empty title.
        return type == null ? "" : type;
    }

    /**
     * Today's free report.
     */
    public static void start(FragmentActivity activity, String matchId) {
        // Opens without spending a view, so no privilege event follows.
        start(activity, matchId, false);
    }

    public static void start(FragmentActivity activity, String matchId, boolean consume) {
        // A true consume makes the first loaded report post the privilege event and refresh the
        // privileges.
        activity.startActivity(matchIntent(activity, EventReportActivity.class, matchId).putExtra("KEY_CONSUME", consume));
    }
}
