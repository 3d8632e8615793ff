/*
 * Shows the member's orders of one type in a paged pull-to-refresh list; subclasses supply the
 * order type and provider class. createContentView finds the list in the activity's window instead
 * of inflating one, and attaches OrderListAdapter. onResume reloads the first page through
 * loadData every time the screen resumes. loadData either queries the provider's clear-cache URI
 * with user id, type and paging arguments, or reads stored rows of that type with LIMIT/OFFSET.
 * Each bound row keeps its order fields in an OrderViewHolder, which onItemClick uses to open a
 * detail screen or a payment screen.
 */
package com.mirero.app.pointunion.fragment;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.activity.OrderDetailActivity;
import com.mirero.app.pointunion.activity.OrderNoPayActivity;
import com.mirero.app.pointunion.common.app.BaseListModelFragment;
import com.mirero.app.pointunion.model.AppDataManager;
import com.mirero.app.pointunion.provider.DataProvider;
import com.mirero.app.pointunion.utils.DecimalCalc;
import com.mirero.app.pointunion.utils.MoneyUtils;
import com.mirero.sdk.cursor.CursorAdapter;
import com.mirero.sdk.cursor.MultiCursor;
import com.mirero.sdk.imageloader.ImageLoader;
import com.mirero.uicomp.widget.refreshable.PullToRefreshBase;
import com.mirero.uicomp.widget.refreshable.RefreshableListView;

