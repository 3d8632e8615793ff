/*
 * Shows one product's detail page: a square photo pager, name, point price, stock state and the
 * buy and add-to-cart buttons. loadData asks the base class to query DataProvider, and
 * onCursorLoaded fills the views from the row by column index, then requests recommendations for
 * the product's category. onEvent passes network responses to the base onModelLoaded. Logged-out
 * users keep a local cart in default SharedPreferences as numbered slots ("Cart_id_i",
 * "Cart_num_i", …) with the counters "Array_cart_id" and "Array_cart_total_num", while logged-in
 * users get their cart from the server through loadCart. The add button starts flyToCart, which
 * moves a copy of the cover image over the screen toward the cart icon.
 */
package com.mirero.app.pointunion.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.activity.AppGoodIntroduceActivity;
import com.mirero.app.pointunion.activity.HomeActivity;
import com.mirero.app.pointunion.activity.LoginActivity;
import com.mirero.app.pointunion.activity.OrderCreateAndPayActivity;
import com.mirero.app.pointunion.common.app.BaseDetailModelFragment;
import com.mirero.app.pointunion.model.AppDataManager;
import com.mirero.app.pointunion.model.detail.GoodsDetailModel;
import com.mirero.app.pointunion.net.GoodsCategoryRequest;
import com.mirero.app.pointunion.net.shopping.CartFetchRequest;
import com.mirero.app.pointunion.provider.DataProvider;
import com.mirero.app.pointunion.utils.MoneyUtils;
import com.mirero.app.pointunion.widget.CustomScrollView;
import com.mirero.sdk.imageloader.DisplayOptions;
import com.mirero.sdk.imageloader.ImageLoader;
import com.mirero.sdk.net.http.HttpManager;
import com.mirero.sdk.net.http.HttpSubmitTask;
import com.mirero.sdk.net.http.RequestExecutor;
import com.mirero.uicomp.widget.badge.BadgeView;
import com.mirero.uicomp.widget.pageindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own click, page-change and touch listener; onClick dispatches on the view id.
 */
