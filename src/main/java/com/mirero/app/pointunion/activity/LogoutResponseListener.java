/*
 * Handles the server's reply to a logout request made from the settings screen. The loading
 * indicator is hidden first in every case. A zero status logs the user out locally, clears cached
 * data and closes the screen. Any other status shows the server's message as a short toast and
 * leaves the screen open.
 */
package com.mirero.app.pointunion.activity;

import android.app.Activity;
import android.widget.Toast;

import com.mirero.app.pointunion.PointUnionApplication;
import com.mirero.app.pointunion.model.AppDataManager;
import com.mirero.app.pointunion.provider.DataProvider;
import com.mirero.sdk.net.http.HttpResponse;

class LogoutResponseListener implements HttpResponse.ResponseListener
{
    final CenterSettings centerSettings;
    
    LogoutResponseListener(CenterSettings centerSettings)
    {
        this.centerSettings = centerSettings;
    }

    @Override
    public void onResponse(HttpResponse response)
    {
        centerSettings.hideLoading();
        if (response.status == 0) {

            // The result is set before finish so the caller receives RESULT_OK when this screen
            // closes.
            centerSettings.setResult(Activity.RESULT_OK);
            AppDataManager.getInstance().logout();
            // Deleting through clearCacheUri asks the content provider to drop its cached data
            // once the local logout is done.
            centerSettings.getContentResolver().delete(DataProvider.clearCacheUri, null, null);
            centerSettings.finish();
            // Flags the cart to be reloaded the next time it is needed, since its contents
            // belonged to the logged-out session.
            PointUnionApplication.getInstance().setCartReloadPending(true);
        } else {
            Toast.makeText(centerSettings.getApplicationContext(), response.message, Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
