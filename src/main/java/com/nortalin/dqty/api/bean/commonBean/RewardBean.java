/*
 * Describes one reward granted to a member, with its source, notification state and validity, and
 * turns its dictionary id into display text. Fields are set one by one through setters;
 * getRewardDictIdShowText reads rewardDictId at call time, so it reflects whatever was set last.
 */
package com.nortalin.dqty.api.bean.commonBean;

import com.nortalin.dqty.api.bean.BaseEntity;

import java.util.HashMap;
import java.util.Map;

public class RewardBean extends BaseEntity {

    // 唯一标记
    private String rewardId;
    
    //会员id
    private String userId;
    
    //奖励名称对应字典id
    private String rewardDictId;
    
    //奖励的值
    private String rewardValue;
    
    //1周期奖励  2累计奖励
    private int source;
    /**
     * Kept as a string; no date parsing or format check happens here.
     */
    private String nextTime;
    private String objId;
    
    //1通知触发
    private int notifyType;
    
    //1奖励达成 2奖励失败
    private int notifyStatus;
    // 0: 无效  1：有效
    private     int     status;

    public String getRewardId() {
        return rewardId;
    }

    
    public String getUserId() {
        return userId;
    }

    
    public String getRewardDictId() {
        return rewardDictId;
    }

    /**
     * Maps rewardDictId to Chinese display text through a fixed table; for example rewardMoney
     * yields 赠送余额. An unknown or null id gives null, since HashMap.get returns null for absent
     * keys.
     */
    public String getRewardDictIdShowText(){
        // The table is rebuilt on every call, so adding a reward type means adding a put here.
        Map<String,String>  rewardDictIdMap=new HashMap<>();
        rewardDictIdMap.put("rewardDataNum", "赠送每日独家分析免费次数(仅限当日使用)");
        rewardDictIdMap.put("rewardExchange", "赠送兑换码");
        rewardDictIdMap.put("rewardJCNum", "赠送每日竞彩单免费次数(仅限当月使用)");
        rewardDictIdMap.put("rewardMoney", "赠送余额");
        rewardDictIdMap.put("rewardRealMoney", "赠送现金红包");
        rewardDictIdMap.put("rewardVIP", "赠送不固定时间段不固定等级的vip权益");
        rewardDictIdMap.put("rewardVoiceNum", "赠送每日语音点评免费次数(仅限当日使用)");
        rewardDictIdMap.put("rewardYPNum", "赠送每月亚指单免费次数(仅限当月使用)");
        rewardDictIdMap.put("rewardBigDataNum", "赠送每日大数据报告次数(仅限当日使用");
        return rewardDictIdMap.get(getRewardDictId());
    }
    
    public String getRewardValue() {
        return rewardValue;
    }

    
    public int getSource() {
        return source;
    }

    
    public String getNextTime() {
        return nextTime;
    }

    
    public String getObjId() {
        return objId;
    }

    
    public int getNotifyType() {
        return notifyType;
    }

    
    public int getNotifyStatus() {
        return notifyStatus;
    }

    
    /**
     * Reads 0 on a new instance, the 无效 value in the field note, until setStatus is called;
     * source, notifyType and notifyStatus also start at 0, which none of their listed codes use.
     */
    public int getStatus() {
        return status;
    }

    
    public void setRewardId(String rewardId) {
        this.rewardId = rewardId;
    }

    
    public void setUserId(String userId) {
        this.userId = userId;
    }

    
    public void setRewardDictId(String rewardDictId) {
        this.rewardDictId = rewardDictId;
    }

    
    public void setRewardValue(String rewardValue) {
        this.rewardValue = rewardValue;
    }

    
    public void setSource(int source) {
        this.source = source;
    }

    
    public void setNextTime(String nextTime) {
        this.nextTime = nextTime;
    }

    
    public void setObjId(String objId) {
        this.objId = objId;
    }

    
    public void setNotifyType(int notifyType) {
        this.notifyType = notifyType;
    }

    
    public void setNotifyStatus(int notifyStatus) {
        this.notifyStatus = notifyStatus;
    }

    
    public void setStatus(int status) {
        this.status = status;
    }
}
