/*
 * Stores a successful point record reply on the score detail screen and posts message 10 to its
 * handler; a failed reply posts 11 instead.
 */
package com.mirero.app.pointunion.activity;

import com.mirero.app.pointunion.net.PointRecordRequest;
import com.mirero.sdk.net.http.HttpResponse;

class ScoreDetailCallback implements HttpResponse.ResponseListener {

    final ScoreDetailActivity activity;

    ScoreDetailCallback(ScoreDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(HttpResponse response) {
        if (response.code == 0) {
            PointRecordRequest.PointRecordResponse resp = (PointRecordRequest.PointRecordResponse) response;
            // A success reply without accountInfo posts no message.
            if (resp.accountInfo != null) {
                activity.pointEntity = resp.accountInfo;
                activity.handler
                        .sendEmptyMessage(10);
            }
        } else {
            // The uid field carries the error text to the handler's toast. A null message leaves
            // the earlier uid value in place.
            if (response.message != null) {
                activity.uid = response.message;
            }
            activity.handler
                    .sendEmptyMessage(11);
        }
    }
}
