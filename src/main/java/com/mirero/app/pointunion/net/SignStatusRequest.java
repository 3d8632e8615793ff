/*
 * Reads a user's sign-in state from /sign: whether today is signed and the total for the month.
 * The numeric day_status and mon_total from the reply's data object are stored as strings in a
 * SignStatus owned by the response.
 */
package com.mirero.app.pointunion.net;

import com.mirero.sdk.net.http.HttpResponse;
import com.mirero.sdk.net.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 签到信息请求
 */
public class SignStatusRequest extends ApiRequest {

    private String uid;

    public SignStatusRequest(String uid) {
        super("/sign");
        this.uid = uid;
    }

    @Override
    protected RequestParams addParams(RequestParams params) {
        params.add("uid", uid);
        return params;
    }

    public SignStatusResponse parseResponse(JSONObject jsonData) {
        SignStatusResponse response = null;
        try {
            response = new SignStatusResponse(jsonData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }
    @Override
    protected int getMethod(){
        return 1;
    }
    @Override
    public HttpResponse createResponse(JSONObject jsonData) {
        return parseResponse(jsonData);
    }

    public class SignStatusResponse extends HttpResponse {

        public final SignStatus status = new SignStatus();

        public SignStatusResponse(JSONObject jsonData) throws JSONException {
            super(jsonData);
            JSONObject json = jsonData.optJSONObject("data");
            if (json != null) {
                // optInt gives 0 for a missing field, so a reply without these fields yields the
                // strings 0 and 0 rather than null; with no data object at all, both stay null.
                status.setDayStatus(String.valueOf(json.optInt("day_status")));
                status.setMonTotal(String.valueOf(json.optInt("mon_total")));
            }

        }

    }

    /**
     * An inner class, so each instance is tied to a SignStatusRequest; its getters expose the day
     * flag and the month count under different names from their setters.
     */
    public class SignStatus {

        String dayStatus;

        public String getSignedFlag() {
            return dayStatus;
        }

        public void setDayStatus(String dayStatus) {
            this.dayStatus = dayStatus;
        }

        String monTotal;

        public String getSignedDays() {
            return monTotal;
        }

        public void setMonTotal(String monTotal) {
            this.monTotal = monTotal;
        }

    }

}
