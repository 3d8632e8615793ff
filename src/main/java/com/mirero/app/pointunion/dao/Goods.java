/*
 * Holds one goods record as a mutable object of ten boxed fields, with plain getters and setters
 * and no logic of its own. Values go in either through the full constructor or field by field, and
 * any field may be null.
 */
package com.mirero.app.pointunion.dao;

public class Goods {

    /**
     * Long key; it stays null until the key-only constructor, the full constructor or setId sets
     * it.
     */
    private Long id;
    private String GoodId;
    private String GoodName;
    private String GoodPic;
    /**
     * SalePoint and MarketPrice are text here, while GoodDetail holds fields of the same names as
     * Integer, so values moved between the two classes need converting.
     */
    private String SalePoint;
    /**
     * CategoryName carries an Integer, not text; its getter and setter use the same type.
     */
    private Integer CategoryName;
    private String MarketPrice;
    private String Constraints;
    private String GoodShortName;
    private Long CreateTime;

    public Goods() {
    }

    public Goods(Long id) {
        this.id = id;
    }

    /**
     * Parameters are assigned one to one in declaration order. Seven of them are Strings, so
     * swapping two, such as GoodName and GoodPic, still compiles and stores the values in the
     * wrong fields.
     */
    public Goods(Long id, String GoodId, String GoodName, String GoodPic, String SalePoint, Integer CategoryName, String MarketPrice, String Constraints, String GoodShortName, Long CreateTime) {
        this.id = id;
        this.GoodId = GoodId;
        this.GoodName = GoodName;
        this.GoodPic = GoodPic;
        this.SalePoint = SalePoint;
        this.CategoryName = CategoryName;
        this.MarketPrice = MarketPrice;
        this.Constraints = Constraints;
        this.GoodShortName = GoodShortName;
        this.CreateTime = CreateTime;
    }

    public Long getId() {
        return id;
    }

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

    public String getSalePoint() {
        return SalePoint;
    }

    public void setSalePoint(String SalePoint) {
        this.SalePoint = SalePoint;
    }

    public Integer getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(Integer CategoryName) {
        this.CategoryName = CategoryName;
    }

    public String getMarketPrice() {
        return MarketPrice;
    }

    public void setMarketPrice(String MarketPrice) {
        this.MarketPrice = MarketPrice;
    }

    public String getConstraints() {
        return Constraints;
    }

    public void setConstraints(String Constraints) {
        this.Constraints = Constraints;
    }

    public String getGoodShortName() {
        return GoodShortName;
    }

    public void setGoodShortName(String GoodShortName) {
        this.GoodShortName = GoodShortName;
    }

    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
