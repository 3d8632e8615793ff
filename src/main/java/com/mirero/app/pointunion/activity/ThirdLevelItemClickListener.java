/*
 * Handles a tap in the picker's third column: it highlights the row, appends the district name to
 * the display text in cityCode, stores the district's key in provinceCode and closes the popup.
 */
package com.mirero.app.pointunion.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

class ThirdLevelItemClickListener implements OnItemClickListener {
  
  final CreateAddressActivity activity;

  ThirdLevelItemClickListener(final CreateAddressActivity activity) {
    super();
    
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.districtAdapter.setSelectedPosition(position);
    activity.districtAdapter.notifyDataSetInvalidated();

    Map city = (Map) activity.districtData.get(position);
    Set key = city.keySet();
    Iterator iter = key.iterator();
    while (iter.hasNext()) {
      String name = (String) iter.next(); //获取key
      activity.provinceCode = name;
      //显示在文本框里的
      activity.cityCode  = activity.cityCode + "  " + (String) city.get(name);
    }
    // The popup closes without a further request, since the district is the last level.
    activity.popupWindow.dismiss();
  }
}
