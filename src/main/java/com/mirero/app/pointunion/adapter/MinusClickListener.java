/*
 * On a minus tap, reads the row's current "num" and "point" strings from the adapter's items. It
 * writes the decremented quantity, the point value, the row's checked state and increasing = false
 * into the adapter's shared fields and passes them to NumberListener, leaving the map itself
 * unchanged. For example, "num" "3" leads to onNumberChanged(position, 2, point, selected, false).
 */
package com.mirero.app.pointunion.adapter;

import android.view.View;

import java.util.HashMap;

/**
 * -操作点击事件监听器
 */
class MinusClickListener implements View.OnClickListener {

	final CartAdapter adapter;
    private final int position;

    MinusClickListener(CartAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.num = Integer.valueOf((String) ((HashMap) (adapter.items.get(position))).get("num")).intValue() - 1;
        adapter.point = Double.valueOf((String) ((HashMap)(adapter.items.get(position))).get("point"));
        adapter.selected = adapter.selectedMap.get(position)!=null;
        adapter.increasing = false;
        adapter.numberListener.onNumberChanged(position, adapter.num, adapter.point, adapter.selected, adapter.increasing);
    }
}
