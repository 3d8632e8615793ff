/*
 * Holds one row of the ORDER_LIST table. OrderListDao builds it through the twelve-argument
 * constructor when reading, reads the getters when binding, and stores the generated id through
 * setId after an insert. Every field is boxed, so null maps to a NULL column.
 */
package com.mirero.app.pointunion.dao;

public class OrderList {

    /**
     * Null until insert; OrderListDao.updateKeyAfterInsert then fills in the id SQLite assigned.
     */
    private Long id;
    private String OrderItemId;
    private String GoodsName;
    private Integer GoodsNum;
    private String GoodsPic;
    private String OrderCreateTime;
    private String OrderStatus;
    private Integer PayStatus;
    /**
     * An Integer here, stored in an INTEGER column, whereas OrderInfo keeps a field of the same
     * name as a String. Copying a value between the two classes needs a conversion.
     */
    private Integer SalePoint;
    /**
     * A String here, while OrderInfo's OrderType is an Integer.
     */
    private String OrderType;
    private Integer OrderStatusIntValue;
    private Long CreateTime;

    /**
     * Leaves every field null, the id included, so an insert lets SQLite pick the id.
     */
    public OrderList() {
    }

    public OrderList(Long id) {
        this.id = id;
    }

    /**
     * Arguments follow the ORDER_LIST column order, because OrderListDao.readEntity passes cursor
     * columns by position. Swapping two parameters of the same type, such as OrderCreateTime and
     * OrderStatus, would compile and silently exchange their values.
     */
    public OrderList(Long id, String OrderItemId, String GoodsName, Integer GoodsNum, String GoodsPic, String OrderCreateTime, String OrderStatus, Integer PayStatus, Integer SalePoint, String OrderType, Integer OrderStatusIntValue, Long CreateTime) {
        this.id = id;
        this.OrderItemId = OrderItemId;
        this.GoodsName = GoodsName;
        this.GoodsNum = GoodsNum;
        this.GoodsPic = GoodsPic;
        this.OrderCreateTime = OrderCreateTime;
        this.OrderStatus = OrderStatus;
        this.PayStatus = PayStatus;
        this.SalePoint = SalePoint;
        this.OrderType = OrderType;
        this.OrderStatusIntValue = OrderStatusIntValue;
        this.CreateTime = CreateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrderItemId() {
        return OrderItemId;
    }

    public void setOrderItemId(String OrderItemId) {
        this.OrderItemId = OrderItemId;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String GoodsName) {
        this.GoodsName = GoodsName;
    }

    public Integer getGoodsNum() {
        return GoodsNum;
    }

    public void setGoodsNum(Integer GoodsNum) {
        this.GoodsNum = GoodsNum;
    }

    public String getGoodsPic() {
        return GoodsPic;
    }

    public void setGoodsPic(String GoodsPic) {
        this.GoodsPic = GoodsPic;
    }

    public String getOrderCreateTime() {
        return OrderCreateTime;
    }

    public void setOrderCreateTime(String OrderCreateTime) {
        this.OrderCreateTime = OrderCreateTime;
    }

    public String getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(String OrderStatus) {
        this.OrderStatus = OrderStatus;
    }

    public Integer getPayStatus() {
        return PayStatus;
    }

    public void setPayStatus(Integer PayStatus) {
        this.PayStatus = PayStatus;
    }

    public Integer getSalePoint() {
        return SalePoint;
    }

    public void setSalePoint(Integer SalePoint) {
        this.SalePoint = SalePoint;
    }

    public String getOrderType() {
        return OrderType;
    }

    public void setOrderType(String OrderType) {
        this.OrderType = OrderType;
    }

    public Integer getOrderStatusIntValue() {
        return OrderStatusIntValue;
    }

    public void setOrderStatusIntValue(Integer OrderStatusIntValue) {
        this.OrderStatusIntValue = OrderStatusIntValue;
    }

    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
