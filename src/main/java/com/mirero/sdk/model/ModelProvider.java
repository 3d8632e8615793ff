/*
 * ContentProvider that routes URIs to model classes by reflection. onCreate registers six URIs per
 * entity class from its static sDefaultUrl, each mapped to a RequestConfig. query, update and
 * delete look up that config by match code and ask ReflectionUtil to invoke the like-named method
 * on the entity class. ReflectionUtil also receives (Context, SQLiteDatabase, AbstractDaoMaster)
 * arguments matching DaoModel's constructor, with a fresh DaoMaster on each call. A local-only
 * update and each successful delete notify observers of the entity's base URI. buildUri produces
 * the same URIs for clients.
 */
package com.mirero.sdk.model;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.support.v4.util.SparseArrayCompat;
import android.util.Log;
import android.text.TextUtils;

import com.mirero.sdk.util.ReflectionUtil;

import de.greenrobot.dao.AbstractDaoMaster;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Map;

public abstract class ModelProvider extends ContentProvider {

    /**
     * Value stored in routeTable under each match code.
     */
    private static class RequestConfig {
        /** 请求模型 */
        Class entityClass;
        
        /** 是否是LoadMore操作 */
        boolean loadMore;
        
        /** 请求模式: 1 仅本地, 2 仅网络, 3 默认 */
        int mode;

        public RequestConfig(Class entityClass, boolean loadMore,
                int mode) {
            this.entityClass = entityClass;
            this.loadMore = loadMore;
            this.mode = mode;
        }
    }
    
    /**
     * Created at the end of onCreate, after routing; every reflective call receives this same
     * database.
     */
    public SQLiteDatabase database;

    protected UriMatcher uriMatcher;

    /**
     * Codes start at 1 and grow by one per registered URI, so the first entity gets 1 to 6 and the
     * next 7 to 12. Entities without a default URL use none.
     */
    protected int nextCode = 1;

    /**
     * 路由表
     * 配置请求方式等信息
     */
    protected SparseArrayCompat routeTable;

    @Override
    public boolean onCreate() {
        routeTable = new SparseArrayCompat();
        
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        
        // Subclass hook that runs before entity registration; the default adds nothing.
        initMatcher();
        
        for (Class entityClass : (List<Class>) getEntityClasses()) {
            registerEntity(entityClass);
        }

        database = createDatabase();

        return true;
    }

