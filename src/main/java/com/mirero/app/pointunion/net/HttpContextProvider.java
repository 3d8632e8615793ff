/*
 * Supplies the HTTP layer with app settings through the HttpManager.Config callbacks. These are a
 * user id taken from the application's device key, a device id read once at construction, and
 * localized messages for numeric error codes. Test mode, channel and cookie name are fixed values.
 */
package com.mirero.app.pointunion.net;

import android.content.res.Resources;

import com.mirero.app.pointunion.PointUnionApplication;
import com.mirero.app.pointunion.R;
import com.mirero.sdk.net.http.HttpManager;
import com.mirero.sdk.openudid.UdidManager;
import com.mirero.sdk.util.SdkHelper;

public class HttpContextProvider implements HttpManager.Config {

    private Resources resources;

    private String cachedUid;

    private String deviceId;

    public HttpContextProvider(Resources resources) {
        this.resources = resources;
        // Read once when the provider is built; getDeviceId returns this same string from then on.
        this.deviceId = String.valueOf(SdkHelper.getDeviceId(PointUnionApplication.getInstance()
                .getApplicationContext()));
    }

    @Override
    public String getUid() {
        String uid = null;
        // The device key is cached only once UdidManager reports it is initialized; before that,
        // each call reads the key afresh without caching it.
        if (cachedUid == null && UdidManager.isInitialized()) {
            cachedUid = uid = PointUnionApplication.getInstance().getDeviceKey();
        } else if (cachedUid != null) {
            uid = cachedUid;
        } else {
            uid = PointUnionApplication.getInstance().getDeviceKey();
        }
        return uid;
    }

    @Override
    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public String getErrorMessage(int errorCode) {
        // Codes outside 0 to 4 fall to default and return the empty string, not null.
        String message = "";
        switch (errorCode) {
            case 0:
                message = resources.getString(R.string.errcode_network_unavailable);
                break;

            case 1:
                message = resources.getString(R.string.errcode_network_response_timeout);

                break;

            case 2:
                message = resources.getString(R.string.errcode_network_json_exception);
                break;

            case 3:
                message = resources.getString(R.string.errcode_network_response_no_data);
                break;

            case 4:
                message = resources.getString(R.string.errcode_network_cookie_required);
                break;

            default:
                break;
        }

        return message;
    }

    @Override
    public boolean isTestMode() {
        return false;
    }

    /**
     * No app key is issued to this app, and nothing reads one.
     */
    @Override
    public String getAppKey() {
        return null;
    }

    /**
     * The same client channel that LoginRequest and RegisterRequest send.
     */
    @Override
    public String getChannel() {
        return "2";
    }

    @Override
    public String getUidCookieName() {
        return "UID";
    }

}
