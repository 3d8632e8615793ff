/*
 * Binds a list of OrderAddressInfo entries to rows of an address-editing list, one row per entry,
 * and reuses row views through a holder stored in the view's tag. Each row shows the name, the
 * mobile number, and the full_name value plus the street address. A default marker is prefixed
 * when the entry's default flag is 1.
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
import com.mirero.app.pointunion.model.entity.OrderAddressInfo;

import java.util.List;

public class AddressEditAdapter extends BaseAdapter {

	/**
	 * Raw list, and getView casts each element to OrderAddressInfo, so an element of any other
	 * type throws ClassCastException.
	 */
	private List items;
	
	
	private Context context;

	public AddressEditAdapter(Context context, List items) {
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AddressEditHolder holder;
		if (convertView == null) {
			// Inflated without a parent, so the row root's own layout params are not applied; the
			// holder is created only on this path and is reused through the tag afterwards.
			convertView = LayoutInflater.from(context).inflate(R.layout.listitem_goods_address_edit,	null);
			holder = new AddressEditHolder();
			
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_order_name);
			holder.numberView = (TextView) convertView.findViewById(R.id.tv_order_number);
			holder.addressView = (TextView) convertView.findViewById(R.id.tv_order_address);
			holder.arrowView = (ImageView) convertView.findViewById(R.id.iv_address_arrow);
			convertView.setTag(holder);
		} else {
			holder = (AddressEditHolder) convertView.getTag();
		}
		if (items != null) {
			holder.nameView.setText(((OrderAddressInfo)items.get(position)).getName());
			holder.numberView.setText(((OrderAddressInfo)items.get(position)).getMobile());
			// Only the value 1 counts as default, and the text then reads "[默认]  <full_name>
			// <address>"; any other value shows just full_name and address.
			if (((OrderAddressInfo)items.get(position)).getIs_default() == 1) {
				holder.addressView.setText("[默认]  "+((OrderAddressInfo) items.get(position)).getFull_name()+"  "+((OrderAddressInfo) items.get(position)).getAddress());
			}else {
				holder.addressView.setText(((OrderAddressInfo) items.get(position)).getFull_name()+"  "+((OrderAddressInfo) items.get(position)).getAddress());
			}
		}
		
		return convertView;
	}

	/**
	 * Caches the row's child views so that recycled rows skip findViewById; arrowView is looked up
	 * but never changed here.
	 */
	public static class AddressEditHolder {
		private TextView nameView;
		private TextView numberView;
		private TextView addressView;
		private ImageView  arrowView;
		
	}
}
