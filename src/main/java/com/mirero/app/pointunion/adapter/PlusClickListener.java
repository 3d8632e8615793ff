/*
 * On a plus tap, reads the row's current "num" and "point" strings, writes the incremented
 * quantity, the point value, the checked state and increasing = true into the adapter's shared
 * fields, and reports them through NumberListener. For example, "num" "3" leads to
 * onNumberChanged(position, 4, point, selected, true).
 */
package com.mirero.app.pointunion.adapter;

import android.view.View;

import java.util.HashMap;

/**
 * +操作点击事件监听器
 */
class PlusClickListener implements View.OnClickListener {

	final CartAdapter adapter;
    private final int position;

    PlusClickListener(CartAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.num = Integer.valueOf((String) ((HashMap) (adapter.items.get(position))).get("num")).intValue() + 1;
        adapter.point = Double.valueOf((String) ((HashMap)(adapter.items.get(position))).get("point"));
        adapter.selected = adapter.selectedMap.get(position)!=null;
        adapter.increasing = true;
        adapter.numberListener.onNumberChanged(position, adapter.num, adapter.point, adapter.selected, adapter.increasing);
    }
}
