/*
 * Home screen fragment: a pull-to-refresh list whose header holds a paged grid of categories and
 * three shortcut tiles, above a list of recommended goods. loadData queries the content provider
 * for the stored home index. onCursorLoaded decodes the category and goods JSON columns of the
 * first row: categories go to GoodsPagerAdapter, eight per page, each page bound through a
 * HomeViewHolder, and goods go to a RecommendGoodsAdapter. Model responses arrive through onEvent
 * and pass to the base class's onModelLoaded. Header clicks either open the lottery page with
 * login data in its URL, or set category and sort fields on the host HomeActivity and then switch
 * it to the all-goods tab.
 */
package com.mirero.app.pointunion.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.activity.AppLotteryActivity;
import com.mirero.app.pointunion.activity.HomeActivity;
import com.mirero.app.pointunion.adapter.RecommendGoodsAdapter;
import com.mirero.app.pointunion.common.app.BaseDetailModelFragment;
import com.mirero.app.pointunion.constants.ServerUrls;
import com.mirero.app.pointunion.dao.Goods;
import com.mirero.app.pointunion.model.AppDataManager;
import com.mirero.app.pointunion.model.detail.HomeDetailModel;
import com.mirero.app.pointunion.model.entity.Category;
import com.mirero.app.pointunion.net.HomeIndexRequest;
import com.mirero.app.pointunion.net.networkobject.Member;
import com.mirero.app.pointunion.provider.DataProvider;
import com.mirero.app.pointunion.utils.CommonUtils;
import com.mirero.app.pointunion.widget.CustomViewPager;
import com.mirero.sdk.imageloader.DisplayOptions;
import com.mirero.sdk.imageloader.ImageLoader;
import com.mirero.sdk.net.http.HttpManager;
import com.mirero.uicomp.widget.refreshable.PullToRefreshBase;
import com.mirero.uicomp.widget.refreshable.PullToRefreshBase.Mode;
import com.mirero.uicomp.widget.refreshable.RefreshableListView;

