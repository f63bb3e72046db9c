/*
 * Wraps the map Alipay returns and pulls out resultStatus, result and memo. The constructor only
 * stores the map and nothing is read until parse runs, so getResultStatus returns null before
 * that.
 */
package com.nortalin.dqty.ui.pay;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝支付结果：PayTask.payV2 返回的 map，键为 resultStatus、result、memo。
 * resultStatus 9000 为成功，8000 为结果确认中，其余为失败。
 */
public class PayResult {

    /**
     * May be null; parse then returns at once and every value stays null.
     */
    private final Map<String, String> rawResult;
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        this.rawResult = rawResult;
    }

    /**
     * Reads the three values from the map; a missing key leaves its value null.
     */
    public void parse() {
        if (rawResult == null) {
            return;
        }
        // Keys other than the three are ignored; TextUtils.equals is null-safe, so a null key is
        // skipped too.
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            String key = entry.getKey();
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = entry.getValue();
            } else if (TextUtils.equals(key, "result")) {
                result = entry.getValue();
            } else if (TextUtils.equals(key, "memo")) {
                memo = entry.getValue();
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    @Override
    public String toString() {
        // Falls back to the raw map when nothing was parsed, e.g. before parse runs or when the
        // map had none of the three keys.
        if (resultStatus == null && result == null && memo == null) {
            return "PayResult" + rawResult;
        }
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
