package com.mirero.app.pointunion.fragment;

import static com.mirero.app.pointunion.TestSupport.advance;
import static com.mirero.app.pointunion.TestSupport.nextStarted;
import static com.mirero.app.pointunion.TestSupport.texts;
import static com.mirero.app.pointunion.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.mirero.app.pointunion.PointUnionApplication;
import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.TestSupport;
import com.mirero.app.pointunion.activity.AppBrowserActivity;
import com.mirero.app.pointunion.activity.AppGoodIntroduceActivity;
import com.mirero.app.pointunion.activity.GoodsDetailActivity;
import com.mirero.app.pointunion.activity.HomeActivity;
import com.mirero.app.pointunion.activity.LauncherActivity;
import com.mirero.app.pointunion.utils.PreferenceUtils;
import com.mirero.standin.ShopServer;
import com.mirero.uicomp.widget.refreshable.RefreshableListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Browsing from home: the recommended goods, the banner, the category quick look,
 * the tiles, all goods by category and sort, and the goods detail.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

	private ShopServer server;

	// --- home

	@Test
	public void homeListsTheRecommendedGoodsAndPullToRefreshReloadsThem() {
		HomeActivity home = home();
		RefreshableListView refreshable = (RefreshableListView) home.findViewById(R.id.refreshable_list);
		ListView list = refreshable.getRefreshableView();
		list.setSelection(1);
		advance(100);
		assertEquals(Arrays.asList("蓝牙耳机", "1200积分", "移动电源", "800积分", "手机支架", "150积分"),
				texts(list).subList(0, 6));

		// Goods 101 leaves the shelf; back at the top (the header takes no selection), a pull down
		// shows the server's list without it.
		server.goods(101).status = "6";
		for (int i = 0; i < 5; i++) {
			list.scrollListBy(-list.getHeight());
			advance(50);
		}
		drag(refreshable, 50, 400);
		until(() -> {
			list.setSelection(1);
			return texts(list).get(0).equals("移动电源");
		});

		list.getChildAt(0).findViewById(R.id.ll_item_left).performClick();
		Intent detail = nextStarted();
		assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("102", detail.getStringExtra("extra_product_id"));
	}

	@Test
	public void bannerShowsTheServersAdsScrollsAndOpensTheAdsPage() {
		HomeActivity home = home();
		ViewGroup banner = (ViewGroup) home.findViewById(R.id.fl_banner_container);
		until(() -> pager(banner) != null && pager(banner).getAdapter().getCount() == 2);
		ViewPager ads = pager(banner);
		assertEquals(0, ads.getCurrentItem());
		until(() -> ads.getCurrentItem() == 1);

		ads.getChildAt(1).performClick();
		Intent page = nextStarted();
		assertEquals(AppBrowserActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("https://bonus.shop.example/help/agreement", page.getStringExtra("browser_url"));
	}

	@Test
	public void aTappedCategoryShowsThreeOfItsGoodsWhichOpenTheirDetailAndMoreOpensAllGoods() {
		// Tapped as a user does, in touch mode: the list keeps no selected row in view.
		InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
		HomeActivity home = home();
		View page = ((ViewPager) home.findViewById(R.id.viewpager)).getChildAt(0);
		View row = page.findViewById(R.id.ll_top_action);
		page.findViewById(R.id.ll_category1).performClick();
		until(() -> cells(row).get(0).length() > 0);
		assertEquals(View.VISIBLE, row.getVisibility());
		assertEquals(Arrays.asList("蓝牙耳机", "1200积分", "移动电源", "800积分", "手机支架", "150积分"), cells(row));
		// Once opened, each points line shows in full.
		advance(1000);
		for (int id : new int[] { R.id.ll_item_left, R.id.ll_item_middle, R.id.ll_item_right }) {
			TextView price = (TextView) row.findViewById(id).findViewById(R.id.tv_price);
			assertTrue(price.getHeight() >= price.getLayout().getHeight());
		}

		row.findViewById(R.id.ll_item_middle).findViewById(R.id.iv_photo).performClick();
		assertEquals("102", nextStarted().getStringExtra("extra_product_id"));

		row.findViewById(R.id.tv_action).performClick();
		ListView list = allGoods(home);
		until(() -> names(list).size() == 10);
		assertTrue(texts(home).contains("数码家电"));
		assertEquals("蓝牙耳机 X1", names(list).get(0));
	}

	/**
	 * Each expanded row opens the goods it shows, whatever another row loaded later: here a row
	 * on the second page of categories.
	 */
	@Test
	public void eachQuickLookRowOpensItsOwnGoods() {
		HomeActivity home = home();
		ViewPager categories = (ViewPager) home.findViewById(R.id.viewpager);
		View first = categories.getChildAt(0);
		first.findViewById(R.id.ll_category1).performClick();
		until(() -> cells(first.findViewById(R.id.ll_top_action)).get(0).equals("蓝牙耳机"));

		categories.setCurrentItem(1, false);
		advance(100);
		View second = categories.getChildAt(1);
		assertEquals("购物卡", ((TextView) second.findViewById(R.id.ll_category1).findViewById(R.id.tv_name)).getText().toString());
		second.findViewById(R.id.ll_category1).performClick();
		until(() -> cells(second.findViewById(R.id.ll_top_action)).get(0).equals("购物卡100元"));

		categories.setCurrentItem(0, false);
		advance(100);
		first.findViewById(R.id.ll_top_action).findViewById(R.id.ll_item_left).findViewById(R.id.iv_photo).performClick();
		assertEquals("101", nextStarted().getStringExtra("extra_product_id"));
	}

	@Test
	public void theTilesOpenAllGoodsOnTheirCategoryAndSort() {
		HomeActivity home = home();
		home.findViewById(R.id.rl_home_activity_gift).performClick();
		ListView gifts = allGoods(home);
		List<String> category2 = Arrays.asList("蓝牙耳机 X1", "移动电源 10000mAh", "桌面手机支架", "三合一数据线",
				"智能手环 S2", "无线充电器", "蓝牙音箱 Mini", "自拍杆", "硅胶手机壳", "钢化膜两片装");
		until(() -> names(gifts).equals(category2));
		assertTrue(texts(home).containsAll(Arrays.asList("积分礼品", "智能排序")));

		home.findViewById(R.id.rb_tab_home).performClick();
		until(() -> home.findViewById(R.id.rl_home_activity_hot_exchange) != null);
		home.findViewById(R.id.rl_home_activity_hot_exchange).performClick();
		// Best-selling first, over every category.
		List<String> ranking = Arrays.asList("话费充值 50元", "硅胶手机壳", "钢化膜两片装", "移动电源 10000mAh",
				"电热水壶 1.5L", "三合一数据线", "不锈钢保温杯 500ml", "U盘 64G", "蓝牙耳机 X1", "电动牙刷");
		ListView ranked = allGoods(home);
		until(() -> names(ranked).equals(ranking));
		assertTrue(texts(home).containsAll(Arrays.asList("全部商品", "兑换排行")));
	}

	// --- all goods

	@Test
	public void allGoodsFiltersByCategoryAndSortsByPointsTenAPageAndLoadsTheNextAtTheEnd() {
		HomeActivity home = home();
		home.findViewById(R.id.rb_tab_all_goods).performClick();
		ListView list = allGoods(home);
		until(() -> names(list).size() == 10);

		home.findViewById(R.id.rl_order_all).performClick();
		View categories = latestPopup();
		pick((ListView) categories.findViewById(R.id.lv_list_left), 1); // 数码家电
		pick((ListView) categories.findViewById(R.id.lv_list_right), 1); // 手机数码 (category 2)
		home.findViewById(R.id.rl_order_intel).performClick();
		pick((ListView) latestPopup().findViewById(R.id.lv_list), 1); // 积分低到高

		List<String> cheapest = Arrays.asList("钢化膜两片装", "硅胶手机壳", "桌面手机支架", "三合一数据线", "自拍杆",
				"车载充电器", "U盘 64G", "无线充电器", "移动电源 10000mAh", "蓝牙音箱 Mini");
		until(() -> names(list).equals(cheapest));
		assertTrue(texts(home).containsAll(Arrays.asList("手机数码", "积分低到高", "80积分", "市场参考价： 19.90元")));

		// At the end of the list a pull up loads the next page.
		list.setSelection(list.getCount() - 1);
		advance(100);
		drag((View) list.getParent(), 300, 0);
		until(() -> names(list).size() == 12);
		assertEquals(Arrays.asList("蓝牙耳机 X1", "智能手环 S2"), names(list).subList(10, 12));
	}

	/**
	 * Each category and sort shows its own rows, though all of them are kept in one table; with
	 * no sort chosen the server's own order comes back.
	 */
	@Test
	public void eachSortShowsItsOwnOrderAndNoSortTheServersOrder() {
		HomeActivity home = home();
		home.findViewById(R.id.rb_tab_all_goods).performClick();
		ListView list = allGoods(home);
		List<String> byId = Arrays.asList("蓝牙耳机 X1", "移动电源 10000mAh", "桌面手机支架", "三合一数据线",
				"智能手环 S2", "无线充电器", "蓝牙音箱 Mini", "自拍杆", "硅胶手机壳", "钢化膜两片装");
		until(() -> names(list).equals(byId));

		home.findViewById(R.id.rl_order_intel).performClick();
		pick((ListView) latestPopup().findViewById(R.id.lv_list), 2); // 积分高到低
		until(() -> names(list).get(0).equals("超市购物卡 100元"));
		assertEquals(Arrays.asList("超市购物卡 100元", "话费充值 50元", "手持吸尘器"), names(list).subList(0, 3));

		home.findViewById(R.id.rl_order_intel).performClick();
		pick((ListView) latestPopup().findViewById(R.id.lv_list), 0); // 智能排序
		until(() -> names(list).equals(byId));
	}

	// --- goods detail

	@Test
	@Config(qualifiers = "h1600dp")
	public void aTappedGoodsShowsItsDetailRecommendationsAndIntroduction() {
		HomeActivity home = home();
		home.findViewById(R.id.rb_tab_all_goods).performClick();
		ListView list = allGoods(home);
		until(() -> names(list).size() == 10);
		list.performItemClick(list.getChildAt(0), 0, 0);
		Activity detail = TestSupport.open(nextStarted());
		until(() -> texts(detail).contains("智能手环 S2"));
		List<String> shown = texts(detail);
		assertTrue(shown.containsAll(Arrays.asList("蓝牙耳机 X1", "1200积分", "原价：199.00", "立即兑换", "加入购物车",
				"移动电源 10000mAh", "桌面手机支架", "三合一数据线", "无线充电器")));
		assertFalse(shown.contains("库存紧张"));
		assertEquals(1, ((ViewPager) detail.findViewById(R.id.viewpager)).getAdapter().getCount());
		// Five recommendations of the same category, not the goods itself.
		assertEquals(1, Collections.frequency(shown, "蓝牙耳机 X1"));
		assertFalse(shown.contains("蓝牙音箱 Mini"));

		detail.findViewById(R.id.tv_introduce).performClick();
		Intent introduce = nextStarted();
		assertEquals(AppGoodIntroduceActivity.class.getName(), introduce.getComponent().getClassName());
		assertEquals(server.goods(101).description, introduce.getStringExtra("html"));
	}

	/** Stock warning, sold out, off the shelf, and the cart badge from the member's cart. */
	@Test
	@Config(qualifiers = "h1600dp")
	public void theDetailShowsTheStockStateAndTheCartCount() {
		server = TestSupport.server();
		server.goods(105).stock = 3;
		Activity low = detail("105");
		assertTrue(texts(low).containsAll(Arrays.asList("智能手环 S2", "1500积分", "库存紧张", "立即兑换")));
		assertTrue(low.findViewById(R.id.tv_action).isEnabled());

		Activity soldOut = detail("113");
		assertTrue(texts(soldOut).containsAll(Arrays.asList("电热水壶 1.5L", "900积分", "已售完")));
		assertFalse(texts(soldOut).contains("库存紧张"));
		assertFalse(soldOut.findViewById(R.id.tv_action).isEnabled());

		Activity offShelf = detail("114");
		assertTrue(texts(offShelf).containsAll(Arrays.asList("台式电风扇", "1100积分", "已下架")));
		assertFalse(offShelf.findViewById(R.id.tv_action).isEnabled());
		assertFalse(offShelf.findViewById(R.id.tv_add).isEnabled());

		// Off the shelf and sold out, it still says so; a low-stock product shown next in the
		// same screen gets its own badge.
		server.goods(114).stock = 0;
		ActivityController<Activity> shown = TestSupport.controller(
				GoodsDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "114"));
		TextView name = (TextView) shown.get().findViewById(R.id.tv_name);
		until(() -> name.getText().length() > 0);
		assertTrue(texts(shown.get()).contains("已下架"));
		shown.newIntent(GoodsDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "105"));
		until(() -> "智能手环 S2".equals(name.getText().toString()));
		assertTrue(texts(shown.get()).contains("库存紧张"));
		assertFalse(texts(shown.get()).contains("已下架"));

		TestSupport.login(TestSupport.MOBILE, TestSupport.PASSWORD);
		Activity first = detail("102");
		first.findViewById(R.id.tv_add).performClick();
		until(() -> server.cart(TestSupport.UID).containsKey(102));
		Activity second = detail("103");
		until(() -> texts(second).contains("1"));
	}

	// --- helpers

	/** The app from its launcher with the guide done, on home once its goods have arrived. */
	private HomeActivity home() {
		server = TestSupport.server();
		PreferenceUtils.setFirstUse(false);
		TestSupport.open(new Intent(PointUnionApplication.getInstance(), LauncherActivity.class));
		advance(2000);
		HomeActivity home = TestSupport.open(nextStarted());
		ListView list = ((RefreshableListView) home.findViewById(R.id.refreshable_list)).getRefreshableView();
		until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
		return home;
	}

	/** The detail page of the goods, once it shows the goods' name. */
	private Activity detail(String goodsId) {
		Activity detail = TestSupport.open(GoodsDetailActivity.createIntent(RuntimeEnvironment.getApplication(), goodsId));
		TextView name = (TextView) detail.findViewById(R.id.tv_name);
		until(() -> name.getText().length() > 0);
		return detail;
	}

	/** Lets the app run, its clock too, until the condition holds. */
	private static void until(BooleanSupplier condition) {
		waitFor(() -> {
			advance(50);
			return condition.getAsBoolean();
		});
	}

	/** The list of the all-goods tab, once the tab has taken the home tab's place. */
	private static ListView allGoods(HomeActivity home) {
		until(() -> home.findViewById(R.id.refreshable_list) == null && home.findViewById(R.id.pull_refresh_list) != null);
		return ((RefreshableListView) home.findViewById(R.id.pull_refresh_list)).getRefreshableView();
	}

	/** The goods names of the list's rows, in order, as the rows show them. */
	private static List<String> names(ListView list) {
		List<String> names = new ArrayList<>();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			names.add(((TextView) adapter.getView(i, null, list).findViewById(R.id.tv_name)).getText().toString());
		}
		return names;
	}

	/** Name and points of the three goods cells of a quick-look row. */
	private static List<String> cells(View row) {
		List<String> cells = new ArrayList<>();
		for (int id : new int[] { R.id.ll_item_left, R.id.ll_item_middle, R.id.ll_item_right }) {
			View cell = row.findViewById(id);
			cells.add(((TextView) cell.findViewById(R.id.tv_name)).getText().toString());
			cells.add(((TextView) cell.findViewById(R.id.tv_price)).getText().toString());
		}
		return cells;
	}

	private static View latestPopup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	/** A tap on the list's row at the position. */
	private static void pick(ListView list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	private static ViewPager pager(View view) {
		if (view instanceof ViewPager) {
			return (ViewPager) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				ViewPager found = pager(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** A finger from y = from to y = to over the view. */
	private static void drag(View view, float from, float to) {
		long t = SystemClock.uptimeMillis();
		float[] ys = { from, (from + to) / 2, to, to };
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE,
				MotionEvent.ACTION_UP };
		for (int i = 0; i < ys.length; i++) {
			MotionEvent event = MotionEvent.obtain(t, t + 10 * i, actions[i], 100, ys[i], 0);
			view.dispatchTouchEvent(event);
			event.recycle();
		}
		advance(300);
	}
}
