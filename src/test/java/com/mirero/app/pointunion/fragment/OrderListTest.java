package com.mirero.app.pointunion.fragment;

import static com.mirero.app.pointunion.TestSupport.MOBILE;
import static com.mirero.app.pointunion.TestSupport.PASSWORD;
import static com.mirero.app.pointunion.TestSupport.UID;
import static com.mirero.app.pointunion.TestSupport.advance;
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
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.activity.HomeActivity;
import com.mirero.app.pointunion.activity.OrderSupplyAddressActivity;
import com.mirero.app.pointunion.net.AddressListRequest;
import com.mirero.app.pointunion.net.AddressSubmitRequest;
import com.mirero.app.pointunion.net.OrderCreateRequest;
import com.mirero.app.pointunion.net.PayCodeRequest;
import com.mirero.standin.ShopServer;
import com.mirero.uicomp.widget.refreshable.RefreshableListView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The order tab: the lists by order type, and the detail that a row opens. The
 * orders are made beforehand through the app's own order requests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class OrderListTest {

	private ShopServer server;

	@Test
	public void orderTabListsOrdersByType() {
		server = server();
		login(MOBILE, PASSWORD);
		String home = address();
		order("103", 1, 1, home, true);
		order("104", 2, 1, home, false);
		ListView list = openOrderTab(2);
		Activity screen = (Activity) list.getContext();
		assertEquals(asList("订单号:2", "待付款", "三合一数据线", "x 2", "400 积分", "兑换时间: " + created(2)),
				texts(list.getChildAt(0)));
		assertEquals(asList("订单号:1", "待发货", "桌面手机支架", "x 1", "150 积分", "兑换时间: " + created(1)),
				texts(list.getChildAt(1)));
		assertEquals(screen.getResources().getColor(R.color.c6_n), statusColour(list, 0));
		assertEquals(screen.getResources().getColor(R.color.c3_n), statusColour(list, 1));

		// Both are points exchanges; no lottery order exists.
		showTab(list, R.id.tv_exchange, 2);
		assertEquals("订单号:2", texts(list.getChildAt(0)).get(0));
		showTab(list, R.id.tv_lottery, 0);
		waitFor(() -> texts(screen).contains("暂无数据"));

		// A new order shows at the top once the list is pulled down.
		showTab(list, R.id.tv_all, 2);
		order("110", 1, 1, home, false);
		drag(list, 100, 700);
		waitFor(() -> list.getAdapter().getCount() == 3);
		advance(100);
		assertEquals("订单号:3", texts(list.getChildAt(0)).get(0));
	}

	@Test
	public void rowOpensTheDetailOfItsDeliveryType() {
		server = server();
		login(MOBILE, PASSWORD);
		order("103", 1, 1, address(), true);
		order("120", 1, 2, "13911112222", true);
		order("121", 1, 3, "6200000000001", true);
		order("109", 1, 1, null, true);
		ListView list = openOrderTab(4);

		Activity noAddress = detail(list, 0);
		assertTrue(texts(noAddress).containsAll(asList("待发货", "4", "硅胶手机壳", "100  积分", "收货人", "未填写", "补充收货地址")));
		noAddress.findViewById(R.id.btn_order_supply_address).performClick();
		Intent supply = nextStarted();
		assertEquals(OrderSupplyAddressActivity.class.getName(), supply.getComponent().getClassName());
		assertEquals("4", supply.getStringExtra("orderId"));

		assertTrue(texts(detail(list, 1)).containsAll(asList("已完成", "超市购物卡 100元", "10000  积分", "会员卡号/手机号",
				"6200000000001")));
		assertTrue(texts(detail(list, 2)).containsAll(asList("已完成", "话费充值 50元", "5000  积分", "手机号", "13911112222",
				"请注意查收短信")));
		List<String> post = texts(detail(list, 3));
		assertTrue(post.containsAll(asList("待发货", "桌面手机支架", "150  积分", "张三", "13900001111",
				"北京市  北京市  朝阳区  建国路1号", "100020", "不限送货时间")));
		assertFalse(post.contains("补充收货地址"));
		// An address with no name still asks for it.
		server.orders(UID).get(0).uName = "";
		advance(1000);
		assertTrue(texts(detail(list, 3)).containsAll(asList("未填写", "补充收货地址")));
	}

	@Test
	public void pullingUpLoadsTheNextTenUntilNoneAreLeft() {
		server = server();
		login(MOBILE, PASSWORD);
		for (int i = 0; i < 12; i++) {
			order("109", 1, 1, null, false);
		}
		ListView list = openOrderTab(10);
		// The tab asks for its first page twice (on start and on resume). The server answers in
		// turn, so once a request of our own is answered, the second page-one reply is in too.
		send(new AddressListRequest(UID));
		pullUp(list);
		waitFor(() -> list.getAdapter().getCount() == 12);
		list.setSelection(11);
		advance(100);
		assertEquals("订单号:1", texts(list.getChildAt(list.getChildCount() - 1)).get(0));
		ShadowToast.reset();
		pullUp(list);
		waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(12, list.getAdapter().getCount());
	}

	/** Taps the row and opens the order detail that it starts, once loaded. */
	private Activity detail(ListView list, int row) {
		list.performItemClick(list.getChildAt(row), row, 0);
		Activity detail = open(nextStarted());
		waitFor(() -> detail.findViewById(R.id.tv_order_id) != null
				&& ((TextView) detail.findViewById(R.id.tv_order_id)).getText().length() > 0);
		advance(100);
		return detail;
	}

	/** Taps the tab and waits for its own list with that many rows. */
	private static void showTab(ListView list, int tab, int rows) {
		Object before = list.getAdapter();
		((Activity) list.getContext()).findViewById(tab).performClick();
		waitFor(() -> list.getAdapter() != before && list.getAdapter().getCount() == rows);
		advance(100);
	}

	private static int statusColour(ListView list, int row) {
		return ((TextView) list.getChildAt(row).findViewById(R.id.order_status)).getCurrentTextColor();
	}

	private String created(int orderId) {
		return server.orders(UID).stream().filter(o -> o.id == orderId).findFirst().get().createTime;
	}

	/** Scrolls to the last row and pulls the list up past its footer. */
	private static void pullUp(ListView list) {
		list.setSelection(list.getCount() - 1);
		advance(100);
		drag(list, 700, 100);
	}

	/** A finger drag on the pull-to-refresh view that holds the list. */
	private static void drag(ListView list, float fromY, float toY) {
		View view = (View) list.getParent();
		long time = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, fromY, 0));
		for (int step = 1; step <= 10; step++) {
			view.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10, MotionEvent.ACTION_MOVE, 100,
					fromY + (toY - fromY) * step / 10, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(time, time + 110, MotionEvent.ACTION_UP, 100, toY, 0));
	}

	/** Opens home, then its order tab, and waits for that many rows. */
	private ListView openOrderTab(int rows) {
		Activity home = open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
		home.findViewById(R.id.rb_tab_order).performClick();
		waitFor(() -> home.findViewById(R.id.pull_refresh_list) != null);
		ListView list = ((RefreshableListView) home.findViewById(R.id.pull_refresh_list)).getRefreshableView();
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
		advance(100);
		return list;
	}

	/** Saves the member's address through AddressSubmitRequest, and gives its id. */
	private String address() {
		send(new AddressSubmitRequest(UID, "4", "100020", "建国路1号", "张三", "13900001111", 1));
		return String.valueOf(server.addresses(UID).get(0).id);
	}

	/**
	 * Orders the goods through OrderCreateRequest. The target is the address id (goods by post,
	 * null for none), the phone to recharge, or the card. A paid order carries the code that
	 * /paycode sends; without one the order waits unpaid.
	 */
	private void order(String goods, int count, int deliverType, String target, boolean paid) {
		String code = null;
		if (paid) {
			send(new PayCodeRequest(MOBILE, "0"));
			code = server.lastSmsCode(MOBILE);
		}
		send(new OrderCreateRequest(UID, MOBILE, goods, count, deliverType, deliverType == 1 ? target : null, 0, "",
				deliverType == 2 ? target : null, deliverType == 3 ? target : null, code));
	}
}
