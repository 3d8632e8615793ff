/*
 * Holds one order as a plain mutable object that OrderDetailDao writes to and reads from the
 * ORDER_DETAIL table. Every field is a boxed type or a String, so null stands for a NULL column.
 * The getters and setters pass values through with no checks or conversion. The all-fields
 * constructor takes its arguments in column order, which is the order in which readEntity supplies
 * them.
 */
package com.mirero.app.pointunion.dao;

public class OrderDetail {

    /**
     * This is the local row key. It stays null until the entity is inserted, and then the DAO
     * stores the assigned row id here.
     */
    private Long id;
    private Integer OrderItemId;
    private Integer OrderType;
    private Integer GoodsId;
    private String GoodName;
    private String OrderCreateTime;
    private String UserMobile;
    private Integer DeliverType;
    private Integer TotalPoint;
    private String OrderStatus;
    /**
     * This is kept apart from the text OrderStatus, and nothing in this class keeps the two in
     * agreement.
     */
    private Integer OrderStatusIntValue;
    private String UCard;
    private String UMobile;
    private String UReceiveExplain;
    private String UAddress;
    private String RecieveTime;
    private String RecieveTimeId;
    private String ExpNum;
    private String ExpCmp;
    private String UName;
    private String ZipCode;
    /**
     * This is a text identifier distinct from the numeric row key id, and its lowercase name is
     * also its column name.
     */
    private String orderId;
    private Integer HitCount;
    /**
     * This is a Long, unlike the String OrderCreateTime, and both are stored exactly as given with
     * no format imposed.
     */
    private Long CreateTime;

    /**
     * Leaves every field null, including id, so inserting this object gets a new row id.
     */
    public OrderDetail() {
    }

    /**
     * Sets only the key and leaves every other field null.
     */
    public OrderDetail(Long id) {
        this.id = id;
    }

    /**
     * Parameter order must match the ordinals in OrderDetailDao.Properties, because readEntity
     * passes cursor values by position. Swapping two parameters of the same type, such as UCard
     * and UMobile, would still compile but would put values in the wrong fields.
     */
    public OrderDetail(Long id, Integer OrderItemId, Integer OrderType, Integer GoodsId, String GoodName, String OrderCreateTime, String UserMobile, Integer DeliverType, Integer TotalPoint, String OrderStatus, Integer OrderStatusIntValue, String UCard, String UMobile, String UReceiveExplain, String UAddress, String RecieveTime, String RecieveTimeId, String ExpNum, String ExpCmp, String UName, String ZipCode, String orderId, Integer HitCount, Long CreateTime) {
        this.id = id;
        this.OrderItemId = OrderItemId;
        this.OrderType = OrderType;
        this.GoodsId = GoodsId;
        this.GoodName = GoodName;
        this.OrderCreateTime = OrderCreateTime;
        this.UserMobile = UserMobile;
        this.DeliverType = DeliverType;
        this.TotalPoint = TotalPoint;
        this.OrderStatus = OrderStatus;
        this.OrderStatusIntValue = OrderStatusIntValue;
        this.UCard = UCard;
        this.UMobile = UMobile;
        this.UReceiveExplain = UReceiveExplain;
        this.UAddress = UAddress;
        this.RecieveTime = RecieveTime;
        this.RecieveTimeId = RecieveTimeId;
        this.ExpNum = ExpNum;
        this.ExpCmp = ExpCmp;
        this.UName = UName;
        this.ZipCode = ZipCode;
        this.orderId = orderId;
        this.HitCount = HitCount;
        this.CreateTime = CreateTime;
    }

    public Long getId() {
        return id;
    }

    /**
     * getKey in OrderDetailDao returns this value, so changing it changes which row key the DAO
     * uses for this entity.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public Integer getOrderItemId() {
        return OrderItemId;
    }

    public void setOrderItemId(Integer OrderItemId) {
        this.OrderItemId = OrderItemId;
    }

    public Integer getOrderType() {
        return OrderType;
    }

    public void setOrderType(Integer OrderType) {
        this.OrderType = OrderType;
    }

    public Integer getGoodsId() {
        return GoodsId;
    }

    public void setGoodsId(Integer GoodsId) {
        this.GoodsId = GoodsId;
    }

    public String getGoodName() {
        return GoodName;
    }

    public void setGoodName(String GoodName) {
        this.GoodName = GoodName;
    }

    public String getOrderCreateTime() {
        return OrderCreateTime;
    }

    public void setOrderCreateTime(String OrderCreateTime) {
        this.OrderCreateTime = OrderCreateTime;
    }

    public String getUserMobile() {
        return UserMobile;
    }

    public void setUserMobile(String UserMobile) {
        this.UserMobile = UserMobile;
    }

    public Integer getDeliverType() {
        return DeliverType;
    }

    public void setDeliverType(Integer DeliverType) {
        this.DeliverType = DeliverType;
    }

    public Integer getTotalPoint() {
        return TotalPoint;
    }

    public void setTotalPoint(Integer TotalPoint) {
        this.TotalPoint = TotalPoint;
    }

    public String getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(String OrderStatus) {
        this.OrderStatus = OrderStatus;
    }

    public Integer getOrderStatusIntValue() {
        return OrderStatusIntValue;
    }

    public void setOrderStatusIntValue(Integer OrderStatusIntValue) {
        this.OrderStatusIntValue = OrderStatusIntValue;
    }

    public String getUCard() {
        return UCard;
    }

    public void setUCard(String UCard) {
        this.UCard = UCard;
    }

    /**
     * UMobile and UserMobile are separate fields backed by separate columns, and each setter
     * changes only its own.
     */
    public String getUMobile() {
        return UMobile;
    }

    public void setUMobile(String UMobile) {
        this.UMobile = UMobile;
    }

    public String getUReceiveExplain() {
        return UReceiveExplain;
    }

    public void setUReceiveExplain(String UReceiveExplain) {
        this.UReceiveExplain = UReceiveExplain;
    }

    public String getUAddress() {
        return UAddress;
    }

    public void setUAddress(String UAddress) {
        this.UAddress = UAddress;
    }

    public String getRecieveTime() {
        return RecieveTime;
    }

    public void setRecieveTime(String RecieveTime) {
        this.RecieveTime = RecieveTime;
    }

    public String getRecieveTimeId() {
        return RecieveTimeId;
    }

    public void setRecieveTimeId(String RecieveTimeId) {
        this.RecieveTimeId = RecieveTimeId;
    }

    public String getExpNum() {
        return ExpNum;
    }

    public void setExpNum(String ExpNum) {
        this.ExpNum = ExpNum;
    }

    public String getExpCmp() {
        return ExpCmp;
    }

    public void setExpCmp(String ExpCmp) {
        this.ExpCmp = ExpCmp;
    }

    public String getUName() {
        return UName;
    }

    public void setUName(String UName) {
        this.UName = UName;
    }

    public String getZipCode() {
        return ZipCode;
    }

    public void setZipCode(String ZipCode) {
        this.ZipCode = ZipCode;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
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
