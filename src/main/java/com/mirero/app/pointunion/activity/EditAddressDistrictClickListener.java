package com.mirero.app.pointunion.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;
import java.util.Set;

class EditAddressDistrictClickListener implements AdapterView.OnItemClickListener {

    EditAddressDistrictClickListener(EditAddressActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        activity.districtAdapter.setSelectedPosition(i);
        activity.districtAdapter.notifyDataSetInvalidated();
        // Last level, so no request is sent. The name is appended, and dismissing the popup copies
        // the joined areaText into addressView.
        for (String key : (Set<String>) ((Map) activity.districtItems.get(i)).keySet()) {
            activity.districtId = key;
            activity.areaText = (new StringBuilder(String.valueOf(activity.areaText))).append("  ")
                    .append((String) ((Map) activity.districtItems.get(i)).get(key)).toString();
        }

        activity.areaPopup.dismiss();
    }

    final EditAddressActivity activity;
}
