/*
 * Plain data holder for one row of the PROJECT table: a nullable key plus ten nullable columns,
 * each with a getter and setter. ProjectDao fills it either through the all-argument constructor,
 * when reading a new row, or through the setters, when refreshing an existing object. After an
 * insert, ProjectDao writes the generated row id back into it.
 */
package com.mirero.app.pointunion.dao;

public class Project {

    /**
     * Stays null until the row is inserted; ProjectDao then leaves bind parameter 1 NULL so SQLite
     * generates the key, and updateKeyAfterInsert stores that key here.
     */
    private Long id;
    /**
     * Every field is boxed so a SQL NULL can come back as null rather than as 0 or an empty value.
     */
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
     * Long rather than Integer because ProjectDao reads and writes it with getLong and bindLong,
     * so it keeps the full 64-bit range.
     */
    private Long CreateTime;

    public Project() {
    }

    /**
     * Key-only form, for an object that refers to an existing row by its id.
     */
    public Project(Long id) {
        this.id = id;
    }


    /**
     * Argument order must stay in step with the cursor offsets 0 to 10 in ProjectDao.readEntity,
     * which passes values by position; swapping two Integer parameters would still compile but
     * would store the values in the wrong fields.
     */
    public Project(Long id, String ProjectName, Integer MinMoney, Integer NeedMoney, Integer Percentage, Integer ProjectId, Integer ProjectTime, Integer Rate, Integer ShowTime, Integer Status, Long CreateTime) {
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

    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