public class GoodsDetailFragment extends BaseDetailModelFragment implements
		ViewPager.OnPageChangeListener,
		View.OnClickListener,
		View.OnTouchListener {
	/**
	 * Set from the "extra_product_id" argument and replaced by switchProduct; it is the selection
	 * argument of both queries and the key matched against local cart slots.
	 */
	String productId;

	private String goodsName;

	private String goodsDescription;

	/**
	 * The GoodImageList column split on commas; element 0 is used as the cover for ordering, the
	 * flying image and new cart slots, so those paths need onCursorLoaded to have run.
	 */
	private String[] goodsPictures;

	private int deliverType;

	private String salePoint;
	private String categoryId;

	/**
	 * onCursorLoaded reads columns by position, so this order must stay: 2 GoodName, 5
	 * DeliverType, 6 Discription, 7 SalePoint, 8 MarketPrice, 9 Stock, 10 WarnningNum, 13
	 * CategoryId, 14 GoodImageList, 17 Status.
	 */
	public static final String[] GOODS_COLUMNS = { "_id",
	    "GoodId",
	    "GoodName",
	    "GoodPic",
	    "GoodType",
	    "DeliverType",
	    "Discription",
	    "SalePoint",
	    "MarketPrice",
	    "Stock",
	    "WarnningNum",
	    "OnlineTime",
	    "CategoryName",
	    "CategoryId",
	    "GoodImageList",
	    "BrandName",
	    "VendorName", "Status",
	    "HitCount",
	    "CreateTime" };

	/**
	 * Compared with "6" in onCursorLoaded to choose the warning badge and to disable purchasing.
	 */
	private String goodsStatus;

	private CustomScrollView scrollView;

	private TextView nameText;

	private TextView priceText;

	private TextView descriptionText;

	private TextView actionButton;

	private TextView introduceText;

	private ViewPager pager;

	private PhotoPagerAdapter pagerAdapter;

	DisplayOptions imageOptions;
	private CirclePageIndicator pageIndicator;

	/**
	 * Backing list for PhotoPagerAdapter; filled once per product (guarded by firstLoad) and
	 * emptied by switchProduct.
	 */
	private List imageUrls;

	private GestureDetector gestureDetector;

	private Button stockWarning;

	/**
	 * The layout's original badge background and text are saved here so onCursorLoaded can restore
	 * them after the status "6" branch has replaced them.
	 */
	private Drawable stockWarningBackground;

	private CharSequence stockWarningText;

	LinearLayout recommendContainer;

	private LinearLayout cartLayout;

	private ImageView cartImageClick;

	TextView addToCartText;

	private ImageView flyingImage;

	private ViewGroup overlayContainer;

	private ImageView cartImage;

	BadgeView cartBadge;

	public SharedPreferences prefs;

	/**
	 * Read from "Array_cart_total_num" when logged out and written back to the same key by
	 * addToCart.
	 */
	int cartTotalNum = 0;

	/**
	 * Number of local cart slots ("Array_cart_id"); a product not yet in the cart goes into slot
	 * cartCount.
	 */
	private int cartCount = 0;

	/**
	 * Chooses the branch in addToCart; switchProduct resets it.
	 */
	private Boolean firstAddToCart = true;

	/**
	 * Each element is read as a HashMap whose "num" entry is a decimal string, summed by
	 * getCartTotalCount.
	 */
	ArrayList cartItems = new ArrayList();

	/**
	 * Keeps repeated cursor deliveries for the same product from appending its pictures to
	 * imageUrls again.
	 */
	private Boolean firstLoad = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageOptions = AppDataManager.getInstance().middleOptions;
		imageUrls = new ArrayList();
		prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
		if (prefs != null)
			cartCount = prefs.getInt("Array_cart_id", 0);
	}

	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup container,
	    Bundle savedInstanceState) {
		// Inflated with no parent, so the root's layout params come from whatever the base class
		// attaches it to.
		View view = inflater.inflate(R.layout.fragment_goods_detail, null);

		productId = getArguments().getString("extra_product_id");

		scrollView = (CustomScrollView) view.findViewById(R.id.scroll_view);
		nameText = (TextView) view.findViewById(R.id.tv_name);
		priceText = (TextView) view.findViewById(R.id.tv_price);
		descriptionText = (TextView) view.findViewById(R.id.tv_description);
		stockWarning = (Button) view.findViewById(R.id.icon_stock_warning);
		stockWarningBackground = stockWarning.getBackground();
		stockWarningText = stockWarning.getText();

		actionButton = (TextView) view.findViewById(R.id.tv_action);
		actionButton.setOnClickListener(this);
		recommendContainer = (LinearLayout) view
		    .findViewById(R.id.ll_recommend_goods_container);
		recommendContainer.setVisibility(View.GONE);
		
		cartLayout = (LinearLayout) view.findViewById(R.id.ll_shopping_cart);
		cartImage = (ImageView) view.findViewById(R.id.shopping_img_cart);
		// hostContext comes from the base class; the badge draws over cartImage.
		cartBadge = new BadgeView(hostContext, cartImage);
		cartBadge.setBackgroundDrawable(createRoundBackground());
		cartBadge.setTextColor(Color.WHITE);
		cartBadge.setTextSize(12);
		addToCartText = (TextView) view.findViewById(R.id.tv_add);
		addToCartText.setOnClickListener(this);

		introduceText = (TextView) view.findViewById(R.id.tv_introduce);
		introduceText.setOnClickListener(this);
		// Same view id as cartImage, so a tap reaches onClick under the shopping_img_cart case.
		cartImageClick = (ImageView) view.findViewById(R.id.shopping_img_cart);
		cartImageClick.setOnClickListener(this);
		pager = (ViewPager) view.findViewById(R.id.viewpager);
		pageIndicator = (CirclePageIndicator) view.findViewById(R.id.indicator);
		// Makes the pager square at full screen width, e.g. a 1080-pixel-wide display gives
		// 1080×1080.
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		ViewGroup.LayoutParams vlp = pager.getLayoutParams();
		vlp.width = dm.widthPixels;
		vlp.height = dm.widthPixels;
		pager.setLayoutParams(vlp);

		pagerAdapter = new PhotoPagerAdapter();
		pager.setAdapter(pagerAdapter);
		pager.setOnPageChangeListener(this);
		// onTouch feeds pager touches to this detector but returns false, so the pager still
		// handles swipes itself.
		gestureDetector = new GestureDetector(getActivity(),
		    new SingleTapListener());
		pager.setOnTouchListener(this);
		pageIndicator.setViewPager(pager, 0);
		pageIndicator.setSnap(true);
		pageIndicator.setOnPageChangeListener(this);

		// Logged out: the badge shows the locally stored total, and only when it is non-zero.
		// Logged in: the server cart is fetched and CartListCallback handles the reply.
		if (!AppDataManager.getInstance().isLoggedIn()) {
			cartTotalNum = prefs.getInt("Array_cart_total_num", 0);
			if (cartTotalNum != 0) {
				cartBadge.setText(cartTotalNum + "");
				cartBadge.setBadgePosition(2);
				cartBadge.setBadgeMargin(5);
				cartBadge.show();
			}
		} else {
			loadCart();
		}
		
		return view;
	}

	/**
	 * Reuses the fragment for another product: resets the per-product flags, rereads the slot
	 * count, empties the photo list and resets the pager before querying. The pager is emptied
	 * first so old pictures are not shown while the new query runs. Setting the same adapter again
	 * returns the pager to page 0. loadData(true, false) takes the goods_id branch.
	 */
	public void switchProduct(String productId) {
		firstLoad = true;
		// The next add is the new product's first, against the slot count as it now stands.
		firstAddToCart = true;
		cartCount = prefs.getInt("Array_cart_id", 0);
		this.productId = productId;
		scrollView.scrollTo(0, 0);
		imageUrls.clear();
		pagerAdapter.notifyDataSetChanged();
		pager.setAdapter(pagerAdapter);
		loadData(true, false);
	}

	/**
	 * Expects the cursor positioned on a row with the GOODS_COLUMNS layout. For example,
	 * GoodImageList "a.jpg,b.jpg" gives two pictures, so the page indicator is shown; a single
	 * picture hides it.
	 */
	@Override
	protected void onCursorLoaded(Cursor cursor) {
		goodsName = cursor.getString(2);
		deliverType = cursor.getInt(5);
		salePoint = cursor.getString(7);
		goodsDescription = cursor.getString(6);
		categoryId = cursor.getString(13);
		goodsStatus = cursor.getString(17);
		goodsPictures = cursor.getString(14).split(",");
		
		// Only deliverType 1 shows the cart layout, and the action button then shares the bar with
		// a 60dp minimum instead of 120dp.
		if (deliverType == 1) {
			cartLayout.setVisibility(View.VISIBLE);
			actionButton.setMinWidth(MoneyUtils.dpToPx(getActivity(), 60));
		} else {
			cartLayout.setVisibility(View.GONE);
			actionButton.setMinWidth(MoneyUtils.dpToPx(getActivity(), 120));
		}
		if (firstLoad) {
			for (int i = 0; i < goodsPictures.length; i++) {
				imageUrls.add(goodsPictures[i]);
			}
			firstLoad = false;
		}
		if (goodsPictures.length > 1)
			pageIndicator.setVisibility(View.VISIBLE);
		else
			pageIndicator.setVisibility(View.GONE);
		pagerAdapter.notifyDataSetChanged();
		

		nameText.setText(goodsName);

		// The size span covers the first salePoint.length() characters, which matches the value
		// only if the formatted string starts with it; e.g. "120" enlarges characters 0–2 to the
		// h2 size.
		SpannableString sp = new SpannableString(
		    getString(R.string.goods_price_point, salePoint));
		int textSize = getResources().getDimensionPixelSize(R.dimen.h2);
		sp.setSpan(new AbsoluteSizeSpan(textSize), 0, salePoint.length(),
		    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		priceText.setText(sp);
		descriptionText.setText(getString(R.string.goods_detail_orignal_price,
		    cursor.getString(8)));
		int stock_num = cursor.getInt(9);
		int stock_warning = cursor.getInt(10);
		// Shown when the warning threshold is at least the stock, e.g. stock 3 with threshold 5.
		// The saved background and text are restored first because an earlier load may have
		// replaced them.
		if (stock_warning >= stock_num) {
			stockWarning.setBackgroundDrawable(stockWarningBackground);
			stockWarning.setText(stockWarningText);
			stockWarning.setVisibility(View.VISIBLE);
		}
		// Status "6" replaces the badge with icon_warning_1 and its own label, overriding the
		// stock warning.
		if (goodsStatus.equals("6")) {
			stockWarning.setVisibility(View.VISIBLE);
			stockWarning.setBackgroundResource(R.drawable.icon_warning_1);
			stockWarning.setText("已下架");
		}
		// Buying is enabled only when stock is positive and the status is not "6"; otherwise both
		// buttons turn to the c4_n colour and are disabled.
		if (stock_num > 0 && !goodsStatus.equals("6")) {
			actionButton.setText("立即兑换");
			actionButton.setBackgroundResource(R.drawable.btn_orange_selector);
			actionButton.setPadding(MoneyUtils.dpToPx(hostContext, 10),
			    MoneyUtils.dpToPx(hostContext, 10),
			    MoneyUtils.dpToPx(hostContext, 10),
			    MoneyUtils.dpToPx(hostContext, 10));
			addToCartText.setBackgroundResource(R.drawable.btn_yellow_selector);
			addToCartText.setPadding(MoneyUtils.dpToPx(hostContext, 10),
			    MoneyUtils.dpToPx(hostContext, 10),
			    MoneyUtils.dpToPx(hostContext, 10),
			    MoneyUtils.dpToPx(hostContext, 10));
			if (stock_warning >= stock_num)
				stockWarning.setVisibility(View.VISIBLE);
			else
				stockWarning.setVisibility(View.GONE);
			actionButton.setEnabled(true);
			addToCartText.setEnabled(true);
		} else {
			// The sold-out label is set only when stock is at or below zero; with status "6" the
			// badge stays visible either way.
			if (stock_num <= 0) {
				actionButton.setText("已售完");
				if (!goodsStatus.equals("6"))
					stockWarning.setVisibility(View.GONE);
			}
			actionButton.setBackgroundResource(R.color.c4_n);
			addToCartText.setBackgroundResource(R.color.c4_n);
			actionButton.setEnabled(false);
			addToCartText.setEnabled(false);
		}
		// The category id is parsed with Integer.valueOf, so a non-numeric CategoryId throws
		// NumberFormatException here.
		GoodsCategoryRequest request = new GoodsCategoryRequest(
		    Integer.valueOf(cursor.getString(13)));
		new RequestExecutor(request, new RecommendGoodsCallback(this));
		HttpManager.sendModelRequest(request);
	}

	/**
	 * Builds one of two queries for startQueryOrUpdate. Paginated: goods_id = productId on the
	 * plain model URI, with no projection and no ordering. Otherwise: GoodId = productId on the
	 * cache-clearing URI (passing forward along), projected to GOODS_COLUMNS and limited to the
	 * lowest _id.
	 */
	@Override
	protected void loadData(boolean paginated, boolean forward) {
		Uri uri;
		String[] projection = null;
		String selection;
		String[] selectionArgs;
		StringBuffer selectionBuffer = new StringBuffer();
		String orderBy = null;
		if (paginated) {
			selectionBuffer.append("goods_id")
			    .append(" =?");
			selectionArgs = new String[] { productId };
			uri = DataProvider.getUri(GoodsDetailModel.class,
			    false);
		} else {
			selectionBuffer.append("GoodId").append(
			    " =?");
			selectionArgs = new String[] { productId };
			StringBuffer orderBuffer = new StringBuffer();
			orderBuffer.append("_id").append(" ASC");
			// The limit travels inside the sort clause, producing "_id ASC LIMIT 1", because the
			// query call has no separate limit argument.
			orderBuffer.append(" LIMIT 1");
			uri = DataProvider.clearCacheUri(GoodsDetailModel.class,
			    false, forward);
			projection = GOODS_COLUMNS;
			orderBy = orderBuffer.toString();
		}
		selection = selectionBuffer.toString();
		startQueryOrUpdate(paginated, false, uri, projection, selection,
		    selectionArgs, orderBy);
	}

	/**
	 * getModelClass tells the base class that GoodsDetailModel.Response is the model type for this
	 * screen.
	 */
	public void onEvent(GoodsDetailModel.Response responseModel) {
		onModelLoaded(responseModel);
	}

	@Override
	protected Class getModelClass() {
		return GoodsDetailModel.Response.class;
	}

	@Override
	protected void initViews(LayoutInflater inflater, View contentView) {
		super.initViews(inflater, contentView);
		TextView retryView = (TextView) contentView
		    .findViewById(R.id.tv_empty_action);
		// The empty-state action text triggers a refresh through RefreshClickListener.
		retryView.setOnClickListener(new RefreshClickListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_action:
				// Buying needs a login, otherwise the login screen opens. Nothing happens until
				// both productId and goodsName are set, and the cover picture is passed along.
				if (AppDataManager.getInstance().isLoggedIn()) {
					if (!TextUtils.isEmpty(productId)
					    && !TextUtils.isEmpty(goodsName)) {
						startActivity(OrderCreateAndPayActivity.buildIntent(hostContext, productId,
						    goodsName, deliverType, salePoint, categoryId, goodsPictures[0]));
					}
				} else {
					startActivity(LoginActivity.getLoginIntent(hostContext));
				}
				break;
			case R.id.tv_introduce:
				startActivity(AppGoodIntroduceActivity.createGoodIntroduceIntent(
				    hostContext, goodsDescription));
				break;
			case R.id.tv_add:
				// start the fly-to-cart animation from the screen center
				int[] startLocation = new int[2];
				Display display = ((WindowManager) getActivity().getSystemService(
				    Context.WINDOW_SERVICE)).getDefaultDisplay();
				startLocation[0] = display.getWidth() / 2;
				startLocation[1] = display.getHeight() / 2;
				flyingImage = new ImageView(hostContext);
				ImageLoader.getInstance().displayImage(goodsPictures[0], flyingImage,
				    AppDataManager.getInstance().smallOptions);
				flyToCart(flyingImage, startLocation);
				addToCartText.setEnabled(false);
				break;
			// Opens HomeActivity on the shopping-cart tab.
			case R.id.shopping_img_cart:
				startActivity(HomeActivity.getTabIntent(getActivity(),
				    R.id.rb_tab_shoppingcart));
				break;
			default:
				break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
		if (arg0 != imageUrls.size() - 1) {
		}
	}

	class SingleTapListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onSingleTapConfirmed(MotionEvent event) {

			return super.onSingleTapConfirmed(event);
		}
	}

	/**
	 * Creates one ImageView per URL, tagged with its URL and loaded with largeOptions.
	 * instantiateItem returns the view itself, so isViewFromObject compares identity and
	 * destroyItem removes that view. getCount follows imageUrls, which is why every change to the
	 * list is followed by notifyDataSetChanged.
	 */
	class PhotoPagerAdapter extends PagerAdapter {
		private DisplayOptions imageOptions = AppDataManager.getInstance().largeOptions;

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View view = createImageView(container, position);
			return view;
		}

		@Override
		public int getCount() {
			return imageUrls.size();
		}

		public View createImageView(ViewGroup container, int position) {
			ImageView imageView = new ImageView(container.getContext());
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			imageView.setTag(imageUrls.get(position));
			container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT,
			    ViewGroup.LayoutParams.MATCH_PARENT);
			ImageLoader.getInstance().displayImage((String) imageUrls.get(position),
			    imageView, imageOptions);
			return imageView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		gestureDetector.onTouchEvent(event);
		return false;
	}

	/**
	 * Adds a new overlay to the window, places the image at startLocation, then animates it toward
	 * the cart icon. The offset is the icon's window position minus the start plus 35 px, e.g. an
	 * icon at (900, 1700) from (540, 960) gives (395, 775). AnimationSet(false) lets each
	 * translation keep its own interpolator: x moves linearly and y accelerates, so the path
	 * curves. The 500 ms duration is set on the set and applies to both.
	 */
	private void flyToCart(View v, int[] startLocation) {

		overlayContainer = null;

		overlayContainer = createOverlay();

		overlayContainer.addView(v);

		View animatedView = positionView(overlayContainer, v, startLocation);

		int[] endLocation = new int[2];
		cartImage.getLocationInWindow(endLocation);
		int xDelta = endLocation[0] - startLocation[0] + 35;
		int yDelta = endLocation[1] - startLocation[1] + 35;

		TranslateAnimation translateX = new TranslateAnimation(0, xDelta, 0, 0);
		translateX.setInterpolator(new LinearInterpolator());
		translateX.setRepeatCount(0);
		translateX.setFillAfter(true);

		TranslateAnimation translateY = new TranslateAnimation(0, 0, 0, yDelta);
		translateY.setInterpolator(new AccelerateInterpolator());
		translateY.setRepeatCount(0);
		translateX.setFillAfter(true);

		AnimationSet animationSet = new AnimationSet(false);
		animationSet.setFillAfter(false);
		animationSet.addAnimation(translateY);
		animationSet.addAnimation(translateX);
		animationSet.setDuration(500);
		animatedView.startAnimation(animationSet);
		// The listener receives this fragment and the flying view.
		animationSet.setAnimationListener(new AddToCartAnimationListener(this, v));
	}

	/**
	 * Adds a full-size transparent LinearLayout to the decor view on each call and returns it; its
	 * id is Integer.MAX_VALUE.
	 */
	private ViewGroup createOverlay() {

		ViewGroup v = (ViewGroup) getActivity().getWindow().getDecorView();
		LinearLayout overlay = new LinearLayout(getActivity());
		overlay.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
		    LinearLayout.LayoutParams.MATCH_PARENT));
		overlay.setId(Integer.MAX_VALUE);
		overlay.setBackgroundResource(android.R.color.transparent);
		v.addView(overlay);
		return overlay;
	}

	/**
	 * Places the image in a 50×50 px box whose left and top margins are the start coordinates
	 * inside the overlay.
	 */
	private View positionView(ViewGroup overlayContaier, View image,
	    int[] location) {

		int x = location[0];
		int y = location[1];

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(50, 50);
		lp.leftMargin = x;
		lp.topMargin = y;

		image.setLayoutParams(lp);
		return image;
	}

	/**
	 * Updates the local cart. On the first add for this product, an existing slot with the same id
	 * has its count raised by one; otherwise slot cartCount receives the id, name, count 1, point
	 * price and cover, and "Array_cart_id" is advanced. The cartCount field itself stays the same,
	 * so later adds scan slots 0 through cartCount and include the slot just written: with
	 * cartCount 2 a new product goes into slot 2, and the next add finds it there and sets its
	 * count to 2.
	 */
	final void addToCart() {
		if (firstAddToCart) {
			if (isInCart(productId)) {
				for (int i = 0; i <= cartCount; i++) {
					if (productId.equals(prefs.getString("Cart_id_" + i, ""))) {
						SharedPreferences.Editor editor = prefs.edit();
						int oldNum = prefs.getInt("Cart_num_" + i, 0);
						editor.putInt("Cart_num_" + i, oldNum + 1);
						editor.putInt("Array_cart_total_num", cartTotalNum);
						editor.commit();
					}
				}

			} else {
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString("Cart_id_" + cartCount, productId);
				editor.putString("Cart_name_" + cartCount, goodsName);
				editor.putInt("Cart_num_" + cartCount, 1);
				editor.putString("Cart_point_" + cartCount, salePoint);
				editor.putString("Cart_pic_" + cartCount, goodsPictures[0]);
				editor.putInt("Array_cart_id", cartCount + 1);
				editor.putInt("Array_cart_total_num", cartTotalNum);
				editor.commit();
			}
			firstAddToCart = false;
		} else {
			SharedPreferences.Editor editor = prefs.edit();
			for (int i = 0; i <= cartCount; i++) {
				if (productId.equals(prefs.getString("Cart_id_" + i, ""))) {
					int oldNum = prefs.getInt("Cart_num_" + i, 0);
					editor.putInt("Cart_num_" + i, oldNum + 1);
					editor.putInt("Array_cart_total_num", cartTotalNum);
					editor.commit();
				}
			}
		}
	}

	/**
	 * Returns false without reading preferences when there are no slots; otherwise it scans slots
	 * 0 through cartCount for the id.
	 */
	private Boolean isInCart(String productId) {
		if (cartCount > 0) {
			for (int i = 0; i <= cartCount; i++) {
				if (productId.equals(prefs.getString("Cart_id_" + i, "")))
					return true;
			}
			return false;
		} else
			return false;
	}

	/**
	 * Passes this fragment to BadgeUpdateHandler.
	 */
	Handler handler = new BadgeUpdateHandler(this);

	/**
	 * Eight radii form four (x, y) corner pairs, each 8dp, with a red fill and no inner cutout.
	 */
	private ShapeDrawable createRoundBackground() {
		int s = dpToPx(8);
		float outerR[] = new float[] { s, s, s, s, s, s, s, s, };
		RoundRectShape r = new RoundRectShape(outerR, null, null);
		ShapeDrawable bg = new ShapeDrawable(r);
		bg.getPaint().setColor(Color.RED);
		return bg;
	}

	/**
	 * For example, at density 3, 8dp becomes 24 px; the cast truncates any fraction.
	 */
	private int dpToPx(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
		    dp, getResources().getDisplayMetrics());
	}

	/**
	 * Uses the logged-in member's uid, so it is called only from the logged-in branch;
	 * CartListCallback receives the reply.
	 */
	private void loadCart() {
		CartFetchRequest request = new CartFetchRequest(
		    AppDataManager.getInstance().getMember().uid);
		new HttpSubmitTask(request, new CartListCallback(this));
		HttpManager.sendModelRequest(request);
	}

	/**
	 * Sums the parsed "num" values, e.g. "2" and "3" give 5; an empty list gives 0, and a
	 * non-numeric value throws NumberFormatException.
	 */
	final int getCartTotalCount() {
		int count = 0;
		for (int i = 0; i < cartItems.size(); i++) {
			count = count
			    + Integer.valueOf((String) ((HashMap) cartItems.get(i))
			        .get("num"));
		}
		return count;
	}
}
