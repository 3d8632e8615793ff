/*
 * Handles the reply to a version check. It hides progress for user-triggered checks, then passes a
 * newer offer with a URL to the service or stops the service.
 */
package com.mirero.sdk.versionupdate;

import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.mirero.sdk.util.SdkHelper;
import com.mirero.sdk.net.http.HttpResponse;

class UpdateResponseHandler implements HttpResponse.ResponseListener
{

    final BaseVersionUpdateService service;

    UpdateResponseHandler(BaseVersionUpdateService service)
    {
        this.service = service;
    }

    @Override
    public void onResponse(HttpResponse response)
    {
        if (service.active)
        {
            service.hideCheckingProgress();
        }

        // Status 0 counts as success. The cast relies on the subclass's request producing an
        // UpdateInfo reply.
        if (response.status == 0)
        {
            UpdateInfo updateInfo = (UpdateInfo) response;
            // Only compatible offers reset the last-check time, so after an incompatible reply the
            // next start checks the server again.
            if (updateInfo.isCompatible())
            {
                PreferenceManager.getDefaultSharedPreferences(service.getApplicationContext()).edit()
                        .putLong("lastVersionUpdateTime", System.currentTimeMillis())
                        .commit();
            }

            // For example, server version 12 against installed 11 with a URL calls
            // onUpdateAvailable. Equal versions take the no-update path.
            if (updateInfo.getVersionCode() > SdkHelper.getLocalVersionCode(service.getApplicationContext())
                    && !TextUtils.isEmpty(updateInfo.getUrl()))
            {
                service.onUpdateAvailable(updateInfo.getChangeLog(), updateInfo.getVersionCode(),
                        updateInfo.getUrl(), updateInfo.isCompatible());
            } else
            {
                if (service.active)
                {
                    service.showNoUpdateMessage();
                }
                service.stopUpdateService();
            }
        } else
        {
            // A failed check stops the service without showing any message.
            service.stopUpdateService();
        }
    }
}
