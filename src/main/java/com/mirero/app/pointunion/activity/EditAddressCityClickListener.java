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
        if (activity.areaText != null && activity.areaText.indexOf("  ") >= 0) {
            activity.areaText = activity.areaText.substring(0, activity.areaText.indexOf("  "));
        }
        // Same pattern one level down: each key starts a level-2 request, which fills districtItems
        // for the third column.
        for (String key : (Set<String>) ((Map) activity.cityItems.get(i)).keySet()) {
            AreaListRequest httprequest = new AreaListRequest(Integer.valueOf(key));
            activity.executeRequest(httprequest, 2);
            activity.districtId = key;
            // Adds the name after two spaces to the text left by the province step, e.g. "A"
            // becomes "A  B". A null areaText would add the text "null".
            activity.areaText = (new StringBuilder(String.valueOf(activity.areaText))).append("  ")
                    .append((String) ((Map) activity.cityItems.get(i)).get(key)).toString();
        }

        activity.districtListView.setOnItemClickListener(activity.districtClickListener);
    }

    final EditAddressActivity activity;
}
