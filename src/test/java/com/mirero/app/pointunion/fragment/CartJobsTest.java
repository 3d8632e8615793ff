/*
 * Drives the goods detail page and the home activity's cart tab under Robolectric. It checks the
 * cart in two places: the ShopServer cart held for the member, and the logged-out copy kept in
 * default shared preferences. Each test takes its server from server(), may log in, then reaches
 * screens through detail, recommended and cartTab, which block in waitFor until the views show the
 * expected state. Rows are found by walking the decor view tree, not by adapter position.
 * localCart decodes the preference slots and sync seeds the server cart, so assertions can compare
 * both stores directly.
 */
package com.mirero.app.pointunion.fragment;

import static com.mirero.app.pointunion.TestSupport.MOBILE;
import static com.mirero.app.pointunion.TestSupport.PASSWORD;
import static com.mirero.app.pointunion.TestSupport.UID;
import static com.mirero.app.pointunion.TestSupport.advance;
import static com.mirero.app.pointunion.TestSupport.controller;
import static com.mirero.app.pointunion.TestSupport.login;
import static com.mirero.app.pointunion.TestSupport.nextStarted;
import static com.mirero.app.pointunion.TestSupport.server;
import static com.mirero.app.pointunion.TestSupport.texts;
import static com.mirero.app.pointunion.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.TestSupport;
import com.mirero.app.pointunion.activity.GoodsDetailActivity;
import com.mirero.app.pointunion.activity.HomeActivity;
import com.mirero.app.pointunion.net.shopping.CartSyncRequest;
import com.mirero.standin.ShopServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs 16 and 19: adding to the cart from goods detail, and the cart tab, logged in and out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class CartJobsTest {

	@Test
	public void addToCartLoggedIn() {
		// server() comes before login and before any page opens; the instance it returns is the
		// one whose cart the asserts read.
		ShopServer server = server();
		login(MOBILE, PASSWORD);
		ActivityController<GoodsDetailActivity> page = detail("101", "蓝牙耳机 X1");
		add(page.get());
		add(page.get());
		// The tap on the recommended goods swaps the same page to 102, so the expected cart is 101
		// twice plus 102 once, and the badge is the unit sum 2 + 1 = 3.
		recommended(page, "移动电源 10000mAh");
		add(page.get());
		// Map.of equality compares entries regardless of order, so only ids and counts matter.
		assertEquals(Map.of(101, 2, 102, 1), server.cart(UID));
		assertEquals("3", badge(page.get()));
	}

	@Test
	public void addToCartLoggedOutMergedAtLogin() {
		ShopServer server = server();
		ActivityController<GoodsDetailActivity> page = detail("101", "蓝牙耳机 X1");
		add(page.get());
		add(page.get());
		recommended(page, "移动电源 10000mAh");
		add(page.get());
		assertEquals("3", badge(page.get()));
		// Logged out, nothing reaches the server: each goods takes one preference slot with its
		// count, in the order it was first added.
		assertEquals(List.of("101×2", "102×1"), localCart());
		assertTrue(server.cart(UID).isEmpty());

		login(MOBILE, PASSWORD);
		// The test treats an emptied local cart as the sign that login has moved its slots to the
		// server, and only then reads the server cart.
		waitFor(() -> localCart().isEmpty());
		assertEquals(Map.of(101, 2, 102, 1), server.cart(UID));
	}

	@Test
	public void cartTabLoggedIn() {
		ShopServer server = server();
		login(MOBILE, PASSWORD);
		// 113 is sold out and 114 off the shelf: neither counts in the totals.
		sync(Map.of(101, 2, 103, 1, 113, 1, 114, 1));
		// Four goods are seeded, so the tab waits for four rows; 113 and 114 are listed but are
		// left out of the totals.
		ActivityController<HomeActivity> page = cartTab(4);
		Activity home = page.get();
		assertTrue(texts(home).containsAll(List.of("蓝牙耳机 X1", "桌面手机支架", "电热水壶 1.5L", "台式电风扇", "已过期")));

		// The first tap selects every counted row: 101×2 at 1200 plus 103×1 at 150 gives 2550 over
		// three units. The second tap clears to 0, and ticking only 101 gives 2×1200 = 2400 with a
		// count of 2.
		home.findViewById(R.id.cb_total).performClick();
		assertTotals(home, "2550积分", "去兑换(3)");
		home.findViewById(R.id.cb_total).performClick();
		assertTotals(home, "0积分", "去兑换(0)");
		row(home, "蓝牙耳机 X1").findViewById(R.id.cart_good_select).performClick();
		assertTotals(home, "2400积分", "去兑换(2)");

		// The quantity and delete controls are used only after this tap, in every test here that
		// changes or deletes rows.
		home.findViewById(R.id.title_bar_right).performClick();
		row(home, "蓝牙耳机 X1").findViewById(R.id.iv_goods_num_add).performClick();
		// The increment is checked on the server first and the row's number is awaited separately.
		// Then totals read 3×1200 = 3600, with 101 still the only selected row.
		waitFor(() -> server.cart(UID).get(101) == 3);
		waitFor(() -> "3".equals(num(row(home, "蓝牙耳机 X1"))));
		assertTotals(home, "3600积分", "去兑换(3)");

		// 101 is still selected, so adding 114 makes two kinds and the dialog must name 2. The
		// remaining 103 and 113 are unselected, so the totals fall to 0.
		row(home, "台式电风扇").findViewById(R.id.cart_good_select).performClick();
		home.findViewById(R.id.btn_delete).performClick();
		confirm("确认要删除这2种商品吗？");
		waitFor(() -> rows(home).size() == 2);
		assertEquals(Map.of(103, 1, 113, 1), server.cart(UID));
		assertFalse(texts(home).contains("蓝牙耳机 X1"));
		assertTotals(home, "0积分", "去兑换(0)");

		// Another phone adds a good; back on this screen, the tab lists it.
		sync(Map.of(102, 1));
		// The pause/resume cycle on the same controller, not a new activity, is what this test
		// relies on to make the tab pick up the server's new row.
		page.pause().resume();
		waitFor(() -> rows(home).size() == 3);
		assertTrue(texts(home).contains("移动电源 10000mAh"));
	}

	@Test
	public void cartTabLoggedOut() {
		server();
		add(detail("101", "蓝牙耳机 X1").get());
		add(detail("102", "移动电源 10000mAh").get());
		Activity home = cartTab(2).get();

		// Only 102 is selected, at 800 per unit. One unit shows 800; after two increments it is
		// 3×800 = 2400 with a count of 3, while 101 stays at 1 in preferences.
		row(home, "移动电源 10000mAh").findViewById(R.id.cart_good_select).performClick();
		assertTotals(home, "800积分", "去兑换(1)");
		home.findViewById(R.id.title_bar_right).performClick();
		row(home, "移动电源 10000mAh").findViewById(R.id.iv_goods_num_add).performClick();
		row(home, "移动电源 10000mAh").findViewById(R.id.iv_goods_num_add).performClick();
		assertEquals("3", num(row(home, "移动电源 10000mAh")));
		assertTotals(home, "2400积分", "去兑换(3)");
		assertEquals(List.of("101×1", "102×3"), localCart());

		// Check-all followed by the tap on 102 leaves one row selected, so the dialog names one
		// kind. The asserted result is that only 102×3 remains locally.
		home.findViewById(R.id.cb_check_all).performClick();
		row(home, "移动电源 10000mAh").findViewById(R.id.cart_good_select).performClick();
		home.findViewById(R.id.btn_delete).performClick();
		confirm("确认要删除这1种商品吗？");
		assertEquals(List.of("102×3"), localCart());
		waitFor(() -> rows(home).size() == 1);
		assertTrue(texts(home).contains("移动电源 10000mAh"));
	}

	/** Several rows deleted at once leave exactly the others, in order, with the right total. */
	@Test
	public void loggedOutDeleteOfSeveralRows() {
		server();
		ActivityController<GoodsDetailActivity> page = detail("101", "蓝牙耳机 X1");
		add(page.get());
		recommended(page, "移动电源 10000mAh");
		add(page.get());
		recommended(page, "桌面手机支架");
		add(page.get());
		add(detail("104", "三合一数据线").get());
		Activity home = cartTab(4).get();
		home.findViewById(R.id.title_bar_right).performClick();
		row(home, "移动电源 10000mAh").findViewById(R.id.cart_good_select).performClick();
		row(home, "桌面手机支架").findViewById(R.id.cart_good_select).performClick();
		home.findViewById(R.id.btn_delete).performClick();
		confirm("确认要删除这2种商品吗？");
		// Deleting the middle two slots must compact the others to indices 0 and 1 in their
		// original order.
		assertEquals(List.of("101×1", "104×1"), localCart());
		// The count drops to 2, which here equals both the slot count and the unit sum.
		assertEquals(2, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
				.getInt("Array_cart_total_num", 0));
		waitFor(() -> rows(home).size() == 2);
	}

	// --- the user's steps

	/** Opens the goods detail page and waits until it shows the goods. */
	private static ActivityController<GoodsDetailActivity> detail(String id, String name) {
		// Returning the controller lets recommended deliver later intents to this same page.
		ActivityController<GoodsDetailActivity> page = controller(
				GoodsDetailActivity.createIntent(RuntimeEnvironment.getApplication(), id));
		// The wait also needs tv_add enabled, so add never taps the button before the goods have
		// loaded.
		waitFor(() -> shows(page.get(), name));
		return page;
	}

	private static boolean shows(Activity page, String name) {
		return ((TextView) page.findViewById(R.id.tv_name)).getText().toString().equals(name)
				&& page.findViewById(R.id.tv_add).isEnabled();
	}

	/** Taps a recommended goods; the page, on top, gets it as a new intent. */
	private static void recommended(ActivityController<GoodsDetailActivity> page, String name) {
		row(page.get(), name).performClick();
		// Handing the started intent back through newIntent keeps all later adds, and the badge,
		// on the one fragment instance.
		page.newIntent(nextStarted());
		waitFor(() -> shows(page.get(), name));
	}

	/** Taps "add to cart", lets the picture fly, and waits until the button takes taps again. */
	private static void add(Activity page) {
		View add = page.findViewById(R.id.tv_add);
		add.performClick();
		// Moving the clock 600 ms lets the animation run; the enabled wait then keeps successive
		// adds from overlapping.
		advance(600);
		waitFor(add::isEnabled);
	}

	private static String badge(Activity page) {
		// Reads cartBadge straight from the fragment and fails unless it is shown, so a hidden
		// badge holding a stale number cannot pass.
		GoodsDetailFragment fragment = (GoodsDetailFragment) ((FragmentActivity) page).getSupportFragmentManager()
				.findFragmentById(R.id.content_frame);
		assertTrue(fragment.cartBadge.isShown());
		return fragment.cartBadge.getText().toString();
	}

	private static ActivityController<HomeActivity> cartTab(int rows) {
		// Each call builds a new HomeActivity; the returned controller lets tests pause and resume
		// it.
		ActivityController<HomeActivity> page = controller(HomeActivity.getHomeIntent(RuntimeEnvironment.getApplication()));
		Activity home = page.get();
		home.findViewById(R.id.rb_tab_shoppingcart).performClick();
		// Only cart rows are counted on this tab, so the expected count doubles as the wait for
		// the cart to load.
		waitFor(() -> rows(home).size() == rows);
		return page;
	}

	private static void assertTotals(Activity home, String points, String button) {
		assertEquals(points, ((TextView) home.findViewById(R.id.tv_total_point)).getText().toString());
		assertEquals(button, ((TextView) home.findViewById(R.id.btn_go_exchange)).getText().toString());
	}

	private static void confirm(String message) {
		// The dialog is taken right after the delete tap. The message wait allows its text to
		// arrive late, and the final wait confirms the positive button dismissed it.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		waitFor(() -> texts(dialog.getWindow().getDecorView()).contains(message));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> !dialog.isShowing());
	}

	// --- what the screen and the phone hold

	/** The cart rows, or the recommendation cells, on screen. */
	private static List<View> rows(Activity activity) {
		List<View> rows = new ArrayList<>();
		collect(activity.getWindow().getDecorView(), rows);
		return rows;
	}

	private static void collect(View view, List<View> rows) {
		// A view is a row if it is a direct ListView child holding cart_good_name, or a direct
		// child of ll_recommend_goods. A match stops the descent, so views inside a row are never
		// counted again.
		if (view.getParent() instanceof ListView && view.findViewById(R.id.cart_good_name) != null
				|| view.getParent() instanceof View && ((View) view.getParent()).getId() == R.id.ll_recommend_goods) {
			rows.add(view);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), rows);
			}
		}
	}

	/** The row or cell that shows this name, once it is on screen. */
	private static View row(Activity activity, String name) {
		View[] row = { null };
		// The one-element array lets the lambda hand the found view out of waitFor. The first
		// matching row wins, and waitFor retries while none matches.
		waitFor(() -> (row[0] = rows(activity).stream().filter(r -> name(r).equals(name)).findFirst().orElse(null)) != null);
		return row[0];
	}

	private static String name(View row) {
		View label = row.findViewById(R.id.cart_good_name);
		// Cart rows carry cart_good_name while recommendation cells have only tv_name, hence the
		// fallback.
		return ((TextView) (label != null ? label : row.findViewById(R.id.tv_name))).getText().toString();
	}

	private static String num(View row) {
		return ((TextView) row.findViewById(R.id.et_goods_num)).getText().toString();
	}

	/** The logged-out cart in preferences, as "id×num" per slot. */
	private static List<String> localCart() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		List<String> cart = new ArrayList<>();
		// Array_cart_id holds the slot count; slot i keeps its id under Cart_id_i and its quantity
		// under Cart_num_i.
		for (int i = 0; i < prefs.getInt("Array_cart_id", 0); i++) {
			cart.add(prefs.getString("Cart_id_" + i, "") + "×" + prefs.getInt("Cart_num_" + i, 0));
		}
		return cart;
	}

	/** Puts goods into the member's server cart the way the app does (CartSyncRequest). */
	private static void sync(Map<Integer, Integer> goods) {
		// Each goods becomes a map of string id and num. The iteration order of Map.of is
		// unspecified, so the items' order is arbitrary.
		ArrayList<HashMap<String, String>> items = new ArrayList<>();
		goods.forEach((id, num) -> {
			HashMap<String, String> item = new HashMap<>();
			item.put("id", String.valueOf(id));
			item.put("num", String.valueOf(num));
			items.add(item);
		});
		// Asserting code 0 makes a failed seed stop the test here rather than in a later cart
		// check.
		assertEquals(0, TestSupport.send(new CartSyncRequest(UID, items)).code);
	}
}
