/*
 * Fetches an order list through OrderListRequest into OrderInfo rows on the short cache setting.
 * Unlike AllOrderModel, LotteryOrderModel and PointExchangeOrderModel, it does not override
 * getRequestParams. No OrderType is added, and requests go out with whatever the base parameters
 * contain.
 */
package com.mirero.app.pointunion.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.pointunion.dao.OrderInfo;
import com.mirero.app.pointunion.model.CacheExpiryModel;
import com.mirero.app.pointunion.net.OrderListRequest;
import com.mirero.sdk.model.RefreshStatus;
import com.mirero.sdk.net.http.HttpRequest;
import com.mirero.sdk.net.http.HttpResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

public class ShoppingListModel extends CacheExpiryModel {

    public final static String sDefaultUrl = "shoppinglist";
    
    @Override
    protected List getResponseList(HttpResponse response){
        // Casts to OrderListResponse; any other response type throws ClassCastException before
        // extractList reads its orders.
        return extractList((OrderListRequest.OrderListResponse) response);
    }
    
    @Override
    protected HttpRequest buildRequest(Map params){
        return createRequest(params);
    }
    
    public ShoppingListModel(Context context,SQLiteDatabase database,AbstractDaoMaster daoMaster) {
        super(context, database,daoMaster);
    }
    
    @Override
    protected boolean isLongCache() {
        return false;
    }
    
    @Override
    protected long getCacheExpiryTime() {
        // Returns the base class's expiry unchanged, so a change to it in CacheExpiryModel applies
        // here too.
        return super.getCacheExpiryTime();
    }
    
    @Override
    protected Class getDAOModelClassName() {
        return OrderInfo.class;
    }
    
    protected OrderListRequest createRequest(Map params){
        return new OrderListRequest(params);
    }
    
    @Override
    protected RefreshStatus createResponse() {
        return new Response();
    }
    
    protected List extractList(OrderListRequest.OrderListResponse response){
        return response.orders;
    }
    
    public class Response extends RefreshStatus{}
}
