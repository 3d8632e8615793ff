/*
 * Error callback for the HTTP manager that reacts to a single server error code by logging the
 * user out through the shared AppDataManager; every other code is ignored.
 */
package com.mirero.app.pointunion.net;

import com.mirero.app.pointunion.model.AppDataManager;
import com.mirero.sdk.net.http.HttpManager;

public class SessionExpiredListener implements HttpManager.ErrorListener {

    @Override
    public void onError(int errorCode, String errorMsg) {
        switch (errorCode) {
        case 12001:
            // server error 12001: log out the current user
            AppDataManager.getInstance().logout();
            break;
        default:
            break;
        }
    }
}
