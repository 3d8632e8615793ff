/*
 * Fetches a goods list into Goods rows on the short cache setting and carries a Constraints filter
 * across requests. createRequest records the Constraints value from the parameters it receives.
 * getRequestParams writes that stored value into the base parameters. The filter therefore
 * persists in the model between calls rather than in the caller.
 */
package com.mirero.app.pointunion.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.pointunion.dao.Goods;
import com.mirero.app.pointunion.model.CacheExpiryModel;
import com.mirero.app.pointunion.net.GoodsListRequest;
import com.mirero.sdk.model.RefreshStatus;
import com.mirero.sdk.net.http.HttpRequest;
import com.mirero.sdk.net.http.HttpResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

public class GoodsModel extends CacheExpiryModel{

    public final static String sDefaultUrl = "goodslist";

    /**
     * Null until createRequest first runs, so a call to getRequestParams before then puts a null
     * Constraints entry.
     */
    private String constraints;
    
    @Override
    protected List getResponseList(HttpResponse response){
        return extractList((GoodsListRequest.GoodsListResponse) response);
    }
    
    @Override
    protected HttpRequest buildRequest(Map params){
        return createRequest(params);
    }
    
    public GoodsModel(Context context,SQLiteDatabase database,AbstractDaoMaster daoMaster) {
        super(context, database,daoMaster);
    }
    
    @Override
    protected boolean isLongCache() {
        return false;
    }
    
    @Override
    protected Class getDAOModelClassName() {
        return Goods.class;
    }
    
    // Remembers the constraints so later requests reuse them
    protected GoodsListRequest createRequest(Map params){
        // The cast throws ClassCastException if the caller put a non-String under Constraints; a
        // missing key stores null and clears the remembered filter.
        constraints = (String)params.get("Constraints");
        return new GoodsListRequest(params);
    }
    
    @Override
    protected RefreshStatus createResponse() {
        return new Response();
    }
    
    protected List extractList(GoodsListRequest.GoodsListResponse response){
        return response.goodsList;
    }
    
    @Override
    protected Map getRequestParams() {
        Map params = super.getRequestParams();
        params.put("Constraints", constraints);
        return params;
    }
    
    public class Response extends RefreshStatus{}
    
}
