package com.mirero.app.pointunion.activity;

import android.widget.PopupWindow;

class EditAddressPopupDismissListener implements PopupWindow.OnDismissListener {

    EditAddressPopupDismissListener(EditAddressActivity activity) {
        this.activity = activity;
    }

    public void onDismiss() {
        // areaText holds the area names joined by the click listeners, so this shows
        // the full chosen area.
        activity.addressView.setText(activity.areaText);
    }

    final EditAddressActivity activity;
}
