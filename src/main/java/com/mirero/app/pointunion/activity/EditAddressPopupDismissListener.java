package com.mirero.app.pointunion.activity;

import android.widget.PopupWindow;

class EditAddressPopupDismissListener implements PopupWindow.OnDismissListener {

    EditAddressPopupDismissListener(EditAddressActivity activity) {
        this.activity = activity;
    }

    public void onDismiss() {
        // streetId holds the area names joined by the click listeners, not an id, so this shows
        // the full chosen area.
        activity.addressView.setText(activity.streetId);
    }

    final EditAddressActivity activity;
}
