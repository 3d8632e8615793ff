package com.mirero.app.pointunion.activity;

import android.view.View;
import android.widget.AdapterView;

import com.mirero.app.pointunion.net.AreaListRequest;

import java.util.Map;
import java.util.Set;

class EditAddressCityClickListener implements AdapterView.OnItemClickListener {

    EditAddressCityClickListener(EditAddressActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        activity.cityAdapter.setSelectedPosition(i);
        activity.cityAdapter.notifyDataSetInvalidated();
        if (activity.streetId != null && activity.streetId.indexOf("  ") >= 0) {
            activity.streetId = activity.streetId.substring(0, activity.streetId.indexOf("  "));
        }
        // Same pattern one level down: each key starts a level-2 request, which fills streetItems
        // for the third column.
        for (String key : (Set<String>) ((Map) activity.districtItems.get(i)).keySet()) {
            AreaListRequest httprequest = new AreaListRequest(Integer.valueOf(key));
            activity.executeRequest(httprequest, 2);
            activity.districtId = key;
            // Adds the name after two spaces to the text left by the province step, e.g. "A"
            // becomes "A  B". A null streetId would add the text "null".
            activity.streetId = (new StringBuilder(String.valueOf(activity.streetId))).append("  ")
                    .append((String) ((Map) activity.districtItems.get(i)).get(key)).toString();
        }

        activity.districtListView.setOnItemClickListener(activity.districtClickListener);
    }

    final EditAddressActivity activity;
}
