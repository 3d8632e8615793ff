/*
 * Shows the member's point balance on the home screen from a point record response. On success
 * with accountInfo, the points go through MoneyUtils.formatPrice into a string resource that is
 * rendered as HTML in pointView. On failure the server message is shown as a long toast.
 */
package com.mirero.app.pointunion.activity;

import android.text.Html;
import android.widget.Toast;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.model.AppDataManager;
import com.mirero.app.pointunion.net.PointRecordRequest;
import com.mirero.app.pointunion.utils.MoneyUtils;
import com.mirero.sdk.net.http.HttpResponse;

class HomePointCallback implements HttpResponse.ResponseListener {

    HomePointCallback(HomeActivity homeactivity) {
        activity = homeactivity;
    }

    @Override
    public void onResponse(HttpResponse httpresponse) {
        if (httpresponse.resultCode == 0) {
            PointRecordRequest.PointRecordResponse pointrecordresponse = (PointRecordRequest.PointRecordResponse) httpresponse;
            if (pointrecordresponse.accountInfo != null) {
                // A nickname equal to "wh_" plus the uid, for example "wh_42" for uid 42, picks
                // the template without a name. Any other nickname is passed into the template
                // along with the points.
                if (AppDataManager.getInstance().getMember().nickName.equals(
                        (new StringBuilder("wh_")).append(
                                AppDataManager.getInstance().getMember().uid)
                                .toString()))
                    activity.pointView.setText(Html.fromHtml(activity.getString(
                            R.string.home_user_point_tip_default, new Object[] { String
                                    .valueOf(MoneyUtils.formatPrice(pointrecordresponse.accountInfo
                                            .getPoints())) })));
                else
                    activity.pointView.setText(Html.fromHtml(activity.getString(
                            R.string.home_user_point_tip,
                            new Object[] { AppDataManager.getInstance().getMember().nickName,
                                    String.valueOf(MoneyUtils
                                            .formatPrice(pointrecordresponse.accountInfo
                                                    .getPoints())) })));
            }

        } else {
            // A success with null accountInfo changes nothing, while any failure only shows
            // resultMessage.
            Toast.makeText(activity.context, httpresponse.resultMessage, Toast.LENGTH_LONG).show();
        }
    }

    final HomeActivity activity;
}
