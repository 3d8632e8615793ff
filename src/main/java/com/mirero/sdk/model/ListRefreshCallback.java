package com.mirero.sdk.model;

import android.database.SQLException;

import com.mirero.sdk.net.http.HttpResponse;

import de.greenrobot.dao.AbstractDao;

import java.util.List;

class ListRefreshCallback implements HttpResponse.ResponseListener {

    final BaseListModel model;

    /** False for a first page, which replaces every row of the table. */
    final boolean loadMore;

    ListRefreshCallback(BaseListModel model, boolean loadMore) {
        this.model = model;
        this.loadMore = loadMore;
    }

    /**
     * Code 0 writes the list in one transaction: -10005 after a first page, -10006 after a further
     * page, -10008 when a first page is empty (the old rows are removed all the same), -10007 when
     * a further page is empty, -10009 on SQL failure. Otherwise the server's code and message are
     * passed on. Exactly one status is notified.
     */
    @Override
    public void onResponse(HttpResponse response) {
        RefreshStatus status = model.getStatus();
        if (response.code == 0) {
            List list = model.getResponseList(response);
            boolean isEmpty = list == null || list.isEmpty();
            try {
                AbstractDao dao = model.master.getDao(model.getDAOModelClassName());
                model.database.beginTransaction();
                try {
                    if (!loadMore) {
                        model.database.delete(dao.getTablename(), null, null);
                    }
                    if (!isEmpty) {
                        dao.insertInTx(list);
                    }
                    model.database.setTransactionSuccessful();
                } finally {
                    model.database.endTransaction();
                }
                if (isEmpty) {
                    status.setCode(loadMore ? -10007 : -10008);
                } else {
                    status.setCode(loadMore ? -10006 : -10005);
                }
            } catch (SQLException e) {
                status.setCode(-10009);
            }
        } else {
            status.setCode(response.code);
            status.setMessage(response.message);
        }
        model.notifier.notifyStatus(status);
    }

}
