/*
 * Carries one match together with its exchange figures for display or transport, reusing
 * BaseEntity for a JSON toString. A nested MatchBean identifies the match, the bf fields hold
 * counts, market strings and profit-and-loss values, the jc fields hold another set of strings,
 * and two more strings sit under the big-data heading. Every member is a plain field with a
 * matching getter and setter, so callers fill it in any order and nothing is computed or validated
 * here.
 */
package com.nortalin.dqty.api.bean.commonBean;

import com.nortalin.dqty.api.bean.BaseEntity;
import com.nortalin.dqty.api.bean.commonBean.scheme.MatchBean;

/**
 * Inherits Serializable from BaseEntity, so a non-null MatchBean must itself be Serializable or
 * writing this object with Java serialization throws NotSerializableException.
 */
public class MatchExchangeBean extends BaseEntity {

    /**
     * Held by reference; the setter stores the caller's instance, so later changes to that
     * MatchBean show through here.
     */
    private MatchBean matchBean;

    /**
     * Ping, Home and Guest form one triple; they are boxed Integer, so an unset count is null
     * rather than 0.
     */
    private Integer bfNumPing;
    private Integer bfNumHome;
    private Integer bfNumGuest;
    
    /**
     * The bf values from here down to the deal profit-and-loss are kept as raw strings, in
     * whatever number format the setter received.
     */
    private String bfHot;

    private String bfMarket;

    private String bfSellerPrice;

    private String bfBuyerNum;

    private String bfBuyerPrice;

    private String bfSellerNum;

    private String bfIncome;

    private String bfBusiness;

    private String bfClosingTheDealNum;

    private String bfClosingTheDealPrice;

    private String bfClosingTheDealProfitAndLoss;
    
    /**
     * A second Integer triple with the same Ping, Home and Guest split as the counts above, also
     * null until set.
     */
    private Integer bfProfitAndLossPing;
    private Integer bfProfitAndLossHome;
    private Integer bfProfitAndLossGuest;

    /**
     * 竞彩数据
     */
    private String jcHot;

    /**
     * Like the bf strings, the jc figures are unparsed text, and an unset one stays null.
     */
    private String jcMarket;

    private String jcIncome;

    private String jcBusiness;

    private String jcClosingTheDealOdds;

    private String jcClosingTheDealSaveNum;

    private String jcClosingTheDealSavePercent;

    private String jcClosingTheDealSavePerson;

    private String jcClosingTheDealProfitAndLoss;
    

    /**
     * 大数据
     */
    private String dataPoints;
    /**
     * Under the same big-data heading as dataPoints, also a raw string.
     */
    private String bdBusiness;

    /**
     * Getters return the stored field directly, with no defaulting, so every unset field reads as
     * null.
     */
    public MatchBean getMatchBean() {
        return matchBean;
    }

    public String getBfHot() {
        return bfHot;
    }

    public String getBfMarket() {
        return bfMarket;
    }

    public String getBfSellerPrice() {
        return bfSellerPrice;
    }

    public String getBfBuyerNum() {
        return bfBuyerNum;
    }

    public String getBfBuyerPrice() {
        return bfBuyerPrice;
    }

    public String getBfSellerNum() {
        return bfSellerNum;
    }

    public String getBfIncome() {
        return bfIncome;
    }

    public String getBfBusiness() {
        return bfBusiness;
    }

    public String getBfClosingTheDealNum() {
        return bfClosingTheDealNum;
    }

    public String getBfClosingTheDealPrice() {
        return bfClosingTheDealPrice;
    }

    public String getBfClosingTheDealProfitAndLoss() {
        return bfClosingTheDealProfitAndLoss;
    }

    public String getJcHot() {
        return jcHot;
    }

    public String getJcMarket() {
        return jcMarket;
    }

    public String getJcIncome() {
        return jcIncome;
    }

    public String getJcBusiness() {
        return jcBusiness;
    }

    public String getJcClosingTheDealOdds() {
        return jcClosingTheDealOdds;
    }

    public String getJcClosingTheDealSaveNum() {
        return jcClosingTheDealSaveNum;
    }

    public String getJcClosingTheDealSavePercent() {
        return jcClosingTheDealSavePercent;
    }

    public String getJcClosingTheDealSavePerson() {
        return jcClosingTheDealSavePerson;
    }

    public String getJcClosingTheDealProfitAndLoss() {
        return jcClosingTheDealProfitAndLoss;
    }

    public String getDataPoints() {
        return dataPoints;
    }

