/*
 * Fetches an order list through OrderListRequest and stores it as OrderInfo rows, using the short
 * cache setting (isLongCache false). getRequestParams takes the base parameters and adds OrderType
 * 0. LotteryOrderModel and PointExchangeOrderModel use the same request and response types but set
 * OrderType to 2 and 1 and use the long cache setting.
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

public class AllOrderModel extends CacheExpiryModel {

    public final static String sDefaultUrl = "orderlist";
    
    @Override
    protected List getResponseList(HttpResponse response){
        // Casts to OrderListResponse, so any other response type throws ClassCastException;
        // extractList then returns its orders field as is.
        return extractList((OrderListRequest.OrderListResponse) response);
    }
    
    @Override
    protected HttpRequest buildRequest(Map params){
        return createRequest(params);
    }
    
    public AllOrderModel(Context context,SQLiteDatabase database,AbstractDaoMaster daoMaster) {
        super(context, database,daoMaster);
    }
    
    @Override
    protected boolean isLongCache() {
        return false;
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
    
    @Override
    protected Map getRequestParams() {
        Map params = super.getRequestParams();
        // Map.put replaces any OrderType the base parameters already held, so this model always
        // sends 0.
        params.put("OrderType", 0);
        return params;
    }
    
    public class Response extends RefreshStatus{}
    
}
