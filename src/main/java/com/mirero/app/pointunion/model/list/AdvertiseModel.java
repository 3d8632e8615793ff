/*
 * Loads the advertise list through the list-model base class. buildRequest delegates to
 * createRequest, which makes an AdvertiseListRequest from the given parameters. getResponseList
 * casts the reply, and extractList pulls out its advertises list. getDAOModelClassName ties the
 * cached rows to the Advertise DAO class, and getCacheExpiryTime makes cached data expire after
 * three minutes. Separately, toAdvertise rebuilds one Advertise from a database cursor row using
 * the column index constants, which must line up with the PROJECTIONS order.
 */
package com.mirero.app.pointunion.model.list;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.pointunion.dao.Advertise;
import com.mirero.app.pointunion.net.AdvertiseListRequest;
import com.mirero.sdk.model.BaseListModel;
import com.mirero.sdk.model.RefreshStatus;
import com.mirero.sdk.net.http.HttpRequest;
import com.mirero.sdk.net.http.HttpResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

public class AdvertiseModel extends BaseListModel{
    /**
     * 3 * 60 * 1000 = 180000 milliseconds, returned by getCacheExpiryTime.
     */
    public final static long sDefaultCacheExpiredTime = 3 * 60 * 1000; // 3 min
    public final static String sDefaultUrl            = "homeadvertiselist";
    
    /**
     * Each index is a position in PROJECTIONS, for example 3 is ImageName and 10 is CreateTime;
     * adding, removing or reordering a column name means these numbers must be shifted to match.
     */
    public static final int COLUMN_ID_INDEX                 = 0;
    public static final int COLUMN_ADVERTISE_TYPE_INDEX     = 1;
    public static final int COLUMN_ADVERTISE_POSITION_INDEX = 2;
    public static final int COLUMN_ADVERTISE_IMAGE_NAME_INDEX    = 3;
    public static final int COLUMN_ADVERTISE_IMAGE_SCALE_INDEX = 4;
    public static final int COLUMN_ADVERTISE_IMAGE_JSON_INDEX = 5;
    public static final int COLUMN_ADVERTISE_NAME_INDEX = 6;
    public static final int COLUMN_ADVERTISE_SHORT_NAME_INDEX = 7;
    public static final int COLUMN_ADVERTISE_DESCRIPTION_INDEX = 8;
    public static final int COLUMN_ADVERTISE_URL_INDEX = 9;
    public static final int COLUMN_ADVERTISE_CREATE_TIME_INDEX = 10;

    public static final String[] PROJECTIONS = {
        "_id",
        "AdvertiseType",
        "Position",
        "ImageName",
        "ImageScale",
        "ImageJson",
        "AdvertiseName",
        "AdvertiseShortName",
        "Description",
        "Url",
        "CreateTime",
    };
    
    public AdvertiseModel(Context context,SQLiteDatabase database,AbstractDaoMaster daoMaster) {
        super(context, database,daoMaster);
    }
    
    // Narrows the generic response to the advertise list response
    @Override
    protected List getResponseList(HttpResponse response){
        return extractList((AdvertiseListRequest.AdvertiseListResponse) response);
    }
    
    @Override
    protected HttpRequest buildRequest(Map params){
        // createRequest is protected, so a subclass can override it to build a different request
        // without touching this method.
        return createRequest(params);
    }
    
    protected AdvertiseListRequest createRequest(Map params){
        return new AdvertiseListRequest(params);
    }
    
    @Override
    protected RefreshStatus createResponse() {
        return new Response();
    }
    
    protected List extractList(AdvertiseListRequest.AdvertiseListResponse response){
        return response.advertises;
    }
    
    @Override
    protected Class getDAOModelClassName() {
        return Advertise.class;
    }
    
    @Override
    protected long getCacheExpiryTime() {
        return sDefaultCacheExpiredTime;
    }
    
    /**
     * Reads the cursor's current row by column position, so the cursor must come from a query
     * using PROJECTIONS in that order and already be moved onto a row; a null or closed cursor
     * yields null rather than an exception.
     */
    public static Advertise toAdvertise(Cursor cursor){
        Advertise advertise = null;
        if(cursor != null && !cursor.isClosed()){
            advertise = new Advertise();
            
            advertise.setId(cursor.getLong(COLUMN_ID_INDEX));
            advertise.setAdvertiseType(cursor.getInt(COLUMN_ADVERTISE_TYPE_INDEX));
            advertise.setPosition(cursor.getInt(COLUMN_ADVERTISE_POSITION_INDEX));
            advertise.setImageName(cursor.getString(COLUMN_ADVERTISE_IMAGE_NAME_INDEX));
            advertise.setImageScale(cursor.getString(COLUMN_ADVERTISE_IMAGE_SCALE_INDEX));
            advertise.setImageJson(cursor.getString(COLUMN_ADVERTISE_IMAGE_JSON_INDEX));
            advertise.setAdvertiseName(cursor.getString(COLUMN_ADVERTISE_NAME_INDEX));
            advertise.setAdvertiseShortName(cursor.getString(COLUMN_ADVERTISE_SHORT_NAME_INDEX));
            advertise.setDescription(cursor.getString(COLUMN_ADVERTISE_DESCRIPTION_INDEX));
            advertise.setUrl(cursor.getString(COLUMN_ADVERTISE_URL_INDEX));
            advertise.setCreateTime(cursor.getLong(COLUMN_ADVERTISE_CREATE_TIME_INDEX));
        }
            
        return advertise;
    }
    
    /**
     * Non-static inner class, so each instance returned by createResponse holds a reference to its
     * model.
     */
    public class Response extends RefreshStatus{}
    
}
