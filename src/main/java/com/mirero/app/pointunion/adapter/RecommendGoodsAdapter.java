/*
 * Lays out recommended goods three to a row: each list row binds up to three consecutive items
 * from a flat list into left, middle and right slots. getCount rounds the item count up to whole
 * rows, and getView maps row position to item indices position*3 through position*3+2, hiding
 * slots past the end. Each filled slot shows an image, a name and a point price with an enlarged
 * number, and stores the goods id as its tag. onClick reads that tag to open the goods detail
 * screen.
 */
package com.mirero.app.pointunion.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.activity.GoodsDetailActivity;
import com.mirero.app.pointunion.model.AppDataManager;
import com.mirero.app.pointunion.model.entity.Address;
import com.mirero.sdk.imageloader.DisplayOptions;
import com.mirero.sdk.imageloader.ImageLoader;

import java.util.List;

public class RecommendGoodsAdapter extends BaseAdapter implements View.OnClickListener {
	private List items;
	/**
	 * Large-image display options from AppDataManager, used for all three slot images.
	 */
	private DisplayOptions imageLoader;
	/**
	 * The h2 dimension in pixels, used as the absolute text size of the price number rather than
	 * as an image size.
	 */
	private int imageSize;
	private Context context;

	public RecommendGoodsAdapter(Context context, List items) {
		this.items = items;
		this.context = context;
		this.imageLoader = AppDataManager.getInstance().largeOptions;
		this.imageSize = context.getResources().getDimensionPixelSize(R.dimen.h2);
	}

	@Override
	public int getCount() {
		int count = 0;
		if(items != null){
			int size = items.size();
			// Ceiling division: 7 items give 7/3 = 2 plus 1 for the remainder, so 3 rows; 6 items
			// give exactly 2; a null list gives 0.
			count = size/3 + (size%3 == 0 ? 0 : 1);
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		return position/3;
	}

	@Override
	public long getItemId(int position) {
		return position/3;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecommendRowHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_home_recommend, null);
			holder = RecommendRowHolder.bind(convertView);
		} else {
			holder = (RecommendRowHolder) convertView.getTag();
		}
		if (items != null) {
			// Example: row 2 of 7 items covers indices 6, 7 and 8; only 6 exists, so the middle
			// and right slots become invisible.
			int index = position*3;
			if(index < items.size()){
				holder.leftLayout.setVisibility(View.VISIBLE);
				Address address = (Address) items.get(index);
				// The street field carries the goods id stored as the slot's tag; the province
				// field is the image URL, email is the name and mobile is the price.
				String id = address.getStreet();
				ImageLoader.getInstance().display(address.getProvince(),
						holder.leftImage, imageLoader);
				holder.leftName.setText(address.getEmail());
				String price = address.getMobile();
				SpannableString spannableString = new SpannableString(
						context.getString(R.string.goods_price_point, price));
				// Enlarges only the first price.length() characters, so the goods_price_point
				// format must start with the price, and price must be non-null.
				spannableString.setSpan(new AbsoluteSizeSpan(imageSize), 0, price.length(),
						Spannable.SPAN_EXCLUSIVE_INCLUSIVE);// 字号
				holder.leftPrice.setText(spannableString);
				// The id travels on the view itself, so one shared listener serves every slot, and
				// recycled views pick up the new id on each bind.
				holder.leftLayout.setTag(id);
				holder.leftLayout.setOnClickListener(this);
			}else{
				// INVISIBLE rather than GONE keeps the empty slot's width, so the filled slots
				// stay in their columns.
				holder.leftLayout.setVisibility(View.INVISIBLE);
			}
			index++;
			if(index < items.size()){
				holder.middleLayout.setVisibility(View.VISIBLE);
				Address address = (Address) items.get(index);
				String id = address.getStreet();
				ImageLoader.getInstance().display(address.getProvince(),
						holder.middleImage, imageLoader);
				holder.middleName.setText(address.getEmail());
				String price = address.getMobile();
				SpannableString spannableString = new SpannableString(
						context.getString(R.string.goods_price_point, price));
				spannableString.setSpan(new AbsoluteSizeSpan(imageSize), 0, price.length(),
						Spannable.SPAN_EXCLUSIVE_INCLUSIVE);// 字号
				holder.middlePrice.setText(spannableString);
				holder.middleLayout.setTag(id);
				holder.middleLayout.setOnClickListener(this);
			}else{
				holder.middleLayout.setVisibility(View.INVISIBLE);
			}
			index++;
			if(index < items.size()){
				holder.rightLayout.setVisibility(View.VISIBLE);
				Address address = (Address) items.get(index);
				String id = address.getStreet();
				ImageLoader.getInstance().display(address.getProvince(),
						holder.rightImage, imageLoader);
				holder.rightName.setText(address.getEmail());
				String price = address.getMobile();
				SpannableString spannableString = new SpannableString(
						context.getString(R.string.goods_price_point, price));
				spannableString.setSpan(new AbsoluteSizeSpan(imageSize), 0, price.length(),
						Spannable.SPAN_EXCLUSIVE_INCLUSIVE);// 字号
				holder.rightPrice.setText(spannableString);
				holder.rightLayout.setTag(id);
				holder.rightLayout.setOnClickListener(this);
			}else{
				holder.rightLayout.setVisibility(View.INVISIBLE);
			}
		}
		return convertView;
	}

	@Override
	public void onClick(View v) {
		// An empty or null tag is ignored, so a slot without an id opens nothing.
		String id = (String)v.getTag();
		if(!TextUtils.isEmpty(id)){
			context.startActivity(GoodsDetailActivity.createIntent(context, id));
		}
	}

	public static class RecommendRowHolder {
		LinearLayout leftLayout;
		LinearLayout middleLayout;
		LinearLayout rightLayout;
		ImageView leftImage;
		TextView leftName;
		TextView leftPrice;
		ImageView middleImage;
		TextView middleName;
		TextView middlePrice;
		ImageView rightImage;
		TextView rightName;
		TextView rightPrice;

		/**
		 * Looks up each slot's children inside that slot's own layout, because all three slots use
		 * the same child ids; the holder is also stored as the row's tag.
		 */
		public static RecommendRowHolder bind(View convertView) {
			RecommendRowHolder holder = new RecommendRowHolder();
			holder.leftLayout = (LinearLayout) convertView.findViewById(R.id.ll_item_left);
			holder.middleLayout = (LinearLayout) convertView.findViewById(R.id.ll_item_middle);
			holder.rightLayout = (LinearLayout) convertView.findViewById(R.id.ll_item_right);
			holder.leftImage = (ImageView) holder.leftLayout.findViewById(R.id.iv_photo);
			holder.leftName = (TextView) holder.leftLayout.findViewById(R.id.tv_name);
			holder.leftPrice = (TextView) holder.leftLayout.findViewById(R.id.tv_price);
			holder.middleImage = (ImageView) holder.middleLayout.findViewById(R.id.iv_photo);
			holder.middleName = (TextView) holder.middleLayout.findViewById(R.id.tv_name);
			holder.middlePrice = (TextView) holder.middleLayout.findViewById(R.id.tv_price);
			holder.rightImage = (ImageView) holder.rightLayout.findViewById(R.id.iv_photo);
			holder.rightName = (TextView) holder.rightLayout.findViewById(R.id.tv_name);
			holder.rightPrice = (TextView) holder.rightLayout.findViewById(R.id.tv_price);
			convertView.setTag(holder);
			return holder;
		}
	}
}
