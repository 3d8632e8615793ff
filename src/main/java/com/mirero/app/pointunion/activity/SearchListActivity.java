/*
 * Keyword search over goods, with three sortable result columns. initViews binds the views, hides
 * the sort bar and result list, and attaches one listener class per control, each given this
 * activity. doSearch reads the keyword and passes a GoodsListRequest2 to requestSearch, whose
 * callback gets the results. An empty keyword posts message -1 to the handler instead of sending
 * anything.
 */
package com.mirero.app.pointunion.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.adapter.SearchResultAdapter;
import com.mirero.app.pointunion.common.app.BaseActivity;
import com.mirero.app.pointunion.net.AltApiRequest;
import com.mirero.app.pointunion.net.GoodsListRequest2;
import com.mirero.sdk.net.http.HttpManager;
import com.mirero.sdk.net.http.HttpSubmitTask;

import java.util.List;

public class SearchListActivity extends BaseActivity{
	
	//销售价排序，在线时间排序，销量排序
	static int salePointSort = 0, onlineTimeSort = 0, saleNumSort = 0;
	
	private ImageButton backButton, searchButton;
	private EditText keywordEdit;
	private LinearLayout listCtrlLayout, salePointLayout, onlineTimeLayout, saleNumLayout;
	ImageView salePointArrow, onlineTimeArrow, saleNumArrow;
	ListView resultListView;
	List results;
	SearchResultAdapter resultAdapter;
	String keyword;
	Context context;
	Handler handler = new SearchListHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		context = this;
		initViews();
	}
	
	private void initViews(){
		backButton = (ImageButton)findViewById(R.id.btn_back);
		keywordEdit = (EditText)findViewById(R.id.et_keyword);
		searchButton = (ImageButton)findViewById(R.id.btn_search);
		listCtrlLayout = (LinearLayout)findViewById(R.id.ll_list_ctrl);
		salePointLayout = (LinearLayout)findViewById(R.id.ll_sale_point);
		salePointArrow = (ImageView)findViewById(R.id.iv_sale_point_arrow);
		onlineTimeLayout = (LinearLayout)findViewById(R.id.ll_online_time);
		onlineTimeArrow = (ImageView)findViewById(R.id.iv_online_time_arrow);
		saleNumLayout = (LinearLayout)findViewById(R.id.ll_sale_num);
		saleNumArrow = (ImageView)findViewById(R.id.iv_sale_num_arrow);
		resultListView = (ListView)findViewById(R.id.lv_search_list);
		
		// The sort bar and result list start invisible and are shown together only through
		// setListVisible.
		setListVisible(false);
		
		keywordEdit.setOnFocusChangeListener(new SearchListFocusChange(this));
		backButton.setOnClickListener(new SearchListBackClick(this));
		searchButton.setOnClickListener(new SearchListSearchClick(this));
		salePointLayout.setOnClickListener(new SearchListPriceSortClick(this));
		onlineTimeLayout.setOnClickListener(new SearchListOnlineTimeSortClick(this));
		saleNumLayout.setOnClickListener(new SearchListSaleNumSortClick(this));
		resultListView.setOnItemClickListener(new SearchListItemClick(this));
	}

	/**
	 * The sort flags are static, so every instance of this screen shares them; a reset sets all
	 * three to 0 and shows the default arrow on each.
	 */
	void resetSortArrows(){
		salePointSort = 0; onlineTimeSort = 0; saleNumSort = 0;
		salePointArrow.setImageResource(R.drawable.icon_arrow_black);
		onlineTimeArrow.setImageResource(R.drawable.icon_arrow_black);
		saleNumArrow.setImageResource(R.drawable.icon_arrow_black);
	}
	
	final void doSearch(){
		hideKeyboard();
		// Null or empty text posts -1; text made only of spaces counts as a keyword and is
		// searched.
		if(keywordEdit.getText()!= null && !keywordEdit.getText().toString().equals("")){
			keyword = keywordEdit.getText().toString();
			// keyword keeps the last term sent and is not cleared when the field is emptied later.
			requestSearch(new GoodsListRequest2(keyword));
		}else{
			handler.sendEmptyMessage(-1);
		}
	}
	
	/**
	 * Shared by every search path: it pairs the request with SearchListCallback in an
	 * HttpSubmitTask, then sends it through HttpManager.
	 */
	void requestSearch(AltApiRequest request){
		new HttpSubmitTask(request, new SearchListCallback(this));
		HttpManager.sendModelRequest(request);
	}
	
	final void hideKeyboard(){
		// peekDecorView returns null before the window's view exists, and in that case the
		// keyboard is left alone.
		View view = getWindow().peekDecorView();
		if(view != null){
			InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}
	
	void setListVisible(boolean b){
		if(b){
			listCtrlLayout.setVisibility(View.VISIBLE);
			resultListView.setVisibility(View.VISIBLE);
		}else{
			// INVISIBLE rather than GONE keeps the space the views take, so the layout does not
			// reflow when they appear.
			listCtrlLayout.setVisibility(View.INVISIBLE);
			resultListView.setVisibility(View.INVISIBLE);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// MobclickAgent is told of each resume and pause, pairing the calls for session tracking.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
