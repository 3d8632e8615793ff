/*
 * Shows a paged list of goods filtered by category and sort order, with two header bars that open
 * popup pickers. createContentView builds the list, wires the bars to popup click listeners and
 * sends a CategoryListRequest. onStart turns fragment arguments into the active category and sort,
 * hands them to the subclass through applySortFilter and reloads the first page. loadData either
 * queries the provider's clear-cache URI with paging arguments or reads stored rows with
 * LIMIT/OFFSET. GoodsListAdapter binds each row by column position in projection, and onStop
 * copies the chosen category and sort onto HomeActivity.
 */
package com.mirero.app.pointunion.fragment;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.activity.GoodsDetailActivity;
import com.mirero.app.pointunion.activity.HomeActivity;
import com.mirero.app.pointunion.adapter.CategoryWithArrowAdapter;
import com.mirero.app.pointunion.common.app.BaseListModelFragment;
import com.mirero.app.pointunion.model.AppDataManager;
import com.mirero.app.pointunion.net.ApiRequest;
import com.mirero.app.pointunion.net.CategoryListRequest;
import com.mirero.app.pointunion.provider.DataProvider;
import com.mirero.sdk.cursor.CursorAdapter;
import com.mirero.sdk.cursor.MultiCursor;
import com.mirero.sdk.imageloader.ImageLoader;
import com.mirero.sdk.net.http.HttpManager;
import com.mirero.sdk.net.http.HttpSubmitTask;
import com.mirero.uicomp.widget.refreshable.RefreshableListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseGoodsListFragment extends BaseListModelFragment
										 implements OnItemClickListener{
	private View rootView;
	/**
	 * Order matters because bindView reads columns by index: 1 is GoodId, 2 GoodName, 3 GoodPic, 4
	 * SalePoint and 6 MarketPrice, so reordering this array shifts what every row shows.
	 */
	public static final String[] projection = new String[] { "_id",
		"GoodId",
		"GoodName",
		"GoodPic",
		"SalePoint",
		"CategoryName",
		"MarketPrice",
		"CreateTime" };

	/**
	 * Keeps a row's views plus the goods id it currently shows, so onItemClick can open the right
	 * item without touching the cursor.
	 */
	public static class GoodsViewHolder {
		TextView nameText;
		TextView priceText;
		TextView marketPriceText;
		ImageView photo;

		String goodsId;

		public static GoodsViewHolder createFromView(View view) {
			GoodsViewHolder holder = new GoodsViewHolder();
			holder.photo = (ImageView) view.findViewById(R.id.iv_photo);
			holder.nameText = (TextView) view.findViewById(R.id.tv_name);
			holder.priceText = (TextView) view.findViewById(R.id.tv_price);
			holder.marketPriceText = (TextView) view
					.findViewById(R.id.tv_market_price);
			// bindView's cast and onItemClick's null check both depend on the holder being stored
			// as the view's tag here.
			view.setTag(holder);
			return holder;
		}
	}
	
	class GoodsListAdapter extends CursorAdapter {

		private final LayoutInflater inflater;
		private int priceTextSize;

		public GoodsListAdapter(Context context, Cursor c, boolean autoRequery) {
			super(context, c, autoRequery);
			inflater = LayoutInflater.from(context);
			// Read once per adapter and reused as the pixel size of the points span in every row.
			priceTextSize = getResources().getDimensionPixelSize(R.dimen.h2); 
		}

		@Override
		public View newView(Context context, MultiCursor cursor, ViewGroup parent) {
			View view = inflater.inflate(R.layout.list_item_goods, null);
			GoodsViewHolder.createFromView(view);
			return view;
		}

		@Override
		public void bindView(View view, Context context, MultiCursor cursor) {
			GoodsViewHolder holder = (GoodsViewHolder)view.getTag();
			
			// Rewritten on every bind because list views are recycled across rows; onItemClick
			// opens whichever id was bound last.
			holder.goodsId = cursor.getString(1);
			holder.nameText.setText(cursor.getString(2));
			holder.marketPriceText.setText("市场参考价： " + cursor.getString(6) + "元");
			String salePoints = cursor.getString(4);
			SpannableString s = new SpannableString(getString(R.string.goods_price_point, salePoints));
			// Only the first salePoints.length() characters are enlarged, so the goods_price_point
			// string must begin with the points value; with "120", the first three characters get
			// priceTextSize.
			s.setSpan(new AbsoluteSizeSpan(priceTextSize), 0, salePoints.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			holder.priceText.setText(s);
			
			ImageLoader.getInstance().displayImage(
					cursor.getString(3),
					holder.photo,
					AppDataManager.getInstance().middleOptions);
		}
		
	}
			
	List items;
	String categoryId;
	String categoryName;
	String sortId;
	String sortName;
	String sortLabel;
	String categoryLabel;
	private RelativeLayout allOrderLayout;
	private RelativeLayout intelOrderLayout;
	private Boolean loaded = true;	
	List cachedItems = new ArrayList();
	ImageView allOrderArrow;
	ImageView intelOrderArrow;
	PopupWindow popupWindow;
	ListView listView;
	ListView secondListView;
	ListView thirdListView;
	Map filterMap;
	List filterList;
	Map sortMap;
	List sortList;
	CategoryWithArrowAdapter dataModel;
	private HomeActivity homeActivity;
	TextView allOrderText;
	ImageView intelSortIcon;
	ImageView allSortIcon;
	TextView intelOrderText;
	/**
	 * Entry i is the label for sort id i in applyFilters' switch, covering ids 0 through 5.
	 */
	String sortLabels[] = new String[] { "智能排序", "积分低到高", "积分高到低","最新上架","最早上架","兑换排行" };
	
	int currentCategory = 0;
	String sortColumn = null;
	int currentSort = 0;
	int sortOrder = 0;
	String pendingSortColumn = null;
	protected abstract Class getProviderClass();
	protected abstract int getCategoryId();
	protected abstract String getKeyColumn();
	protected abstract void applySortFilter(int category, String keyColumn, int sortType);
	protected abstract int getSortType();
	protected abstract String getConstraints();
	
	@Override
	protected View createContentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// pageSize is used in both branches of loadData, both as the num
		// argument and as LIMIT.
		pageSize = 10;
		rootView = inflater.inflate(R.layout.fragment_goods_list, null);
		homeActivity = (HomeActivity) getActivity();
		
		allOrderLayout = (RelativeLayout) rootView.findViewById(R.id.rl_order_all);
		intelOrderLayout = (RelativeLayout) rootView.findViewById(R.id.rl_order_intel);
		allOrderText = (TextView) rootView.findViewById(R.id.tv_order_all);
		allSortIcon = (ImageView) rootView.findViewById(R.id.iv_order_sort_all);
		allOrderArrow = (ImageView) rootView.findViewById(R.id.iv_order_all_arrow);
		intelSortIcon = (ImageView) rootView.findViewById(R.id.iv_order_sort_intel);
		intelOrderText = (TextView) rootView.findViewById(R.id.tv_order_intel);
		intelOrderArrow = (ImageView) rootView.findViewById(R.id.iv_order_intel_arrow);

		// Sent once each time the content view is built; the reply goes to a CategoryQueryCallback
		// that holds this fragment.
		sendRequest(new CategoryListRequest());		
		
		allOrderLayout.setOnClickListener(allOrderClickListener);
		intelOrderLayout.setOnClickListener(intelOrderClickListener);
		
		refreshView = (RefreshableListView) rootView
				.findViewById(R.id.pull_refresh_list);
		refreshView.setMode(refreshMode);
		listView = (ListView) refreshView.getRefreshableView();
		
		// The adapter starts with no cursor, so the list stays empty until a query supplies rows.
		adapter = new GoodsListAdapter(getActivity(), null, false);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		return rootView;
	}
	
	/**
	 * Pairs the request with a CategoryQueryCallback for this fragment, then passes the request to
	 * HttpManager.
	 */
	private void sendRequest(ApiRequest request) {
		new HttpSubmitTask(request, new CategoryQueryCallback(this));
		HttpManager.sendModelRequest(request);
	}

	@Override
	protected void loadData(boolean clearCache, boolean isLoadMore, boolean showHint, boolean pullFresh) {
		// For a load-more, the offset is the number of rows already shown. With 20 rows and
		// pageSize 10, this gives start "20" and num "10", or "LIMIT 10 OFFSET 20" in the local
		// branch. Any other load starts at 0.
		int offset = 0;
		if (isLoadMore) {
			offset = adapter.getCount();
		}
		if (clearCache) {
			StringBuffer selectBuffer = new StringBuffer();
	        selectBuffer.append("category_id").append(" =? AND ")
	        	.append(getKeyColumn()).append(" =? AND ")
	                    .append("start").append(" =? AND ")
	                    .append("num").append(" =? AND ")
	                    .append("Constraints").append(" =?");
	
	        // Bound in order to the five "=?" placeholders: category id, getSortType() for the
	        // subclass's key column, offset, page size and constraints.
	        String args[] = { Integer.toString(getCategoryId()),
	        		Integer.toString(getSortType()),
	                Integer.toString(offset), Integer.toString(pageSize),
	                getConstraints() };
			
	        Uri queryUri = DataProvider.clearCacheUri(getProviderClass(), isLoadMore, pullFresh);
			// This local null hides the sortOrder field, so the clear-cache query passes no
			// ordering and, with the null projection, no column list.
			String sortOrder = null;
			
	        startQueryOrUpdate(clearCache, isLoadMore, showHint,
					queryUri, null,
					selectBuffer.toString(), args, sortOrder);
		} else {
			
			StringBuffer selectBuffer = new StringBuffer();
			// The local read filters only on Constraints and does not select by category or sort.
			selectBuffer.append("Constraints").append(" =?");
			String args[] = { getConstraints() };
			
			StringBuffer orderBuffer = new StringBuffer();
			// Paging is carried in the sort-order string after "_id ASC", so each OFFSET step
			// picks the next block of rows in ascending _id order.
			orderBuffer.append("_id").append(" ASC")
					.append(" LIMIT ").append(Integer.toString(pageSize))
					.append(" OFFSET ").append(offset);
			
			
			startQueryOrUpdate(clearCache, isLoadMore, showHint,
					DataProvider.clearCacheUri(getProviderClass(), isLoadMore, pullFresh),
					projection,
					selectBuffer.toString(), args,
					orderBuffer.toString());
		}	
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		GoodsViewHolder holder = (GoodsViewHolder) view.getTag();
		// A clicked view that was not built by newView has no holder and is ignored.
		if (holder == null)
			return;
		
		startActivity(GoodsDetailActivity.createIntent(context, holder.goodsId));
	}
	
	/**
	 * Opens a full-screen popup with a translucent dark backdrop, anchored below the view parentId
	 * in rootView and shifted by the offsets; each call replaces popupWindow with a new window.
	 */
	void showPopup(int parentId, View popupView, int offsetX, int offsetY){
		popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT,
	                WindowManager.LayoutParams.MATCH_PARENT);
		popupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
		popupWindow.showAsDropDown(rootView.findViewById(parentId), offsetX, offsetY);
    	// These flags are set after the window is shown, so the update() call below is what
    	// applies them to the visible popup.
    	popupWindow.setFocusable(true);
    	popupWindow.setOutsideTouchable(true); 
    	popupWindow.update(); 
		popupWindow.setOnDismissListener(new PopupDismissListener(this));
	}
	
    private OnClickListener allOrderClickListener = new CategoryPopupClickListener(this);
    private OnClickListener intelOrderClickListener = new OrderPopupClickListener(this);
    
    @Override
    public void onStart() {
    	// The filter is applied before super.onStart makes its first load, so that load asks for
    	// the filter shown rather than for all goods: every first page replaces the whole table,
    	// and a page of another filter answering last would leave this one empty.
    	if(getArguments() != null){
    		categoryId = getArguments().getString("categoryId");
    		categoryName = getArguments().getString("categoryName");
    		sortName = getArguments().getString("sortName");
    		sortId = getArguments().getString("sortId");
    		
    		// Clearing makes later onStart calls find an empty bundle, so getString returns null
    		// for all four fields and applyFilters neither relabels nor reloads; a filter chosen
    		// in the popups since then stays in force.
    		getArguments().clear();
    	}
    	applyFilters();
    	super.onStart();
    }
    
    @Override
    public void onStop() {
    	// Writes the current category and sort onto HomeActivity as strings. The labels may still
    	// be null if no argument or picker ever set them.
    	homeActivity.categoryId = String.valueOf(currentCategory);
    	homeActivity.categoryName = categoryLabel;
    	homeActivity.sortId = String.valueOf(currentSort);
    	homeActivity.sortName = sortLabel;
    	super.onStop();
    }
	
	private void applyFilters(){
    	//set default filter according to parameters
    	if(categoryName != null){
    		categoryLabel = categoryName;
    		allOrderText.setText(categoryLabel);
    	}
    	if(sortName != null){
    		sortLabel = sortName;
    		intelOrderText.setText(sortLabel);
    	}
    	
    	// A category argument reloads with whatever sortColumn/sortOrder is still held. If a sort
    	// argument is also present, only the block below loads, with both applied.
    	if(categoryId != null){
    		// Integer.valueOf throws NumberFormatException if the argument is not numeric.
    		currentCategory = Integer.valueOf(categoryId);
    		applySortFilter(currentCategory, sortColumn, sortOrder);
    		if(sortId == null)
    			loadData(true, false, false, false);
    	}
    	
    	if(sortId != null){
        	// Maps a sort id to a column and direction, for example 2 gives sale_point_order with
        	// order 2. An unknown id leaves the previous values in place but still reapplies them
        	// and reloads.
        	switch (Integer.valueOf(sortId)) {
        	case 0: // 智能排序
        		currentSort = 0;
        		sortColumn = null;
        		sortOrder = 0;
        		break;
        	case 1: // 积分低到高
        		currentSort = 1;
        		sortColumn = "sale_point_order";
        		sortOrder = 1;
        		break;
        	case 2: // 积分高到低
        		currentSort = 2;
        		sortColumn = "sale_point_order";
        		sortOrder = 2;
        		break;
        	case 3: // 上架时间倒序
        		currentSort = 3;
        		sortColumn = "online_time_order";
        		sortOrder = 2;
        		break;
        	case 4: // 上架时间
        		currentSort = 4;
        		sortColumn = "online_time_order";
        		sortOrder = 1;
        		break;
        	case 5: // 兑换排行
        		currentSort = 5;
        		sortColumn = "sale_num_order";
        		sortOrder = 1;
        		break;
        	default:
        		break;
        	}
        	applySortFilter(currentCategory, sortColumn, sortOrder);
        	loadData(true, false, false, false);
    	}
	}
	
	/**
	 * Each listener is built with this fragment so that popup lists can attach it and change the
	 * fragment's filter state.
	 */
	OnItemClickListener firstItemClickListener = new OrderItemClickListener(this);
    OnItemClickListener secondItemClickListener = new CategoryItemClickListener(this);
    OnItemClickListener thirdItemClickListener = new CategoryChildItemClickListener(this);
}
