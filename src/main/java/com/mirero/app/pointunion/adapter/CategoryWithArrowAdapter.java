/*
 * Lists category rows backed by Maps whose value is the label, shows an arrow on every row except
 * the first, and highlights the selected row. The selection defaults to position 0. On each bind,
 * visibility and background are first reset to their defaults and then overridden, so recycled
 * rows never keep another row's state.
 */
package com.mirero.app.pointunion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirero.app.pointunion.R;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class CategoryWithArrowAdapter extends BaseAdapter {

	private List items;
	private Context context;
	private int selectedPosition = 0;

	public CategoryWithArrowAdapter(Context context, List items) {
		this.items = items;
		this.context = context;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CategoryWithArrowHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.listitem_order_category,	null);
			holder = new CategoryWithArrowHolder();
			
			holder.categoryView = (TextView) convertView.findViewById(R.id.tv_order_category);
			holder.arrowView = (ImageView) convertView.findViewById(R.id.iv_list_arrow);
			holder.rowLayout = (RelativeLayout) convertView.findViewById(R.id.rl_list_item);
			convertView.setTag(holder);
		} else {
			holder = (CategoryWithArrowHolder) convertView.getTag();
		}
		if (items != null) {
			Map map = (Map) items.get(position);
			// The label is the value of the last key iterated, and a single-entry map gives its
			// one value.
			for (String key : (Set<String>) map.keySet()) {
				holder.categoryView.setText((CharSequence) map.get(key));
			}
		}
		holder.arrowView.setVisibility(View.VISIBLE);
		holder.rowLayout.setBackgroundResource(R.color.c1);
		// Row 0 never shows an arrow, whichever row is selected.
		if (position == 0){
			holder.arrowView.setVisibility(View.GONE);
		}
		if (position == selectedPosition){
			holder.rowLayout.setBackgroundResource(R.color.c8);
		}
		
		return convertView;
	}

	/**
	 * Needs notifyDataSetChanged to repaint; with the default of 0, the first row starts out
	 * highlighted.
	 */
	public void setSelectedPosition(int position){
		selectedPosition = position;
	}
	
	public static class CategoryWithArrowHolder {
		private TextView categoryView;
		private ImageView arrowView;
		private RelativeLayout rowLayout;
	}
}
