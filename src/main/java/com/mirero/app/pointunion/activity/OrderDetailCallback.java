/*
 * Fills the order screen from an existing order's details. The loading view is always hidden
 * first; then on code 0 the receive-time radio or the card/phone field is set, depending on
 * deliverType.
 */
package com.mirero.app.pointunion.activity;

import com.mirero.app.pointunion.dao.OrderDetail;
import com.mirero.app.pointunion.net.OrderDetailRequest;
import com.mirero.sdk.net.http.HttpResponse;

class OrderDetailCallback implements HttpResponse.ResponseListener {

    /**
     * Holds the last reply's detail; it is read only inside onResponse.
     */
    private OrderDetail orderDetail;

    final OrderCreateAndPayActivity activity;

    OrderDetailCallback(OrderCreateAndPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(HttpResponse response) {
        activity.hideLoading();
        if (response.code == 0) {
            orderDetail = ((OrderDetailRequest.OrderDetailResponse) response).detail;
            if (activity.deliverType == 1) {
                // The id is parsed with Integer.valueOf, so non-numeric text throws
                // NumberFormatException. Values other than 0, 1 or 2 leave the radios unchanged.
                switch (Integer.valueOf(orderDetail.getRecieveTimeId())) {
                    case 0:
                        activity.bothTimeRadio.setChecked(true);
                        break;
                    case 1:
                        activity.workTimeRadio.setChecked(true);
                        break;
                    case 2:
                        activity.holidayTimeRadio.setChecked(true);
                        break;
                }
            } else if (activity.deliverType == 2) {
                // Types 2 and 3 share cardOrPhoneEdit, showing the mobile or the card; other types
                // change nothing.
                activity.cardOrPhoneEdit.setText(orderDetail.getUMobile());
            } else if (activity.deliverType == 3) {
                activity.cardOrPhoneEdit.setText(orderDetail.getUCard());
            }
        }
    }

}
