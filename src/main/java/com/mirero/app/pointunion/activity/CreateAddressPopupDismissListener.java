/*
 * When the popup is dismissed, writes the activity's cityCode into addressText after two leading
 * spaces, so a cityCode of "X" shows as "  X".
 */
package com.mirero.app.pointunion.activity;

import android.widget.PopupWindow;

class CreateAddressPopupDismissListener implements PopupWindow.OnDismissListener {

    CreateAddressPopupDismissListener(CreateAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.addressText.setText("  " + activity.cityCode);

    }

    final CreateAddressActivity activity;
}