import cz.msebera.android.httpclient.cookie.Cookie;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseDetailModelFragment implements
		View.OnClickListener, PullToRefreshBase.OnPullRefreshListener {

	private final int firstType = 1;
	private final int secondType = 2;

	/**
	 * The column order here fixes the cursor indexes read in onCursorLoaded: index 1 is the goods
	 * JSON and index 2 the category JSON.
	 */
	private static final String[] projection = { "_id",
			"HomeGoodsObjStr",
			"HomeCategoryObjStr",
			"HitCount", "CreateTime" };

	/**
	 * Static; set in createContentView from the host activity and read by onClick to hand category
	 * and sort choices to it.
	 */
	static HomeActivity homeActivity;

	CustomViewPager bannerPager;
	private RefreshableListView refreshableList;

	private List categoryList;
	private List goodsList;

	static int noSelection = -1;
	static int unsetSelection = -2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Created once for the fragment's life; onCursorLoaded clears and refills this same list
		// on each load.
		goodsList = new ArrayList();
	}

	@Override
	protected View createContentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_home_list, null);

		homeActivity = (HomeActivity) getActivity();

		refreshableList = (RefreshableListView) view
				.findViewById(R.id.refreshable_list);

		View headerView = inflater.inflate(R.layout.list_header_home, null);

		bannerPager = (CustomViewPager) headerView.findViewById(R.id.viewpager);

		// Added as a non-selectable header (null data, false), so the category pager and shortcut
		// tiles scroll together with the goods list.
		refreshableList.getRefreshableView().addHeaderView(
				headerView, null, false);
		refreshableList.setMode(Mode.PULL_DOWN_TO_REFRESH);
		refreshableList.setOnRefreshListener(this);

		LinearLayout pointLottery = (LinearLayout) headerView
				.findViewById(R.id.ll_home_activity_point_lottery);
		pointLottery.setOnClickListener(this);
		RelativeLayout gift = (RelativeLayout) headerView
				.findViewById(R.id.rl_home_activity_gift);
		gift.setOnClickListener(this);
		RelativeLayout hotExchange = (RelativeLayout) headerView
				.findViewById(R.id.rl_home_activity_hot_exchange);
		hotExchange.setOnClickListener(this);

		return view;
	}

	@Override
	protected void initViews(LayoutInflater inflater, View contentView) {

	}

	@Override
	protected void onCursorLoaded(Cursor cursor) {
		// Only the first row is read; with the sorted query from loadData that is the newest
		// stored index. A null or empty cursor leaves the current views as they are.
		if ((cursor != null) && (cursor.moveToFirst())) {
			String categoryStr = cursor
					.getString(2);
			// Index 2 is the category JSON when the projection from loadData is in use.
			categoryList = HomeIndexRequest.decodeCategories(categoryStr);

			// Null or empty categories hide the pager, so no blank pages are shown.
			if ((categoryList != null) && (categoryList.size() > 0)) {
				bannerPager.setVisibility(View.VISIBLE);

				// A new adapter is built on each load, so its page views are inflated afresh for
				// the current category count.
				GoodsPagerAdapter goodsAdapter = new GoodsPagerAdapter(
						hostContext, bannerPager, categoryList);

				bannerPager.setAdapter(goodsAdapter);

				bannerPager.setCurrentItem(0);

				bannerPager
						.setOnPageChangeListener(new HomePageChangeListener(
								this));

				goodsAdapter.notifyDataSetChanged();
			} else {
				bannerPager.setVisibility(View.GONE);
			}

			String goodsList_json = cursor
					.getString(1);
			// Cleared before decoding, so a null decode result leaves an empty list rather than
			// the previous goods.
			goodsList.clear();
			List decoded = HomeIndexRequest.decodeGoodsList(goodsList_json);
			if (decoded != null) {
				goodsList.addAll(decoded);
			}

			RecommendGoodsAdapter goodsAdapter = new RecommendGoodsAdapter(
					getActivity(), goodsList);
			refreshableList.setAdapter(goodsAdapter);
			goodsAdapter.notifyDataSetChanged();

		}

	}

	/**
	 * Receives the response type named by getModelClass and hands it to the base class.
	 */
	public void onEvent(final HomeDetailModel.Response response) {
		super.onModelLoaded(response);
	}

	@Override
	protected Class getModelClass() {
		return HomeDetailModel.Response.class;
	}

	@Override
	protected void showToast(String msg) {
		CommonUtils.showToast(msg);

	}

	/**
	 * With forceReload the plain content URI is queried with no projection or order. Otherwise
	 * forceUpdate is carried in the URI, and the query uses the fixed projection with the newest
	 * row first.
	 */
	@Override
	protected void loadData(boolean forceReload, boolean forceUpdate) {
		if (forceReload) {
			startQueryOrUpdate(forceReload, false, DataProvider.getContentUri(
					HomeDetailModel.class, false), null, null, null, null);
		} else {
			// A changed home index is stored as a new row beside the old ones, so the newest row
			// comes first: it is the one shown and the one whose age decides a refetch.
			startQueryOrUpdate(forceReload, false, DataProvider.getContentUri(
					HomeDetailModel.class, false, forceUpdate), projection,
					null, null, "_id DESC");

		}

	}

	/**
	 * Pages categories eight to a page. All page views are inflated in the constructor and reused
	 * by position, so instantiateItem only binds data and adds the view, and destroyItem only
	 * removes it.
	 */
	public static class GoodsPagerAdapter extends PagerAdapter {

		private final LayoutInflater inflater;
		final int pagerHeight;
		final int actionHeight;
		final List items;
		final CustomViewPager pager;

		private final int pageCount;
		private final List pageViews;

		static List<Goods> sharedItems;

		private final DisplayOptions displayOptions;

		public GoodsPagerAdapter(Context context, CustomViewPager viewPager,
				List list) {
			this.inflater = LayoutInflater.from(context);
			this.pager = viewPager;

			// Copies the caller's list, so later changes to that list do not shift the paging.
			items = new ArrayList();
			items.addAll(list);

			pageViews = new ArrayList();

			Resources resources = context.getResources();
			pagerHeight = resources
					.getDimensionPixelSize(R.dimen.home_viewpager_height);
			actionHeight = resources
					.getDimensionPixelSize(R.dimen.home_viewpage_action_height);

			// eight categories per page
			int count = items.size();
			// Ceiling division: 19 categories give 19/8 = 2, plus 1 for the remainder 3, so 3
			// pages; 16 give exactly 2; 0 gives 0 pages.
			pageCount = (count / 8)
					+ ((count % 8 != 0) ? 1 : 0);

			for (int i = 0; i < pageCount; i++) {
				pageViews.add((LinearLayout) inflater.inflate(
						R.layout.viewpager_item_home_header, null));

			}

			displayOptions = AppDataManager.getInstance().middleOptions;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself as its key, so an identity check is
			// enough.
			return (view == ((View) object));
		}

		@Override
		public void destroyItem(View container, int position, Object object) {

			CustomViewPager vp = (CustomViewPager) container;

			vp.removeView((View) pageViews.get(position));

		}

		@Override
		public int getCount() {
			return pageCount;
		}

		@Override
		public Object instantiateItem(View container, final int position) {

			final CustomViewPager vp = (CustomViewPager) container;

			final View view = (View) pageViews.get(position);
			final HomeViewHolder holder = HomeViewHolder.fromView(view);

			// Page p shows items 8p to 8p+7. With 19 items, page 2 fills slots 0-2 with items
			// 16-18 and hides slots 3-7.
			int start = position * 8;
			int count = items.size();
			for (int i = 0; i < 8; i++) {
				if ((start + i) < count) {

					final Category category = ((Category) items.get(start + i));
					holder.categoryHolders[i].row.setVisibility(View.VISIBLE);
					holder.categoryHolders[i].nameText.setText(category
							.getName());
					ImageLoader.getInstance().displayImage(category.getLabel(),
							holder.categoryHolders[i].photo,
							displayOptions);

					// set action
					if (i <= 3) {
						// The first four slots get a HomeSectionClickListener and the last four an
						// ExpandToggleListener; each listener is given this adapter, the page
						// holder and the slot's category.
						holder.categoryHolders[i].row
								.setOnClickListener(new HomeSectionClickListener(
										this, holder, category));
					} else {
						holder.categoryHolders[i].row
								.setOnClickListener(new ExpandToggleListener(
										this, holder, category));
					}

				} else {
					// INVISIBLE, unlike GONE, keeps the empty slot's space, so a partly filled
					// last page keeps the same grid layout.
					holder.categoryHolders[i].row.setVisibility(View.INVISIBLE);
				}
			}

			vp.addView(view);
			return view;
		}

		/**
		 * Hides both action rows on every page that has a holder tag, then sets the pager's layout
		 * height back to the dimension read in the constructor.
		 */
		public void resetLayout() {

			// init layout for toggles
			for (int i = 0; i < pageViews.size(); i++) {
				LinearLayout view = (LinearLayout) pageViews.get(i);
				HomeViewHolder holder = (HomeViewHolder) view.getTag();
				// Only pages already bound through HomeViewHolder.fromView carry a tag; the others
				// are skipped.
				if (holder != null) {
					holder.actionHolders[0].row.setVisibility(View.GONE);
					holder.actionHolders[1].row.setVisibility(View.GONE);
				}

			}

			// adjust height of pager
			ViewGroup.LayoutParams params = pager.getLayoutParams();
			params.height = pagerHeight;

		}

	}

	/**
	 * View lookups for one pager page: eight category slots and two action rows, the top one and
	 * the bottom one.
	 */
	public static class HomeViewHolder {
		CategoryHolder[] categoryHolders;
		ActionRowHolder[] actionHolders;

		public HomeViewHolder() {
			categoryHolders = new CategoryHolder[8];
			actionHolders = new ActionRowHolder[2];

		}

		/**
		 * Builds a new holder on every call and stores it as the view's tag, which resetLayout
		 * later reads back.
		 */
		public static HomeViewHolder fromView(View view) {

			HomeViewHolder holder = new HomeViewHolder();
			holder.actionHolders[0] = new ActionRowHolder();
			holder.actionHolders[0].row = (LinearLayout) view
					.findViewById(R.id.ll_top_action);
			holder.actionHolders[0].arrowIcon = (ImageView) holder.actionHolders[0].row
					.findViewById(R.id.iv_arrow);
			holder.actionHolders[0].arrowIcon1 = (ImageView) holder.actionHolders[0].row
					.findViewById(R.id.iv_arrow1);
			holder.actionHolders[0].arrowIcon2 = (ImageView) holder.actionHolders[0].row
					.findViewById(R.id.iv_arrow2);
			holder.actionHolders[0].arrowIcon3 = (ImageView) holder.actionHolders[0].row
					.findViewById(R.id.iv_arrow3);
			holder.actionHolders[0].leftItem = (LinearLayout) holder.actionHolders[0].row
					.findViewById(R.id.ll_item_left);
			holder.actionHolders[0].middleItem = (LinearLayout) holder.actionHolders[0].row
					.findViewById(R.id.ll_item_middle);
			holder.actionHolders[0].rightItem = (LinearLayout) holder.actionHolders[0].row
					.findViewById(R.id.ll_item_right);
			// Photo, name and price are looked up inside each item rather than the whole row,
			// because all three items use the same child ids; a lookup on the row would return the
			// first match each time.
			holder.actionHolders[0].leftPhoto = (ImageView) holder.actionHolders[0].leftItem
					.findViewById(R.id.iv_photo);
			holder.actionHolders[0].leftName = (TextView) holder.actionHolders[0].leftItem
					.findViewById(R.id.tv_name);
			holder.actionHolders[0].leftPrice = (TextView) holder.actionHolders[0].leftItem
					.findViewById(R.id.tv_price);

			holder.actionHolders[0].middlePhoto = (ImageView) holder.actionHolders[0].middleItem
					.findViewById(R.id.iv_photo);
			holder.actionHolders[0].middleName = (TextView) holder.actionHolders[0].middleItem
					.findViewById(R.id.tv_name);
			holder.actionHolders[0].middlePrice = (TextView) holder.actionHolders[0].middleItem
					.findViewById(R.id.tv_price);

			holder.actionHolders[0].rightPhoto = (ImageView) holder.actionHolders[0].rightItem
					.findViewById(R.id.iv_photo);
			holder.actionHolders[0].rightName = (TextView) holder.actionHolders[0].rightItem
					.findViewById(R.id.tv_name);
			holder.actionHolders[0].rightPrice = (TextView) holder.actionHolders[0].rightItem
					.findViewById(R.id.tv_price);

			holder.actionHolders[0].actionText = (TextView) holder.actionHolders[0].row
					.findViewById(R.id.tv_action);

			holder.actionHolders[1] = new ActionRowHolder();
			holder.actionHolders[1].row = (LinearLayout) view
					.findViewById(R.id.ll_bottom_action);
			holder.actionHolders[1].arrowIcon = (ImageView) holder.actionHolders[1].row
					.findViewById(R.id.iv_arrow);
			holder.actionHolders[1].arrowIcon = (ImageView) holder.actionHolders[1].row
					.findViewById(R.id.iv_arrow);
			holder.actionHolders[1].arrowIcon1 = (ImageView) holder.actionHolders[1].row
					.findViewById(R.id.iv_arrow1);
			holder.actionHolders[1].arrowIcon2 = (ImageView) holder.actionHolders[1].row
					.findViewById(R.id.iv_arrow2);
			holder.actionHolders[1].arrowIcon3 = (ImageView) holder.actionHolders[1].row
					.findViewById(R.id.iv_arrow3);
			holder.actionHolders[1].leftItem = (LinearLayout) holder.actionHolders[1].row
					.findViewById(R.id.ll_item_left);
			holder.actionHolders[1].middleItem = (LinearLayout) holder.actionHolders[1].row
					.findViewById(R.id.ll_item_middle);
			holder.actionHolders[1].rightItem = (LinearLayout) holder.actionHolders[1].row
					.findViewById(R.id.ll_item_right);
			holder.actionHolders[1].leftPhoto = (ImageView) holder.actionHolders[1].leftItem
					.findViewById(R.id.iv_photo);
			holder.actionHolders[1].leftName = (TextView) holder.actionHolders[1].leftItem
					.findViewById(R.id.tv_name);
			holder.actionHolders[1].leftPrice = (TextView) holder.actionHolders[1].leftItem
					.findViewById(R.id.tv_price);

			holder.actionHolders[1].middlePhoto = (ImageView) holder.actionHolders[1].middleItem
					.findViewById(R.id.iv_photo);
			holder.actionHolders[1].middleName = (TextView) holder.actionHolders[1].middleItem
					.findViewById(R.id.tv_name);
			holder.actionHolders[1].middlePrice = (TextView) holder.actionHolders[1].middleItem
					.findViewById(R.id.tv_price);

			holder.actionHolders[1].rightPhoto = (ImageView) holder.actionHolders[1].rightItem
					.findViewById(R.id.iv_photo);
			holder.actionHolders[1].rightName = (TextView) holder.actionHolders[1].rightItem
					.findViewById(R.id.tv_name);
			holder.actionHolders[1].rightPrice = (TextView) holder.actionHolders[1].rightItem
					.findViewById(R.id.tv_price);

			holder.actionHolders[1].actionText = (TextView) holder.actionHolders[1].row
					.findViewById(R.id.tv_action);

			holder.categoryHolders[0] = new CategoryHolder();
			holder.categoryHolders[0].row = (LinearLayout) view
					.findViewById(R.id.ll_category1);
			holder.categoryHolders[0].nameText = (TextView) holder.categoryHolders[0].row
					.findViewById(R.id.tv_name);
			holder.categoryHolders[0].photo = (ImageView) holder.categoryHolders[0].row
					.findViewById(R.id.iv_photo);
			holder.categoryHolders[1] = new CategoryHolder();
			holder.categoryHolders[1].row = (LinearLayout) view
					.findViewById(R.id.ll_category2);
			holder.categoryHolders[1].nameText = (TextView) holder.categoryHolders[1].row
					.findViewById(R.id.tv_name);
			holder.categoryHolders[1].photo = (ImageView) holder.categoryHolders[1].row
					.findViewById(R.id.iv_photo);
			holder.categoryHolders[2] = new CategoryHolder();
			holder.categoryHolders[2].row = (LinearLayout) view
					.findViewById(R.id.ll_category3);
			holder.categoryHolders[2].nameText = (TextView) holder.categoryHolders[2].row
					.findViewById(R.id.tv_name);
			holder.categoryHolders[2].photo = (ImageView) holder.categoryHolders[2].row
					.findViewById(R.id.iv_photo);
			holder.categoryHolders[3] = new CategoryHolder();
			holder.categoryHolders[3].row = (LinearLayout) view
					.findViewById(R.id.ll_category4);
			holder.categoryHolders[3].nameText = (TextView) holder.categoryHolders[3].row
					.findViewById(R.id.tv_name);
			holder.categoryHolders[3].photo = (ImageView) holder.categoryHolders[3].row
					.findViewById(R.id.iv_photo);
			holder.categoryHolders[4] = new CategoryHolder();
			holder.categoryHolders[4].row = (LinearLayout) view
					.findViewById(R.id.ll_category5);
			holder.categoryHolders[4].nameText = (TextView) holder.categoryHolders[4].row
					.findViewById(R.id.tv_name);
			holder.categoryHolders[4].photo = (ImageView) holder.categoryHolders[4].row
					.findViewById(R.id.iv_photo);
			holder.categoryHolders[5] = new CategoryHolder();
			holder.categoryHolders[5].row = (LinearLayout) view
					.findViewById(R.id.ll_category6);
			holder.categoryHolders[5].nameText = (TextView) holder.categoryHolders[5].row
					.findViewById(R.id.tv_name);
			holder.categoryHolders[5].photo = (ImageView) holder.categoryHolders[5].row
					.findViewById(R.id.iv_photo);
			holder.categoryHolders[6] = new CategoryHolder();
			holder.categoryHolders[6].row = (LinearLayout) view
					.findViewById(R.id.ll_category7);
			holder.categoryHolders[6].nameText = (TextView) holder.categoryHolders[6].row
					.findViewById(R.id.tv_name);
			holder.categoryHolders[6].photo = (ImageView) holder.categoryHolders[6].row
					.findViewById(R.id.iv_photo);
			holder.categoryHolders[7] = new CategoryHolder();
			holder.categoryHolders[7].row = (LinearLayout) view
					.findViewById(R.id.ll_category8);
			holder.categoryHolders[7].nameText = (TextView) holder.categoryHolders[7].row
					.findViewById(R.id.tv_name);
			holder.categoryHolders[7].photo = (ImageView) holder.categoryHolders[7].row
					.findViewById(R.id.iv_photo);

			view.setTag(holder);

			return holder;
		}
	}

	/**
	 * Views of one action row: left, middle and right items, each with a photo, name and price,
	 * plus the arrow icons and an action text.
	 */
	public static class ActionRowHolder {
		LinearLayout row;
		LinearLayout leftItem;
		LinearLayout middleItem;
		LinearLayout rightItem;
		ImageView leftPhoto;
		ImageView middlePhoto;
		ImageView rightPhoto;
		TextView leftName;
		TextView middleName;
		TextView rightName;
		TextView leftPrice;
		TextView middlePrice;
		TextView rightPrice;
		ImageView arrowIcon;
		ImageView arrowIcon1;
		ImageView arrowIcon2;
		ImageView arrowIcon3;
		TextView actionText;
	}

	/**
	 * Views of one category slot in the grid.
	 */
	public static class CategoryHolder {
		LinearLayout row;
		ImageView photo;
		TextView nameText;

	}

	/**
	 * When no child fragment is shown, the first tab is selected.
	 */
	@Override
	protected void onNoChildFragment() {

		selectTab(0);
	}

	/**
	 * Every tab index maps to MainTopAdvertiseFragment in the banner container, with no arguments.
	 */
	@Override
	protected Class getTabClass(int index) {
		return MainTopAdvertiseFragment.class;
	}

	@Override
	protected Bundle getTabArguments(int index) {
		return null;
	}

	@Override
	protected int getTabContainerId(int index) {
		return R.id.fl_banner_container;
	}

	@Override
	public void onRefresh(PullToRefreshBase refreshView) {
		loadData(true, false);
		refreshableList.onRefreshComplete();
	}

	@Override
	public void onPullUpRefresh(PullToRefreshBase refreshView) {

	}

	@Override
	protected void onSecondTabSelected() {
		refreshableList.onRefreshComplete();
		refreshableList.setMode(Mode.PULL_DOWN_TO_REFRESH);
		super.onSecondTabSelected();
	}

	/**
	 * Selecting the first tab puts the list into its refreshing state; the second tab instead ends
	 * any refresh in progress.
	 */
	@Override
	protected void onFirstTabSelected() {
		refreshableList.setMode(Mode.PULL_DOWN_TO_REFRESH);
		refreshableList.setRefreshing();
		super.onFirstTabSelected();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ll_home_activity_point_lottery:
			// Each cookie for the domain becomes a query parameter; for example, cookies a=1 and
			// b=2 give "&cookie[a]=1&cookie[b]=2".
			String cookieQuery = "";
			String lotteryUrl = ServerUrls.getLotteryWapUrl();

			List<Cookie> cookies = HttpManager
					.getCookies(ServerUrls.getDomainSuffix());

			for (Cookie cookie : cookies) {
				cookieQuery += "&cookie[" + cookie.getName() + "]=" + cookie.getValue();
			}

			// The login token, uid, cookie parameters and autologin=1 are appended only for a
			// logged-in member; otherwise the lottery URL is opened as returned.
			if (AppDataManager.getInstance().isLoggedIn()) {
				Member member = AppDataManager.getInstance().getMember();
				lotteryUrl += "?loginToken=" + member.loginToken + "&uid="
						+ member.uid + cookieQuery + "&autologin=1";
			}
			startActivity(AppLotteryActivity.createLotteryIntent(
					HomeFragment.this.hostContext, lotteryUrl, "抽奖", null));
			break;
		case R.id.rl_home_activity_gift:
			// The category and sort choices are written to the host activity before switchTab is
			// called.
			homeActivity.categoryId = "2";
			homeActivity.categoryName = "积分礼品";
			homeActivity.sortId = "0";
			homeActivity.sortName = "智能排序";
			homeActivity.switchTab(R.id.rb_tab_all_goods);
			break;
		case R.id.rl_home_activity_hot_exchange:
			// Same path as the gift tile, with a different category and sort.
			homeActivity.categoryId = "0";
			homeActivity.categoryName = "全部商品";
			homeActivity.sortId = "5";
			homeActivity.sortName = "兑换排行";
			homeActivity.switchTab(R.id.rb_tab_all_goods);
			break;
		}

	}

}
