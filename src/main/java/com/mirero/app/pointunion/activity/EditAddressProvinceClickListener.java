package com.mirero.app.pointunion.activity;

import android.view.View;
import android.widget.AdapterView;

import com.mirero.app.pointunion.net.AreaListRequest;

import java.util.Map;
import java.util.Set;

class EditAddressProvinceClickListener implements AdapterView.OnItemClickListener {

    EditAddressProvinceClickListener(EditAddressActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        activity.provinceAdapter.setSelectedPosition(i);
        activity.provinceAdapter.notifyDataSetInvalidated();
        // Each item is a map from area key to name. Each key starts a level-1 request, and
        // areaText is reset to that name, which starts the joined address. Integer.valueOf throws
        // on a non-numeric key.
        for (String key : (Set<String>) ((Map) activity.provinceItems.get(i)).keySet()) {
            AreaListRequest httprequest = new AreaListRequest(Integer.valueOf(key));
            activity.executeRequest(httprequest, 1);
            activity.districtId = key;
            activity.areaText = (String) ((Map) activity.provinceItems.get(i)).get(key);
        }

        activity.cityListView.setOnItemClickListener(activity.cityClickListener);
    }

    final EditAddressActivity activity;
}
