/*
 * Opens the three-column area picker when the address field is touched. When the finger lifts, it
 * inflates a fresh popup layout, points the activity's three list fields at its columns, hides the
 * keyboard, requests the top-level areas and wires the first column to the province listener
 * before showing the popup.
 */
package com.mirero.app.pointunion.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.ListView;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.net.AreaListRequest;

class AddressPopupTouchListener implements OnTouchListener {
  
  final CreateAddressActivity activity;

  AddressPopupTouchListener(final CreateAddressActivity activity) {
    super();
    
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_UP) {
      final View parent = View.inflate(activity.context, R.layout.list_main_third, null);

      activity.districtList = (ListView) parent.findViewById(R.id.lv_list_first);
      activity.provinceList = (ListView) parent.findViewById(R.id.lv_list_second);
      activity.cityList = (ListView) parent.findViewById(R.id.lv_list_third);

      activity.hideKeyboard();

      //进行省，市，区三级联动的逻辑
      AreaListRequest request = new AreaListRequest(0);
      activity.sendRequest(request, 0);//参数为0代表第一级省
      activity.districtList.setOnItemClickListener(activity.provinceItemListener);//传OnItemClickListener监听

      //显示弹出框
      activity.showPopup(R.id.tv_address,parent,20, 30);
    }
    
    // Returning false leaves the event unconsumed, so the view's own touch handling still runs.
    return false;
  }
}
