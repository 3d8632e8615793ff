/*
 * Checks the order form and sends an OrderCreateRequest. The checks run in order, and the first
 * failure shows one message and stops: empty verify code; for type 2 an empty or invalid phone;
 * for type 3 an empty card or phone; for type 1 a null addressId. When isChange is "1", the
 * request needs a network connection and a loading view, and its reply goes to
 * SubmitOrderPayCallback. Otherwise the request goes out at once and its reply goes to
 * SubmitOrderDirectCallback.
 */
package com.mirero.app.pointunion.activity;

import android.view.View;
import android.widget.Toast;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.model.AppDataManager;
import com.mirero.app.pointunion.net.OrderCreateRequest;
import com.mirero.app.pointunion.net.networkobject.Member;
import com.mirero.app.pointunion.utils.CommonUtils;
import com.mirero.sdk.net.http.HttpManager;

class SubmitOrderClickListener implements View.OnClickListener {

    final OrderCreateAndPayActivity activity;

    SubmitOrderClickListener(OrderCreateAndPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The verify code is checked before any delivery field, so a form missing both reports
        // only the code.
        if (activity.verifyCodeEdit.getText().toString().equals("")) {
            Toast.makeText(activity.context, "验证码不可为空", Toast.LENGTH_LONG).show();
        } else if (activity.deliverType == 2 && activity.cardOrPhoneEdit.getText().toString().equals("")) {
            CommonUtils.showToast("请输入收货人手机号");
        } else if ((activity.deliverType == 2) && !CommonUtils.isMobileNumber(activity.cardOrPhoneEdit.getText().toString())) {
            CommonUtils.showToast("收货人手机号输入不正确");
        } else if ((activity.deliverType == 3) && activity.cardOrPhoneEdit.getText().toString().equals("")) {
            CommonUtils.showToast("请输入收货人会员卡号或绑定手机号");
        } else if (activity.deliverType == 1 && activity.addressId == null) {
            Toast.makeText(activity.getApplicationContext(), R.string.address_data_empty, Toast.LENGTH_SHORT).show();
        } else if (activity.isChange.equals("1")) {
            // The network check and showLoading happen only on this branch; the other branch sends
            // without either.
            if (!CommonUtils.isNetworkConnected(activity)) {
                CommonUtils.showToast(R.string.errcode_network_unavailable);
            } else {
                activity.showLoading();
                final Member member = AppDataManager.getInstance().getMember();
                final String cardOrPhone = activity.cardOrPhoneEdit.getText().toString();
                // Only the field matching deliverType is filled: addressId for 1, the text for 2
                // as phone, and for 3 as card or phone. The other two fields go as null, while
                // receiveTime and the explanation text are always sent.
                final OrderCreateRequest request = new OrderCreateRequest(member.uid, member.mobile, activity.goodsId, activity.goodsCount
                        , activity.deliverType, activity.deliverType == 1 ? activity.addressId : null, activity.receiveTime
                        , activity.receiveExplainEdit.getText().toString()
                        , activity.deliverType == 2 ? cardOrPhone : null
                        , activity.deliverType == 3 ? cardOrPhone : null, activity.verifyCodeEdit.getText().toString());
                // The callback gets this listener so it can reach the activity, and it hides the
                // loading view shown above.
                new com.mirero.sdk.net.http.HttpSubmitTask(request, new SubmitOrderPayCallback(this));
                HttpManager.sendModelRequest(request);
            }
        } else {
            // without an entered receiver, the member's own mobile is used
            final Member member = AppDataManager.getInstance().getMember();
            String cardOrPhone = activity.cardOrPhoneEdit.getText().toString();
            if (cardOrPhone.equals("")) {
                cardOrPhone = member.mobile;
            }
            final OrderCreateRequest request = new OrderCreateRequest(member.uid, member.mobile, activity.goodsId, activity.goodsCount
                    , activity.deliverType, activity.deliverType == 1 ? activity.addressId : null, activity.receiveTime
                    , activity.receiveExplainEdit.getText().toString()
                    , activity.deliverType == 2 ? cardOrPhone : null
                    , activity.deliverType == 3 ? cardOrPhone : null, activity.verifyCodeEdit.getText().toString());
            new com.mirero.sdk.net.http.HttpSubmitTask(request, new SubmitOrderDirectCallback(this));
            HttpManager.sendModelRequest(request);
        }
    }

}
