/*
 * Holds one PROJECT_TYPE row as six nullable boxed fields with a getter and setter for each.
 * ProjectTypeDao fills it through the full constructor, passing arguments in column order, or
 * through the setters when it refreshes an existing instance. It reads the getters when binding an
 * insert or update. Any field can be null, and null is stored as SQL NULL.
 */
package com.mirero.app.pointunion.dao;

/**
 * Entity mapped to table "PROJECT_TYPE".
 */
public class ProjectType {

    private Long id;
    private String ProjectName;
    private String discription;
    private Integer FilterType;
    private Integer FilterValue;
    private Long CreateTime;

    public ProjectType() {
    }

    public ProjectType(Long id) {
        this.id = id;
    }

    /**
     * The parameter order must match the positional arguments in ProjectTypeDao.readEntity, which
     * go id, ProjectName, discription, FilterType, FilterValue, CreateTime.
     */
    public ProjectType(Long id, String ProjectName, String discription, Integer FilterType, Integer FilterValue, Long CreateTime) {
        this.id = id;
        this.ProjectName = ProjectName;
        this.discription = discription;
        this.FilterType = FilterType;
        this.FilterValue = FilterValue;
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

    public String getDiscription() {
        return discription;
    }

    public void setDiscription(String discription) {
        this.discription = discription;
    }

    public Integer getFilterType() {
        return FilterType;
    }

    public void setFilterType(Integer FilterType) {
        this.FilterType = FilterType;
    }

    public Integer getFilterValue() {
        return FilterValue;
    }

    public void setFilterValue(Integer FilterValue) {
        this.FilterValue = FilterValue;
    }

    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