    /**
     * 通过反射调用实体类的query方法
     */
    @Override
    public Cursor query(final Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        final int MATCH_CODE = uriMatcher.match(uri);
        Cursor result = null;
        // An unknown URI matches UriMatcher.NO_MATCH, which has no route, so null is returned.
        if (routeTable.get(MATCH_CODE) != null) {
            RequestConfig config = (RequestConfig) routeTable.get(MATCH_CODE);
            Object[] args1 = { getContext(), database, createDaoMaster(database) };
            Class[] paramsType1 = { Context.class, SQLiteDatabase.class, AbstractDaoMaster.class };
            
            Object[] params = { config.loadMore, config.mode, projection, selection, selectionArgs, sortOrder };
            Class[] paramsTypes = new Class[params.length];
            // The primitive boolean and int types match DaoModel.query(boolean, int, String[],
            // String, String[], String).
            paramsTypes[0] = boolean.class;
            paramsTypes[1] = int.class;
            paramsTypes[2] = String[].class;
            paramsTypes[3] = String.class;
            paramsTypes[4] = String[].class;
            paramsTypes[5] = String.class;
            
            // Any failure in the reflective call is logged, and the caller gets null.
            try {
                result = (Cursor) ReflectionUtil.invokeMethod(config.entityClass.getName(), paramsType1,
                    args1, "query", paramsTypes, params);
                if (result != null) {
                    // Ties the cursor to the request URI for content-change observers.
                    result.setNotificationUri(getContext().getContentResolver(), uri);
                }
            } catch (Exception e) {
                Log.e("ModelProvider", "query failed for " + uri, e);
            }
        }
        return result;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
            String[] selectionArgs) {
        // A subclass can veto the update; like every other path, this returns 0.
        if (isUpdateIntercepted(uri, values, selection, selectionArgs)) {
            return 0;
        }
        Map selectionParams = SelectionParser.parse(selection, selectionArgs);

        final int MATCH_CODE = uriMatcher.match(uri);

        if (routeTable.get(MATCH_CODE) != null) {
            RequestConfig config = (RequestConfig) routeTable.get(MATCH_CODE);
            
            Object[] args = { getContext(), database,
                    createDaoMaster(database) };
            Class[] paramsType = { Context.class, SQLiteDatabase.class,
                    AbstractDaoMaster.class };
            // Mode 1 writes through the model's update and then notifies. Modes 2 and 3 call
            // refresh with the load-more flag and the parsed selection, and notify nothing here.
            if (config.mode == 1) {
                Object[] params = { values, selection, selectionArgs };
                Class[] paramsTypes = new Class[params.length];
                paramsTypes[0] = ContentValues.class;
                paramsTypes[1] = String.class;
                paramsTypes[2] = String[].class;
                try {
                    ReflectionUtil.invokeMethod(config.entityClass.getName(),
                            paramsType, args, "update", paramsTypes, params);
                    Uri newUri = Uri.withAppendedPath(
                            Uri.parse("content://" + getAuthority()),
                            uri.getPathSegments().get(0));
                    getContext().getContentResolver()
                            .notifyChange(newUri, null);
                } catch (InvocationTargetException e) {
                    // An exception thrown inside the model reaches the caller as
                    // IllegalArgumentException; a NullPointerException in this branch is dropped.
                    throw new IllegalArgumentException();
                } catch (NullPointerException npe) {

                }
            } else {
                Object[] params = { config.loadMore, selectionParams };
                Class[] paramsTypes = new Class[params.length];
                paramsTypes[0] = boolean.class;
                paramsTypes[1] = Map.class;
                try {
                    ReflectionUtil.invokeMethod(config.entityClass.getName(),
                            paramsType, args, "refresh", paramsTypes, params);
                } catch (InvocationTargetException e) {
                    throw new IllegalArgumentException();
                }
            }
        }

        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {

        if (isDeleteIntercepted(uri, selection, selectionArgs)) {
            return 0;
        }

        final int MATCH_CODE = uriMatcher.match(uri);

        if (routeTable.get(MATCH_CODE) != null) {
            RequestConfig config = (RequestConfig) routeTable.get(MATCH_CODE);

            Object[] args = { getContext(), database,
                    createDaoMaster(database) };
            Class[] paramsType = { Context.class, SQLiteDatabase.class,
                    AbstractDaoMaster.class };
            Object[] params = { selection, selectionArgs };
            Class[] paramsTypes = new Class[params.length];
            paramsTypes[0] = String.class;
            paramsTypes[1] = String[].class;
            try {
                ReflectionUtil.invokeMethod(config.entityClass.getName(), paramsType,
                        args, "delete", paramsTypes, params);
                // Unlike update, the path is checked first, so a URI with no segments skips the
                // notification.
                if (uri.getPathSegments() != null
                        && !uri.getPathSegments().isEmpty()) {
                    Uri newUri = Uri.withAppendedPath(
                            Uri.parse("content://" + getAuthority()),
                            uri.getPathSegments().get(0));
                    getContext().getContentResolver()
                            .notifyChange(newUri, null);
                }

            } catch (InvocationTargetException e) {
                throw new IllegalArgumentException();
            }
        }
        return 0;
    }

    private void registerEntity(Class entityClass) {
        String entityDefaultUrl = (String) ReflectionUtil.getStaticField(
                entityClass.getName(),
                "sDefaultUrl");
        // Six routes per entity, in code order: base (mode 3), /loadmore (3, load more),
        // /onlylocal (1), /onlylocalloadmore (1, load more), /onlynetwork (2),
        // /onlynetworkloadmore (2, load more).
        if (!TextUtils.isEmpty(entityDefaultUrl)) {
            uriMatcher.addURI(getAuthority(), entityDefaultUrl, nextCode);
            routeTable.put(nextCode++, new RequestConfig(entityClass, false,
                    3));

            uriMatcher.addURI(getAuthority(), new StringBuilder(entityDefaultUrl).append(
                    "/loadmore").toString(), nextCode);
            routeTable.put(nextCode++, new RequestConfig(entityClass, true,
                    3));

            uriMatcher.addURI(getAuthority(), new StringBuilder(entityDefaultUrl).append(
                    "/onlylocal").toString(), nextCode);
            routeTable.put(nextCode++, new RequestConfig(entityClass, false,
                    1));
            uriMatcher.addURI(getAuthority(), new StringBuilder(entityDefaultUrl).append(
                    "/onlylocalloadmore").toString(),
                    nextCode);
            routeTable.put(nextCode++, new RequestConfig(entityClass, true,
                    1));

            uriMatcher.addURI(getAuthority(), new StringBuilder(entityDefaultUrl).append(
                    "/onlynetwork").toString(), nextCode);
            routeTable.put(nextCode++, new RequestConfig(entityClass, false,
                    2));
            uriMatcher.addURI(getAuthority(), new StringBuilder(entityDefaultUrl).append(
                    "/onlynetworkloadmore").toString(),
                    nextCode);
            routeTable.put(nextCode++, new RequestConfig(entityClass, true,
                    2));
        }
    }

    protected static Uri buildUri(Class providerClass, Class entityClass,
            boolean loadMore, int mode) {
        // Uses the provider class's fully qualified name as the authority, so the URI matches only
        // when getAuthority returns that same name.
        String entityDefaultUrl = (String) ReflectionUtil.getStaticField(entityClass.getName(),
                "sDefaultUrl");
        StringBuffer result = new StringBuffer();

        if (!TextUtils.isEmpty(entityDefaultUrl)) {
            result.append("content://");
            result.append(providerClass.getName());
            result.append("/");
            result.append(entityDefaultUrl);
            if (3 == mode) {
                if (loadMore) {
                    result.append("/loadmore");
                }
            } else if (2 == mode) {
                if (loadMore) {
                    result.append("/onlynetworkloadmore");
                } else {
                    result.append("/onlynetwork");
                }
            } else if (1 == mode) {
                if (loadMore) {
                    result.append("/onlylocalloadmore");
                } else {
                    result.append("/onlylocal");
                }
            } else {
                // Modes other than 1, 2 and 3 throw, but only when the entity has a default URL;
                // with none, an empty Uri is returned.
                throw new IllegalArgumentException();
            }
        }

        return Uri.parse(result.toString());
    }

    protected void initMatcher() {

    }

    /**
     * Hook: returning true makes delete return 0 without calling the model.
     */
    protected boolean isDeleteIntercepted(Uri uri, String selection,
            String[] selectionArgs) {
        return false;
    }

    /**
     * Hook: returning true skips selection parsing and the model call.
     */
    protected boolean isUpdateIntercepted(Uri uri, ContentValues values,
            String selection, String[] selectionArgs) {
        return false;
    }

    protected abstract SQLiteDatabase createDatabase();

    /**
     * Called on every query, update and delete, so each reflective call gets a new master over the
     * shared database.
     */
    protected abstract AbstractDaoMaster createDaoMaster(SQLiteDatabase db);
    
    /**
     * Iterated as List<Class>; each class should declare a static sDefaultUrl.
     */
    protected abstract List getEntityClasses();

    /**
     * Used both for URI registration and for the notification URIs built in update and delete.
     */
    protected abstract String getAuthority();
}
