/*
 * Holds one record with a key, two strings whose names refer to home goods and home categories, a
 * hit count and a creation time, all nullable. It follows the same pattern as the other entities:
 * an empty constructor, a key-only constructor and one that sets every field.
 */
package com.mirero.app.pointunion.dao;

public class HomeDetail {

    /**
     * Null until a value is set.
     */
    private Long id;
    private String HomeGoodsObjStr;
    private String HomeCategoryObjStr;
    /**
     * Wrapper types let the count and time stay null instead of defaulting to 0.
     */
    private Integer HitCount;
    private Long CreateTime;

    public HomeDetail() {
    }

    public HomeDetail(Long id) {
        this.id = id;
    }

    /**
     * Sets all fields in declaration order, from id through CreateTime.
     */
    public HomeDetail(Long id, String HomeGoodsObjStr, String HomeCategoryObjStr, Integer HitCount, Long CreateTime) {
        this.id = id;
        this.HomeGoodsObjStr = HomeGoodsObjStr;
        this.HomeCategoryObjStr = HomeCategoryObjStr;
        this.HitCount = HitCount;
        this.CreateTime = CreateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getHomeGoodsObjStr() {
        return HomeGoodsObjStr;
    }

    public void setHomeGoodsObjStr(String HomeGoodsObjStr) {
        this.HomeGoodsObjStr = HomeGoodsObjStr;
    }

    public String getHomeCategoryObjStr() {
        return HomeCategoryObjStr;
    }

    public void setHomeCategoryObjStr(String HomeCategoryObjStr) {
        this.HomeCategoryObjStr = HomeCategoryObjStr;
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
