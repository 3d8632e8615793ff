/*
 * Base for list models whose cache lifetime depends on one flag that each subclass supplies
 * through isLongCache().
 */
package com.mirero.app.pointunion.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.sdk.model.BaseListModel;

import de.greenrobot.dao.AbstractDaoMaster;

abstract public class CacheExpiryModel extends BaseListModel {

    public CacheExpiryModel(Context context, SQLiteDatabase db, AbstractDaoMaster daoMaster) {
        super(context, db, daoMaster);
    }
    
    // Ten minutes for a long cache, five minutes otherwise
    @Override
    protected long getCacheExpiryTime() {
        return isLongCache() ? 600000L : 300000L;
    }
    
    /**
     * This is read on every getCacheExpiryTime() call, so a subclass may change its answer at
     * runtime.
     */
    protected abstract boolean isLongCache();
}
