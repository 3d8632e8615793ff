/*
 * Checks the edit-address form on click and calls saveAddress only when every check passes; the
 * first check that fails shows its own fixed long toast and stops.
 */
package com.mirero.app.pointunion.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.mirero.app.pointunion.utils.CommonUtils;

class EditAddressSaveClickListener implements View.OnClickListener {

    EditAddressSaveClickListener(EditAddressActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // A tap for which isRapidClick returns true is ignored. The checks run in this order: a
        // zip code is optional but must pass isPostalCode when filled, then the name must be
        // present, the mobile must be present and pass isMobileNumber, an area must be chosen in
        // addressView, and the detail address must be present. For example, an empty zip with a
        // name but no mobile stops at the mobile check.
        if (!CommonUtils.isRapidClick())
            if (!TextUtils.isEmpty(activity.zipCodeInput.getText().toString()) && !CommonUtils.isPostalCode(activity.zipCodeInput.getText().toString()))
                Toast.makeText(activity.context, "\u90AE\u653F\u7F16\u7801\u8F93\u5165\u4E0D\u6B63\u786E", Toast.LENGTH_LONG).show();
            else if (TextUtils.isEmpty(activity.nameInput.getText().toString()))
                Toast.makeText(activity.context, "\u8BF7\u8F93\u5165\u6536\u8D27\u4EBA\u59D3\u540D", Toast.LENGTH_LONG).show();
            else if (TextUtils.isEmpty(activity.mobileInput.getText().toString()))
                Toast.makeText(activity.context, "\u8BF7\u8F93\u5165\u624B\u673A\u53F7\u7801", Toast.LENGTH_LONG).show();
            else if (!CommonUtils.isMobileNumber(activity.mobileInput.getText().toString()))
                Toast.makeText(activity.context, "\u624B\u673A\u53F7\u7801\u8F93\u5165\u4E0D\u6B63\u786E", Toast.LENGTH_LONG).show();
            else if (TextUtils.isEmpty(activity.addressView.getText().toString()))
                Toast.makeText(activity.context, "\u8BF7\u9009\u62E9\u6240\u5728\u5730\u533A", Toast.LENGTH_LONG).show();
            else if (TextUtils.isEmpty(activity.addressDetailInput.getText().toString()))
                Toast.makeText(activity.context, "\u8BF7\u8F93\u5165\u8BE6\u7EC6\u5730\u5740", Toast.LENGTH_LONG).show();
            else
                activity.saveAddress();
    }

    final EditAddressActivity activity;
}
