package com.mirero.app.pointunion.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.net.AreaListRequest;

class EditAddressPopupTouchListener implements View.OnTouchListener {

    EditAddressPopupTouchListener(EditAddressActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View view, MotionEvent motionevent) {
        // Acting on ACTION_UP alone opens the popup once per tap. Returning false lets the view
        // still handle the event.
        if (motionevent.getAction() == MotionEvent.ACTION_UP) {
            View popupView = View.inflate(activity.context, R.layout.list_main_third, null);
            activity.provinceListView = (ListView) popupView.findViewById(R.id.lv_list_first);
            activity.cityListView = (ListView) popupView.findViewById(R.id.lv_list_second);
            activity.districtListView = (ListView) popupView.findViewById(R.id.lv_list_third);
            activity.hideKeyboard();
            // Level 0 asks for the top list. Its callback fills provinceItems and posts code 0, which
            // fills provinceListView.
            AreaListRequest httprequest = new AreaListRequest(0);
            activity.executeRequest(httprequest, 0);
            activity.provinceListView.setOnItemClickListener(activity.provinceClickListener);
            activity.showAreaPopup(R.id.tv_address, popupView, 20, 30);
        }
        return false;
    }

    final EditAddressActivity activity;
}
