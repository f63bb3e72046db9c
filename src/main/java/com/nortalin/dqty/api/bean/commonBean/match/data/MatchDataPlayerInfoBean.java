/*
 * Carries one player's lineup data as plain fields with getters and setters on top of BaseEntity.
 * The only logic is in getPlayerChinaName, which falls back to playerName. The other getters
 * return exactly what the setters stored, and reference fields stay null until set.
 */
package com.nortalin.dqty.api.bean.commonBean.match.data;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;
import com.nortalin.dqty.util.StringUtil;

/**
 * 球员信息
 */
public class MatchDataPlayerInfoBean extends BaseEntity {

    @ApiModelProperty("球员名称")
    private String playerName;

    @ApiModelProperty("头像地址")
    private String headImg;

    @ApiModelProperty("球员id")
    private String playerId;

    /**
     * A primitive double, so it reads 0.0 until set, while every String field here stays null.
     */
    @ApiModelProperty("状态指数")
    private double statusIndex;

    /**
     * Position codes are kept as text, so callers compare strings such as "1" rather than
     * integers.
     */
    @ApiModelProperty("球场位置 0-教练 1-守门员 2-后卫 3-中场 4-前锋")
    private String playerLocation;

    /**
     * Stored as text in the annotated unit, so any arithmetic needs parsing by the caller.
     */
    @ApiModelProperty("身价 单位 万英镑")
    private String price;

    @ApiModelProperty("分数")
    private String score;

    @ApiModelProperty("中文名")
    private String playerChinaName;

    public String getHeadImg() {
        return headImg;
    }

    /**
     * When StringUtil.isEmpty judges the Chinese name empty, playerName is returned instead. With
     * playerName "X" and no Chinese name, the result is "X". If both are unset, the result is
     * playerName as it stands, which may be null.
     */
    public String getPlayerChinaName() {
        if(StringUtil.isEmpty(playerChinaName)){
            return playerName;
        }
        return playerChinaName;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getPlayerLocation() {
        return playerLocation;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getPrice() {
        return price;
    }

    public String getScore() {
        return score;
    }

    public double getStatusIndex() {
        return statusIndex;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setPlayerChinaName(String playerChinaName) {
        this.playerChinaName = playerChinaName;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public void setPlayerLocation(String playerLocation) {
        this.playerLocation = playerLocation;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setStatusIndex(double statusIndex) {
        this.statusIndex = statusIndex;
    }
}
