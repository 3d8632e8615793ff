/*
 * Forwards each checkbox change for one cart row to the adapter's SelectListener, using the row
 * position captured when the row was bound, and prints that position to standard output.
 */
package com.mirero.app.pointunion.adapter;

import android.widget.CompoundButton;

/**
 * checkBox改变时监听器
 */
class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

	final CartAdapter adapter;
	private final int position;

	CheckChangeListener(CartAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		adapter.selectListener.onSelectChanged(position, isChecked);
		
		System.out.println("onCheckedChanged调用的位置" + position);

	}
}
