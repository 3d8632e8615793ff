/*
 * Fetches a user's point account, sending the uid only when it is non-empty. The reply's data
 * object yields an AccountInfo with balance, available and frozen amounts. Each list entry becomes
 * a UserInfo whose generic title, subtitle and summary slots hold the order number, the time and
 * the point amount.
 */
package com.mirero.app.pointunion.net;

import android.text.TextUtils;

import com.mirero.app.pointunion.model.entity.AccountInfo;
import com.mirero.app.pointunion.model.entity.UserInfo;
import com.mirero.sdk.net.http.HttpResponse;
import com.mirero.sdk.net.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 积分流水
 */
public class PointRecordRequest extends ApiRequest {

    private final String uid;

    public PointRecordRequest(String uid) {
        super("/point");
        this.uid = uid;
    }

    public PointRecordResponse parseResponse(JSONObject jsonData) {
        PointRecordResponse response = null;
        try {
            response = new PointRecordResponse(jsonData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    @Override
    protected RequestParams addParams(RequestParams params) {
        // A null or empty uid is skipped; params is used without creating one, so it must be
        // non-null.
        if (!TextUtils.isEmpty(uid)) {
            params.put("uid", uid);
        }
        return params;
    }

    @Override
    public HttpResponse createResponse(JSONObject jsonData) {
        return parseResponse(jsonData);
    }

    public class PointRecordResponse extends HttpResponse {

        public List records;

        /**
         * Reused across loop iterations, so only the last entry remains in it after parsing.
         */
        private UserInfo currentRecord;

        public final AccountInfo accountInfo = new AccountInfo();

        public PointRecordResponse(JSONObject jsonData) throws JSONException {
            super(jsonData);

            // getJSONObject throws JSONException when data or accountInfo is missing, so
            // parseResponse then returns null instead of an empty response.
            JSONObject json = jsonData.getJSONObject("data");
            if (json != null) {
                JSONObject accoutInfoJson = json.getJSONObject("accountInfo");
                if (accoutInfoJson != null) {
                    // getDouble also throws when a balance field is missing or not numeric, with
                    // the same null result.
                    accountInfo.setBalance(accoutInfoJson.getDouble("balance"));
                    accountInfo.setAvailAmount(accoutInfoJson.getDouble("availAmount"));
                    accountInfo.setFrozenAmount(accoutInfoJson.getDouble("frozenAmount"));

                    JSONArray list = json.optJSONArray("list");
                    if (list != null) {
                        // records stays null when list is missing, and setRecords is not called in
                        // that case.
                        records = new ArrayList();
                        for (int i = 0; i < list.length(); i++) {

                            currentRecord = new UserInfo();
                            JSONObject item = list.optJSONObject(i);

                            // getString throws for a missing key, so one incomplete entry discards
                            // the whole reply.
                            currentRecord.setTitle(item.getString("orderNo"));// 标题
                            currentRecord.setSubtitle(item.getString("orderTime"));// 副标题
                            currentRecord.setSummary(item.getString("pointAmount"));// 分数
                            currentRecord.setDetail(item.getString("remark"));// 备注
                            currentRecord.setRemark(item.getString("accountDirection"));
                            currentRecord.setStatus(item.getString("orderOutSubjectName"));
                            currentRecord.setCreatedAt(item.getString("orderNo"));

                            records.add(currentRecord);
                        }

                        accountInfo.setRecords(records);
                    }

                }

            }

        }

    }

}
