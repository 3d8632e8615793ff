/*
 * Holds one transfer record as nineteen nullable boxed fields with a getter and setter for each.
 * Many fields share names and types with the ProjectDetail columns. AfterRate, FloatingPrice and
 * Amount appear only here, while FullEffect, EndTime, RestMoney and IncreaseMoney are absent.
 * Objects are filled either all at once through the full constructor or one field at a time
 * through the setters. No checks are made on any value.
 */
package com.mirero.app.pointunion.dao;

public class TransferDetail {

    /**
     * Like the other boxed fields, id is null until it is set, whether through a constructor or
     * setId.
     */
    private Long id;
    private String ProjectName;
    private Integer MinMoney;
    private Integer NeedMoney;
    private Integer Percentage;
    private Integer ProjectId;
    private Integer ProjectTime;
    private Integer Rate;
    private Integer ShowTime;
    private Integer Status;
    private Integer MaxMoney;
    private Integer RealMoney;
    private Integer HoldTime;
    /**
     * InterestStartTime is kept as a String, while the other time-like fields are Integer and
     * CreateTime is Long.
     */
    private String InterestStartTime;
    private Integer AfterRate;
    private Integer FloatingPrice;
    private Integer Amount;
    private Integer HitCount;
    private Long CreateTime;

    /**
     * Leaves every field null.
     */
    public TransferDetail() {
    }

    /**
     * Sets only id and leaves the other eighteen fields null.
     */
    public TransferDetail(Long id) {
        this.id = id;
    }

    /**
     * Takes the nineteen values positionally, in the same order as the field declarations. Callers
     * must pass them in exactly this order, because most arguments share the type Integer and a
     * swap would not be caught at compile time.
     */
    public TransferDetail(Long id, String ProjectName, Integer MinMoney, Integer NeedMoney, Integer Percentage, Integer ProjectId, Integer ProjectTime, Integer Rate, Integer ShowTime, Integer Status, Integer MaxMoney, Integer RealMoney, Integer HoldTime, String InterestStartTime, Integer AfterRate, Integer FloatingPrice, Integer Amount, Integer HitCount, Long CreateTime) {
        this.id = id;
        this.ProjectName = ProjectName;
        this.MinMoney = MinMoney;
        this.NeedMoney = NeedMoney;
        this.Percentage = Percentage;
        this.ProjectId = ProjectId;
        this.ProjectTime = ProjectTime;
        this.Rate = Rate;
        this.ShowTime = ShowTime;
        this.Status = Status;
        this.MaxMoney = MaxMoney;
        this.RealMoney = RealMoney;
        this.HoldTime = HoldTime;
        this.InterestStartTime = InterestStartTime;
        this.AfterRate = AfterRate;
        this.FloatingPrice = FloatingPrice;
        this.Amount = Amount;
        this.HitCount = HitCount;
        this.CreateTime = CreateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public void setProjectName(String ProjectName) {
        this.ProjectName = ProjectName;
    }

    public Integer getMinMoney() {
        return MinMoney;
    }

    public void setMinMoney(Integer MinMoney) {
        this.MinMoney = MinMoney;
    }

    public Integer getNeedMoney() {
        return NeedMoney;
    }

    public void setNeedMoney(Integer NeedMoney) {
        this.NeedMoney = NeedMoney;
    }

    public Integer getPercentage() {
        return Percentage;
    }

    public void setPercentage(Integer Percentage) {
        this.Percentage = Percentage;
    }

    public Integer getProjectId() {
        return ProjectId;
    }

    public void setProjectId(Integer ProjectId) {
        this.ProjectId = ProjectId;
    }

    public Integer getProjectTime() {
        return ProjectTime;
    }

    public void setProjectTime(Integer ProjectTime) {
        this.ProjectTime = ProjectTime;
    }

    public Integer getRate() {
        return Rate;
    }

    public void setRate(Integer Rate) {
        this.Rate = Rate;
    }

    public Integer getShowTime() {
        return ShowTime;
    }

    public void setShowTime(Integer ShowTime) {
        this.ShowTime = ShowTime;
    }

    public Integer getStatus() {
        return Status;
    }

    public void setStatus(Integer Status) {
        this.Status = Status;
    }

    public Integer getMaxMoney() {
        return MaxMoney;
    }

    public void setMaxMoney(Integer MaxMoney) {
        this.MaxMoney = MaxMoney;
    }

    public Integer getRealMoney() {
        return RealMoney;
    }

    public void setRealMoney(Integer RealMoney) {
        this.RealMoney = RealMoney;
    }

    public Integer getHoldTime() {
        return HoldTime;
    }

    public void setHoldTime(Integer HoldTime) {
        this.HoldTime = HoldTime;
    }

    public String getInterestStartTime() {
        return InterestStartTime;
    }

    public void setInterestStartTime(String InterestStartTime) {
        this.InterestStartTime = InterestStartTime;
    }

    public Integer getAfterRate() {
        return AfterRate;
    }

    public void setAfterRate(Integer AfterRate) {
        this.AfterRate = AfterRate;
    }

    public Integer getFloatingPrice() {
        return FloatingPrice;
    }

    public void setFloatingPrice(Integer FloatingPrice) {
        this.FloatingPrice = FloatingPrice;
    }

    public Integer getAmount() {
        return Amount;
    }

    public void setAmount(Integer Amount) {
        this.Amount = Amount;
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