public abstract class BaseOrderListFragment extends BaseListModelFragment
implements OnItemClickListener, PullToRefreshBase.OnRefreshListener{

	/**
	 * Holds the row's data as well as its views, so onItemClick and SupplyAddressClickListener can
	 * act on the row after the cursor has moved on.
	 */
	public static class OrderViewHolder {
		TextView orderIdText;
		TextView statusText;
		TextView contentText;
		TextView numText;
		TextView pointText;
		TextView timeText;
		TextView supplyAddressText;
		
		ImageView orderImage;
		ImageView prizeImage;
		
		public String orderId;
		public int statusValue;
		public String goodsId;
		public String goodsName;
		public String salePoint;
		public boolean payPending;
		public boolean hasAddStatus;
		public String deliverType;
		public String orderItemId;
		public String goodsNum;
		public String goodsPic;
		public int orderType;
		
		public static OrderViewHolder createFromView(View view) {
			OrderViewHolder holder = new OrderViewHolder();
			holder.orderIdText = (TextView) view.findViewById(R.id.order_id);
			holder.statusText = (TextView) view.findViewById(R.id.order_status);
			holder.contentText = (TextView) view.findViewById(R.id.order_content);
			holder.numText = (TextView) view.findViewById(R.id.order_num);
			holder.pointText = (TextView) view.findViewById(R.id.order_point);
			holder.timeText = (TextView) view.findViewById(R.id.order_time);
			holder.supplyAddressText = (TextView) view.findViewById(R.id.order_supple_address);
			
			
			holder.orderImage = (ImageView) view.findViewById(R.id.order_image);
			holder.prizeImage = (ImageView) view.findViewById(R.id.image_prize);
			
			view.setTag(holder);
			return holder;
		}
	}

	class OrderListAdapter extends CursorAdapter {

		private final LayoutInflater mInflater;
		private String formatedPoint;
		final BaseOrderListFragment fragment = BaseOrderListFragment.this;

		public OrderListAdapter(Context context, Cursor c, boolean autoRequery) {
			super(context, c, autoRequery);
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public View newView(Context context, MultiCursor cursor, ViewGroup parent) {
			final View view = mInflater.inflate(R.layout.list_item_order, null);
			OrderViewHolder.createFromView(view);
			return view;
		}

		@Override
		public void bindView(View view, Context context, MultiCursor cursor) {
			OrderViewHolder holder = (OrderViewHolder) view.getTag();
			// OrderItemId (column 1) is used as the displayed order number, as orderItemId and as
			// orderId.
			holder.orderIdText.setText("订单号:" + cursor.getString(1));
			holder.orderItemId = cursor.getString(1);
			holder.orderId = cursor.getString(1);
			holder.goodsPic = cursor.getString(4);
			holder.goodsNum = cursor.getString(3);
			holder.salePoint = cursor.getString(8);
			holder.goodsId = cursor.getString(11);
			holder.deliverType = cursor.getString(12);
			holder.goodsName = cursor.getString(2);
			holder.orderType = cursor.getInt(14);

			String statusText = cursor.getString(6);
			holder.statusText.setText(statusText);
			int status = cursor.getInt(10);
			holder.statusValue = status;
			
			// PayStatus and AddStatus count as true for any value above zero; payPending later
			// decides which screen onItemClick opens.
			boolean payPending = cursor.getInt(7) > 0;
			boolean hasAddStatus = cursor.getInt(13) > 0;
			holder.payPending = payPending;
			holder.hasAddStatus = hasAddStatus;

			// Status 1, 16 and 32 use c5_n. Status 2 uses c6_n while payment is pending and c3_n
			// otherwise. Status 4 and 8 use c3_n.
			switch(status) {
			case 1:
				holder.statusText.setTextColor(mContext.getResources().getColor(R.color.c5_n));
				break;
			case 2:
				if(payPending){
					holder.statusText.setTextColor(mContext.getResources().getColor(R.color.c6_n));
				}else{
					holder.prizeImage.setVisibility(View.GONE);
					holder.statusText.setTextColor(mContext.getResources().getColor(R.color.c3_n));
				}
				break;
			case 4:
				holder.prizeImage.setVisibility(View.GONE);
				holder.statusText.setTextColor(mContext.getResources().getColor(R.color.c3_n));
				
				break;
			case 8:
				holder.statusText.setTextColor(mContext.getResources().getColor(R.color.c3_n));
				break;
			case 16:
				holder.statusText.setTextColor(mContext.getResources().getColor(R.color.c5_n));
				break;
			case 32:
				holder.statusText.setTextColor(mContext.getResources().getColor(R.color.c5_n));
				break;
			// Other status values set no color, so a recycled view keeps the color from its
			// previous row.
			default:
				break;
			}
			
			if(hasAddStatus){
				holder.supplyAddressText.setVisibility(View.VISIBLE);
				// A new listener is made on each bind with this row's holder, so a tap acts on the
				// order shown now rather than on an earlier row.
				holder.supplyAddressText.setOnClickListener(new SupplyAddressClickListener(this, holder));
			}else{
				holder.supplyAddressText.setVisibility(View.GONE);
			}
			
			holder.contentText.setText(cursor.getString(2));
			holder.numText.setText("x " + cursor.getString(3));

			// format points with money util
			String salePoint = cursor.getString(8);
			String goodsNum = cursor.getString(3);
			double point = 0.0;
			// The row total is unit points times quantity. For SalePoint "12.5" and GoodsNum "2",
			// the product 25.0 goes to formatPriceWithoutZeros. Double.valueOf throws if either
			// column is null or not numeric.
			point = DecimalCalc.multiply2(Double.valueOf(salePoint), Double.valueOf(goodsNum));
			formatedPoint = MoneyUtils.formatPriceWithoutZeros(point);
			// order type 2 shows the prize badge instead of the points
			if(cursor.getInt(14) == 2){
				holder.prizeImage.setVisibility(View.VISIBLE);
				holder.pointText.setText("");
			} else {
				holder.prizeImage.setVisibility(View.GONE);
				holder.pointText.setText(formatedPoint + " 积分");
			}

			holder.timeText.setText("兑换时间: "
					+ cursor.getString(5));

			// goods image
			ImageLoader.getInstance().displayImage(
					cursor.getString(4),
					holder.orderImage,
					AppDataManager.getInstance().middleOptions);
		}
	}

	/**
	 * bindView reads these columns by position, for example 8 SalePoint, 10 OrderStatusIntValue,
	 * 13 AddStatus and 14 order_type, so the order must not change.
	 */
	public static final String[] projection = new String[] {
		"_id",
		"OrderItemId",
		"GoodsName",
		"GoodsNum",
		"GoodsPic",
		"OrderCreateTime",
		"OrderStatus",
		"PayStatus",
		"SalePoint",
		"OrderType",
		"OrderStatusIntValue",
		"GoodsId",
		"GoodsDeliverType",
		"AddStatus",
		"order_type",
		"CreateTime"};
	
	protected abstract int getOrderType();//子类根据类型覆写此方法
	protected abstract Class getProviderClass();//子类根据类型覆写此方法
	
	@Override
	protected View createContentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// The list comes from the activity's decor view and the method returns null, so the
		// hosting activity's layout must contain pull_refresh_list.
		View rootView = getActivity().getWindow().getDecorView();
    	pageSize = 10;
    	refreshView = (RefreshableListView) rootView.findViewById(R.id.pull_refresh_list);
    	refreshView.setMode(refreshMode);
    	ListView listView = (ListView) refreshView.getRefreshableView();
    	
    	adapter = new OrderListAdapter(getActivity(), null, false);
    	listView.setAdapter(adapter);
    	listView.setOnItemClickListener(this);
    	return null;
	}

	@Override
	protected void loadData(boolean clearCache, boolean pullDown, boolean init, boolean refresh) {

		int offset = 0;
		// Here pullDown means loading more: the offset is the number of rows already shown, so 10
		// rows give start "10".
		if (pullDown) {
			offset = adapter.getCount();
		}

		if (clearCache) {

			StringBuffer selectBuffer = new StringBuffer();
			selectBuffer.append("uid")
				.append(" =? AND ")
				.append("order_type")
				.append(" =? AND ")
				.append("start").append(" =? AND ")
				.append("num").append(" =? AND ")
				.append("OrderType")
				.append(" =?");

			// Bound in order to the placeholders: member uid, order type, offset, page size, and
			// the order type again for the OrderType column.
			String args[] = {AppDataManager.getInstance().getMember().uid, Integer.toString(getOrderType()),
					Integer.toString(offset), Integer.toString(pageSize),
					Integer.toString(getOrderType()) };

			Uri queryUri = DataProvider.clearCacheUri(getProviderClass(), pullDown, refresh);
			startQueryOrUpdate(clearCache, pullDown, init, queryUri, projection,
					selectBuffer.toString(), args, null);

		}else {
			
			StringBuffer selectBuffer = new StringBuffer();
			selectBuffer.append("OrderType")
				.append(" =?");
			String args[] = { Integer.toString(getOrderType()) };
			StringBuffer orderBuffer = new StringBuffer();
			// Paging goes after the ascending _id sort, so with 10 rows shown the next read gets
			// "LIMIT 10 OFFSET 10".
			orderBuffer.append("_id").append(" ASC")
					.append(" LIMIT ").append(Integer.toString(pageSize))
					.append(" OFFSET ").append(offset);
			startQueryOrUpdate(clearCache, pullDown, init, DataProvider.clearCacheUri(getProviderClass(), pullDown, refresh), projection, selectBuffer.toString(), args,
					orderBuffer.toString());
		}
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		OrderViewHolder holder = (OrderViewHolder) view.getTag();
		if (holder == null) {
			return;
		}

		// Rows with payPending set open OrderNoPayActivity, and all other rows open
		// OrderDetailActivity with the held order fields.
		if(!holder.payPending){
			startActivity(OrderDetailActivity.buildIntent(getActivity(), holder.orderId, holder.statusValue, holder.goodsPic, holder.goodsNum, holder.salePoint, holder.orderType));
		}else{
			// deliverType is parsed with Integer.valueOf, so a null or non-numeric
			// GoodsDeliverType throws here.
			startActivity(OrderNoPayActivity.newIntent(getActivity(), holder.goodsId, holder.goodsName, holder.goodsNum, Integer.valueOf(holder.deliverType), holder.salePoint, holder.orderItemId, holder.goodsPic));
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so returning from the detail or payment screen refetches the first
		// page with the cache cleared.
		loadData(true, false, false, false);
	}
	
}
