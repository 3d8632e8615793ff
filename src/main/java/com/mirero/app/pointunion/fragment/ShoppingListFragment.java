/*
 * Shows the member's order items of order type 0 in a pull-down-to-refresh list. createContentView
 * builds the list and shows an edit button on the activity's title bar, and onResume refreshes
 * each time the screen returns. A refresh query passes user, paging and type as selection
 * arguments to the DataProvider URI for AllOrderModel; a non-refresh query reads one page of
 * stored rows. Loaded models come in through onEvent and go to onModelLoaded, and the cursor
 * adapter binds rows by column index.
 */
package com.mirero.app.pointunion.fragment;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.common.app.BaseListModelFragment;
import com.mirero.app.pointunion.model.AppDataManager;
import com.mirero.app.pointunion.model.list.AllOrderModel;
import com.mirero.app.pointunion.provider.DataProvider;
import com.mirero.sdk.cursor.CursorAdapter;
import com.mirero.sdk.cursor.MultiCursor;
import com.mirero.sdk.imageloader.ImageLoader;
import com.mirero.uicomp.widget.refreshable.PullToRefreshBase;
import com.mirero.uicomp.widget.refreshable.RefreshableListView;

@SuppressWarnings("rawtypes")
public class ShoppingListFragment extends BaseListModelFragment implements PullToRefreshBase.OnPullListener {

