/*
 * Abstract server reply for a version check, exposing version code, download URL, change log and
 * compatibility flag from its JSON.
 */
package com.mirero.sdk.versionupdate;

import com.mirero.sdk.net.http.HttpResponse;

import org.json.JSONObject;

public abstract class UpdateInfo extends HttpResponse
{

    public UpdateInfo(JSONObject json)
    {
        super(json);
    }

    protected abstract int getVersionCode();

    protected abstract String getUrl();

    protected abstract String getChangeLog();

    protected abstract boolean isCompatible();
}
