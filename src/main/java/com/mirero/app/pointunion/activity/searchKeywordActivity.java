/*
 * Search screen that first shows server-provided hot words in a grid, then searches goods by
 * keyword page by page in a pull-to-refresh list. Network callbacks post to the handler, which
 * switches between the grid, the result list and a no-result message. Tapping a hot word returns
 * its key and text as categoryId and categoryName and finishes; tapping a result opens goods
 * detail. The editor action, refresh, load-more and the search callback all share pageIndex,
 * isLoadMore and keyword.
 */
package com.mirero.app.pointunion.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.adapter.GoodsAdapter;
import com.mirero.app.pointunion.common.app.BaseActivity;
import com.mirero.app.pointunion.model.entity.Address;
import com.mirero.app.pointunion.net.AltApiRequest;
import com.mirero.app.pointunion.net.ApiRequest;
import com.mirero.app.pointunion.net.CategoryListRequest2;
import com.mirero.app.pointunion.net.GoodsSearchRequest;
import com.mirero.app.pointunion.utils.CommonUtils;
import com.mirero.app.pointunion.widget.XListView;
import com.mirero.sdk.net.http.HttpManager;
import com.mirero.sdk.net.http.HttpResponse;
import com.mirero.sdk.net.http.HttpSubmitTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class searchKeywordActivity extends BaseActivity implements XListView.IXListViewListener{

	Context context;

	TextView searchResultView;
	XListView searchListView;

	TextView titleView;
	GridView gridView;
	EditText searchEditText;

	private TextView cancelView;
	SimpleAdapter gridAdapter;
	GoodsAdapter searchListAdapter;

	/**
	 * Rows of the result list; a first-page search replaces the list object, while load-more
	 * appends to it.
	 */
	List goodsList=new ArrayList();
	/**
	 * Hot word entries as maps; each map's key serves as the category id and its value as the
	 * display text.
	 */
	List hotWordList;

	String selectedCategoryId;
	String selectedCategoryName;
	/**
	 * pageIndex times pageSize gives the offset sent with each search, e.g. page 2 with size 10
	 * asks from offset 20.
	 */
	int pageIndex = 0;
	int pageSize = 10;
	/**
	 * Tells the search callback whether to append to the list or replace it.
	 */
	Boolean isLoadMore = false;
	/**
	 * Kept from the last submitted search so refresh and load-more repeat it, even if the text
	 * field has changed since.
	 */
	String keyword;

    /**
     * 字边距
     */
    private int textPadding;


	/**
	 * Colour used to highlight the searched text in the no-result message.
	 */
	int tipColor;


	/**
	 * Message 0 fills the hot-word grid, 2 shows results and 3 shows no-result; any other code,
	 * including 1 for an empty hot-word list, does nothing.
	 */
	Handler handler = new Handler(){
		@Override
		public void handleMessage(final Message msg) {
			switch (msg.what) {
			case 0:
				// 加载热词
				final List<Map<String, String>> items = buildGridItems();
				gridAdapter = new SimpleAdapter(
						context,
						items,
						R.layout.gridview_item,
						new String[] { "itemName" },
						new int[] { R.id.itemName });

				gridView.setAdapter(gridAdapter);
				gridView.setOnItemClickListener(categoryItemClickListener);
				break;

			case 2:
				// 显示搜索结果
				hideKeyboard();
				titleView.setText("搜索结果");
				gridView.setVisibility(View.GONE);
				searchListView.setVisibility(View.VISIBLE);
				searchResultView.setVisibility(View.GONE);
				searchListAdapter = new GoodsAdapter(context, goodsList);
				searchListView.setAdapter(searchListAdapter);
				searchListView.setOnItemClickListener(goodsItemClickListener);
				break;

			case 3:
				// 无搜索结果
				hideKeyboard();
				titleView.setText("搜索结果");
				gridView.setVisibility(View.GONE);
				searchListView.setVisibility(View.GONE);
				searchResultView.setVisibility(View.VISIBLE);
				final SpannableString s = new SpannableString(
						context.getString(R.string.search_no_result,
								searchEditText.getText().toString()));
				// Colours from character 6 for the length of the typed text, so it lines up only
				// when the resource places the text at index 6; e.g. tea colours characters 6 to
				// 8.
				s.setSpan(new ForegroundColorSpan(tipColor),
						6,
						6+searchEditText.getText().toString().length(),
						Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				searchResultView.setText(s);
				break;

			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_new);
		context = searchKeywordActivity.this;
		initViews();
	}

	/**
	 * Turns hotWordList into SimpleAdapter rows keyed itemName. Each entry takes the value of the
	 * last key its map iterates to, and an empty map leaves that slot null.
	 */
	final List<Map<String, String>> buildGridItems() {
		final String[] itemNames = new String[hotWordList.size()];
		for (int i = 0; i < hotWordList.size(); i++) {
			final Map m = (Map) hotWordList.get(i);
			final Set<String> set = m.keySet();
			final Iterator it = set.iterator();
			while (it.hasNext()) {
				final String key = (String) it.next();
				itemNames[i] = (String) m.get(key);
			}
		}

		final List<Map<String, String>> gridItems = new ArrayList<Map<String, String>>();

		for (int j = 0; j < itemNames.length; j++) {
			final Map<String, String> item = new HashMap<String, String>();
			item.put("itemName", itemNames[j]);
			gridItems.add(item);
		}
		return gridItems;
	}

	/**
	 * Finds the views and wires the editor and list callbacks. The hot-word request starts last,
	 * after the grid its result fills has been found.
	 */
	private void initViews() {
        /* find text padding */
        textPadding = context.getResources().getDimensionPixelSize(R.dimen.h4);

        tipColor=context.getResources().getColor(R.color.tip_color);


		gridView = (GridView) findViewById(R.id.gv_keyword);


		searchEditText = (EditText) findViewById(R.id.et_search);

		searchEditText.setOnEditorActionListener(editorActionListener);


		searchListView = (XListView) findViewById(R.id.search_list);
		searchListView.setPullLoadEnable(true);
		searchListView.setXListViewListener(this);


		titleView = (TextView) findViewById(R.id.tv_title);
		searchResultView = (TextView) findViewById(R.id.search_result);


		cancelView = (TextView)findViewById(R.id.tv_cancel);

		cancelView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();

			}
		});
		loadHotWords(new CategoryListRequest2("hotWord"));
	}


	/**
	 * A non-zero response code is ignored, which leaves the grid empty.
	 */
	private void loadHotWords(final ApiRequest request) {
		new HttpSubmitTask(request,
				new HttpResponse.ResponseListener() {

					@Override
					public void onResponse(final HttpResponse response) {
						if (response.code == 0) {
							final CategoryListRequest2.CategoryListResponse r = (CategoryListRequest2.CategoryListResponse) response;
							if (r.categories.size() == 0)
								handler.sendEmptyMessage(1);
							else {
								hotWordList = r.categories;
								handler.sendEmptyMessage(0);
							}

						}
					}
				});
		HttpManager.sendModelRequest(request);
	}



	// 加载搜搜索结果
	private void loadSearchResult(final AltApiRequest request) {
		new HttpSubmitTask(request,
				new HttpResponse.ResponseListener() {

					@Override
					public void onResponse(final HttpResponse response) {
						stopXListLoading();
						if (response.code == 0) {
							final GoodsSearchRequest.GoodsSearchResponse r = (GoodsSearchRequest.GoodsSearchResponse) response;
							// Load-more: an empty page only changes the footer text; otherwise
							// entries are appended and the existing adapter refreshed.
							if (isLoadMore) {
								if (r.goods == null || r.goods.size() <= 0) {
									searchListView.setFootContent("暂无更多数据");
								} else {
									for (final Address order : (List<Address>) r.goods) {
										goodsList.add(order);
									}
									searchListAdapter.notifyDataSetChanged();
								}
							} else {
								// First page: no goods posts the no-result message 3; otherwise
								// the list is replaced and message 2 builds a fresh adapter around
								// it.
								if (r.goods == null || r.goods.size() <= 0) {
									handler.sendEmptyMessage(3);
								} else {
									goodsList = r.goods;
									handler.sendEmptyMessage(2);
								}
							}
						} else {
							// A failed load-more undoes the page increment, e.g. a failed request
							// for page 2 puts pageIndex back to 1.
							if (isLoadMore) {
								pageIndex--;
							}
							CommonUtils.showToast(response.message);
						}
					}

				});
		HttpManager.sendModelRequest(request);
	}

	AdapterView.OnItemClickListener categoryItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The tapped hot word's map supplies the category id and name; if it holds several
			// pairs, the last one iterated wins.
			Map m = (Map) hotWordList.get(position);
			Set<String> set = m.keySet();
			for (String key : set) {
				selectedCategoryId = key;
			    selectedCategoryName = (String) m.get(key);
			}
			Intent data = new Intent();
			data.putExtra("categoryId", selectedCategoryId);
			data.putExtra("categoryName", selectedCategoryName);
			setResult(RESULT_OK, data);
			finish();
		}
	};

	private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {

		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			boolean handled = false;
			// DONE, GO, NEXT and IME_NULL, which an Enter key press gives, start a new search;
			// other actions return false.
			if (actionId == EditorInfo.IME_ACTION_DONE
					|| actionId == EditorInfo.IME_NULL
					|| actionId == EditorInfo.IME_ACTION_GO
					|| actionId == EditorInfo.IME_ACTION_NEXT) {
				// A new search resets the footer text, append mode and page, so the first page
				// replaces earlier results.
				searchListView.setFootContent("查看更多");
				isLoadMore = false;
				pageIndex = 0;
				keyword = searchEditText.getText().toString();
				GoodsSearchRequest request = new GoodsSearchRequest(keyword
						, String.valueOf(pageIndex * pageSize)
						, String.valueOf(pageSize));
				loadSearchResult(request);
				handled = true;
			}
			return handled;
		}
	};

	AdapterView.OnItemClickListener goodsItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// position includes the list header, hence the offset
			String id1 = ((Address)goodsList.get(position-1)).getStreet();
			Intent intent = new Intent(context,GoodsDetailActivity.class);
	    	Bundle bundle = new Bundle();
	    	bundle.putString("extra_product_id", id1);

	    	intent.putExtras(bundle);
	        startActivity(intent);
		}
	};

	/**
	 * peekDecorView returns null when the window has no decor yet, and then there is no keyboard
	 * to hide.
	 */
	final void hideKeyboard() {
		final View view = getWindow().peekDecorView();
		if (view != null) {
			final InputMethodManager imm = (InputMethodManager) getSystemService(
						INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}

	}

	@Override
	public void onRefresh() {
		this.isLoadMore = false;
		this.pageIndex = 0;
		GoodsSearchRequest request = new GoodsSearchRequest(this.keyword
				, String.valueOf(this.pageIndex * this.pageSize)
				, String.valueOf(this.pageSize));
		loadSearchResult(request);
	}

	@Override
	public void onLoadMore() {
		// Advances the page before requesting, so the first load-more asks from offset 10.
		this.isLoadMore = true;
		this.pageIndex++;
		GoodsSearchRequest request = new GoodsSearchRequest(this.keyword
				, String.valueOf(this.pageIndex * this.pageSize)
				, String.valueOf(this.pageSize));
		loadSearchResult(request);
	}


	/**
	 * Called at the start of every search response, so whichever indicator was running, refresh or
	 * load-more, is stopped.
	 */
	final void stopXListLoading() {
		searchListView.stopRefresh();
		searchListView.stopLoadMore();
		searchListView.setRefreshTime("刚刚");
	}
}
