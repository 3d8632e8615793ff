/*
 * Loads banner advertisements from /picbar. Caller-supplied parameters are handed straight to the
 * base request. Each entry of the reply's data array becomes an Advertise holding a name, a link,
 * a picture and the local time at which it was parsed.
 */
package com.mirero.app.pointunion.net;

import com.mirero.app.pointunion.dao.Advertise;
import com.mirero.sdk.net.http.HttpResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告列表请求
 */
public class AdvertiseListRequest extends ApiRequest {

    public AdvertiseListRequest(Map reqParams) {
        // Passes no string array as the third argument, whereas GoodsListRequest passes one.
        super("/picbar", reqParams, null);
    }

    public AdvertiseListResponse parseResponse(JSONObject jsonData) {
        AdvertiseListResponse response = null;
        try {
            response = new AdvertiseListResponse(jsonData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    @Override
    public HttpResponse createResponse(JSONObject jsonData) {
        return parseResponse(jsonData);
    }

    public class AdvertiseListResponse extends HttpResponse {

        public final List advertises = new ArrayList();

        public AdvertiseListResponse(JSONObject jsonData) throws JSONException {
            super(jsonData);

            // A missing data array leaves advertises empty rather than making the parse fail.
            JSONArray dataList = jsonData.optJSONArray("data");

            if (dataList != null) {

                for (int i = 0; i < dataList.length(); i++) {
                    JSONObject json = dataList.optJSONObject(i);
                    Advertise advertise = new Advertise();
                    advertise.setAdvertiseName(json.optString("name"));
                    advertise.setUrl(json.optString("url"));
                    advertise.setImageName(json.optString("pic"));
                    // Stamped with the device clock at parse time rather than a server value, so
                    // every entry from one reply gets nearly the same time.
                    advertise.setCreateTime(System.currentTimeMillis());
                    advertises.add(advertise);

                }

            }

        }

    }

}
