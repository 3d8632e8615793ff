/*
 * Shows the outcome of OrderNoPayActivity's requests on the handler's thread: 10 and 11 come from
 * QueryResultCallback, and 20 comes from DeleteOrderCallback after a delete succeeds.
 */
package com.mirero.app.pointunion.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class OrderNoPayHandler extends Handler {

    final OrderNoPayActivity activity;

    OrderNoPayHandler(OrderNoPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 10:
                Toast.makeText(activity.activityContext, "短信发送成功", Toast.LENGTH_SHORT).show();
                break;
            case 11:
                // On failure countDownTimer is stopped, and its onFinish runs at once instead of
                // at the end of the countdown.
                activity.countDownTimer.cancel();
                activity.countDownTimer.onFinish();
                Toast.makeText(activity.activityContext, "短信发送失败", Toast.LENGTH_SHORT).show();
                break;
            case 20:
                Toast.makeText(activity.activityContext, "订单删除成功", Toast.LENGTH_SHORT).show();
                // After a successful delete the screen closes through onBackPressed.
                activity.onBackPressed();
                break;
        }
    }

}
