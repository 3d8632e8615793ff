/*
 * Content provider for the on-device cache database pointunion_cache.db, built on ModelProvider
 * with greenDAO. createDatabase opens the file, createDaoMaster wraps it, and getEntityClasses
 * hands the base provider its eight model classes. initMatcher registers one extra URI,
 * clearCacheUri. When a delete arrives on that URI, isDeleteIntercepted starts a
 * ClearCacheRunnable on its own thread and reports the delete as handled. The static buildUri,
 * getUri, getContentUri and clearCacheUri methods all end in the four-argument buildUri for this
 * provider class.
 */
package com.mirero.app.pointunion.provider;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.mirero.app.pointunion.dao.DaoMaster;
import com.mirero.app.pointunion.model.detail.GoodsDetailModel;
import com.mirero.app.pointunion.model.detail.HomeDetailModel;
import com.mirero.app.pointunion.model.detail.OrderDetailModel;
import com.mirero.app.pointunion.model.list.AdvertiseModel;
import com.mirero.app.pointunion.model.list.AllOrderModel;
import com.mirero.app.pointunion.model.list.GoodsModel;
import com.mirero.app.pointunion.model.list.LotteryOrderModel;
import com.mirero.app.pointunion.model.list.PointExchangeOrderModel;
import com.mirero.sdk.model.ModelProvider;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.ArrayList;
import java.util.List;

public class DataProvider extends ModelProvider {

    private static final String authority = DataProvider.class.getName();

    public static final Uri clearCacheUri = Uri.parse("content://" + authority
            + "/clearUserCacheData");

    /**
     * The match code clearCacheUri was registered under in initMatcher.
     */
    private int clearCacheCode;

    @Override
    protected void initMatcher() {
        // nextCode++ hands this URI the current counter value; isDeleteIntercepted compares with
        // the value kept here.
        clearCacheCode = nextCode++;
        uriMatcher.addURI(authority, "clearUserCacheData", clearCacheCode);
    }

    @Override
    protected boolean isDeleteIntercepted(Uri uri, String where, String[] selectionArgs) {
        boolean result = false;
        // Returns true as soon as the thread starts, before any row is gone, so a read of the user
        // tables right after the delete may still see rows. Every other URI returns false.
        if (uriMatcher.match(uri) == clearCacheCode) {
            new Thread(new ClearCacheRunnable(this)).start();
            result = true;
        }
        return result;
    }

    @Override
    protected List getEntityClasses() {
        List entityClasses = new ArrayList();
        entityClasses.add(AdvertiseModel.class);
        entityClasses.add(HomeDetailModel.class);
        entityClasses.add(GoodsDetailModel.class);
        entityClasses.add(AllOrderModel.class);
        entityClasses.add(LotteryOrderModel.class);
        entityClasses.add(OrderDetailModel.class);
        entityClasses.add(PointExchangeOrderModel.class);
        entityClasses.add(GoodsModel.class);
        return entityClasses;
    }

    @Override
    protected SQLiteDatabase createDatabase() {
        // greenDAO's DevOpenHelper drops and recreates all tables when the schema version rises,
        // so cached rows do not survive such an upgrade. getWritableDatabase creates the file on
        // its first call.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(getContext(), "pointunion_cache.db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        return db;
    }

    @Override
    protected AbstractDaoMaster createDaoMaster(SQLiteDatabase db) {
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster;
    }

    @Override
    protected String getAuthority() {
        return authority;
    }

    /**
     * Same as the three-argument form with isGroup false: both pass code 3, and isGroup true
     * passes 1.
     */
    public static Uri buildUri(Class modelClass, boolean buildQueryUri) {
        return buildUri(DataProvider.class, modelClass, buildQueryUri, 3);
    }

    public static Uri buildUri(Class modelClass, boolean buildQueryUri, boolean isGroup) {
        int code = 3;
        if (isGroup)
            code = 1;
        return buildUri(DataProvider.class, modelClass, buildQueryUri, code);
    }

    /** The screens' names for buildUri. */
    public static Uri getUri(Class modelClass, boolean buildQueryUri) {
        return buildUri(modelClass, buildQueryUri);
    }

    public static Uri getUri(Class modelClass, boolean buildQueryUri, boolean isGroup) {
        return buildUri(modelClass, buildQueryUri, isGroup);
    }

    public static Uri getContentUri(Class modelClass, boolean buildQueryUri) {
        return buildUri(modelClass, buildQueryUri);
    }

    public static Uri getContentUri(Class modelClass, boolean buildQueryUri, boolean isGroup) {
        return buildUri(modelClass, buildQueryUri, isGroup);
    }

    /** Not the clearCacheUri field: a model URI, like buildUri. */
    public static Uri clearCacheUri(Class modelClass, boolean buildQueryUri, boolean isGroup) {
        return buildUri(modelClass, buildQueryUri, isGroup);
    }
}
