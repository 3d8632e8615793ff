/*
 * Follows the same order-list flow as LotteryOrderModel, including the long cache setting, but
 * adds OrderType 1 to the parameters, so the server receives 1 where LotteryOrderModel sends 2,
 * through the same OrderListRequest, with results stored as OrderInfo rows.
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

//积分兑换记录
public class PointExchangeOrderModel extends CacheExpiryModel {

    public final static String sDefaultUrl = "pointexchangeorderlist";
    
    @Override
    protected List getResponseList(HttpResponse response){
        return extractList((OrderListRequest.OrderListResponse) response);
    }
    
    @Override
    protected HttpRequest buildRequest(Map params){
        return createRequest(params);
    }
    
    public PointExchangeOrderModel(Context context,SQLiteDatabase database,AbstractDaoMaster daoMaster) {
        super(context, database,daoMaster);
    }
    
    @Override
    protected boolean isLongCache() {
        // True here and in LotteryOrderModel; AllOrderModel, GoodsModel and ShoppingListModel
        // return false.
        return true;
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
        // Returns the response's orders list directly, without copying it in this method, so the
        // caller receives the same list object.
        return response.orders;
    }
    
    @Override
    protected Map getRequestParams() {
        Map params = super.getRequestParams();
        // put replaces any OrderType already in the base map, so requests always carry 1.
        params.put("OrderType", 1);
        return params;
    }
    
    public class Response extends RefreshStatus{}
}
