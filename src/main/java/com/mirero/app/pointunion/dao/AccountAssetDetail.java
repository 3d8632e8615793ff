/*
 * Plain mutable holder for one account's asset figures: total, balance, invested, frozen,
 * cumulative investment and profit, and pending income and profit, plus a hit count and a creation
 * time. Every amount is kept as a String exactly as supplied, so callers must parse it before
 * doing arithmetic. Instances are filled either through the full constructor or field by field
 * through the setters. Nothing here validates a value or derives one value from another.
 */
package com.mirero.app.pointunion.dao;

public class AccountAssetDetail {

    /**
     * Boxed Long, so it is null until a constructor or setId sets it.
     */
    private Long id;
    private String UserId;
    /**
     * Named in lower camel case unlike the other amount fields; code that maps by field name must
     * use this exact spelling.
     */
    private String totalMoney;
    private String BalanceMoney;
    private String InvestMoney;
    private String FreezeMoney;
    private String TotalInvestMoney;
    private String TotalInvestProfit;
    private String WaitIncomeMoney;
    private String WaitIncomeProfit;
    /**
     * Boxed, so null means no count was supplied, which is distinct from zero.
     */
    private Integer HitCount;
    private Long CreateTime;

    public AccountAssetDetail() {
    }

    public AccountAssetDetail(Long id) {
        this.id = id;
    }

    /**
     * Arguments are assigned in declaration order; nine of them are Strings, so swapping two
     * amount arguments compiles without error and stores the figures in the wrong fields.
     */
    public AccountAssetDetail(Long id, String UserId, String totalMoney, String BalanceMoney, String InvestMoney, String FreezeMoney, String TotalInvestMoney, String TotalInvestProfit, String WaitIncomeMoney, String WaitIncomeProfit, Integer HitCount, Long CreateTime) {
        this.id = id;
        this.UserId = UserId;
        this.totalMoney = totalMoney;
        this.BalanceMoney = BalanceMoney;
        this.InvestMoney = InvestMoney;
        this.FreezeMoney = FreezeMoney;
        this.TotalInvestMoney = TotalInvestMoney;
        this.TotalInvestProfit = TotalInvestProfit;
        this.WaitIncomeMoney = WaitIncomeMoney;
        this.WaitIncomeProfit = WaitIncomeProfit;
        this.HitCount = HitCount;
        this.CreateTime = CreateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getBalanceMoney() {
        return BalanceMoney;
    }

    public void setBalanceMoney(String BalanceMoney) {
        this.BalanceMoney = BalanceMoney;
    }

    public String getInvestMoney() {
        return InvestMoney;
    }

    public void setInvestMoney(String InvestMoney) {
        this.InvestMoney = InvestMoney;
    }

    public String getFreezeMoney() {
        return FreezeMoney;
    }

    public void setFreezeMoney(String FreezeMoney) {
        this.FreezeMoney = FreezeMoney;
    }

    public String getTotalInvestMoney() {
        return TotalInvestMoney;
    }

    public void setTotalInvestMoney(String TotalInvestMoney) {
        this.TotalInvestMoney = TotalInvestMoney;
    }

    public String getTotalInvestProfit() {
        return TotalInvestProfit;
    }

    public void setTotalInvestProfit(String TotalInvestProfit) {
        this.TotalInvestProfit = TotalInvestProfit;
    }

    public String getWaitIncomeMoney() {
        return WaitIncomeMoney;
    }

    public void setWaitIncomeMoney(String WaitIncomeMoney) {
        this.WaitIncomeMoney = WaitIncomeMoney;
    }

    public String getWaitIncomeProfit() {
        return WaitIncomeProfit;
    }

    public void setWaitIncomeProfit(String WaitIncomeProfit) {
        this.WaitIncomeProfit = WaitIncomeProfit;
    }

    public Integer getHitCount() {
        return HitCount;
    }

    public void setHitCount(Integer HitCount) {
        this.HitCount = HitCount;
    }

    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
