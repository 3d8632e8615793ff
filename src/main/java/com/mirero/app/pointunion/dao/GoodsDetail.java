/*
 * Holds one product's detail data as nullable fields that GoodsDetailDao maps one to one onto the
 * GOODS_DETAIL table columns. The DAO creates instances through the full constructor when it reads
 * rows, refills them through the setters, and stores the generated row id through setId after an
 * insert. The class has no logic of its own, so a null field simply stands for a NULL column.
 */
package com.mirero.app.pointunion.dao;

/**
 * Entity mapped to table "GOODS_DETAIL".
 */
public class GoodsDetail {

    /**
     * Primary key; it stays null until the object is inserted or read from the table.
     */
    private Long id;
    private String GoodId;
    private String GoodName;
    private String GoodPic;
    /**
     * Numeric fields use wrapper types so that a NULL column can be kept as null instead of
     * turning into 0.
     */
    private Integer GoodType;
    private Integer DeliverType;
    private String Discription;
    private String SalePoint;
    private String MarketPrice;
    private Integer Stock;
    private Integer WarnningNum;
    private Integer OnlineTime;
    private Integer CategoryName;
    private String CategoryId;
    /**
     * The image list is kept as a single string, stored in one TEXT column.
     */
    private String GoodImageList;
    private String BrandName;
    private String VendorName;
    private String Status;
    private Integer HitCount;
    private Long CreateTime;

    /**
     * Gives an empty object in which every field is null.
     */
    public GoodsDetail() {
    }

    /**
     * Sets only the key, leaving every other field null.
     */
    public GoodsDetail(Long id) {
        this.id = id;
    }

    /**
     * The parameter order follows the table's column order, which is the order
     * GoodsDetailDao.readEntity passes cursor values in; changing this order would put values into
     * the wrong fields.
     */
    public GoodsDetail(Long id, String GoodId, String GoodName, String GoodPic, Integer GoodType, Integer DeliverType, String Discription, String SalePoint, String MarketPrice, Integer Stock, Integer WarnningNum, Integer OnlineTime, Integer CategoryName, String CategoryId, String GoodImageList, String BrandName, String VendorName, String Status, Integer HitCount, Long CreateTime) {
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
        this.CategoryId = CategoryId;
        this.GoodImageList = GoodImageList;
        this.BrandName = BrandName;
        this.VendorName = VendorName;
        this.Status = Status;
        this.HitCount = HitCount;
        this.CreateTime = CreateTime;
    }

    public Long getId() {
        return id;
    }

    /**
     * Also called by the DAO after an insert, with the row id chosen by SQLite.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getGoodId() {
        return GoodId;
    }

    public void setGoodId(String GoodId) {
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

    public String getSalePoint() {
        return SalePoint;
    }

    public void setSalePoint(String SalePoint) {
        this.SalePoint = SalePoint;
    }

    public String getMarketPrice() {
        return MarketPrice;
    }

    public void setMarketPrice(String MarketPrice) {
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

    public Integer getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(Integer CategoryName) {
        this.CategoryName = CategoryName;
    }

    public String getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(String CategoryId) {
        this.CategoryId = CategoryId;
    }

    public String getGoodImageList() {
        return GoodImageList;
    }

    public void setGoodImageList(String GoodImageList) {
        this.GoodImageList = GoodImageList;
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

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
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
