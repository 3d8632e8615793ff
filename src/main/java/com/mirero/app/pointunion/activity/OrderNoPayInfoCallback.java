/*
 * Handles the order detail reply for the unpaid-order screen by storing the detail on the activity
 * and writing it into that screen's text and image views. Code 0 means success; any other code
 * only shows a failure toast. The activity's deliverType must be set before the reply arrives,
 * because it picks which views are filled. Values other than 1, 2 and 3 store the detail and fill
 * nothing.
 */
package com.mirero.app.pointunion.activity;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.net.OrderDetailRequest;
import com.mirero.app.pointunion.utils.CommonUtils;
import com.mirero.sdk.net.http.HttpResponse;

/**
 * Fills the unpaid-order screen from the order detail response. Which views get filled depends on
 * activity.deliverType.
 */
class OrderNoPayInfoCallback implements HttpResponse.ResponseListener {

    final OrderNoPayActivity activity;

    OrderNoPayInfoCallback(OrderNoPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(HttpResponse response) {

        if (response.code == 0) {
            OrderDetailRequest.OrderDetailResponse orderResp = (OrderDetailRequest.OrderDetailResponse) response;
            // Kept on the activity so later steps on that screen can read the same detail.
            activity.orderDetail = orderResp.detail;
            if (activity.deliverType == 1) {
                activity.orderNameText.setText(activity.orderDetail.getUName());
                activity.orderPhoneText.setText(activity.orderDetail.getUMobile());
                activity.orderAddressText.setText(activity.orderDetail.getUAddress());
                activity.orderZipcodeText.setText(activity.orderDetail.getZipCode());
                activity.orderSendExplainText
                        .setText(activity.orderDetail.getUReceiveExplain());
                
                // The receive time id arrives as a string and is parsed here. 0, 1 and 2 pick the
                // both-days, workday and holiday texts, and any other number leaves the current
                // text as it was.
                switch (Integer.valueOf(activity.orderDetail.getRecieveTimeId())) {
                case 0:
                    activity.orderSendTimeText.setText(R.string.order_send_both);
                    break;
                case 1:
                    activity.orderSendTimeText.setText(R.string.order_send_workday);
                    break;
                case 2:
                    activity.orderSendTimeText.setText(R.string.order_send_holiday);
                    break;
                default:
                    break;
                }                
            } else if (activity.deliverType == 2) {
                // For type 2 the contact line is the mobile number, paired with the phone
                // confirmation text.
                activity.cardOrPhoneText
                        .setText(activity.orderDetail.getUMobile());
                activity.virtualGoodText.setText(activity
                        .getString(R.string.deliver_phone_confirm));
            } else if (activity.deliverType == 3) {
                // An empty card value falls back to the mobile number with the first card
                // confirmation text. Otherwise the card icon, the card number and the card
                // confirmation text are shown.
                if (activity.orderDetail.getUCard().equals("")) {
                    activity.cardOrPhoneText.setText(activity.orderDetail
                            .getUMobile());
                    activity.virtualGoodText.setText(activity
                            .getString(R.string.deliver_card_confirm1));
                } else {
                    activity.goodsLabelImage
                            .setBackgroundResource(R.drawable.card_icon);
                    activity.cardOrPhoneText
                            .setText(activity.orderDetail.getUCard());
                    activity.virtualGoodText.setText(activity
                            .getString(R.string.deliver_card_confirm));
                }
            }
        } else {
            CommonUtils.showToast("订单信息获取失败...");
        }
    }
}
