/*
 * Runs UI updates for OrderCreateAndPayActivity on the handler's thread. The updates are driven by
 * codes that DefaultEntryCallback and SendSmsCallback post instead of touching views: 10 after the
 * default-entry lookup, and 20 or 21 after the SMS code request. Every case reads and writes the
 * activity's fields directly.
 */
package com.mirero.app.pointunion.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class OrderCreateAndPayHandler extends Handler {

    final OrderCreateAndPayActivity activity;

    OrderCreateAndPayHandler(OrderCreateAndPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // default address lookup finished
            case 10:
                // With no default entry, the four text fields and addressId are cleared.
                if (activity.goodsEntity == null) {
                    activity.addressId = null;
                    activity.addressText.setText("");
                    activity.orderNameText.setText("");
                    activity.orderPhoneText.setText("");
                    activity.orderZipcodeText.setText("");
                } else {
                    // The Product fields carry the address data: remark and price make the address
                    // line, unit the name, description the phone, imageUrl the zip code, and title
                    // the addressId that SubmitOrderClickListener requires for type 1.
                    activity.addressText.setText(activity.goodsEntity.getRemark() + " " + activity.goodsEntity.getPrice());
                    activity.orderNameText.setText(activity.goodsEntity.getUnit());
                    activity.orderPhoneText.setText(activity.goodsEntity.getDescription());
                    activity.orderZipcodeText.setText(activity.goodsEntity.getImageUrl());
                    activity.addressId = activity.goodsEntity.getTitle();
                }
                break;
            case 20:
                // Once the code has been sent for the current totalPoints, both quantity buttons
                // are disabled; the quantity edit text itself is not changed here.
                activity.goodsNumAddView.setEnabled(false);
                activity.goodsNumMinusView.setEnabled(false);
                Toast.makeText(activity.context, "短信发送成功", Toast.LENGTH_SHORT).show();
                break;
            case 21:
                // On failure the countdown stored by SendSmsClickListener is cancelled, and its
                // onFinish is run at once instead of at the end of the countdown.
                activity.verifyCodeTimer.cancel();
                activity.verifyCodeTimer.onFinish();
                Toast.makeText(activity.context, "短信发送失败", Toast.LENGTH_SHORT).show();
                break;
        }
    }

}
