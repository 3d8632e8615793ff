package com.mirero.sdk.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.sdk.event.EventCenter;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.AbstractDaoSession;

import java.util.Map;

/**
 * A model behind one entity class of ModelProvider, which builds a new instance for every call
 * by reflection with (Context, SQLiteDatabase, AbstractDaoMaster). Results reach the screens as
 * RefreshStatus events posted through the notifier.
 */
public abstract class BaseModel {

    /**
     * Posts statuses through EventCenter, on the calling thread.
     */
    public static class Notifier {
        public void notifyStatus(RefreshStatus status) {
            EventCenter.getInstance().post(status);
        }
    }

    protected Context context;

    protected SQLiteDatabase database;

    /** A session of the given master; it gives the DAO of each entity class. */
    protected AbstractDaoSession master;

    protected Notifier notifier;

    public BaseModel(Context context, SQLiteDatabase database, AbstractDaoMaster daoMaster) {
        this.context = context;
        this.database = database;
        this.master = daoMaster.newSession();
        this.notifier = new Notifier();
    }

    /**
     * A new status, of the model's own class, on each call.
     */
    public RefreshStatus getStatus() {
        return createRefreshStatus();
    }

    /**
     * True when the cursor's current row is older than getCacheExpiryTime, by its CreateTime
     * column (milliseconds). A cursor without that column never expires.
     */
    public boolean isExpired(Cursor cursor) {
        int index = cursor.getColumnIndex("CreateTime");
        return index >= 0 && System.currentTimeMillis() - cursor.getLong(index) > getCacheExpiryTime();
    }

    /**
     * Lifetime of cached rows in milliseconds.
     */
    protected abstract long getCacheExpiryTime();

    protected abstract RefreshStatus createRefreshStatus();

    /**
     * Fetches from the network; selectionParams come from the provider's selection.
     */
    public abstract int refresh(boolean loadMore, Map selectionParams);

    /**
     * mode: 1 only local, 2 only network, 3 both.
     */
    public abstract Cursor query(boolean loadMore, int mode, String[] projection,
            String selection, String[] selectionArgs, String sortOrder);

    public abstract int update(ContentValues values, String selection, String[] selectionArgs);

    public abstract int delete(String selection, String[] selectionArgs);
}
