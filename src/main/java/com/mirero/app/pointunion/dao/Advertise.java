/*
 * Plain mutable value object for one advertisement row: an id, type and position codes, image
 * name, scale and JSON, long and short names, a description, a link and a creation time.
 * AdvertiseDao builds it through the full constructor when reading. It reads the object back
 * through the getters when binding inserts and updates. Every field is a boxed type or a String,
 * so null stands for SQL NULL in the matching column.
 */
package com.mirero.app.pointunion.dao;

/**
 * Entity mapped to table ADVERTISE.
 */
public class Advertise {

    /**
     * Null before insert; AdvertiseDao then leaves column _id unbound so SQLite assigns it, and
     * writes the new row id back here.
     */
    private Long id;
    private Integer AdvertiseType;
    private Integer Position;
    private String ImageName;
    private String ImageScale;
    /**
     * Stored as opaque text; nothing here parses it.
     */
    private String ImageJson;
    private String AdvertiseName;
    private String AdvertiseShortName;
    private String Description;
    private String Url;
    private Long CreateTime;

    public Advertise() {
    }

    public Advertise(Long id) {
        this.id = id;
    }

    /**
     * Parameter order matches column indexes 0 to 10 in AdvertiseDao, which calls this constructor
     * positionally, so reordering parameters here requires the same change there.
     */
    public Advertise(Long id, Integer AdvertiseType, Integer Position, String ImageName, String ImageScale, String ImageJson, String AdvertiseName, String AdvertiseShortName, String Description, String Url, Long CreateTime) {
        this.id = id;
        this.AdvertiseType = AdvertiseType;
        this.Position = Position;
        this.ImageName = ImageName;
        this.ImageScale = ImageScale;
        this.ImageJson = ImageJson;
        this.AdvertiseName = AdvertiseName;
        this.AdvertiseShortName = AdvertiseShortName;
        this.Description = Description;
        this.Url = Url;
        this.CreateTime = CreateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getAdvertiseType() {
        return AdvertiseType;
    }

    public void setAdvertiseType(Integer AdvertiseType) {
        this.AdvertiseType = AdvertiseType;
    }

    public Integer getPosition() {
        return Position;
    }

    public void setPosition(Integer Position) {
        this.Position = Position;
    }

    public String getImageName() {
        return ImageName;
    }

    public void setImageName(String ImageName) {
        this.ImageName = ImageName;
    }

    public String getImageScale() {
        return ImageScale;
    }

    public void setImageScale(String ImageScale) {
        this.ImageScale = ImageScale;
    }

    public String getImageJson() {
        return ImageJson;
    }

    public void setImageJson(String ImageJson) {
        this.ImageJson = ImageJson;
    }

    public String getAdvertiseName() {
        return AdvertiseName;
    }

    public void setAdvertiseName(String AdvertiseName) {
        this.AdvertiseName = AdvertiseName;
    }

    public String getAdvertiseShortName() {
        return AdvertiseShortName;
    }

    public void setAdvertiseShortName(String AdvertiseShortName) {
        this.AdvertiseShortName = AdvertiseShortName;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
