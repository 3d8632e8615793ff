/*
 * Applies point record results on the main thread after ScoreDetailCallback has filled pointEntity
 * or uid and posted 10 or 11. Case 10 shows the total, available and frozen points and fills the
 * list; case 11 shows uid as a toast. Both cases hide the loading indicator.
 */
package com.mirero.app.pointunion.activity;

import android.os.Handler;
import android.os.Message;

import com.mirero.app.pointunion.adapter.OrderPointAdapter;
import com.mirero.app.pointunion.utils.CommonUtils;
import com.mirero.app.pointunion.utils.MoneyUtils;

import java.util.List;

class ScoreDetailHandler extends Handler {

    final ScoreDetailActivity activity;

    ScoreDetailHandler(ScoreDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // point record loaded
            case 10:
                activity.hideLoading();
                // Each amount is converted by MoneyUtils.centsToYuan and then shown as text.
                activity.totalPointView.setText(String.valueOf(MoneyUtils.centsToYuan(activity.pointEntity.getTotalPoint())));
                activity.availablePointView.setText(String.valueOf(MoneyUtils.centsToYuan(activity.pointEntity.getAvailablePoint())));
                activity.frozenPointView.setText(String.valueOf(MoneyUtils.centsToYuan(activity.pointEntity.getFrozenPoint())));
                List pointList = activity.pointEntity.getPointList();
                OrderPointAdapter adapter = new OrderPointAdapter(
                        activity.context, pointList);
                // The footer is added before setAdapter, an order that older ListView versions
                // require.
                activity.orderListView.addFooterView(activity.footView);
                activity.orderListView.setAdapter(adapter);
                break;
            // request failed
            case 11:
                activity.hideLoading();
                CommonUtils.showToast(activity.uid);
                break;
            default:
                break;
        }
    }
}
