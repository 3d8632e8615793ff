/*
 * Binds OrderAddressInfo entries to rows of an address-picking list and marks the default address
 * with a checked box. The box state, its background drawable and the default prefix all follow the
 * entry's default flag. They are set again on every bind, so a recycled row never keeps another
 * entry's state. setItems swaps the backing list for later refreshes.
 */
package com.mirero.app.pointunion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.model.entity.OrderAddressInfo;

import java.util.List;

public class AddressSelectAdapter extends BaseAdapter {

	private List items;
	private Context context;

	public AddressSelectAdapter(Context context, List items) {
		this.items = items;
		this.context = context;
	}
	/**
	 * Replaces the list only; the caller must call notifyDataSetChanged so the list view redraws
	 * with the new count and rows.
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
		AddressSelectHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.listitem_goods_address,	null);
			holder = new AddressSelectHolder();
			
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_order_name);
			holder.numberView = (TextView) convertView.findViewById(R.id.tv_order_number);
			holder.addressView = (TextView) convertView.findViewById(R.id.tv_order_address);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_address_check);
			convertView.setTag(holder);
		} else {
			holder = (AddressSelectHolder) convertView.getTag();
		}
		if (items != null) {
			holder.nameView.setText(((OrderAddressInfo)items.get(position)).getName());
			holder.numberView.setText(((OrderAddressInfo)items.get(position)).getMobile());
			// Not clickable, so taps reach the row instead of toggling the box, and the checked
			// state stays tied to the data.
			holder.checkBox.setClickable(false);
			// Each branch sets the checked state and the background together; dropping either
			// would leave a recycled row showing the previous entry's selection.
			if (((OrderAddressInfo) items.get(position)).getIs_default() == 1) {
				holder.checkBox.setChecked(true);
				holder.checkBox.setBackgroundResource(R.drawable.checkbox_address_p);
				holder.addressView.setText("[默认]  "+((OrderAddressInfo) items.get(position)).getFull_name()+"  "+((OrderAddressInfo) items.get(position)).getAddress());
			}else {
				holder.checkBox.setChecked(false);
				holder.checkBox.setBackgroundResource(R.drawable.checkbox_address_n);
				holder.addressView.setText(((OrderAddressInfo) items.get(position)).getFull_name()+"  "+((OrderAddressInfo) items.get(position)).getAddress());
			}
		}
		
		return convertView;
	}

	public static class AddressSelectHolder {
		private TextView nameView;
		private TextView numberView;
		private TextView addressView;
		private CheckBox checkBox;
		
	}
}
