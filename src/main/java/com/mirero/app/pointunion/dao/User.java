/*
 * Holds one row of the USER table as plain fields, with a getter and setter for each. UserDao
 * reads and writes the row only through these accessors. Every field is a boxed type, so a NULL
 * column stays null instead of becoming 0.
 */
package com.mirero.app.pointunion.dao;

/**
 * Entity mapped to table USER.
 * Cached copy of the signed-in member; DataProvider's clear-cache URI empties it.
 */
public class User {

    /**
     * Row key. It is null until the row is inserted, when UserDao.updateKeyAfterInsert fills in
     * the new row id.
     */
    private Long id;
    private String Uid;
    private String Mobile;
    private String NickName;
    private String CardNo;
    private String LoginToken;
    /**
     * Stored as an INTEGER column; being a Long, it reads back as null when that column is NULL.
     */
    private Long CreateTime;

    public User() {
    }

    /**
     * Sets only the key and leaves every other field null.
     */
    public User(Long id) {
        this.id = id;
    }

    /**
     * The arguments follow the column order 0 to 6 that UserDao.readEntity reads, so a reordering
     * here must be matched there.
     */
    public User(Long id, String Uid, String Mobile, String NickName, String CardNo, String LoginToken, Long CreateTime) {
        this.id = id;
        this.Uid = Uid;
        this.Mobile = Mobile;
        this.NickName = NickName;
        this.CardNo = CardNo;
        this.LoginToken = LoginToken;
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

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String NickName) {
        this.NickName = NickName;
    }

    public String getCardNo() {
        return CardNo;
    }

    public void setCardNo(String CardNo) {
        this.CardNo = CardNo;
    }

    public String getLoginToken() {
        return LoginToken;
    }

    public void setLoginToken(String LoginToken) {
        this.LoginToken = LoginToken;
    }

    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
