/*
 * Handles a tap in the picker's second column. It requests the tapped city's districts as level 2,
 * appends the city name to the display text in cityCode, and then arms the third column with the
 * district listener.
 */
package com.mirero.app.pointunion.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import com.mirero.app.pointunion.net.AreaListRequest;

class SecondLevelItemClickListener implements OnItemClickListener {
  
  final CreateAddressActivity activity;

  SecondLevelItemClickListener(final CreateAddressActivity activity) {
    super();
    
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.cityAdapter.setSelectedPosition(position);
    activity.cityAdapter.notifyDataSetInvalidated();

    //需要根据市来传
    Map city = (Map) activity.cityData.get(position);
    Set key = city.keySet();
    Iterator iter = key.iterator();
    // Everything from the first double space on is cut off first, so a new city name replaces an
    // earlier one instead of stacking; for example "A  B" becomes "A" before the new name is
    // appended.
    if (activity.cityCode != null && activity.cityCode.indexOf("  ") >= 0) {
      activity.cityCode = activity.cityCode.substring(0, activity.cityCode.indexOf("  "));
    }
    while (iter.hasNext()) {
      String name = (String) iter.next(); //获取key

      AreaListRequest request = new AreaListRequest(Integer.valueOf(name));
      activity.sendRequest(request, 2);//传2代表区
      activity.provinceCode = name;
      //显示在文本框里的
      activity.cityCode = activity.cityCode + "  " + (String) city.get(name);
    }
    activity.cityList.setOnItemClickListener(activity.districtItemListener);
  }
}
