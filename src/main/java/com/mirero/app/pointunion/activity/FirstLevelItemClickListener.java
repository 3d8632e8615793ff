/*
 * Handles a tap in the picker's first column. It highlights the row, requests the tapped entry's
 * child areas as level 1, records its key and value on the activity, and then arms the second
 * column with the city listener.
 */
package com.mirero.app.pointunion.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import com.mirero.app.pointunion.net.AreaListRequest;

class FirstLevelItemClickListener implements OnItemClickListener {
  
  final CreateAddressActivity activity;

  FirstLevelItemClickListener(final CreateAddressActivity activity) {
    super();
    
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.provinceAdapter.setSelectedPosition(position);
    activity.provinceAdapter.notifyDataSetInvalidated();

    //需要根据省来传
    //点击省拿到省的name，去请求
    Map city = (Map) activity.provinceData.get(position);
    // Each key is parsed with Integer.valueOf as the area id, and its value becomes the display
    // text; a map with several keys sends several requests and keeps the last pair.
    Set key = city.keySet();
    Iterator iter = key.iterator();
    while (iter.hasNext()) {
      String name = (String) iter.next(); //获取key

      AreaListRequest request = new AreaListRequest(Integer.valueOf(name));
      activity.sendRequest(request, 1);//传1代表市
      activity.provinceCode = name;
      //显示在文本框里的
      activity.cityCode = (String) city.get(name);
    }
    activity.provinceList.setOnItemClickListener(activity.cityItemListener);
  }
}
