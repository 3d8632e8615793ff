/*
 * Caches order details through the DaoModel base. The caller's params become an
 * OrderDetailRequest, and the response's detail object is stored. Records are matched on the
 * OrderItemId column against the item id's string form. Inserts reset the hit count, and updates
 * overwrite the row with the given id. The public index constants give each column's position in
 * PROJECTIONS, so code that reads a projection by position can name its columns.
 */
package com.mirero.app.pointunion.model.detail;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.pointunion.dao.OrderDetail;
import com.mirero.app.pointunion.net.OrderDetailRequest;
import com.mirero.sdk.model.DaoModel;
import com.mirero.sdk.model.RefreshStatus;
import com.mirero.sdk.net.http.HttpRequest;
import com.mirero.sdk.net.http.HttpResponse;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoMaster;

import java.util.Map;

public class OrderDetailModel extends DaoModel {
    
    /**
     * This adds nothing to RefreshStatus; it gives createRefreshStatus() a type specific to this
     * model.
     */
    public class Response extends RefreshStatus {
        
    }
    
    // Column indices
    public static final int COLUMN_ID_INDEX = 0;
    /**
     * Each constant must equal the position of its name in PROJECTIONS. For example, index 14 is
     * "UAddress" and index 20 is "ZipCode", even though the constant names differ.
     */
    public static final int COLUMN_ORDER_ITEM_ID_INDEX = 1;
    public static final int COLUMN_ORDER_TYPE_INDEX = 2;
    public static final int COLUMN_GOODS_ID_INDEX = 3;
    public static final int COLUMN_GOODS_NAME_INDEX = 4;
    public static final int COLUMN_ORDER_CREATE_TIME_INDEX = 5;
    public static final int COLUMN_USER_MOBILE_INDEX = 6;
    public static final int COLUMN_DELIVER_TYPE_INDEX = 7;
    public static final int COLUMN_TOTAL_POINT_INDEX = 8;
    public static final int COLUMN_ORDER_STATUS_INDEX = 9;
    public static final int COLUMN_ORDER_STATUS_INTVALUE_INDEX = 10;
    public static final int COLUMN_U_CARD_INDEX = 11;
    public static final int COLUMN_U_MOBILE_INDEX = 12;
    public static final int COLUMN_U_RECEIVE_EXPLAIN_INDEX = 13;
    public static final int COLUMN_ADDRESS_INDEX = 14;
    public static final int COLUMN_RECEIVE_TIME_INDEX = 15;
    public static final int COLUMN_RECEIVE_TIME_ID_INDEX = 16;
    public static final int COLUMN_EXP_NUM_INDEX = 17;
    public static final int COLUMN_EXP_CMP_INDEX = 18;
    public static final int COLUMN_U_NAME_INDEX = 19;
    public static final int COLUMN_U_ZIP_CODE_INDEX = 20;
    /**
     * Position 21 holds the lower-case "orderId" column, which is separate from "OrderItemId" at
     * position 1.
     */
    public static final int VCOLUMN_ORDER_ID_INDEX = 21;
    public static final int COLUMN_GOOD_HIT_COUNT_INDEX = 22;
    public static final int COLUMN_GOOD_CREATE_TIME_INDEX = 23;

    /**
     * There are 24 names, matching indices 0 to 23. Inserting or removing a name shifts every
     * later position, so the index constants must change with it.
     */
    public static final String[] PROJECTIONS = {
        "_id","OrderItemId","OrderType","GoodsId","GoodName",
        "OrderCreateTime", "UserMobile", "DeliverType","TotalPoint","OrderStatus","OrderStatusIntValue",
        "UCard","UMobile","UReceiveExplain","UAddress","RecieveTime","RecieveTimeId",
        "ExpNum","ExpCmp","UName","ZipCode","orderId","HitCount","CreateTime"
    };
    
    
    public static final String sDefaultUrl = "orderdetail";

    /**
     * This is far shorter than the 300000 used for five-minute caches elsewhere, so order details
     * go stale almost immediately.
     */
    public final static long sDefaultCacheExpiredTime = 1000L;

    public OrderDetailModel (Context context, SQLiteDatabase db, AbstractDaoMaster daoMaster) {
        super(context, db, daoMaster);
    }
    @Override
    protected Class getDAOModelClassName(){
        return OrderDetail.class;
    }
    @Override
    protected HttpRequest buildRequest(Map params) {
        return createRequest(params);
    }
    protected OrderDetailRequest createRequest(Map params) {
        return new OrderDetailRequest(params);
    }
    
    
    @Override
    protected Object parseResponse(HttpResponse response) {
        // The cast throws ClassCastException if the base passes a response that is not an
        // OrderDetailResponse.
        return parseResponse((OrderDetailRequest.OrderDetailResponse) response);
    }
    
    protected OrderDetail parseResponse(OrderDetailRequest.OrderDetailResponse response) {
        return response.detail;
    }
    
    @Override
    protected RefreshStatus createRefreshStatus() {
        return new Response();
    }
    @Override
    protected String getKeyColumn() {
        // This must name the column whose value getKey() produces, or lookups will not find
        // existing rows.
        return "OrderItemId";
    }
    @Override
    protected long getCacheExpiryTime() {
        return sDefaultCacheExpiredTime;
    }
    @Override
    protected long getCacheMaxCount(){
        return 500L;
    }
    @Override
    protected String getKey(Object obj) {
        return getKey((OrderDetail)obj);
    }
    
    protected String getKey(OrderDetail entry) {
        // Concatenation with "" turns item id 1001 into "1001". A null id would become "null".
        return "" + entry.getOrderItemId();
    }
    
    @Override
    protected void saveRecord(AbstractDao dao, Object obj) {
        saveRecord(dao,(OrderDetail)obj);
    }
    protected void saveRecord(AbstractDao dao, OrderDetail object) {
        // A freshly inserted order detail starts with zero hits.
        object.setHitCount(0);
        dao.insertInTx(object);
    }
    @Override
    protected void updateRecord(AbstractDao dao, Object obj,long id) {
        updateRecord(dao, (OrderDetail)obj,id);
    }
    protected void updateRecord(AbstractDao dao, OrderDetail object,long id) {
        // Setting the id before updateInTx makes greenDAO overwrite the row with that primary key
        // instead of the record's own id.
        object.setId(id);
        dao.updateInTx(object);
    }
}
