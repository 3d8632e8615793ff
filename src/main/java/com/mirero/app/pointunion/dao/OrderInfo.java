/*
 * Holds one row of the ORDER_INFO table as a plain mutable object. OrderInfoDao builds instances
 * through the sixteen-argument constructor when it reads rows. It reads every getter when binding
 * an insert or update, and writes the generated row id back through setId after an insert. Every
 * field is a boxed type, so null stands both for a NULL column and for a value that was never set.
 */
package com.mirero.app.pointunion.dao;

public class OrderInfo {

    /**
     * Stays null until the object is inserted. OrderInfoDao leaves the key parameter unbound while
     * it is null, so SQLite assigns the row id, and updateKeyAfterInsert then stores that id here.
     */
    private Long id;
    private String OrderItemId;
    private String GoodsName;
    private Integer GoodsNum;
    private String GoodsId;
    private String GoodsPic;
    /**
     * Kept as text, separate from the numeric CreateTime field below. The two live in different
     * columns, and nothing here converts one into the other.
     */
    private String OrderCreateTime;
    private String OrderStatus;
    private Integer PayStatus;
    private String SalePoint;
    private String GoodsDeliverType;
    /**
     * Distinct from order_type further down. Each has its own column (OrderType and order_type),
     * so setting one leaves the other unchanged.
     */
    private Integer OrderType;
    private Integer OrderStatusIntValue;
    private Integer AddStatus;
    private Integer order_type;
    private Long CreateTime;

    /**
     * Leaves every field null, including id, so inserting such an object lets SQLite choose the
     * id.
     */
    public OrderInfo() {
    }

    public OrderInfo(Long id) {
        this.id = id;
    }

    /**
     * Parameter order follows the ORDER_INFO column order, because OrderInfoDao.readEntity passes
     * cursor columns by position. Swapping two parameters of the same type, such as GoodsName and
     * GoodsId, would still compile but would exchange their values.
     */
    public OrderInfo(Long id, String OrderItemId, String GoodsName, Integer GoodsNum, String GoodsId, String GoodsPic, String OrderCreateTime, String OrderStatus, Integer PayStatus, String SalePoint, String GoodsDeliverType, Integer OrderType, Integer OrderStatusIntValue, Integer AddStatus, Integer order_type, Long CreateTime) {
        this.id = id;
        this.OrderItemId = OrderItemId;
        this.GoodsName = GoodsName;
        this.GoodsNum = GoodsNum;
        this.GoodsId = GoodsId;
        this.GoodsPic = GoodsPic;
        this.OrderCreateTime = OrderCreateTime;
        this.OrderStatus = OrderStatus;
        this.PayStatus = PayStatus;
        this.SalePoint = SalePoint;
        this.GoodsDeliverType = GoodsDeliverType;
        this.OrderType = OrderType;
        this.OrderStatusIntValue = OrderStatusIntValue;
        this.AddStatus = AddStatus;
        this.order_type = order_type;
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

    public String getGoodsId() {
        return GoodsId;
    }

    public void setGoodsId(String GoodsId) {
        this.GoodsId = GoodsId;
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

    public String getSalePoint() {
        return SalePoint;
    }

    public void setSalePoint(String SalePoint) {
        this.SalePoint = SalePoint;
    }

    public String getGoodsDeliverType() {
        return GoodsDeliverType;
    }

    public void setGoodsDeliverType(String GoodsDeliverType) {
        this.GoodsDeliverType = GoodsDeliverType;
    }

    public Integer getOrderType() {
        return OrderType;
    }

    public void setOrderType(Integer OrderType) {
        this.OrderType = OrderType;
    }

    public Integer getOrderStatusIntValue() {
        return OrderStatusIntValue;
    }

    public void setOrderStatusIntValue(Integer OrderStatusIntValue) {
        this.OrderStatusIntValue = OrderStatusIntValue;
    }

    public Integer getAddStatus() {
        return AddStatus;
    }

    public void setAddStatus(Integer AddStatus) {
        this.AddStatus = AddStatus;
    }

    /**
     * Named after the underscored field; it returns a different value from getOrderType, which
     * reads the OrderType field.
     */
    public Integer getOrder_type() {
        return order_type;
    }

    public void setOrder_type(Integer order_type) {
        this.order_type = order_type;
    }

    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
