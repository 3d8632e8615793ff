/*
 * Caches the home detail through the DaoModel base. Each request is a parameterless
 * HomeIndexRequest, and the response's detail object is what gets stored. Records are matched on
 * the HomeGoodsObjStr column using that field's string value. Inserts reset the hit count, and
 * updates overwrite the row with the given id.
 */
package com.mirero.app.pointunion.model.detail;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.pointunion.dao.HomeDetail;
import com.mirero.app.pointunion.net.HomeIndexRequest;
import com.mirero.sdk.model.DaoModel;
import com.mirero.sdk.model.RefreshStatus;
import com.mirero.sdk.net.http.HttpRequest;
import com.mirero.sdk.net.http.HttpResponse;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoMaster;

import java.util.Map;

public class HomeDetailModel extends DaoModel {
    
    /**
     * This adds nothing to RefreshStatus; createRefreshStatus() returns it as the status type for
     * this model.
     */
    public class Response extends RefreshStatus {
        
    }
    
    public static final String sDefaultUrl = "homedetail";

    /**
     * This is the same 300000 that CacheExpiryModel returns for its five-minute short cache.
     */
    public final static long sDefaultCacheExpiredTime = 300000L;


    public HomeDetailModel (Context context, SQLiteDatabase db, AbstractDaoMaster daoMaster) {
        super(context, db, daoMaster);
    }
    @Override
    protected Class getDAOModelClassName(){
        return HomeDetail.class;
    }
    @Override
    protected HttpRequest buildRequest(Map params) {
        return createRequest(params);
    }
    
    protected HomeIndexRequest createRequest(Map params) {
        // The params map is ignored, so every home request is identical.
        return new HomeIndexRequest();
    }
    
    @Override
    protected Object parseResponse(HttpResponse response) {
        // The cast throws ClassCastException if the base passes any other response type.
        return parseResponse((HomeIndexRequest.HomeIndexResponse) response);
    }
    
    protected HomeDetail parseResponse(HomeIndexRequest.HomeIndexResponse response) {
        return response.detail;
    }
    
    @Override
    protected RefreshStatus createRefreshStatus() {
        return new Response();
    }
    @Override
    protected String getKeyColumn() {
        return "HomeGoodsObjStr";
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
        return getKey((HomeDetail)obj);
    }
    
    protected String getKey(HomeDetail entry) {
        // String.valueOf turns a null field into the text "null", so records without this field
        // all share one key.
        return String.valueOf(entry.getHomeGoodsObjStr());
    }
    @Override
    protected void saveRecord(AbstractDao dao, Object obj) {
        saveRecord(dao,(HomeDetail)obj);
    }
    protected void saveRecord(AbstractDao dao, HomeDetail object) {
        // Inserted records start at zero hits.
        object.setHitCount(0);
        dao.insertInTx(object);
    }
    @Override
    protected void updateRecord(AbstractDao dao, Object obj,long id) {
        updateRecord(dao, (HomeDetail)obj,id);
    }
    protected void updateRecord(AbstractDao dao, HomeDetail object,long id) {
        // Setting the id first makes updateInTx overwrite the row with that primary key.
        object.setId(id);
        dao.updateInTx(object);
    }
}
