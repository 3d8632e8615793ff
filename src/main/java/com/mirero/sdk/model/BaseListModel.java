package com.mirero.sdk.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.sdk.net.http.HttpManager;
import com.mirero.sdk.net.http.HttpRequest;
import com.mirero.sdk.net.http.HttpResponse;
import com.mirero.sdk.net.http.RequestExecutor;
import com.mirero.sdk.util.NetworkUtil;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoMaster;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Caches one paged list in a DAO table. A refresh replaces the table's rows with the first page;
 * a load-more appends the next page. Paging of the local rows is up to the caller's query (LIMIT
 * and OFFSET in the sort order); the page to fetch is up to the selection given to refresh.
 */
public abstract class BaseListModel extends BaseModel {

    public BaseListModel(Context context, SQLiteDatabase database,
            AbstractDaoMaster daoMaster) {
        super(context, database, daoMaster);
    }

    /**
     * Sends the request built from getRequestParams() overlaid with selectionParams, so the
     * selection's values win. The result is notified by ListRefreshCallback; without a network
     * -10001 is notified at once.
     */
    @Override
    public int refresh(boolean loadMore, Map selectionParams) {
        boolean isNetworkConnected = NetworkUtil.isNetworkConnected(context);
        if (isNetworkConnected) {
            Map params = getRequestParams();
            if (selectionParams != null) {
                params.putAll(selectionParams);
            }
            HttpRequest request = buildRequest(params);
            new RequestExecutor(request, new ListRefreshCallback(this, loadMore));
            HttpManager.sendModelRequest(request);
        } else {
            RefreshStatus status = getStatus();
            status.setCode(-10001);
            notifier.notifyStatus(status);
        }
        return 0;
    }

    /**
     * Status codes: rows found give 0, except that on a first page expired rows while online give
     * -10003 unless mode is 1. With no rows in mode 3, online gives -10004 for a load-more and
     * -10002 otherwise, and offline gives -10001. Every other case gives 0. The cursor goes to the
     * caller, who must close it.
     */
    @Override
    public Cursor query(boolean loadMore, int mode, String[] projection,
            String selection, String[] selectionArgs, String sortOrder) {
        boolean isNetworkConnected = NetworkUtil.isNetworkConnected(context);
        RefreshStatus status = getStatus();
        Cursor result = null;
        try {
            AbstractDao dao = master.getDao(getDAOModelClassName());
            result = database.query(dao.getTablename(), projection, selection, selectionArgs,
                    null, null, sortOrder);
        } catch (SQLException e) {
            status.setCode(-10009);
            notifier.notifyStatus(status);
            return null;
        }
        if (result != null && result.moveToFirst()) {
            if (!loadMore && mode != 1 && isNetworkConnected && isExpired(result)) {
                status.setCode(-10003);
            } else {
                status.setCode(0);
            }
        } else if (mode == 3) {
            if (isNetworkConnected) {
                status.setCode(loadMore ? -10004 : -10002);
            } else {
                status.setCode(-10001);
            }
        } else {
            status.setCode(0);
        }
        notifier.notifyStatus(status);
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
            status.setCode(-10010);
        } catch (SQLException e) {
            status.setCode(-10009);
        }
        notifier.notifyStatus(status);
        return result;
    }

    @Override
    public int delete(String selection, String[] selectionArgs) {
        int result = 0;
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

    @Override
    protected RefreshStatus createRefreshStatus() {
        return createResponse();
    }

    /**
     * Parameters every request of this model carries; subclasses add to the returned map. A new
     * map on each call.
     */
    protected Map getRequestParams() {
        return new HashMap();
    }

    /**
     * The entities to store, all of the DAO's entity class; may be empty.
     */
    protected abstract List getResponseList(HttpResponse response);

    protected abstract HttpRequest buildRequest(Map params);

    protected abstract RefreshStatus createResponse();

    protected abstract Class getDAOModelClassName();
}
