/*
 * Shows a plain text list of category labels, each row backed by a Map whose value supplies the
 * text, with no arrow, highlight or selection state. Row views are reused through a tag-stored
 * holder that keeps only the label view.
 */
package com.mirero.app.pointunion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mirero.app.pointunion.R;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class OrderCategoryNextAdapter extends BaseAdapter {

	private List items;
	
	private Context context;

	public OrderCategoryNextAdapter(Context context, List items) {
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
		CategoryTextHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.listitem_order_category_next,	null);
			holder = new CategoryTextHolder();
			
			holder.categoryView = (TextView) convertView.findViewById(R.id.tv_order_category);
			
			convertView.setTag(holder);
		} else {
			holder = (CategoryTextHolder) convertView.getTag();
		}
		if (items != null) {
			Map map = (Map) items.get(position);
			// Each key overwrites the text, so the label shown is the value of the last key in the
			// map's iteration order; a one-entry map shows its single value.
			for (String key : (Set<String>) map.keySet()) {
				holder.categoryView.setText((CharSequence) map.get(key));
			}

		}

		return convertView;
	}

	public static class CategoryTextHolder {
		private TextView categoryView;
	}
}
