/*
 * Deletes every row of the user and user-extend tables in the provider's cache database.
 * DataProvider starts it on a new thread when a delete arrives on clearCacheUri.
 */
package com.mirero.app.pointunion.provider;

import android.database.SQLException;

import com.mirero.app.pointunion.dao.DaoMaster;
import com.mirero.app.pointunion.dao.DaoSession;

class ClearCacheRunnable implements Runnable {
    final DataProvider provider;

    ClearCacheRunnable(DataProvider dataProvider) {
        this.provider = dataProvider;
    }

    public void run() {
        try {
            DaoMaster daoMaster = new DaoMaster(this.provider.database);
            DaoSession session = daoMaster.newSession();
            session.getUserDao().deleteAll();
            session.getUserExtendDao().deleteAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
