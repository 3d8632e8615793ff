/*
 * Holds one row of the GOOD_DETAIL table as a mutable object with seventeen fields, one per
 * column, read and written only through plain getters and setters. GoodDetailDao fills it from a
 * cursor, either through the all-fields constructor or through the setters. It reads the object
 * back field by field when it binds insert and update statements. Every field is a boxed type, so
 * a SQL NULL column is carried as Java null instead of a default number.
 */
package com.mirero.app.pointunion.dao;

public class GoodDetail {

    /**
     * Primary key, stored in the _id column; it stays null until the row is inserted, when the DAO
     * writes the database-assigned row id back here.
     */
    private Long id;
    private Integer GoodId;
    private String GoodName;
    private String GoodPic;
    private Integer GoodType;
    private Integer DeliverType;
    private String Discription;
    private Integer SalePoint;
    private Integer MarketPrice;
    private Integer Stock;
    private Integer WarnningNum;
    private Integer OnlineTime;
    private String CategoryName;
    private String BrandName;
    private String VendorName;
    private Integer HitCount;
    /**
     * CreateTime is a Long and passes through getLong and bindLong unchanged, while the Integer
     * fields are read back with getInt.
     */
    private Long CreateTime;

    /**
     * Empty instance; every field stays null until a setter fills it.
     */
    public GoodDetail() {
    }

    /**
     * Key-only instance: every field except id stays null.
     */
    public GoodDetail(Long id) {
        this.id = id;
    }

    /**
     * Argument order matches columns 0 to 16 of GOOD_DETAIL, and readEntity passes cursor values
     * to it by position in that order. Adjacent parameters of the same type, such as GoodName and
     * GoodPic, would swap silently if reordered.
     */
    public GoodDetail(Long id, Integer GoodId, String GoodName, String GoodPic, Integer GoodType, Integer DeliverType, String Discription, Integer SalePoint, Integer MarketPrice, Integer Stock, Integer WarnningNum, Integer OnlineTime, String CategoryName, String BrandName, String VendorName, Integer HitCount, Long CreateTime) {
        this.id = id;
        this.GoodId = GoodId;
        this.GoodName = GoodName;
        this.GoodPic = GoodPic;
        this.GoodType = GoodType;
        this.DeliverType = DeliverType;
        this.Discription = Discription;
        this.SalePoint = SalePoint;
        this.MarketPrice = MarketPrice;
        this.Stock = Stock;
        this.WarnningNum = WarnningNum;
        this.OnlineTime = OnlineTime;
        this.CategoryName = CategoryName;
        this.BrandName = BrandName;
        this.VendorName = VendorName;
        this.HitCount = HitCount;
        this.CreateTime = CreateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getGoodId() {
        return GoodId;
    }

    public void setGoodId(Integer GoodId) {
        this.GoodId = GoodId;
    }

    public String getGoodName() {
        return GoodName;
    }

    public void setGoodName(String GoodName) {
        this.GoodName = GoodName;
    }

    public String getGoodPic() {
        return GoodPic;
    }

    public void setGoodPic(String GoodPic) {
        this.GoodPic = GoodPic;
    }

    public Integer getGoodType() {
        return GoodType;
    }

    public void setGoodType(Integer GoodType) {
        this.GoodType = GoodType;
    }

    public Integer getDeliverType() {
        return DeliverType;
    }

    public void setDeliverType(Integer DeliverType) {
        this.DeliverType = DeliverType;
    }

    public String getDiscription() {
        return Discription;
    }

    public void setDiscription(String Discription) {
        this.Discription = Discription;
    }

    public Integer getSalePoint() {
        return SalePoint;
    }

    public void setSalePoint(Integer SalePoint) {
        this.SalePoint = SalePoint;
    }

    public Integer getMarketPrice() {
        return MarketPrice;
    }

    public void setMarketPrice(Integer MarketPrice) {
        this.MarketPrice = MarketPrice;
    }

    public Integer getStock() {
        return Stock;
    }

    public void setStock(Integer Stock) {
        this.Stock = Stock;
    }

    public Integer getWarnningNum() {
        return WarnningNum;
    }

    public void setWarnningNum(Integer WarnningNum) {
        this.WarnningNum = WarnningNum;
    }

    public Integer getOnlineTime() {
        return OnlineTime;
    }

    public void setOnlineTime(Integer OnlineTime) {
        this.OnlineTime = OnlineTime;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String CategoryName) {
        this.CategoryName = CategoryName;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String BrandName) {
        this.BrandName = BrandName;
    }

    public String getVendorName() {
        return VendorName;
    }

    public void setVendorName(String VendorName) {
        this.VendorName = VendorName;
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
