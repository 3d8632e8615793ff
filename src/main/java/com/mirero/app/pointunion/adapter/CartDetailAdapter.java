/*
 * Shows cart lines built from four parallel lists of names, quantities, points and image URLs, all
 * indexed by the same position. The row count comes from names alone, so the other three lists
 * must be at least as long. Images load through the shared ImageLoader using the medium display
 * options held by AppDataManager, which must already be initialized when the adapter is built.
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
import com.mirero.sdk.imageloader.DisplayOptions;
import com.mirero.sdk.imageloader.ImageLoader;

import java.util.ArrayList;

public class CartDetailAdapter extends BaseAdapter {

	private ArrayList names;
	private ArrayList quantities;
	private ArrayList points;
	private ArrayList imageUrls;
	
	private DisplayOptions imageOptions;

	private Context context;

	public CartDetailAdapter(Context context ,ArrayList names,ArrayList quantities,ArrayList points,ArrayList imageUrls) {
		this.names = names;
		this.quantities = quantities;
		this.points = points;
		this.imageUrls = imageUrls;
		imageOptions = AppDataManager.getInstance().middleOptions;
		this.context = context;
	}

	@Override
	public int getCount() {
		return names.size();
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
		CartDetailViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_cart_detail,	null);
			holder = new CartDetailViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.cart_good_name);
			holder.quantityView = (TextView) convertView.findViewById(R.id.cart_good_num);
			holder.pointView = (TextView) convertView.findViewById(R.id.cart_good_point);
			holder.imageView = (ImageView) convertView.findViewById(R.id.cart_good_image);
			convertView.setTag(holder);
		} else {
			holder = (CartDetailViewHolder) convertView.getTag();
		}
		// Cast to CharSequence, so names may hold any text type; quantities and points below must
		// hold Strings, or the cast throws.
		holder.nameView.setText((CharSequence) names.get(position));
		// Example: quantity "3" shows as "X3", and points "500" on the next line shows as "500积分",
		// with the points unit as a suffix.
		holder.quantityView.setText("X"+(String) quantities.get(position));
		holder.pointView.setText((String) points.get(position)+"积分");
		// Called on every bind, so a recycled image view is pointed at the new URL and does not
		// keep the previous picture.
		ImageLoader.getInstance().display((String) imageUrls.get(position), holder.imageView,imageOptions);
		
		return convertView;
	}

	public static class CartDetailViewHolder {
		private TextView nameView;
		private TextView quantityView;
		private TextView pointView;
		private ImageView imageView;
		
	}
}
