/*
 * Shows the points-exchange cart in one of two modes, chosen again on each onResume. For a
 * logged-in member it fetches the cart from the server. Otherwise it rebuilds the list from
 * per-index entries in the default SharedPreferences. Running totals (totalPoints, selectedCount)
 * and the selectedItems position map are changed step by step by the adapter callbacks
 * onSelectChanged and onNumberChanged rather than recomputed. Both select-all boxes share
 * checkChangeListener, which is detached whenever the code sets them itself. Results from login
 * (request 31) and checkout (request 32) clear the selection.
 */
package com.mirero.app.pointunion.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirero.app.pointunion.PointUnionApplication;
import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.activity.CartOrderPayActivity;
import com.mirero.app.pointunion.activity.GoodsDetailActivity;
import com.mirero.app.pointunion.activity.HomeActivity;
import com.mirero.app.pointunion.activity.LoginActivity;
import com.mirero.app.pointunion.adapter.CartAdapter;
import com.mirero.app.pointunion.common.app.BaseFragment;
import com.mirero.app.pointunion.model.AppDataManager;
import com.mirero.app.pointunion.net.shopping.CartFetchRequest;
import com.mirero.app.pointunion.net.shopping.CartUpdateRequest;
import com.mirero.app.pointunion.utils.CommonUtils;
import com.mirero.app.pointunion.utils.DecimalCalc;
import com.mirero.app.pointunion.utils.MoneyUtils;
import com.mirero.app.pointunion.widget.XListView;
import com.mirero.app.pointunion.widget.dialog.ConfirmDialog;
import com.mirero.sdk.net.http.HttpManager;
import com.mirero.sdk.net.http.HttpSubmitTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class ShoppingCartFragment extends BaseFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener, CartAdapter.SelectListener,
		CartAdapter.NumberListener, XListView.IXListViewListener {
	/**
	 * This view belongs to the host activity's title bar, not to this fragment's layout, so
	 * onResume shows it and onStop hides it again.
	 */
	TextView titleRightView;
	LinearLayout cartLayout;
	TextView goShopView;
	RelativeLayout bottomLayout;
	Button exchangeButton;
	CheckBox totalCheckBox;
	private RelativeLayout bottomEditLayout;
	XListView cartListView;
	RelativeLayout emptyLayout;
	TextView totalPointsView;
	CheckBox checkAllBox;
	private Button deleteButton;
	ConfirmDialog confirmDialog;
	
	String cachedText;
	/**
	 * Number of saved cart entries, read from the Array_cart_id key. Loops over the Cart_*_i
	 * entries use it as their bound.
	 */
	int cachedCartCount = 0;
	/**
	 * Sum of all saved item quantities. In logged-out mode it is compared with selectedCount to
	 * decide whether everything is selected.
	 */
	int cachedTotalNum = 0;
	public SharedPreferences cartPrefs;
	CartAdapter cartAdapter;
	/**
	 * Points of the selected items. It is kept in step with selectedCount by adding or subtracting
	 * as items and quantities change.
	 */
	double totalPoints = 0.00;
	int selectedCount = 0;
	private HomeActivity homeActivity;
	
	boolean editMode = false;
	/**
	 * Keys are list positions as boxed Integers and values are true. Only the key set and the size
	 * are read.
	 */
	HashMap selectedItems = new HashMap();
	boolean loggedIn = false;
	/**
	 * Server cart rows, each a HashMap of strings with keys such as id, name, num, point, pic,
	 * stock and status.
	 */
	ArrayList remoteItems = new ArrayList();
	private Context appContext;
	
	Handler updateHandler = new ShoppingCartHandler(this);
	CompoundButton.OnCheckedChangeListener checkChangeListener = new ShoppingCartCheckListener(this);
	private View rootView;
	/**
	 * Local rows built by loadLocalCartItems. The same maps are given to the adapter, so
	 * onNumberChanged edits the displayed rows in place.
	 */
	private ArrayList cartItems;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the host activity as the context for intents and dialogs.
		appContext = getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		rootView = inflater.inflate(R.layout.fragment_shopping_cart, container,
				false);
		
		homeActivity = (HomeActivity) this.getActivity();

		initViews(rootView);
		return rootView;
	}

	private void initViews(View rootView) {

		// The title text follows editMode, which outlives view recreation, so a rebuilt view shows
		// the mode it left in.
		titleRightView = (TextView) getActivity().findViewById(
				R.id.title_bar_right);
		if(editMode){
			titleRightView.setText("完成");
		}else{
			titleRightView.setText("编辑");
		}
		titleRightView.setOnClickListener(this);

		cartListView = (XListView) rootView.findViewById(R.id.cart_goods_list);
		cartLayout = (LinearLayout) rootView.findViewById(R.id.ll_cart);
		goShopView = (TextView) rootView.findViewById(R.id.tv_goShop);
		goShopView.setOnClickListener(this);
		
		bottomLayout = (RelativeLayout) rootView.findViewById(R.id.rl_bottom);
		bottomEditLayout = (RelativeLayout) rootView.findViewById(R.id.rl_bottom_edit);
		emptyLayout = (RelativeLayout) rootView.findViewById(R.id.rl_empty_view);

		totalPointsView = (TextView) rootView.findViewById(R.id.tv_total_point);
		exchangeButton = (Button) rootView.findViewById(R.id.btn_go_exchange);
		exchangeButton.setOnClickListener(this);
		
		deleteButton = (Button) rootView.findViewById(R.id.btn_delete);
		deleteButton.setOnClickListener(this);
		
		totalCheckBox = (CheckBox) rootView.findViewById(R.id.cb_total);
		checkAllBox = (CheckBox) rootView.findViewById(R.id.cb_check_all);

		// The totals also outlive view recreation, and they are shown only while something is
		// still selected.
		if(selectedItems.size() != 0){
			totalPointsView.setText(MoneyUtils.formatPriceWithoutZeros(totalPoints)
					+ "积分");
			exchangeButton.setText("去兑换(" + selectedCount + ")");
		}else{
			totalPointsView.setText("0积分");
			exchangeButton.setText("去兑换(0)");
		}
		
		// Paging is off and only pull-to-refresh is used, which calls onRefresh.
		cartListView.setPullLoadEnable(false);
		cartListView.setFooterDividersEnabled(false);
	}

	@Override
	public void onResume() {
		titleRightView.setVisibility(View.VISIBLE);
		emptyLayout.setVisibility(View.GONE);
		// The mode is decided again on each resume, so logging in or out elsewhere switches the
		// data source here.
		loggedIn = AppDataManager.getInstance().isLoggedIn();
		if(loggedIn){
			//User logged in, get cart items from server
			loadCartFromServer();
		}else{
			bottomLayout.setVisibility(View.VISIBLE);
			cartPrefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
			if(cartPrefs != null){
				cachedCartCount = cartPrefs.getInt("Array_cart_id", 0);
				cachedTotalNum = cartPrefs.getInt("Array_cart_total_num", 0);
				// A positive total quantity shows the list. A total of zero shows the empty-cart
				// layout with a login prompt instead.
				if(cachedTotalNum > 0){
					// The adapter is rebuilt from preferences only when none exists or the
					// cart reload flag is set. Clearing the flag right after means each
					// setCartReloadPending(true) forces one reload.
					if(cartAdapter == null || PointUnionApplication.getInstance().getCartReloadPending()){
						cartAdapter = new CartAdapter(getActivity(), loadLocalCartItems(), selectedItems);
						PointUnionApplication.getInstance().setCartReloadPending(false);
						cartAdapter.setEditMode(editMode);
					}
					// The adapter and its listeners are reattached on every resume, even when the
					// existing adapter is reused.
					cartListView.setAdapter(cartAdapter);
					cartListView.setXListViewListener(this);
					cartListView.setOnItemClickListener(this);
					cartAdapter.notifyDataSetChanged();
					cartAdapter.setSelectListener(this);
					cartAdapter.setNumberListener(this);		
					cartLayout.setVisibility(View.GONE);
				}else{
					cartLayout.setVisibility(View.VISIBLE);
					goShopView.setText("请登录");
				}
			}
		}
		totalCheckBox.setOnCheckedChangeListener(checkChangeListener);
		checkAllBox.setOnCheckedChangeListener(checkChangeListener);
		super.onResume();
	}
	
	@Override
	public void onStop() {
		titleRightView.setVisibility(View.GONE);
		super.onStop();
	}

	@Override
	public void onSelectChanged(int itemPosition, boolean itemSelected) {
		// Example in logged-in mode: selecting a row with num "2" and point "150" adds 300 points
		// and 2 to selectedCount, and deselecting takes the same amounts away. Rows with stock "0"
		// or status "6" change neither total but still count in selectedItems.
		if(itemSelected){
			selectedItems.put(itemPosition, itemSelected);
			if(loggedIn){
				if(!((String)((HashMap)(remoteItems.get(itemPosition))).get("stock")).equals(String.valueOf(0))
						 && !((String)((HashMap)(remoteItems.get(itemPosition))).get("status")).equals(String.valueOf(6))){
					//Count this item only if its stock is not 0 and its status is not 6
					totalPoints = DecimalCalc.add2(totalPoints, (calculateItemPoints(itemPosition)));
					selectedCount += Integer.valueOf((String)((HashMap)(remoteItems.get(itemPosition))).get("num"));
				}			
				// checkAllBox tracks rows, while totalCheckBox tracks the quantities of countable
				// rows, so the two can disagree when some rows are excluded. Each box is detached
				// before setChecked so the shared listener does not react to this programmatic
				// change.
				if(selectedItems.size() == remoteItems.size()){
					//All item selected
					checkAllBox.setOnCheckedChangeListener(null);
					checkAllBox.setChecked(true);
					checkAllBox.setOnCheckedChangeListener(checkChangeListener);
				}
				if(selectedCount == countRemoteSelectableNum()){
					//All countable items selected
					totalCheckBox.setOnCheckedChangeListener(null);
					totalCheckBox.setChecked(true);
					totalCheckBox.setOnCheckedChangeListener(checkChangeListener);
				}
				
			}else{
				// In logged-out mode every row counts. Its points are the saved Cart_num_ times
				// Cart_point_ at this position, and full selection is judged by comparing quantity
				// with cachedTotalNum.
				totalPoints = DecimalCalc.add2(totalPoints, calculateLocalItemPoints(itemPosition));
				selectedCount += getLocalItemNum(itemPosition);
				if(selectedCount == cachedTotalNum){
					totalCheckBox.setOnCheckedChangeListener(null);
					checkAllBox.setOnCheckedChangeListener(null);
					totalCheckBox.setChecked(true);
					checkAllBox.setChecked(true);
					totalCheckBox.setOnCheckedChangeListener(checkChangeListener);
					checkAllBox.setOnCheckedChangeListener(checkChangeListener);
				}
			}
			
			
		}else{
			// Removes the boxed position key that put added above.
			selectedItems.remove(Integer.valueOf(itemPosition));
			if(loggedIn){
				if(!((String)((HashMap)(remoteItems.get(itemPosition))).get("stock")).equals(String.valueOf(0))
						 && !((String)((HashMap)(remoteItems.get(itemPosition))).get("status")).equals(String.valueOf(6))){
					//Count this item only if its stock is not 0 and its status is not 6
					totalPoints =DecimalCalc.subtract2(totalPoints, calculateItemPoints(itemPosition));
					selectedCount -= Integer.valueOf((String)((HashMap)(remoteItems.get(itemPosition))).get("num"));
				}
				if(selectedItems.size() != remoteItems.size()){
					//Not all items selected, cancel select all
					checkAllBox.setOnCheckedChangeListener(null);
					checkAllBox.setChecked(false);
					checkAllBox.setOnCheckedChangeListener(checkChangeListener);
				}
				if(selectedCount != countRemoteSelectableNum()){
					//Not all countable items selected, cancel select all
					totalCheckBox.setOnCheckedChangeListener(null);
					totalCheckBox.setChecked(false);
					totalCheckBox.setOnCheckedChangeListener(checkChangeListener);
				}				
			}else{
				totalPoints = DecimalCalc.subtract2(totalPoints, calculateLocalItemPoints(itemPosition));
				selectedCount -= getLocalItemNum(itemPosition);
				if(selectedCount != cachedTotalNum){
					totalCheckBox.setOnCheckedChangeListener(null);
					checkAllBox.setOnCheckedChangeListener(null);
					totalCheckBox.setChecked(false);
					checkAllBox.setChecked(false);
					totalCheckBox.setOnCheckedChangeListener(checkChangeListener);
					checkAllBox.setOnCheckedChangeListener(checkChangeListener);
				}
			}
		}
		// Both branches end here, so the footer always shows the updated totals.
		totalPointsView.setText(MoneyUtils.formatPriceWithoutZeros(totalPoints)
				+ "积分");
		exchangeButton.setText("去兑换(" + selectedCount + ")");
	}


	@Override
	public void onNumberChanged(int itemPosition, int itemNum, Double itemPrice, boolean itemSelected, boolean isAdd) {
		System.out.println("位置为"+itemPosition+"的商品数量现在为"+itemNum);
		// Logged in: the new quantity is written into remoteItems and the whole list is sent.
		// Updating the totals is left to CartPointsUpdateCallback, which receives the selection
		// flag, the direction and the unit price.
		if(loggedIn){
			((HashMap)(remoteItems.get(itemPosition))).put("num", String.valueOf(itemNum));
			CartUpdateRequest updateRequest = new CartUpdateRequest(AppDataManager
					.getInstance().getMember().uid, remoteItems);
			new HttpSubmitTask(updateRequest, new CartPointsUpdateCallback(this, itemSelected, isAdd, itemPrice));
			HttpManager.sendModelRequest(updateRequest);
		}else{
			SharedPreferences.Editor cartEditor = cartPrefs.edit();
			// Adjusts the total by the difference from the stored quantity. For example, a stored
			// 2 and a new 3 give +1.
			cachedTotalNum += itemNum - cartPrefs.getInt("Cart_num_" + itemPosition, 0);
			cartEditor.putInt("Cart_num_" + itemPosition, itemNum);		
			cartEditor.putInt("Array_cart_total_num", cachedTotalNum);
			cartEditor.commit();
			// The adapter kept below still shows this map, so its num changes too.
			((HashMap)(cartItems.get(itemPosition))).put("num", String.valueOf(itemNum));
			
			// Each call moves the totals by one unit price and one piece, in the direction given
			// by isAdd.
			if(itemSelected){
				if(isAdd){
					totalPoints = DecimalCalc.add2(totalPoints, itemPrice);
					selectedCount ++;
				}else{
					totalPoints = DecimalCalc.subtract2(totalPoints, itemPrice);
					selectedCount--;
				}
			}
			
			// Re-runs onResume to re-read the saved counts. Because the reload flag is still
			// clear, the existing adapter is kept. Setting the flag afterwards makes the next
			// resume rebuild the adapter from preferences.
			onResume();
			totalPointsView.setText(MoneyUtils.formatPriceWithoutZeros(totalPoints)
					+ "积分");
			exchangeButton.setText("去兑换(" + selectedCount + ")");
			PointUnionApplication.getInstance().setCartReloadPending(true);
			
		}
	}



	/**
	 * The response goes to ShoppingCartQueryCallback, and the loading indicator is shown before
	 * the request is sent.
	 */
	private void loadCartFromServer(){
		// Retrieve cart items from server
		CartFetchRequest request = new CartFetchRequest(AppDataManager
				.getInstance().getMember().uid);
		showLoading();
		new HttpSubmitTask(request, new ShoppingCartQueryCallback(this));
		HttpManager.sendModelRequest(request);
	}
	
	/**
	 * Sums num times point over countable rows. For example, rows (2, 150) and (1, 80) give 380,
	 * and a row with stock "0" adds nothing.
	 */
	final Double calculateRemoteTotalPoints(){
		String priceStr;
		String numStr;
		Double result = 0.00;
		for(int i = 0;i < remoteItems.size();i ++){
			if(!((String)((HashMap)(remoteItems.get(i))).get("stock")).equals(String.valueOf(0))
					 && !((String)((HashMap)(remoteItems.get(i))).get("status")).equals(String.valueOf(6))){//count only items whose stock is not 0 and status is not 6
				numStr = (String)((HashMap)(remoteItems.get(i))).get("num");
				priceStr = (String)((HashMap)(remoteItems.get(i))).get("point");
				result = DecimalCalc.add2(result, DecimalCalc.multiply2(Double.valueOf(numStr), Double.valueOf(priceStr)));
			}	
		}
		return result;
	}
	
	/**
	 * Total quantity over countable rows. Selecting all of them makes selectedCount equal to this,
	 * which onSelectChanged uses to tick totalCheckBox.
	 */
	final int countRemoteSelectableNum(){
		String numStr;
		int result = 0;
		for(int i = 0;i < remoteItems.size();i ++){
			if(!((String)((HashMap)(remoteItems.get(i))).get("stock")).equals(String.valueOf(0)) 
					&& !((String)((HashMap)(remoteItems.get(i))).get("status")).equals(String.valueOf(6))){//count only items whose stock is not 0 and status is not 6
				numStr = (String)((HashMap)(remoteItems.get(i))).get("num");
				result += Integer.valueOf(numStr);
			}	
		}
		return result;
	}
	
	/**
	 * Points for one row, or 0 when the row is not countable.
	 */
	private Double calculateItemPoints(int position){
		String priceStr;
		String numStr;
		Double result = 0.00;
		if( !((String)((HashMap)(remoteItems.get(position))).get("stock")).equals(String.valueOf(0)) 
				&& !((String)((HashMap)(remoteItems.get(position))).get("status")).equals(String.valueOf(6))){//count only items whose stock is not 0 and status is not 6
			numStr = (String)((HashMap)(remoteItems.get(position))).get("num");
			priceStr = (String)((HashMap)(remoteItems.get(position))).get("point");
			result = DecimalCalc.multiply2(Double.valueOf(numStr), Double.valueOf(priceStr));
		}
		return result;
	}
	

	/**
	 * Reads entries 0 to cachedCartCount-1. num comes from an int, so it is never empty. A missing
	 * string value makes that row an empty map, which still takes its index, so positions stay
	 * aligned with the Cart_*_ keys.
	 */
	private ArrayList loadLocalCartItems(){
		cartItems = new ArrayList();
		for (int i = 0; i < cachedCartCount; i++) {
			String id = cartPrefs.getString("Cart_id_" + i, "");
			String name = cartPrefs.getString("Cart_name_" + i, "");
			String num = String.valueOf(cartPrefs.getInt("Cart_num_" + i, 0));
			String point = cartPrefs.getString("Cart_point_" + i, "");
			String pic = cartPrefs.getString("Cart_pic_" + i, "");
			HashMap item = new HashMap();
			// Items with any empty value are added as empty maps
			if (!id.equals("") && !name.equals("") && !num.equals("") && !point.equals("") && !pic.equals("")) {
				item.put("id", id);
				item.put("name", name);
				item.put("num", num);
				item.put("point", point);
				item.put("pic", pic);
			}
			cartItems.add(item);
		}
		return cartItems;
	}

	/**
	 * Works like calculateRemoteTotalPoints but over the saved entries, with no stock or status
	 * filter.
	 */
	final Double calculateLocalTotalPoints(){
		String priceStr;
		String numStr;
		Double result = 0.00;
		for(int i = 0; i < cachedCartCount; i ++){
			numStr = String.valueOf(cartPrefs.getInt("Cart_num_" + i, 0));
			priceStr = cartPrefs.getString("Cart_point_" + i, "");
			result = DecimalCalc.add2(result, DecimalCalc.multiply2(Double.valueOf(numStr), Double.valueOf(priceStr)));
		}
		return result;
	}
	
	/**
	 * Saved quantity times saved unit points for one index, for example 3 × 50 = 150.
	 */
	private Double calculateLocalItemPoints(int position){
		String numStr;
		String priceStr;
		numStr = String.valueOf(cartPrefs.getInt("Cart_num_" + position, 0));
		priceStr = cartPrefs.getString("Cart_point_" + position, "");
		Double result = DecimalCalc.multiply2(Double.valueOf(numStr), Double.valueOf(priceStr));
		return result;
	}
	
	private int getLocalItemNum(int position){
		int result = cartPrefs.getInt("Cart_num_" + position, 0);
		return result;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		if (loggedIn) {
			// List positions are one above the data index here, so position 1 opens data row 0.
			// The logged-out lookup falls back to the id "0" when no id is saved.
			startActivity(GoodsDetailActivity.createIntent(appContext, (String)((HashMap)(remoteItems.get(position-1))).get("id")));		
		}else {
			startActivity(GoodsDetailActivity.createIntent(appContext, cartPrefs.getString("Cart_id_" + (position-1), "0")));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Toggles edit mode. The adapter may still be null if no list was shown, and then only the
		// bottom bars and the title change.
		case R.id.title_bar_right:
			if(!editMode){
				bottomLayout.setVisibility(View.GONE);
				bottomEditLayout.setVisibility(View.VISIBLE);
				if(cartAdapter != null){
					cartAdapter.setEditMode(true);
					cartAdapter.notifyDataSetChanged();
				}
				titleRightView.setText("完成");
				editMode = true;
			}else{
				bottomLayout.setVisibility(View.VISIBLE);
				bottomEditLayout.setVisibility(View.GONE);
				if(cartAdapter != null){
					cartAdapter.setEditMode(false);
					cartAdapter.notifyDataSetChanged();
				}
				titleRightView.setText("编辑");				
				editMode = false;
			}
			break;
		case R.id.tv_goShop:
			if(loggedIn){
				homeActivity.switchTab(R.id.rb_tab_all_goods);
			}else{
				// Request code 31 marks the login result handled in onActivityResult.
				startActivityForResult(LoginActivity.getLoginIntent(context),
						31);
			}
			break;
		case R.id.btn_go_exchange:
			// Builds five parallel lists from the selected rows, where index i of each list
			// describes the same item. Their order follows the HashMap key set, not the list
			// order. Request code 32 marks the checkout result.
			if(selectedItems.size() > 0){
				if(loggedIn){
					ArrayList itemIdList = new ArrayList();
					ArrayList itemNameList = new ArrayList();
					ArrayList itemNumList = new ArrayList();
					ArrayList itemPointList = new ArrayList();
					ArrayList itemPicList = new ArrayList();
					Set<Integer> keys = selectedItems.keySet();
					for(Integer i : keys){
						itemIdList.add((String)((HashMap) remoteItems.get(i.intValue())).get("id"));
						itemNameList.add((String)((HashMap) remoteItems.get(i.intValue())).get("name"));
						itemNumList.add((String)((HashMap) remoteItems.get(i.intValue())).get("num"));
						itemPointList.add((String)((HashMap) remoteItems.get(i.intValue())).get("point"));
						itemPicList.add((String)((HashMap) remoteItems.get(i.intValue())).get("pic"));
					}
					
					startActivityForResult(
							CartOrderPayActivity.newIntent(appContext, itemIdList, itemNameList,
									itemNumList, itemPointList, itemPicList), 32);
				}else{
					startActivityForResult(LoginActivity.getLoginIntent(context),
							31);
				}
			}else{
				CommonUtils.showToast("请选择要兑换的商品");
			}
			break;
		case R.id.btn_delete:
			// Both branches ask for confirmation before deleting. Only the positive-button
			// listener differs between server and local deletion.
			if(selectedItems.size() > 0){
				if(loggedIn){
					//Delete selected items remotely
					confirmDialog = new ConfirmDialog(appContext);
					confirmDialog.setTitle("提示信息");
					confirmDialog.setMessage("确认要删除这" + selectedItems.size() + "种商品吗？");
					confirmDialog.setExtraViewVisibility(View.GONE);
					confirmDialog.setNegativeButton(R.string.cancel, null);
					confirmDialog.setPositiveButton(R.string.confirm, new ShoppingCartExchangeClickListener(this));
					confirmDialog.create().show();
				}else{
					//Delete selected items locally
					confirmDialog = new ConfirmDialog(appContext);
					confirmDialog.setTitle("提示信息");
					confirmDialog.setMessage("确认要删除这" + selectedItems.size() + "种商品吗？");
					confirmDialog.setExtraViewVisibility(View.GONE);
					confirmDialog.setNegativeButton(R.string.cancel, null);
					confirmDialog.setPositiveButton(R.string.confirm, new ShoppingCartDeleteListener(this));
					confirmDialog.create().show();
				}
			}else{
				CommonUtils.showToast("请选择要删除的商品");
			}
			break;
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// On a successful login or checkout the selection and totals are dropped. Checkout also
		// sets the reload flag so the local adapter is rebuilt on the next resume.
		if(31 == requestCode){
			if(resultCode == Activity.RESULT_OK){
				totalPoints = 0;
				selectedCount = 0;
				selectedItems.clear();
			}
		}else if(32 == requestCode){
			if(resultCode == Activity.RESULT_OK){
				totalPoints = 0;
				selectedCount = 0;
				selectedItems.clear();
				PointUnionApplication.getInstance().setCartReloadPending(true);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	public void refreshList(){
		cartListView.stopRefresh();
		cartListView.stopLoadMore();
		cartListView.setRefreshTime("刚刚");
	}
	
	@Override
	public void onRefresh() {
		// A pull-to-refresh forces a rebuild through the reload flag, reloads through onResume,
		// and then stops the refresh header.
		PointUnionApplication.getInstance().setCartReloadPending(true);
		onResume();
		refreshList();
	}

	/**
	 * Left empty because initViews turns pull-load off.
	 */
	@Override
	public void onLoadMore() {
	}

}
