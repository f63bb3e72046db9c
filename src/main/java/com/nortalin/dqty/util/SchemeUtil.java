package com.nortalin.dqty.util;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.Pair;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.bean.commonBean.scheme.SchemeBean;
import com.nortalin.dqty.api.bean.commonBean.user.UserSeeSchemeBean;
import com.nortalin.dqty.api.bean.resp.user.GetUserInfoResp;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.pay.PayOrderActivity;
import com.nortalin.dqty.ui.scheme.SchemeDetailActivity;
import com.nortalin.dqty.widget.WJTextView;

/**
 * Scheme access and display. A scheme opens directly when it is bought, free or the user's own;
 * otherwise the user is sent to pay for it first (the server still decides what the detail shows).
 */
public class SchemeUtil {

    /**
     * Opens the scheme detail, or the scheme payment when the scheme still has to be bought.
     */
    public static void openScheme(FragmentActivity activity, SchemeBean scheme, GetUserInfoResp userInfo) {
        if (activity == null || scheme == null) {
            LogUtil.w("openScheme: no activity or scheme");
            return;
        }
        if (StringUtil.isEmpty(scheme.getSchemeId())) {
            LogUtil.w("openScheme: scheme has no id");
            return;
        }
        if (canView(scheme, userInfo)) {
            SchemeDetailActivity.start(activity, scheme.getSchemeId(), false);
        } else {
            PayOrderActivity.startSchemePayment(activity, scheme);
        }
    }

    /**
     * Text and background colour of a scheme's action button: "查看" when it can be opened now,
     * "购买" when it must be paid for first.
     */
    public static Pair<CharSequence, Integer> getPriceDisplay(SchemeBean scheme, GetUserInfoResp userInfo) {
        if (scheme != null && canView(scheme, userInfo)) {
            return new Pair<CharSequence, Integer>("查看", R.color.colorAccent);
        }
        return new Pair<CharSequence, Integer>("购买", R.color.scheme_win_color);
    }

    /**
     * Applies getPriceDisplay for the current user to a button, e.g. after the scheme was paid.
     */
    public static void refreshViewState(Context context, SchemeBean scheme, WJTextView button) {
        if (context == null || button == null) {
            return;
        }
        Pair<CharSequence, Integer> display = getPriceDisplay(scheme, UserManage.getInstance().getUserInfo2());
        button.setText(display.first);
        button.setSolidColor(ContextCompat.getColor(context, display.second));
    }

    /**
     * A scheme from the user's viewing record as a SchemeBean. Entries of that record are schemes the
     * user has already opened, so they count as bought.
     */
    public static SchemeBean toSchemeBean(UserSeeSchemeBean seen) {
        SchemeBean scheme = new SchemeBean();
        if (seen == null) {
            return scheme;
        }
        scheme.setSchemeId(seen.getSchemeId());
        scheme.setName(seen.getName());
        scheme.setLotteryType(seen.getLotteryType());
        scheme.setType(seen.getType());
        scheme.setMatchBeanList(seen.getMatchBeanList());
        scheme.setMatchCount(seen.getMatchCount());
        scheme.setFinishCount(seen.getFinishCount());
        scheme.setGoalCount(seen.getGoalCount());
        scheme.setPrice(seen.getPrice());
        scheme.setCreateTime(seen.getRecommendTime());
        scheme.setBuyThis(true);
        return scheme;
    }

    /**
     * Markup that follows a current odds value: a red ↑ when it rose from the initial value, a blue
     * ↓ when it fell, nothing when unchanged or not a number. E.g. ("1.85", "1.90") gives the ↑.
     */
    public static String formatOddsChange(String initOdds, String currentOdds) {
        double init = StringUtil.toDouble(initOdds, Double.NaN);
        double current = StringUtil.toDouble(currentOdds, Double.NaN);
        if (Double.isNaN(init) || Double.isNaN(current) || init == current) {
            return "";
        }
        if (current > init) {
            return "<font color='#F66060'>↑</font>";
        }
        return "<font color='#4CA6FF'>↓</font>";
    }

    /**
     * Colour of the scheme type tag: Asian-handicap schemes (type 8 or 9, not basketball), football
     * (lottery type 0) and basketball (lottery type 1) each have their own.
     */
    public static int getTypeColor(Integer lotteryType, Integer type) {
        boolean basketball = lotteryType != null && lotteryType == 1;
        if (!basketball && type != null && (type == 8 || type == 9)) {
            return 0xFFFF8957;
        }
        if (basketball) {
            return 0xFFFF5A6F;
        }
        if (lotteryType != null && lotteryType == 0) {
            return 0xFF0296F8;
        }
        return 0xFF999999;
    }

    private static boolean canView(SchemeBean scheme, GetUserInfoResp userInfo) {
        if (scheme.isBuyThis()) {
            return true;
        }
        Double price = scheme.getPrice();
        if (price == null || price <= 0) {
            return true;
        }
        return userInfo != null && !StringUtil.isEmpty(userInfo.getUserId())
                && userInfo.getUserId().equals(scheme.getProfessorId());
    }
}
