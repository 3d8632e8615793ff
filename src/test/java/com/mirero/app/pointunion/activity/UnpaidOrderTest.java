/*
 * Builds orders on a fresh ShopServer by sending the app's own requests (AddressSubmitRequest,
 * PayCodeRequest, OrderCreateRequest) through TestSupport.send, then drives the order tab, the
 * pay, edit and address supply screens, and checks what the server holds afterwards. Each test
 * assigns the server field, logs in, then creates addresses and orders in that order, since
 * order() reads the server's addresses and codes. Order ids count from 1 in the order they are
 * created, and held() looks them up by those ids. The qualifier gives a 1600dp-tall screen; the
 * helpers reach rows with getChildAt, which covers only rows that are laid out.
 */
package com.mirero.app.pointunion.activity;

import static com.mirero.app.pointunion.TestSupport.MOBILE;
import static com.mirero.app.pointunion.TestSupport.PASSWORD;
import static com.mirero.app.pointunion.TestSupport.UID;
import static com.mirero.app.pointunion.TestSupport.advance;
import static com.mirero.app.pointunion.TestSupport.controller;
import static com.mirero.app.pointunion.TestSupport.login;
import static com.mirero.app.pointunion.TestSupport.nextStarted;
import static com.mirero.app.pointunion.TestSupport.open;
import static com.mirero.app.pointunion.TestSupport.send;
import static com.mirero.app.pointunion.TestSupport.server;
import static com.mirero.app.pointunion.TestSupport.texts;
import static com.mirero.app.pointunion.TestSupport.waitFor;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.net.AddressSubmitRequest;
import com.mirero.app.pointunion.net.OrderCreateRequest;
import com.mirero.app.pointunion.net.OrderIdRequest;
import com.mirero.app.pointunion.net.PayCodeRequest;
import com.mirero.standin.ShopModel.Order;
import com.mirero.standin.ShopServer;
import com.mirero.uicomp.widget.refreshable.RefreshableListView;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * What the order tab offers for an order: pay an unpaid order with the SMS
 * code, edit it (re-create it), delete it, and supply the address an order lacks. The orders are
 * made beforehand through the app's own order requests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class UnpaidOrderTest {

	/**
	 * Assigned at the start of each test; held() and order() read it, so it must be set before
	 * either is called.
	 */
	private ShopServer server;

	@Test
	public void payingAnUnpaidOrderWithTheSentCode() {
		server = server();
		login(MOBILE, PASSWORD);
		// The address comes first, so each order is sent to it; order 1 is goods 103 x1 paid,
		// order 2 is goods 104 x2 unpaid, and row 0 of the tab is order 2.
		address("4", "建国路1号", "张三", "13900001111");
		order("103", 1, true);
		order("104", 2, false);
		Activity pay = openPayScreen(openOrderTab(2), 0);
		// The pay screen shows the goods, count, total (2 x 200 = 400), the address with its
		// postcode, and the member's phone masked.
		assertTrue(texts(pay).containsAll(asList("三合一数据线", "200积分", "X2", "张三", "13900001111",
				"北京市  北京市  朝阳区  建国路1号", "100020", "400积分", "138 **** 8000")));

		pay.findViewById(R.id.btn_verify).performClick();
		waitFor(() -> "短信发送成功".equals(ShadowToast.getTextOfLatestToast()));
		((EditText) pay.findViewById(R.id.et_verify_code)).setText(server.lastSmsCode(MOBILE));
		pay.findViewById(R.id.btn_order_pay).performClick();
		// Paying answers asynchronously, so started() waits for the success screen to be started.
		Activity success = open(started());
		assertTrue(texts(success).containsAll(asList("成功兑换三合一数据线2个", "消费400积分", "张三  13900001111",
				"北京市  北京市  朝阳区  建国路1号")));
		assertTrue(held(2).paid);
		// 20000 - 150 - 400 = 19450: 150 went on the earlier paid order of goods 103, 400 on this
		// one.
		assertEquals(20000 - 150 - 400, server.member(MOBILE).points);
	}

	@Test
	public void payingRefusesAMissingOrWrongCode() {
		server = server();
		login(MOBILE, PASSWORD);
		address("4", "建国路1号", "张三", "13900001111");
		order("104", 2, false);
		Activity pay = openPayScreen(openOrderTab(1), 0);
		// An empty code is refused on the screen, so the toast is there without waiting.
		pay.findViewById(R.id.btn_order_pay).performClick();
		assertEquals("验证码不可为空", ShadowToast.getTextOfLatestToast());

		// No code was sent, so none is right.
		((EditText) pay.findViewById(R.id.et_verify_code)).setText("123456");
		pay.findViewById(R.id.btn_order_pay).performClick();
		waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		// A refused code starts no activity, leaves order 1 unpaid and takes no points.
		assertNull(nextStarted());
		assertFalse(held(1).paid);
		assertEquals(20000, server.member(MOBILE).points);
	}

	@Test
	public void editingAnUnpaidOrderMakesItAnewAndDeletesTheOld() {
		server = server();
		login(MOBILE, PASSWORD);
		address("4", "建国路1号", "张三", "13900001111");
		order("104", 2, false);
		Activity pay = openPayScreen(openOrderTab(1), 0);
		pay.findViewById(R.id.title_bar_right).performClick();
		Intent change = nextStarted();
		// The edit screen is handed the goods picture as an extra along with the order.
		assertEquals("http://mall.bonus.shop.example/img/goods/104.png", change.getStringExtra("goods_pic"));
		Activity edit = open(change);
		waitFor(() -> texts(edit).contains("张三"));
		assertTrue(texts(edit).containsAll(asList("三合一数据线", "2", "400积分")));

		edit.findViewById(R.id.btn_verify).performClick();
		waitFor(() -> "短信发送成功".equals(ShadowToast.getTextOfLatestToast()));
		// A refused new order keeps the old one.
		((EditText) edit.findViewById(R.id.et_verify_code)).setText(server.lastSmsCode(MOBILE) + "0");
		edit.findViewById(R.id.btn_order_pay).performClick();
		waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(nextStarted());
		assertFalse(edit.isFinishing());
		// Reloading the order tab still shows one row, and old order 1 is still unpaid, so a
		// refused edit keeps the old order.
		openOrderTab(1);
		assertFalse(held(1).paid);
		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

		((EditText) edit.findViewById(R.id.et_verify_code)).setText(server.lastSmsCode(MOBILE));
		// With the right code a new order is made and paid: the success screen opens, old order 1
		// is deleted, new order 2 keeps the count 2, and 400 points are taken.
		edit.findViewById(R.id.btn_order_pay).performClick();
		assertEquals(OrderPaySuccess.class.getName(), started().getComponent().getClassName());
		waitFor(() -> "订单更新成功！".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(held(1));
		assertTrue(held(2).paid);
		assertEquals(2, held(2).count);
		assertEquals(20000 - 400, server.member(MOBILE).points);
	}

	@Test
	public void deletingAnUnpaidOrder() {
		server = server();
		login(MOBILE, PASSWORD);
		address("4", "建国路1号", "张三", "13900001111");
		order("103", 1, true);
		order("104", 2, false);
		// Keeps the controller, so home can be stopped while the pay screen is open and brought
		// back later; the list is taken before home stops.
		ActivityController<HomeActivity> home = controller(homeIntent());
		ListView list = orderTab(home.get(), 2);
		home.pause().stop();
		Activity pay = openPayScreen(list, 0);
		// Delete asks for confirmation first; only the positive button sends the delete.
		pay.findViewById(R.id.tv_delete_order).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确认要删除这笔订单吗？", message(dialog));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> "订单删除成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(pay.isFinishing());
		assertNull(held(2));

		// Back on the order tab, which reloads on resume.
		home.restart().resume();
		waitFor(() -> list.getAdapter().getCount() == 1);
		advance(100);
		assertEquals("订单号:1", texts(list.getChildAt(0)).get(0));
	}

	@Test
	public void anOrderGoneFromTheServerCanNeitherBeDeletedNorPaid() {
		server = server();
		login(MOBILE, PASSWORD);
		address("4", "建国路1号", "张三", "13900001111");
		order("104", 2, false);
		Activity pay = openPayScreen(openOrderTab(1), 0);
		// Sent directly, it takes order 1 off the server behind the open pay screen, as the
		// refusals below show.
		send(new OrderIdRequest("1"));

		// Deleting the missing order is refused: the dialog closes and the pay screen stays open.
		pay.findViewById(R.id.tv_delete_order).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(dialog.isShowing());
		assertFalse(pay.isFinishing());

		pay.findViewById(R.id.btn_verify).performClick();
		waitFor(() -> "短信发送成功".equals(ShadowToast.getTextOfLatestToast()));
		((EditText) pay.findViewById(R.id.et_verify_code)).setText(server.lastSmsCode(MOBILE));
		pay.findViewById(R.id.btn_order_pay).performClick();
		// Paying for the missing order opens the result screen with a failure, and the member's
		// points are unchanged.
		assertTrue(texts(open(started())).contains("兑换失败"));
		assertEquals(20000, server.member(MOBILE).points);
	}

	@Test
	public void supplyingTheAddressAnOrderLacks() {
		server = server();
		login(MOBILE, PASSWORD);
		// Goods 109 is ordered before any address exists, so order() sends no address; the first
		// address saved after it becomes the default.
		order("109", 1, true);
		address("4", "建国路1号", "张三", "13900001111");
		address("15", "科技园2号", "李四", "13922223333");
		ListView list = openOrderTab(1);
		list.getChildAt(0).findViewById(R.id.order_supple_address).performClick();
		Activity supply = open(nextStarted());
		ListView addresses = (ListView) supply.findViewById(R.id.order_address_list);
		waitFor(() -> addresses.getAdapter() != null && addresses.getAdapter().getCount() == 2);
		advance(100);
		assertTrue(texts(supply).containsAll(asList("[默认]  北京市  北京市  朝阳区  建国路1号", "广东省  深圳市  南山区  科技园2号")));

		// Picks the second address, the non-default one, and the work-time receive option.
		addresses.performItemClick(addresses.getChildAt(1), 1, 0);
		supply.findViewById(R.id.rb_time_work).performClick();
		supply.findViewById(R.id.btn_ok).performClick();
		waitFor(() -> "成功补充收货地址".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(supply.isFinishing());
		Order order = held(1);
		// The order now carries the chosen address and receive time 1, and no longer needs an
		// address.
		assertEquals(asList("李四", "广东省  深圳市  南山区  科技园2号", "13922223333", 1),
				asList(order.uName, order.uAddress, order.uMobile, order.receiveTime));
		assertFalse(order.needsAddress);
	}

	@Test
	public void supplyingWithoutAnyAddressAsksForANewOne() {
		server = server();
		login(MOBILE, PASSWORD);
		order("109", 1, true);
		ListView list = openOrderTab(1);
		list.getChildAt(0).findViewById(R.id.order_supple_address).performClick();
		Activity supply = open(nextStarted());
		// With no address saved, the screen says so on load, refuses confirm, leaves the order
		// needing an address, and offers to create a new one.
		waitFor(() -> "暂无收货地址，请先添加".equals(ShadowToast.getTextOfLatestToast()));
		supply.findViewById(R.id.btn_ok).performClick();
		assertEquals("请新建收货地址", ShadowToast.getTextOfLatestToast());
		assertTrue(held(1).needsAddress);
		supply.findViewById(R.id.useNewAddress).performClick();
		assertEquals(CreateAddressActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	/** The order as the server now holds it, or null. */
	private Order held(int id) {
		// Linear search over the member's orders on the server; null once that order is deleted.
		return server.orders(UID).stream().filter(o -> o.id == id).findFirst().orElse(null);
	}

	/** Waits for the app to start an activity, and gives its intent. */
	private static Intent started() {
		AtomicReference<Intent> started = new AtomicReference<>();
		// The holder keeps the first intent found, so later polls stop calling nextStarted once
		// one has been taken.
		waitFor(() -> started.updateAndGet(intent -> intent != null ? intent : nextStarted()) != null);
		return started.get();
	}

	/** The message of a ConfirmDialog: the first text of its own view. */
	private static String message(AlertDialog dialog) {
		// Reads the first child of the dialog's own view, where this dialog puts its message.
		return ((TextView) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0)).getText().toString();
	}

	/** Taps the unpaid order's row and opens the pay screen that it starts, once the order is loaded. */
	private Activity openPayScreen(ListView list, int row) {
		// The pay screen loads the order after opening; waiting for the goods name, then 100 ms
		// more, lets the rest of its views fill in.
		list.performItemClick(list.getChildAt(row), row, 0);
		Activity pay = open(nextStarted());
		TextView name = (TextView) pay.findViewById(R.id.tv_order_name);
		waitFor(() -> name.getText().length() > 0);
		advance(100);
		return pay;
	}

	/** Saves an address through AddressSubmitRequest; the first becomes the default. */
	private static void address(String district, String street, String name, String mobile) {
		// Every address uses postcode 100020, which the pay screen then shows.
		send(new AddressSubmitRequest(UID, district, "100020", street, name, mobile, 0));
	}

	/** Opens home, then its order tab, and waits for that many rows. */
	private ListView openOrderTab(int rows) {
		return orderTab(open(homeIntent()), rows);
	}

	/** The intent that opens home. */
	private static Intent homeIntent() {
		return new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
	}

	/** Goes to home's order tab, and waits for that many rows. */
	private static ListView orderTab(Activity home, int rows) {
		// Switches to the order tab and waits until its list holds exactly the expected number of
		// rows; a different count keeps waiting.
		home.findViewById(R.id.rb_tab_order).performClick();
		waitFor(() -> home.findViewById(R.id.pull_refresh_list) != null);
		ListView list = ((RefreshableListView) home.findViewById(R.id.pull_refresh_list)).getRefreshableView();
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
		advance(100);
		return list;
	}

	/**
	 * Orders the goods through OrderCreateRequest, sent to the member's first address; a paid order
	 * carries the code that /paycode sends.
	 */
	private void order(String goods, int count, boolean paid) {
		// A paid order first asks /paycode for a code and passes the code the server recorded; an
		// unpaid order passes no code.
		String code = null;
		if (paid) {
			send(new PayCodeRequest(MOBILE, "0"));
			code = server.lastSmsCode(MOBILE);
		}
		// Sends to the member's first saved address, or to none when the member has no address
		// yet.
		String address = server.addresses(UID).isEmpty() ? null : String.valueOf(server.addresses(UID).get(0).id);
		send(new OrderCreateRequest(UID, MOBILE, goods, count, 1, address, 0, "", null, null, code));
	}
}
