/*
 * Drives checkout as a member does, first from goods detail with exchange now, then from the cart
 * tab, and on to the fail and success pages, then checks points, stock, cart and orders on the
 * server. Each test starts a freshly seeded server and adds addresses and cart lines through the
 * same requests the app sends. code() taps the SMS button and reads the code back from the server,
 * and pay() types that code and returns the intent of the page that opens, or null when only a
 * toast appears. The h1200dp qualifier gives a tall window, because texts() only reads views
 * inside the visible area.
 */
package com.mirero.app.pointunion.activity;

import static com.mirero.app.pointunion.TestSupport.MOBILE;
import static com.mirero.app.pointunion.TestSupport.PASSWORD;
import static com.mirero.app.pointunion.TestSupport.UID;
import static com.mirero.app.pointunion.TestSupport.login;
import static com.mirero.app.pointunion.TestSupport.nextStarted;
import static com.mirero.app.pointunion.TestSupport.open;
import static com.mirero.app.pointunion.TestSupport.server;
import static com.mirero.app.pointunion.TestSupport.texts;
import static com.mirero.app.pointunion.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.TestSupport;
import com.mirero.app.pointunion.net.AddressSubmitRequest;
import com.mirero.app.pointunion.net.shopping.CartSyncRequest;
import com.mirero.sdk.net.http.HttpRequest;
import com.mirero.standin.ShopModel.Order;
import com.mirero.standin.ShopServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 17, 20, 22 and 23: exchange now from goods detail, checkout of the cart, and the pages that
 * show how the payment went.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class CheckoutJobsTest {

	/**
	 * Each test sets this at its start. code() reads the last SMS code from it, which is why
	 * code() is not static.
	 */
	private ShopServer server;

	@Test
	public void cartCheckout() {
		server = server();
		login(MOBILE, PASSWORD);
		address("张三", "3", 1);
		cart("101", "2");
		// Two units of 101 at 1200 points each plus one unit of 102 make 3 items and 3200 points,
		// so 102 costs 3200 − 2 × 1200 = 800.
		cart("102", "1");

		Activity home = open(HomeActivity.getHomeIntent(RuntimeEnvironment.getApplication()));
		home.findViewById(R.id.rb_tab_shoppingcart).performClick();
		waitFor(() -> texts(home).containsAll(List.of("蓝牙耳机 X1", "移动电源 10000mAh")));
		// Ticking the total box sends both cart lines, 3 items in all, to checkout.
		home.findViewById(R.id.cb_total).performClick();
		home.findViewById(R.id.btn_go_exchange).performClick();
		Activity checkout = open(nextStarted());
		waitFor(() -> texts(checkout).contains("张三"));
		assertTrue(texts(checkout).containsAll(List.of("共3件商品", "3200积分", "北京市  北京市  东城区 幸福路1号")));

		String code = code(checkout);
		// The wrong code is 111111 when the real one happens to be 000000, so it can never match.
		// The refused payment leaves the 20000 points untouched.
		assertNull(pay(checkout, code.equals("000000") ? "111111" : "000000"));
		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
		assertEquals(20000, server.member(MOBILE).points);

		Activity success = open(pay(checkout, code));
		// 20000 − 3200 = 16800. The two stocks drop by the 2 and 1 units taken, and the server
		// cart is emptied.
		assertEquals(16800, server.member(MOBILE).points);
		assertEquals(48, server.goods(101).stock);
		assertEquals(79, server.goods(102).stock);
		assertTrue(server.cart(UID).isEmpty());
		assertTrue(texts(success).containsAll(List.of("成功兑换蓝牙耳机 X1等商品3个", "消费3200积分")));
	}

	/** A refusal other than 4004 opens the fail page and takes nothing. */
	@Test
	public void cartCheckoutRefusedOpensFailPage() {
		server = server();
		login(MOBILE, PASSWORD);
		address("张三", "3", 1);
		Activity checkout = open(CartOrderPayActivity.newIntent(RuntimeEnvironment.getApplication(),
				list("103"), list("桌面手机支架"), list("201"), list("150"), list("http://mall.bonus.shop.example/img/goods/103.png")));
		waitFor(() -> texts(checkout).contains("张三"));
		Intent fail = pay(checkout, code(checkout));
		assertEquals(OrderPayFail.class.getName(), fail.getComponent().getClassName());
		assertEquals("桌面手机支架 库存不足", fail.getStringExtra("failStr"));
		assertEquals(20000, server.member(MOBILE).points);
		assertEquals(200, server.goods(103).stock);
	}

	@Test
	public void exchangeNow() {
		server = server();
		// Both addresses are added by request before anyone logs in: 张三 in district 3 as the
		// default, and 李四 in district 12 as not the default.
		address("张三", "3", 1);
		address("李四", "12", 0);
		Activity page = detail("101");
		page.findViewById(R.id.tv_action).performClick();
		// While signed out, exchange now starts the login screen. The test consumes that intent
		// and then logs in through a login screen of its own.
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
		login(MOBILE, PASSWORD);
		page.findViewById(R.id.tv_action).performClick();
		Activity order = open(nextStarted());
		waitFor(() -> texts(order).contains("张三"));

		order.findViewById(R.id.iv_goods_num_add).performClick();
		order.findViewById(R.id.iv_goods_num_add).performClick();
		// From 1, two add taps and one minus tap leave 2, and 2 × 1200 = 2400 points.
		order.findViewById(R.id.iv_goods_num_mins).performClick();
		assertEquals("2", text(order, R.id.et_goods_num));
		assertEquals("2400积分", text(order, R.id.tv_pay_point));
		((TextView) order.findViewById(R.id.et_goods_num)).setText("0");
		// Typing 0 is put back to 1, and the price falls back to 1200.
		assertEquals("1", text(order, R.id.et_goods_num));
		assertEquals("1200积分", text(order, R.id.tv_pay_point));
		((TextView) order.findViewById(R.id.et_goods_num)).setText("3");
		// 3 × 1200 = 3600.
		assertEquals("3600积分", text(order, R.id.tv_pay_point));
		order.findViewById(R.id.rb_time_work).performClick();

		order.findViewById(R.id.rl_order_address).performClick();
		Intent pick = nextStarted();
		Activity addresses = open(pick);
		ListView list = (ListView) addresses.findViewById(R.id.lv_address_list);
		waitFor(() -> list.getChildCount() == 2);
		// Position 1 is 李四. The default address, 张三, was the one already chosen.
		list.performItemClick(list.getChildAt(1), 1, 0);
		assertTrue(addresses.isFinishing());
		// Robolectric does not deliver the picker's result to the waiting activity, so the test
		// passes it on by hand using the picker's own result code and intent.
		shadowOf(order).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
		assertEquals("李四", text(order, R.id.tv_order_name));

		Activity success = open(pay(order, code(order)));
		Order made = server.orders(UID).get(0);
		assertEquals(3, made.count);
		assertEquals(1, made.receiveTime);
		assertEquals("李四", made.uName);
		// 20000 − 3600 = 16400, and the stock goes from 50 to 47. The same 50 is what gives 48
		// after 2 units in cartCheckout.
		assertEquals(16400, server.member(MOBILE).points);
		assertEquals(47, server.goods(101).stock);
		// The success text runs the goods name straight into the count, so 蓝牙耳机 X1 is followed by
		// 3个. The address shown is 李四's, in district 12.
		assertTrue(texts(success).containsAll(List.of("成功兑换蓝牙耳机 X13个", "消费3600积分", "广东省  广州市  天河区  幸福路1号")));
	}

	@Test
	public void exchangeNowPhoneAndCard() {
		server = server();
		login(MOBILE, PASSWORD);
		// Goods 120 is credited to a phone number, so the field is prefilled with the member's
		// mobile and the address row is hidden.
		Activity order = exchange("120");
		assertTrue(texts(order).containsAll(List.of("手机号码", "兑换成功后将充值到该手机号码，请确认")));
		assertEquals(MOBILE, text(order, R.id.et_card_or_phone));
		assertTrue(!order.findViewById(R.id.rl_order_address).isShown());
		// All three attempts below use this one code. The empty number and the malformed number
		// are each stopped with a toast.
		String code = code(order);
		((TextView) order.findViewById(R.id.et_card_or_phone)).setText("");
		assertNull(pay(order, code));
		assertEquals("请输入收货人手机号", ShadowToast.getTextOfLatestToast());
		((TextView) order.findViewById(R.id.et_card_or_phone)).setText("12345");
		assertNull(pay(order, code));
		assertEquals("收货人手机号输入不正确", ShadowToast.getTextOfLatestToast());
		((TextView) order.findViewById(R.id.et_card_or_phone)).setText("13900139000");
		Activity success = open(pay(order, code));
		// The order carries the number that was typed, not the member's own number.
		assertEquals("13900139000", server.orders(UID).get(0).uMobile);
		assertTrue(!success.findViewById(R.id.ll_deliver_info).isShown());

		Activity card = exchange("121");
		assertTrue(texts(card).contains("会员卡号"));
		assertEquals("6200000000001", text(card, R.id.et_card_or_phone));
		((TextView) card.findViewById(R.id.et_goods_num)).setText("3");
		assertNull(pay(card, code(card)));
		// The refused card exchange adds no order and takes no points. The phone exchange earlier
		// cost 20000 − 15000 = 5000.
		assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
		assertEquals(1, server.orders(UID).size());
		assertEquals(15000, server.member(MOBILE).points);
	}

	@Test
	public void payResultPages() {
		server = server();
		login(MOBILE, PASSWORD);
		address("张三", "3", 1);
		Activity order = exchange("105");
		waitFor(() -> texts(order).contains("张三"));
		((TextView) order.findViewById(R.id.et_goods_num)).setText("31");
		String code = code(order);

		Activity fail = open(pay(order, code));
		assertTrue(texts(fail).containsAll(List.of("兑换失败", "继续逛逛")));
		assertTrue(texts(fail).stream().anyMatch(text -> text.endsWith("库存不足")));
		assertEquals(List.of("蓝牙耳机 X1", "移动电源 10000mAh"), recommended(fail));
		fail.findViewById(R.id.btn_order_continue).performClick();
		// Continue shopping opens home and passes the all-goods tab's view id in tabIndex.
		assertEquals(R.id.rb_tab_all_goods, nextStarted().getIntExtra("tabIndex", 0));
		fail.onBackPressed();
		assertHome(nextStarted());

		((TextView) order.findViewById(R.id.et_goods_num)).setText("1");
		Activity success = open(pay(order, code));
		// One unit of goods 105 costs 1500 points. The name, mobile, address and zip come from the
		// default address made above.
		assertTrue(texts(success).containsAll(List.of("完成兑换", "成功兑换智能手环 S21个", "消费1500积分",
				"张三  13900139000", "北京市  北京市  东城区 幸福路1号", "100010")));
		assertEquals(List.of("蓝牙耳机 X1", "移动电源 10000mAh"), recommended(success));
		success.findViewById(R.id.btn_order_detail).performClick();
		assertEquals(R.id.rb_tab_order, nextStarted().getIntExtra("tabIndex", 0));
		success.findViewById(R.id.btn_back_to_home).performClick();
		assertHome(nextStarted());
		success.onBackPressed();
		assertHome(nextStarted());
	}

	// --- the user's steps

	/** Opens the goods detail page and waits until it shows the goods. */
	private static Activity detail(String goodsId) {
		Activity page = open(GoodsDetailActivity.createIntent(RuntimeEnvironment.getApplication(), goodsId));
		waitFor(() -> text(page, R.id.tv_name).length() > 0);
		return page;
	}

	/** Opens the goods detail page and taps "exchange now". */
	private static Activity exchange(String goodsId) {
		detail(goodsId).findViewById(R.id.tv_action).performClick();
		return open(nextStarted());
	}

	/** Asks for the SMS code and reads it from the server, as the member reads the message. */
	private String code(Activity order) {
		// The toast count is taken before the tap, so the wait ends on the new toast and not on an
		// earlier one.
		int toasts = ShadowToast.shownToastCount();
		order.findViewById(R.id.btn_verify).performClick();
		waitFor(() -> ShadowToast.shownToastCount() > toasts);
		assertEquals("短信发送成功", ShadowToast.getTextOfLatestToast());
		return server.lastSmsCode(MOBILE);
	}

	/** Types the code and pays; the page that opens, or null when the screen stays with a toast. */
	private static Intent pay(Activity order, String code) {
		((TextView) order.findViewById(R.id.et_verify_code)).setText(code);
		int toasts = ShadowToast.shownToastCount();
		order.findViewById(R.id.btn_order_pay).performClick();
		// peekNextStartedActivity leaves the intent in place for nextStarted to take. When only a
		// toast appears, nextStarted returns null.
		waitFor(() -> ShadowToast.shownToastCount() > toasts
				|| shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		return nextStarted();
	}

	private static void assertHome(Intent intent) {
		assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
		// getIntExtra falls back to 0, so an intent with no tabIndex also counts as home on its
		// first tab.
		assertEquals(0, intent.getIntExtra("tabIndex", 0));
	}

	// --- what the screen shows

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The names in the recommendation strip, once it shows. */
	private static List<String> recommended(Activity page) {
		// The rows are read only once the container has turned visible. Each row's tv_name holds
		// the goods name.
		waitFor(() -> page.findViewById(R.id.ll_recommend_goods_container).getVisibility() == View.VISIBLE);
		ViewGroup strip = (ViewGroup) page.findViewById(R.id.ll_recommend_goods);
		List<String> names = new ArrayList<>();
		for (int i = 0; i < strip.getChildCount(); i++) {
			names.add(((TextView) strip.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
		}
		return names;
	}

	// --- the member's data, made through the server's API the way the app does

	private static void address(String name, String districtId, int isDefault) {
		// Every address uses zip 100010, street 幸福路1号 and mobile 13900139000. districtId sets the
		// area, and isDefault is 1 for the default and 0 otherwise.
		send(new AddressSubmitRequest(UID, districtId, "100010", "幸福路1号", name, "13900139000", isDefault));
	}

	/** Puts goods into the member's server cart, as adding them from goods detail does. */
	private static void cart(String goodsId, String num) {
		HashMap<String, String> item = new HashMap<>();
		item.put("id", goodsId);
		item.put("num", num);
		// Each cart line is one map with id and num as strings. Here there is a single line per
		// request.
		send(new CartSyncRequest(UID, new ArrayList<>(List.of(item))));
	}

	private static void send(HttpRequest request) {
		// A reply code of 0 means success, and any other code fails the test at once.
		assertEquals(0, TestSupport.send(request).code);
	}

	private static ArrayList<String> list(String item) {
		// A mutable ArrayList, because CartOrderPayActivity.newIntent takes ArrayList arguments.
		return new ArrayList<>(List.of(item));
	}
}
