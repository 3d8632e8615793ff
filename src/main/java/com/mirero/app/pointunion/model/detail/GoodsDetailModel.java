/*
 * Caches goods details through the DaoModel base. buildRequest turns the caller's params into a
 * GoodsDetailRequest. The response is cast and reduced to its goodsDetail object. Records are
 * matched by the GoodId column against getKey's string form of the goods id. New rows are inserted
 * with a zero hit count, and existing rows are overwritten by id.
 */
package com.mirero.app.pointunion.model.detail;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.pointunion.dao.GoodsDetail;
import com.mirero.app.pointunion.net.GoodsDetailRequest;
import com.mirero.sdk.model.DaoModel;
import com.mirero.sdk.model.RefreshStatus;
import com.mirero.sdk.net.http.HttpRequest;
import com.mirero.sdk.net.http.HttpResponse;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoMaster;

import java.util.Map;

public class GoodsDetailModel extends DaoModel {
    
    /**
     * This adds nothing to RefreshStatus; createRefreshStatus() returns it so the status has a
     * type specific to this model.
     */
    public class Response extends RefreshStatus {
        
    }
    
    public static final String sDefaultUrl = "gooddetail";
    
    /**
     * This is far shorter than the 300000 that CacheExpiryModel uses for its five-minute cache, so
     * cached details go stale almost at once.
     */
    public final static long sDefaultCacheExpiredTime = 1000L;


    public GoodsDetailModel (Context context, SQLiteDatabase db, AbstractDaoMaster daoMaster) {
        super(context, db, daoMaster);
    }
    @Override
    protected Class getDAOModelClassName(){
        return GoodsDetail.class;
    }
    @Override
    protected HttpRequest buildRequest(Map params) {
        return createRequest(params);
    }
    protected GoodsDetailRequest createRequest(Map params) {
        return new GoodsDetailRequest(params);
    }
    
    
    @Override
    protected Object parseResponse(HttpResponse response) {
        // The cast throws ClassCastException if the base passes any response other than a
        // GoodsDetailResponse.
        return parseResponse((GoodsDetailRequest.GoodsDetailResponse) response);
    }
    
    protected GoodsDetail parseResponse(GoodsDetailRequest.GoodsDetailResponse response) {
        return response.goodsDetail;
    }
    
    @Override
    protected RefreshStatus createRefreshStatus() {
        return new Response();
    }
    @Override
    protected String getKeyColumn() {
        // This column and getKey() must describe the same value, or cached rows will not match
        // incoming records.
        return "GoodId";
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
        return getKey((GoodsDetail)obj);
    }
    
    protected String getKey(GoodsDetail entry) {
        // A goods id of 42 becomes the key "42", matching the text stored in the GoodId column.
        return new StringBuilder().append(entry.getGoodId()).toString();
    }
    @Override
    protected void saveRecord(AbstractDao dao, Object obj) {
        saveRecord(dao,(GoodsDetail)obj);
    }
    protected void saveRecord(AbstractDao dao, GoodsDetail object) {
        // Each newly inserted record starts with its hit count at zero.
        object.setHitCount(0);
        dao.insertInTx(object);
    }
    @Override
    protected void updateRecord(AbstractDao dao, Object obj,long id) {
        updateRecord(dao, (GoodsDetail)obj,id);
    }
    protected void updateRecord(AbstractDao dao, GoodsDetail object,long id) {
        // Setting the id makes the update overwrite the existing row with that primary key rather
        // than a different one.
        object.setId(id);
        dao.updateInTx(object);
    }
}
