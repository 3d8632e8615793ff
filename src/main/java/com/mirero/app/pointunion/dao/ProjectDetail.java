/*
 * Plain data holder for a project with more fields than Project: the same ten leading fields in
 * the same order, then nine extra fields, then CreateTime last. Each field is nullable and has a
 * getter and setter. No method here converts to or from Project, so the shared fields have to be
 * copied by hand.
 */
package com.mirero.app.pointunion.dao;

public class ProjectDetail {

    /**
     * A null id means the object carries no key.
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
    /**
     * From here to HitCount, the fields have no counterpart in Project.
     */
    private Integer MaxMoney;
    private Integer RealMoney;
    private Integer HoldTime;
    private Integer FullEffect;
    /**
     * The only time-related field held as a String; EndTime is Integer and CreateTime is Long, so
     * there is no single representation of time in this class.
     */
    private String InterestStartTime;
    private Integer EndTime;
    private Integer RestMoney;
    private Integer IncreaseMoney;
    private Integer HitCount;
    /**
     * Long like Project.CreateTime, but it comes last here, after the extra fields.
     */
    private Long CreateTime;

    /**
     * No-argument form; every field starts as null.
     */
    public ProjectDetail() {
    }

    /**
     * Key-only form; every other field stays null.
     */
    public ProjectDetail(Long id) {
        this.id = id;
    }


    /**
     * Twenty parameters: the ten shared fields in Project's order, the nine extra fields, then
     * CreateTime. CreateTime is 20th here but 11th in Project's constructor, so argument lists
     * cannot be copied between the two by position. Many neighbouring Integer parameters mean a
     * swapped argument still compiles.
     */
    public ProjectDetail(Long id, String ProjectName, Integer MinMoney, Integer NeedMoney, Integer Percentage, Integer ProjectId, Integer ProjectTime, Integer Rate, Integer ShowTime, Integer Status, Integer MaxMoney, Integer RealMoney, Integer HoldTime, Integer FullEffect, String InterestStartTime, Integer EndTime, Integer RestMoney, Integer IncreaseMoney, Integer HitCount, Long CreateTime) {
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
        this.FullEffect = FullEffect;
        this.InterestStartTime = InterestStartTime;
        this.EndTime = EndTime;
        this.RestMoney = RestMoney;
        this.IncreaseMoney = IncreaseMoney;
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

    public Integer getFullEffect() {
        return FullEffect;
    }

    public void setFullEffect(Integer FullEffect) {
        this.FullEffect = FullEffect;
    }

    /**
     * Returned as stored; nothing here parses or checks the text.
     */
    public String getInterestStartTime() {
        return InterestStartTime;
    }

    public void setInterestStartTime(String InterestStartTime) {
        this.InterestStartTime = InterestStartTime;
    }

    public Integer getEndTime() {
        return EndTime;
    }

    /**
     * Integer, unlike CreateTime's Long, so it only holds 32-bit values.
     */
    public void setEndTime(Integer EndTime) {
        this.EndTime = EndTime;
    }

    public Integer getRestMoney() {
        return RestMoney;
    }

    public void setRestMoney(Integer RestMoney) {
        this.RestMoney = RestMoney;
    }

    public Integer getIncreaseMoney() {
        return IncreaseMoney;
    }

    public void setIncreaseMoney(Integer IncreaseMoney) {
        this.IncreaseMoney = IncreaseMoney;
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

    /**
     * Stored as given; a null value is kept as null.
     */
    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
