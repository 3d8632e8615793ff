/*
 * Writes a network response into a DaoModel's table. On response code 0 it trims the cache, parses
 * the response and upserts the record by key column, setting status -10005, or -10009 on a
 * SQLException. Any other code copies the response's code and message into the status. The status
 * is notified once on every path.
 */
package com.mirero.sdk.model;

import android.database.Cursor;
import android.database.SQLException;
import android.provider.BaseColumns;

import com.mirero.sdk.net.http.HttpResponse;

import de.greenrobot.dao.AbstractDao;

class DaoRefreshCallback implements HttpResponse.ResponseListener {

    final DaoModel model;
    
    DaoRefreshCallback(DaoModel model) {
        this.model = model;
    }
    
    @Override
    public void onResponse(HttpResponse response) {
        RefreshStatus status = model.getStatus();
        if (response.code == 0) {
            AbstractDao dao = model.master.getDao(model.getDAOModelClassName());
            // Trimming runs before the new record is written, so the count check sees the table
            // without it.
            model.trimCache(dao);
            Object modelData = model.parseResponse(response);
            Cursor result = null;
            try {
                result = model.database.query(dao.getTablename(),
                        new String[]{BaseColumns._ID}, model.getKeyColumn() + "=?",
                        new String[]{model.getKey(modelData)}, null, null, null);
                if (result != null && result.moveToFirst()) {
                    int idIndex = result.getColumnIndex(BaseColumns._ID);
                    long id = result.getLong(idIndex);
                    model.updateRecord(dao, modelData, id);
                } else {
                    model.saveRecord(dao, modelData);
                }
                status.setCode(-10005);
            } catch (SQLException e) {
                status.setCode(-10009);
            } finally {
                if (result != null && !result.isClosed()) {
                    result.close();
                }
            }
        } else {
            status.setCode(response.code);
            status.setMessage(response.message);
        }
        model.notifier.notifyStatus(status);
    }

}
