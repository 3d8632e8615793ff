/*
 * Binds search results, Address entries that carry goods data, to rows showing a name, a picture
 * and a point value. Images load through the shared ImageLoader with AppDataManager's medium
 * display options. setItems lets the result list be replaced after a new search.
 */
package com.mirero.app.pointunion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.model.AppDataManager;
import com.mirero.app.pointunion.model.entity.Address;
import com.mirero.sdk.imageloader.DisplayOptions;
import com.mirero.sdk.imageloader.ImageLoader;

import java.util.List;

public class SearchResultAdapter extends BaseAdapter {

	private List items;
	private DisplayOptions imageLoader;

	private Context context;

	public SearchResultAdapter(Context context, List items) {
		this.items = items;
		this.context = context;
		this.imageLoader = AppDataManager.getInstance().middleOptions;
	}
	
	/**
	 * Swaps the list without notifying; call notifyDataSetChanged afterwards, or the list view
	 * keeps the old count.
	 */
	public void setItems(List items){
		this.items = items;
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchResultHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.search_list_item,	null);
			
			holder = SearchResultHolder.bind(convertView);
		} else {
			holder = (SearchResultHolder) convertView.getTag();
		}
		if (this.items != null) {
			// City holds the goods name and province the image URL, the same province-as-image
			// mapping that the recommended goods rows use.
			holder.nameView.setText(((Address)items.get(position)).getCity());
			ImageLoader.getInstance().display(((Address)items.get(position)).getProvince(), holder.picView,imageLoader);
			// String.valueOf turns the mobile field, used here as the point value, into display
			// text.
			holder.pointView.setText(String.valueOf(((Address)items.get(position)).getMobile()));
		}
		return convertView;
	}

	public static class SearchResultHolder {
		private ImageView picView;
		private TextView nameView;
		private TextView pointView;

		/**
		 * Finds the three child views once and stores the holder as the row's tag, which getView
		 * reads back for recycled rows.
		 */
		public static SearchResultHolder bind(View convertView) {
			SearchResultHolder holder = new SearchResultHolder();
			holder.picView = (ImageView) convertView.findViewById(R.id.iv_goods_pic);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_goods_name);
			holder.pointView = (TextView) convertView.findViewById(R.id.tv_sale_point);
			convertView.setTag(holder);
			return holder;
		}
	}
}