    public String getBdBusiness() {
        return bdBusiness;
    }

    
    /**
     * Returns the boxed value; assigning it to an int while unset throws NullPointerException on
     * unboxing.
     */
    public Integer getBfNumPing() {
        return bfNumPing;
    }

    
    public Integer getBfNumHome() {
        return bfNumHome;
    }

    
    public Integer getBfNumGuest() {
        return bfNumGuest;
    }

    
    public Integer getBfProfitAndLossPing() {
        return bfProfitAndLossPing;
    }

    
    public Integer getBfProfitAndLossHome() {
        return bfProfitAndLossHome;
    }

    
    public Integer getBfProfitAndLossGuest() {
        return bfProfitAndLossGuest;
    }

    
    /**
     * Integer setters accept null, which clears a previously set value.
     */
    public void setBfNumPing(Integer bfNumPing) {
        this.bfNumPing = bfNumPing;
    }

    
    public void setBfNumHome(Integer bfNumHome) {
        this.bfNumHome = bfNumHome;
    }

    
    public void setBfNumGuest(Integer bfNumGuest) {
        this.bfNumGuest = bfNumGuest;
    }

    
    public void setBfProfitAndLossPing(Integer bfProfitAndLossPing) {
        this.bfProfitAndLossPing = bfProfitAndLossPing;
    }

    
    public void setBfProfitAndLossHome(Integer bfProfitAndLossHome) {
        this.bfProfitAndLossHome = bfProfitAndLossHome;
    }

    
    public void setBfProfitAndLossGuest(Integer bfProfitAndLossGuest) {
        this.bfProfitAndLossGuest = bfProfitAndLossGuest;
    }

    /**
     * Stores the reference without copying; passing null detaches the match.
     */
    public void setMatchBean(MatchBean matchBean) {
        this.matchBean = matchBean;
    }

    /**
     * String setters store the argument as given, with no trimming or validation.
     */
    public void setBfHot(String bfHot) {
        this.bfHot = bfHot;
    }

    public void setBfMarket(String bfMarket) {
        this.bfMarket = bfMarket;
    }

    public void setBfSellerPrice(String bfSellerPrice) {
        this.bfSellerPrice = bfSellerPrice;
    }

    public void setBfBuyerNum(String bfBuyerNum) {
        this.bfBuyerNum = bfBuyerNum;
    }

    public void setBfBuyerPrice(String bfBuyerPrice) {
        this.bfBuyerPrice = bfBuyerPrice;
    }

    public void setBfSellerNum(String bfSellerNum) {
        this.bfSellerNum = bfSellerNum;
    }

    public void setBfIncome(String bfIncome) {
        this.bfIncome = bfIncome;
    }

    public void setBfBusiness(String bfBusiness) {
        this.bfBusiness = bfBusiness;
    }

    public void setBfClosingTheDealNum(String bfClosingTheDealNum) {
        this.bfClosingTheDealNum = bfClosingTheDealNum;
    }

    public void setBfClosingTheDealPrice(String bfClosingTheDealPrice) {
        this.bfClosingTheDealPrice = bfClosingTheDealPrice;
    }

    public void setBfClosingTheDealProfitAndLoss(String bfClosingTheDealProfitAndLoss) {
        this.bfClosingTheDealProfitAndLoss = bfClosingTheDealProfitAndLoss;
    }

    public void setJcHot(String jcHot) {
        this.jcHot = jcHot;
    }

    public void setJcMarket(String jcMarket) {
        this.jcMarket = jcMarket;
    }

    public void setJcIncome(String jcIncome) {
        this.jcIncome = jcIncome;
    }

    public void setJcBusiness(String jcBusiness) {
        this.jcBusiness = jcBusiness;
    }

    public void setJcClosingTheDealOdds(String jcClosingTheDealOdds) {
        this.jcClosingTheDealOdds = jcClosingTheDealOdds;
    }

    public void setJcClosingTheDealSaveNum(String jcClosingTheDealSaveNum) {
        this.jcClosingTheDealSaveNum = jcClosingTheDealSaveNum;
    }

    public void setJcClosingTheDealSavePercent(String jcClosingTheDealSavePercent) {
        this.jcClosingTheDealSavePercent = jcClosingTheDealSavePercent;
    }

    public void setJcClosingTheDealSavePerson(String jcClosingTheDealSavePerson) {
        this.jcClosingTheDealSavePerson = jcClosingTheDealSavePerson;
    }

    public void setJcClosingTheDealProfitAndLoss(String jcClosingTheDealProfitAndLoss) {
        this.jcClosingTheDealProfitAndLoss = jcClosingTheDealProfitAndLoss;
    }

    /**
     * dataPoints and bdBusiness are set separately; setting one leaves the other untouched.
     */
    public void setDataPoints(String dataPoints) {
        this.dataPoints = dataPoints;
    }

    public void setBdBusiness(String bdBusiness) {
        this.bdBusiness = bdBusiness;
    }
}
