/*
 * Carries a block of user-facing text (title, subtitle, summary, detail, remark) plus a status and
 * a creation time, each a string stored and read as given.
 */
package com.mirero.app.pointunion.model.entity;

public class UserInfo{
    private String title;
    private String subtitle;
    private String summary;
    private String detail;
    private String remark;
    /**
     * Status and creation time are plain strings, so this class neither checks which status values
     * are allowed nor parses the time; callers format and interpret both.
     */
    private String status;
    private String createdAt;

    public void setTitle(String title) {
        this.title = title;
    }
    public String getSubtitle() {
        return subtitle;
    }
    public void setSubtitle(String subtitle){
        this.subtitle = subtitle;
    }
    public String getSummary(){
        return summary;
    }
    public void setSummary(String summary){
        this.summary = summary;
    }
    public String getDetail(){
        return detail;
    }
    public void setDetail(String detail){
        this.detail = detail;
    }
    public String getRemark(){
        return remark;
    }
    public void setRemark(String remark){
        this.remark = remark;
    }
    public String getStatus(){
        return status;
    }
    public void setStatus(String status){
        this.status = status;
    }
    public String getCreatedAt(){
        return createdAt;
    }
    public void setCreatedAt(String createdAt){
        this.createdAt = createdAt;
    }
}
