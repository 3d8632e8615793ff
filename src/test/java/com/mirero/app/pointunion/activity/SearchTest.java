/*
 * Exercises two ways into search: the keyword page that home's search box opens, and
 * SearchListActivity opened directly. searchFromHome goes through LauncherActivity with first use
 * switched off, so the launcher routes straight to home, and it keeps home and the search intent
 * in fields so a test can hand the search page's result back to home. until advances the app's
 * clock by 50 ms before each check, so posted and delayed work gets to run while a test waits.
 * textView and results read views by their text.
 */
package com.mirero.app.pointunion.activity;

import static com.mirero.app.pointunion.TestSupport.advance;
import static com.mirero.app.pointunion.TestSupport.nextStarted;
import static com.mirero.app.pointunion.TestSupport.texts;
import static com.mirero.app.pointunion.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.mirero.app.pointunion.PointUnionApplication;
import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.TestSupport;
import com.mirero.app.pointunion.utils.PreferenceUtils;
import com.mirero.uicomp.widget.refreshable.RefreshableListView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Searching: the home search box with its hot words and keyword search, and the
 * search list with its sort toggles.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	/**
	 * Set by searchFromHome; the hot word test delivers the search page's result to this activity.
	 */
	private HomeActivity home;
	/**
	 * The intent home used to start the search page; it is passed back to receiveResult so home
	 * matches the result to its request.
	 */
	private Intent searchIntent;

	@Test
	public void aHotWordOpensAllGoodsOnItsCategory() {
		searchKeywordActivity search = searchFromHome();
		GridView hotWords = (GridView) search.findViewById(R.id.gv_keyword);
		until(() -> texts(search).containsAll(Arrays.asList("数码", "厨具", "话费")));
		// Taps the cell at position 1 of the hot words; the search page finishes at once,
		// answering with a result for home.
		hotWords.performItemClick(hotWords.getChildAt(1), 1, 1);
		assertTrue(search.isFinishing());

		// Hands home the search page's result code and intent, as the system would when the search
		// page closes.
		shadowOf(home).receiveResult(searchIntent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
		// Home has swapped its content: the earlier refreshable_list is gone and a
		// pull_refresh_list of goods has taken its place.
		until(() -> home.findViewById(R.id.refreshable_list) == null && home.findViewById(R.id.pull_refresh_list) != null);
		until(() -> texts(home).containsAll(Arrays.asList("厨具", "不锈钢保温杯 500ml", "儿童保温杯 350ml", "不粘炒锅 32cm")));
		ListView list = ((RefreshableListView) home.findViewById(R.id.pull_refresh_list)).getRefreshableView();
		// Three goods listed for the chosen category.
		assertEquals(3, list.getCount());
	}

	@Test
	public void aKeywordListsTheGoodsThatHoldItAndOneThatNoneHoldsShowsNoResult() {
		searchKeywordActivity search = searchFromHome();
		EditText keyword = (EditText) search.findViewById(R.id.et_search);
		keyword.setText("保温杯");
		// The DONE editor action runs the search, the same as the keyboard's action key.
		keyword.onEditorAction(EditorInfo.IME_ACTION_DONE);
		until(() -> texts(search).contains("儿童保温杯 350ml"));
		List<String> shown = texts(search);
		// The five texts after the results header: the first goods with its points and reference
		// price, then the second goods' name and points.
		assertEquals(Arrays.asList("不锈钢保温杯 500ml", "400积分", "市场参考价： 79.00元", "儿童保温杯 350ml", "350积分"),
				shown.subList(shown.indexOf("搜索结果") + 1, shown.indexOf("搜索结果") + 6));

		// No further page: the footer says so and the list keeps its two goods.
		textView(search.getWindow().getDecorView(), "查看更多").performClick();
		// After tapping the footer there is no further page; the goods' name appearing once shows
		// no rows were appended twice.
		until(() -> texts(search).contains("暂无更多数据"));
		assertEquals(1, Collections.frequency(texts(search), "不锈钢保温杯 500ml"));

		ListView list = (ListView) search.findViewById(R.id.search_list);
		// The row at position 2 opens goods 117; the list test below also reaches 117 through the
		// 350ml cup.
		list.performItemClick(list.getChildAt(2), 2, 2);
		Intent detail = nextStarted();
		assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("117", detail.getStringExtra("extra_product_id"));

		// An unmatched keyword shows the no-result message, and the previous goods are gone from
		// the page.
		keyword.setText("无此商品");
		keyword.onEditorAction(EditorInfo.IME_ACTION_DONE);
		until(() -> texts(search).contains("没有找到与“无此商品”相关的商品"));
		assertFalse(texts(search).contains("不锈钢保温杯 500ml"));
	}

	@Test
	public void theSearchListRefusesAnEmptyKeywordTogglesItsSortsAndOpensTheTappedGoods() {
		TestSupport.server();
		SearchListActivity search = TestSupport.open(new Intent(RuntimeEnvironment.getApplication(), SearchListActivity.class));
		// An empty keyword is refused with a toast; advance lets it show, and no result rows (no
		// points text) appear.
		search.findViewById(R.id.btn_search).performClick();
		advance(100);
		assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
		assertFalse(texts(search).contains("积分"));

		((EditText) search.findViewById(R.id.et_keyword)).setText("保温杯");
		search.findViewById(R.id.btn_search).performClick();
		until(() -> texts(search).contains("儿童保温杯 350ml"));
		// The default order: the 500ml cup with 400 points first, then the 350ml cup with 350.
		List<String> byId = Arrays.asList("不锈钢保温杯 500ml", "400", "儿童保温杯 350ml", "350");
		assertEquals(byId, results(search));

		// Newest first; then the points toggle sorts high to low, and then low to high.
		List<String> reversed = Arrays.asList("儿童保温杯 350ml", "350", "不锈钢保温杯 500ml", "400");
		// The online-time toggle sorts newest first, which reverses the default order.
		search.findViewById(R.id.ll_online_time).performClick();
		until(() -> results(search).equals(reversed));
		// The first points tap sorts high to low (400 before 350), the second low to high (350
		// before 400), each tap flipping the direction.
		search.findViewById(R.id.ll_sale_point).performClick();
		until(() -> results(search).equals(byId));
		search.findViewById(R.id.ll_sale_point).performClick();
		until(() -> results(search).equals(reversed));

		ListView list = (ListView) search.findViewById(R.id.lv_search_list);
		// After the last sort the 350ml cup is on top, and it opens goods 117.
		list.performItemClick(list.getChildAt(0), 0, 0);
		assertEquals("117", nextStarted().getStringExtra("extra_product_id"));
	}

	// --- helpers

	/** The search page as the home search box opens it, from the start with the guide done. */
	private searchKeywordActivity searchFromHome() {
		// Turning first use off makes the launcher skip the guide; advance(2000) lets its delayed
		// start of home run.
		TestSupport.server();
		PreferenceUtils.setFirstUse(false);
		TestSupport.open(new Intent(PointUnionApplication.getInstance(), LauncherActivity.class));
		advance(2000);
		home = TestSupport.open(nextStarted());
		home.findViewById(R.id.tv_search).performClick();
		searchIntent = nextStarted();
		return TestSupport.open(searchIntent);
	}

	/** The texts of the search list's rows. */
	private static List<String> results(SearchListActivity search) {
		// Collects the row texts of the search list only, leaving out the sort bar and other page
		// texts.
		return texts(search.findViewById(R.id.lv_search_list));
	}

	/** The text view under the view that shows the text, or null. */
	private static TextView textView(View view, String text) {
		// Depth first in child order: returns the first view whose text equals the given text
		// exactly, or null when no view matches.
		if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
			return (TextView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				TextView found = textView(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Lets the app run, its clock too, until the condition holds. */
	private static void until(BooleanSupplier condition) {
		// Each check first advances the clock 50 ms, so timers such as a countdown or a delayed
		// load move on while the test waits.
		waitFor(() -> {
			advance(50);
			return condition.getAsBoolean();
		});
	}
}
