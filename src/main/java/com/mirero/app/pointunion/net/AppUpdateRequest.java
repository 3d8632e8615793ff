/*
 * Asks the server whether a newer app build exists. The current version code and a fixed app type
 * are sent as parameters. The reply becomes an UpdateInfo subclass whose overrides supply the
 * latest version, the download path, the change log and whether the update is optional.
 */
package com.mirero.app.pointunion.net;

import com.mirero.sdk.net.http.HttpResponse;
import com.mirero.sdk.net.http.RequestParams;
import com.mirero.sdk.versionupdate.UpdateInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUpdateRequest extends ApiRequest {

    /**
     * A fixed value sent as app_type on every check.
     */
    private final int appType = 2;

    private final int version;

    public AppUpdateRequest(int version) {
        super("/appupdate");
        this.version = version;
    }

    public AppUpdateResponse parseResponse(JSONObject jsonData) {
        AppUpdateResponse response = null;
        try {
            response = new AppUpdateResponse(jsonData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    @Override
    protected RequestParams addParams(RequestParams params) {
        params.add("version", String.valueOf(version));
        params.add("app_type", String.valueOf(appType));
        // Adds its own two values first and then lets the base class add whatever it contributes
        // to the same set.
        return super.addParams(params);
    }

    @Override
    public HttpResponse createResponse(JSONObject jsonData) {
        return parseResponse(jsonData);
    }

    public class AppUpdateResponse extends UpdateInfo {

        public final int lastVersion;

        public final String description;

        public final String updatePath;

        public boolean updateRequired;

        public AppUpdateResponse(JSONObject jsonData) throws JSONException {
            super(jsonData);

            // statusCode comes from the superclass, and only a value of 0 takes the branch that
            // reads the data object.
            if (statusCode == 0) {
                lastVersion = Integer.valueOf(jsonData.optJSONObject("data").optInt("lastVersion"));
                description = jsonData.optJSONObject("data").optString("discription");
                updatePath = jsonData.optJSONObject("data").optString("updatePath");
                // Only an updateType of exactly "1" marks the update as required; any other value,
                // or a missing field (which optString turns into ""), means optional.
                updateRequired = jsonData.optJSONObject("data").optString("updateType")
                        .equals("1");
            } else {
                // On any other status, the running version is reported as the latest, with no path
                // and no change log.
                lastVersion = version;
                description = null;
                updatePath = null;
                updateRequired = true;
            }

        }

        @Override
        protected int getVersionCode() {
            return lastVersion;
        }

        @Override
        protected String getUrl() {
            return updatePath;
        }

        @Override
        protected String getChangeLog() {
            return description;
        }

        @Override
        protected boolean isCompatible() {
            // Inverted: a required update is reported as not compatible.
            return !updateRequired;
        }

    }

}
