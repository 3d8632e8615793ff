/*
 * Cache-backed model over a greenDAO table chosen by getDAOModelClassName. Queries read only the
 * local table and report a status code through the notifier. refresh sends a network request, and
 * its DaoRefreshCallback trims the cache and then inserts or updates the parsed record. Each local
 * read bumps the first row's HitCount, and trimCache removes the least-hit rows once the table
 * reaches getCacheMaxCount.
 */
package com.mirero.sdk.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.mirero.sdk.net.http.HttpManager;
import com.mirero.sdk.net.http.HttpRequest;
import com.mirero.sdk.net.http.HttpResponse;
import com.mirero.sdk.net.http.RequestExecutor;
import com.mirero.sdk.util.NetworkUtil;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoMaster;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class DaoModel  extends BaseModel {

    /** 缓存最大值 */
    public static final int DEFAULT_CACHE_MAXIMUN_COUNT = 500;

    /** 缓存删除比例 */
    public static final float DEFAULT_REMOVE_PERCENT = 0.75f;
    
    public DaoModel(Context context, SQLiteDatabase database,
            AbstractDaoMaster daoMaster) {
        super(context, database, daoMaster);
    }

    @Override
    public int refresh(boolean needCreate, Map selectionParams) {
        RefreshStatus status = getStatus();
        boolean isNetworkConnected = NetworkUtil.isNetworkConnected(context);
        // Offline, no request is sent and status -10001 is notified instead; the method returns 0
        // in both branches.
        if (isNetworkConnected) {
            fetchRemote(false, selectionParams);
        } else {
            status.setCode(-10001);
            notifier.notifyStatus(status);
        }
        return 0;
    }

    @Override
    public Cursor query(boolean loadMore, int mode, String[] projection,
            String selection, String[] selectionArgs, String sortOrder) {
        boolean isNetworkConnected = NetworkUtil.isNetworkConnected(context);
        RefreshStatus status = getStatus();
        Cursor result = queryLocal(projection, selection, selectionArgs, sortOrder);
        // Modes: 1 local only, 2 network only, 3 default. Rows that are fresh, or stale while
        // offline, or stale in mode 1, give 0. Stale rows while online in another mode give
        // -10003. With no rows or a null cursor, mode 3 gives -10002 online and -10001 offline,
        // and other modes give 0. Example: mode 3, empty table, offline gives -10001.
        if (result != null && result.moveToFirst()) {
            if (!isExpired(result)) {
                status.setCode(0);
            } else {
                if (isNetworkConnected) {
                    if (mode == 1) {
                        status.setCode(0);
                    } else {
                        status.setCode(-10003);
                    }
                } else {
                    status.setCode(0);
                }
            }
            notifier.notifyStatus(status);
        } else {
            if (isNetworkConnected) {
                if (mode == 3) {
                    status.setCode(-10002);
                } else {
                    status.setCode(0);
                }
            } else {
                if (mode == 3) {
                    status.setCode(-10001);
                } else {
                    status.setCode(0);
                }
            }
            notifier.notifyStatus(status);
        }
        return result;
    }

    @Override
    public int update(ContentValues values, String selection,
            String[] selectionArgs) {
        int result = 0;
        RefreshStatus status = getStatus();
        try {
            AbstractDao dao = master.getDao(getDAOModelClassName());
            result = database.update(dao.getTablename(), values, selection, selectionArgs);
            // The code is set only after the update returns. On a SQLException the status is
            // notified as getStatus returned it, and 0 is returned.
            status.setCode(-10010);
        } catch (SQLException e) {
        }
        notifier.notifyStatus(status);
        return result;
    }

    @Override
    public int delete(String selection, String[] selectionArgs) {
        int result = 0;
        // A successful delete sends no status. Only a SQLException notifies -10009, and the count
        // is then 0.
        try {
            AbstractDao dao = master.getDao(getDAOModelClassName());
            result = database.delete(dao.getTablename(), selection, selectionArgs);
        } catch (SQLException e) {
            RefreshStatus status = getStatus();
            status.setCode(-10009);
            notifier.notifyStatus(status);
        }
        return result;
    }
    
    protected Cursor queryLocal(String[] projection,
            String selection, String[] selectionArgs, String sortOrder) {
        Cursor result = null;
        try {
            AbstractDao dao = master.getDao(getDAOModelClassName());
            // The table name comes from the Dao registered for getDAOModelClassName; no grouping
            // or having clause is applied.
            result = database.query(dao.getTablename(), projection, selection, selectionArgs, null, null, sortOrder);
            // The cursor is returned positioned on its first row, and only that row's HitCount is
            // incremented.
            if (result != null && result.moveToFirst()) {
                incrementHitCount(dao.getTablename(), result);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return result;
    }

    protected void fetchRemote(boolean loadmore, Map selectionParams) {
        HttpRequest request = buildRequest(selectionParams);
        executeRequest(request, new DaoRefreshCallback(this));
        HttpManager.sendModelRequest(request);
    }
    
    /**
     * fetch from network.
     */
    protected void executeRequest(HttpRequest request, HttpResponse.ResponseListener listener) {
        // Builds a RequestExecutor from the request and listener. fetchRemote then passes the
        // request to HttpManager.sendModelRequest.
        RequestExecutor executor = new RequestExecutor(request, listener);
    }
    
    /**
     * refresh hit count
     */
    protected void incrementHitCount(String tableName, Cursor cursor) {
        try {
            int idIndex = cursor.getColumnIndex(BaseColumns._ID);
            int hitCountIndex = cursor.getColumnIndex("HitCount");
            // If the cursor lacks either an _ID or a HitCount column, for example because the
            // projection omits one, nothing is written.
            if (idIndex < 0 || hitCountIndex < 0) {
                return;
            }

            int hitCount = cursor.getInt(hitCountIndex);
            ContentValues values = new ContentValues();
            // Example: a row read with HitCount 4 is written back with 5, matched by its _ID. A
            // failed write is ignored.
            values.put("HitCount", hitCount + 1);

            database.update(tableName, values, BaseColumns._ID + "=?",
                    new String[] { Long.toString(cursor.getLong(idIndex)) });
        } catch (SQLException e) {
        }
    }
    
    /**
     * delete {@link DaoModel#DEFAULT_REMOVE_PERCENT} data when it's exceed the
     * maximun val
     */
    protected void trimCache(AbstractDao dao) {
        Cursor trimCursor = null;
        try {
            // Reads every _ID ordered by HitCount ascending, so the least-hit rows come first.
            trimCursor = database.query(dao.getTablename(),
                    new String[] { BaseColumns._ID }, null, null, null, null,
                    "HitCount ASC");
            if (trimCursor != null
                    && trimCursor.getCount() >= getCacheMaxCount()) {
                // trim cache db
                trimCursor.moveToFirst();
                int columnId = trimCursor.getColumnIndex(BaseColumns._ID);
                List idList = new ArrayList();
                // The do-while adds the first id before testing. It stops at getCacheMaxCount() *
                // 0.75 ids or at the last row. Example: a limit of 500 with 520 rows gives a
                // threshold of 375.0, so the 375 least-hit ids are deleted in one transaction.
                do {
                    idList.add(trimCursor.getLong(columnId));
                } while (idList.size() < (getCacheMaxCount() * DEFAULT_REMOVE_PERCENT)
                        && trimCursor.moveToNext());
                dao.deleteByKeyInTx(idList);
            }
        } catch (SQLException e) {
        } finally {
            if (trimCursor != null && !trimCursor.isClosed()) {
                trimCursor.close();
            }
        }
    }
    
    /**
     * DaoRefreshCallback passes the parsed object to getKey and then to saveRecord or
     * updateRecord.
     */
    protected abstract Object parseResponse(HttpResponse response);
    
    /**
     * get request key
     */
    protected abstract String getKey(Object modelData);

    /**
     * save record
     */
    protected abstract void saveRecord(AbstractDao dao, Object modelData);
    
    /**
     * update record
     */
    protected abstract void updateRecord(AbstractDao dao, Object modelData, long id);
    
    protected abstract HttpRequest buildRequest(Map parms);

    /**
     * Column compared with getKey's value, to choose between updating the matching _ID row and
     * saving a new record.
     */
    protected abstract String getKeyColumn();

    /**
     * Row count at or above which trimCache deletes rows; 0.75 of this value are removed.
     */
    protected abstract long getCacheMaxCount();
    
    /**
     * Passed to the master's getDao to find the table for every read, write and trim.
     */
    protected abstract Class getDAOModelClassName();
}