	/**
	 * Projection for non-refresh queries. bindView reads columns by position (2 name, 3 count, 4
	 * picture, 8 sale points), so reordering this array changes what each row shows.
	 */
	private static final String[] CART_COLUMNS = new String[] {
			"_id", "OrderItemId",
			"GoodsName", "GoodsNum",
			"GoodsPic", "OrderCreateTime",
			"OrderStatus", "PayStatus",
			"SalePoint", "OrderType",
			"OrderStatusIntValue",
			"GoodsId",
			"GoodsDeliverType",
			"AddStatus",
			"order_type", 
			"CreateTime"};
	/**
	 * The right button of the activity's title bar, which other screens share, so this fragment
	 * shows it while resumed and hides it on stop.
	 */
	private TextView mTitleRight;
	private TextView mCallTextView;
	
	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup parent,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_shopping_cart, parent,
				false);

		// Each request asks for ten rows; loadData uses this as num and as LIMIT.
		pageSize = 10;
		mTitleRight=(TextView) getActivity().findViewById(R.id.title_bar_right);
	mTitleRight.setVisibility(View.VISIBLE);
	mTitleRight.setText("编辑");
		refreshView = (RefreshableListView) view
				.findViewById(R.id.pull_refresh_list);
		mCallTextView=(TextView)view.findViewById(R.id.tv_total_point);
		// 设置下拉刷新
		refreshMode = PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH;
		refreshView.setMode(refreshMode);
		
		ListView actualListView = (ListView) refreshView.getRefreshableView();
		adapter = new ShoppingCartAdapter(getActivity(), null, false);

		actualListView.setAdapter(adapter);
		return view;
	}

	/**
	 * Event entry for the order model response; it hands the result to the base class loader.
	 */
	public void onEvent(AllOrderModel.Response result) {
		onModelLoaded(result);
	}

	@Override
	protected void loadData(boolean refresh, boolean fromOffset,
			boolean showProgress, boolean fetchCache) {
		int start = 0;
		// Loading more continues after the rows already in the adapter; otherwise paging starts at
		// 0.
		if (fromOffset) {
			start = adapter.getCount();
		}
		if (refresh) {
			StringBuffer buf = new StringBuffer();
			// Five placeholders, filled below in the same order: uid, order_type, start, num and
			// OrderType.
			buf.append("uid").append(" =? AND ")
					.append("order_type").append(" =? AND ")
					.append("start").append(" =? AND ")
					.append("num").append(" =? AND ")
					.append("OrderType").append(" =?");
            String[] where = new String[5];
			String uid = AppDataManager.getInstance().getMember().uid;
			String buyType = "0";
			String pagerstart = Integer.toString(start);
			String pagerNum = Integer.toString(pageSize);
			String orderTypeValue = "0";
			where[0] = uid;
			where[1] = buyType;
			where[2] = pagerstart;
			where[3] = pagerNum;
			where[4] = orderTypeValue;
			 startQueryOrUpdate(refresh, fromOffset, showProgress,
					DataProvider.clearCacheUri(AllOrderModel.class, fromOffset,
							fetchCache), null, buf.toString(), where, null);
		} else {
			// Reads stored rows of order type 0 in _id order. Example: pageSize 10, fromOffset and
			// 20 rows already loaded give "_id ASC LIMIT 10 OFFSET 20".
			StringBuffer buf = new StringBuffer();
			buf.append("OrderType").append(" =?");
			String[] where = new String[1];
			String orderTypeValue = "0";
			where[0] = orderTypeValue;
			StringBuffer buf2 = new StringBuffer();
			buf2.append("_id").append(" ASC")
					.append(" LIMIT ").append(Integer.toString(pageSize))
					.append(" OFFSET ").append(start);
			startQueryOrUpdate(refresh, fromOffset, showProgress,
					DataProvider.clearCacheUri(AllOrderModel.class, fromOffset,
							fetchCache), CART_COLUMNS, buf.toString(), where,
					buf2.toString());
		}
	}

	@Override
	protected Class getModelClass() {
		return AllOrderModel.Response.class;
	}

	class ShoppingCartAdapter extends CursorAdapter {
		private final LayoutInflater mInflater;

		public ShoppingCartAdapter(Context context, Cursor c,
				boolean autoRequery) {
			super(context, c, autoRequery);
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public View newView(Context context, MultiCursor cursor, ViewGroup parent) {
			// newView attaches a holder as the view tag, and bindView depends on that tag being
			// there.
			View view = mInflater.inflate(R.layout.list_item_shoppingcart, null);
			ShoppingCartViewHolder.bind(view);
			return view;
		}

		@Override
		public long getItemId(int position) {
			// Item ids are list positions, not the _id column.
			return position;
		}

		@Override
		public void bindView(View view, Context context, MultiCursor cursor) {
			ShoppingCartViewHolder holder = (ShoppingCartViewHolder) view
					.getTag();
			holder.goodsName = cursor.getString(2);
			holder.goodsNum = cursor.getString(3);
			holder.pointText = cursor.getString(8);
			holder.imageUrl = cursor.getString(4);
			holder.nameView.setText(holder.goodsName);
			holder.numView.setText("X" + holder.goodsNum);
			holder.pointView.setText("积分：" + holder.pointText);
			
			ImageLoader.getInstance().display(cursor.getString(4), holder.imageView,
					AppDataManager.getInstance().middleOptions);
			holder.selectBox.isChecked();
			// A new check listener is set on each bind, replacing the one left from the view's
			// previous row.
			holder.selectBox
					.setOnCheckedChangeListener(new ShoppingListCheckListener(this));

		}
	}
	public static class ShoppingCartViewHolder {
		CheckBox selectBox;
		TextView nameView;
		TextView numView;
		TextView pointView;
		ImageView imageView;
		public String goodsName;
		public String goodsNum;
		public String pointText;
		public String imageUrl;

		/**
		 * Looks up the child views once and stores the holder in the view's tag for bindView to
		 * reuse.
		 */
		public static ShoppingCartViewHolder bind(View view) {
			ShoppingCartViewHolder holder = new ShoppingCartViewHolder();
			holder.selectBox = (CheckBox) view
					.findViewById(R.id.cart_good_select);
			holder.nameView = (TextView) view
					.findViewById(R.id.cart_good_name);
			holder.numView = (TextView) view.findViewById(R.id.cart_good_num);
			holder.pointView = (TextView) view
					.findViewById(R.id.cart_good_point);
			holder.imageView = (ImageView) view
					.findViewById(R.id.cart_good_image);
			
			view.setTag(holder);
			return holder;
		}
	}
	@Override
	public void onStop() {
		super.onStop();
		// Hides the shared title button so it does not stay on the next screen.
		mTitleRight.setVisibility(View.GONE);
	}

	@Override
	public void onResume() {
		super.onResume();
		mTitleRight.setVisibility(View.VISIBLE);
		// Refreshes from the first page each time the fragment resumes, with showProgress and
		// fetchCache false.
		loadData(true, false, false, false);
	}
}
