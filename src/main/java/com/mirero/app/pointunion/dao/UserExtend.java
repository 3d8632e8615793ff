/*
 * Holds one row of USER_EXTEND: one key/value pair for a member, stamped with a creation time.
 * UserExtendDao fills and reads it only through these accessors. All fields are boxed, so NULL
 * columns stay null.
 */
package com.mirero.app.pointunion.dao;

/**
 * Entity mapped to table USER_EXTEND.
 * Extra key/value data cached for a member (Uid); emptied with USER by the clear-cache URI.
 */
public class UserExtend {

    /**
     * Row key. It is null until insert; UserExtendDao.updateKeyAfterInsert then sets it.
     */
    private Long id;
    private String Uid;
    private String ExtKey;
    private String ExtValue;
    private Long CreateTime;

    public UserExtend() {
    }

    public UserExtend(Long id) {
        this.id = id;
    }

    /**
     * The arguments follow the column order 0 to 4 that UserExtendDao.readEntity reads.
     */
    public UserExtend(Long id, String Uid, String ExtKey, String ExtValue, Long CreateTime) {
        this.id = id;
        this.Uid = Uid;
        this.ExtKey = ExtKey;
        this.ExtValue = ExtValue;
        this.CreateTime = CreateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUid() {
        return Uid;
    }

    public void setUid(String Uid) {
        this.Uid = Uid;
    }

    public String getExtKey() {
        return ExtKey;
    }

    public void setExtKey(String ExtKey) {
        this.ExtKey = ExtKey;
    }

    public String getExtValue() {
        return ExtValue;
    }

    public void setExtValue(String ExtValue) {
        this.ExtValue = ExtValue;
    }

    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
