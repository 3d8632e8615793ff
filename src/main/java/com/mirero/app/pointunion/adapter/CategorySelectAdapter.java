/*
 * Lists category rows, each backed by a Map whose value is the label, and highlights one selected
 * row. The arrow icon is hidden once, when a row view is first built. The background is set on
 * each bind from selectedPosition, which starts at -1, so no row is highlighted until
 * setSelectedPosition is called.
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

public class CategorySelectAdapter extends BaseAdapter {

	public List items;
	private Context context;
	private int selectedPosition = -1;

	public CategorySelectAdapter(Context context, List items) {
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
		CategorySelectHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.listitem_order_category,	null);
			holder = new CategorySelectHolder();
			
			holder.categoryView = (TextView) convertView.findViewById(R.id.tv_order_category);
			holder.arrowView = (ImageView) convertView.findViewById(R.id.iv_list_arrow);
			holder.arrowView.setVisibility(View.GONE);
			holder.rowLayout = (RelativeLayout) convertView.findViewById(R.id.rl_list_item);
			convertView.setTag(holder);
		} else {
			holder = (CategorySelectHolder) convertView.getTag();
		}
		if (items != null) {
			Map map = (Map) items.get(position);
			// Sets the text once per key, so the last key in the map's iteration order wins; with
			// a single-entry map, that is its one value.
			for (String key : (Set<String>) map.keySet()) {
				holder.categoryView.setText((CharSequence) map.get(key));
			}
		}
		// Both branches set the background, so a recycled row that was highlighted goes back to
		// c1.
		if (position == selectedPosition){
			holder.rowLayout.setBackgroundResource(R.color.c8);
		}else {
			holder.rowLayout.setBackgroundResource(R.color.c1);
		}
		
		return convertView;
	}

	/**
	 * Takes effect only on the next getView; callers need notifyDataSetChanged to repaint the rows
	 * already on screen.
	 */
	public void setSelectedPosition(int position){
		selectedPosition = position;
	}
	
	public static class CategorySelectHolder {
		private TextView categoryView;
		private ImageView  arrowView;
		private RelativeLayout rowLayout;
		
	}
}
