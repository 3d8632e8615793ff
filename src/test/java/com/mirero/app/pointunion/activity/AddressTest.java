package com.mirero.app.pointunion.activity;

import static com.mirero.app.pointunion.TestSupport.MOBILE;
import static com.mirero.app.pointunion.TestSupport.PASSWORD;
import static com.mirero.app.pointunion.TestSupport.UID;
import static com.mirero.app.pointunion.TestSupport.controller;
import static com.mirero.app.pointunion.TestSupport.nextStarted;
import static com.mirero.app.pointunion.TestSupport.open;
import static com.mirero.app.pointunion.TestSupport.texts;
import static com.mirero.app.pointunion.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.TestSupport;
import com.mirero.standin.ShopModel.Address;
import com.mirero.standin.ShopServer;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/**
 * The member's addresses: the list from the member center, creating with the area
 * picker and the default box, editing, deleting, choosing one for an order, and at most five.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

	private final Context app = RuntimeEnvironment.getApplication();
	private ShopServer server;
	/** When the test last tapped a button that ignores taps within 500 ms of the one before. */
	private long lastGuardedTap;

	@Before
	public void logIn() {
		server = TestSupport.server();
		TestSupport.login(MOBILE, PASSWORD);
	}

	/**
	 * From the member center: the empty list says so; a new address takes its area from the
	 * three-level picker and shows in the list on return; the next one, created as default, is the
	 * only default, and the checkout picks it.
	 */
	@Test
	public void createdDefaultAddressIsTheOneCheckoutPicks() {
		HomeActivity home = open(HomeActivity.getHomeIntent(app));
		home.findViewById(R.id.rb_tab_member).performClick();
		waitFor(() -> texts(home).contains("收货地址"));
		home.findViewById(R.id.rl_center_address).performClick();
		ActivityController<OrderAddressListActivity> list = controller(nextStarted());
		waitFor(() -> "暂无收货地址，请先添加".equals(ShadowToast.getTextOfLatestToast()));

		list.get().findViewById(R.id.btn_create_new_address).performClick();
		create(open(nextStarted()), "张三", "13700137000", "518000", "科技园1号", false, "广东省", "深圳市", "南山区");
		list.pause().resume();
		waitFor(() -> texts(list.get()).contains("张三"));

		create(open(new Intent(app, CreateAddressActivity.class)), "李四", "13600136000", "", "人民路2号", true,
				"北京市", "北京市", "朝阳区");
		List<Address> saved = server.addresses(UID);
		assertEquals(List.of("广东省  深圳市  南山区", "北京市  北京市  朝阳区"),
				saved.stream().map(a -> a.fullName).collect(Collectors.toList()));
		assertEquals(List.of(15, 4), saved.stream().map(a -> a.districtId).collect(Collectors.toList()));
		assertEquals(List.of(false, true), saved.stream().map(a -> a.isDefault).collect(Collectors.toList()));

		Activity checkout = open(OrderCreateAndPayActivity.buildIntent(app, "101", "蓝牙耳机 X1", 1, "1200", "2",
				"http://mall.bonus.shop.example/img/goods/101.png"));
		waitFor(() -> texts(checkout).contains("北京市  北京市  朝阳区 人民路2号"));
		assertTrue(texts(checkout).contains("李四"));
	}

	/**
	 * In edit mode a tap opens the address for editing, where it is saved or deleted; from the
	 * checkout the list returns the tapped address.
	 */
	@Test
	public void editDeleteAndSelectForAnOrder() {
		create(open(new Intent(app, CreateAddressActivity.class)), "张三", "13700137000", "518000", "科技园1号", false,
				"广东省", "深圳市", "南山区");
		create(open(new Intent(app, CreateAddressActivity.class)), "李四", "13600136000", "", "人民路2号", true,
				"北京市", "北京市", "朝阳区");
		Intent manage = new Intent(app, OrderAddressListActivity.class).putExtra("isSelect", false);

		EditAddressActivity edit = open(editIntent(manage, 0));
		((EditText) edit.findViewById(R.id.et_consignee_name)).setText("张三丰");
		tapGuarded(edit.findViewById(R.id.title_bar_right));
		waitFor(edit::isFinishing);
		assertEquals("张三丰", server.addresses(UID).get(0).name);
		assertEquals(15, server.addresses(UID).get(0).districtId);

		edit = open(editIntent(manage, 1));
		tapGuarded(edit.findViewById(R.id.rl_delete_address));
		waitFor(edit::isFinishing);
		assertEquals(List.of("张三丰"), server.addresses(UID).stream().map(a -> a.name).collect(Collectors.toList()));

		ActivityController<OrderCreateAndPayActivity> checkout = controller(OrderCreateAndPayActivity.buildIntent(app,
				"101", "蓝牙耳机 X1", 1, "1200", "2", "http://mall.bonus.shop.example/img/goods/101.png"));
		checkout.get().findViewById(R.id.rl_order_address).performClick();
		IntentForResult request = shadowOf(checkout.get()).getNextStartedActivityForResult();
		OrderAddressListActivity select = open(request.intent);
		waitFor(() -> select.addressListView.getCount() == 1);
		select.addressListView.performItemClick(null, 0, 0);
		assertTrue(select.isFinishing());
		Intent chosen = shadowOf(select).getResultIntent();
		assertEquals(String.valueOf(server.addresses(UID).get(0).id), chosen.getStringExtra("addressId"));
		shadowOf(checkout.get()).receiveResult(request.intent, Activity.RESULT_OK, chosen);
		assertTrue(texts(checkout.get()).contains("广东省  深圳市  南山区  科技园1号"));
	}

	/** With five addresses the list offers no sixth. */
	@Test
	public void atMostFiveAddresses() {
		String[] districts = { "东城区", "朝阳区", "海淀区", "东城区", "朝阳区" };
		for (String district : districts) {
			create(open(new Intent(app, CreateAddressActivity.class)), "王五", "13500135000", "", "长安街", false,
					"北京市", "北京市", district);
		}
		OrderAddressListActivity list = open(new Intent(app, OrderAddressListActivity.class).putExtra("isSelect", false));
		waitFor(() -> list.addressListView.getCount() == 5);
		list.findViewById(R.id.btn_create_new_address).performClick();
		assertEquals("您最多新建5个收货地址", ShadowToast.getTextOfLatestToast());
		assertNull(nextStarted());
		assertEquals(5, server.addresses(UID).size());
	}

	/** Fills the create screen, picks the area level by level in its popup, and saves. */
	private void create(CreateAddressActivity create, String name, String mobile, String zip, String detail,
			boolean isDefault, String province, String city, String district) {
		((EditText) create.findViewById(R.id.et_consignee_name)).setText(name);
		((EditText) create.findViewById(R.id.et_consignee_mobile)).setText(mobile);
		((EditText) create.findViewById(R.id.et_consignee_zipcode)).setText(zip);
		((EditText) create.findViewById(R.id.et_address_detail)).setText(detail);
		create.addressText.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		pick(() -> create.provinceAdapter, create.districtList, () -> create.provinceData, province);
		pick(() -> create.cityAdapter, create.provinceList, () -> create.cityData, city);
		pick(() -> create.districtAdapter, create.cityList, () -> create.districtData, district);
		assertEquals("  " + province + "  " + city + "  " + district, create.addressText.getText().toString());
		((CheckBox) create.findViewById(R.id.cb_is_default)).setChecked(isDefault);
		tapGuarded(create.findViewById(R.id.title_bar_right));
		waitFor(create::isFinishing);
	}

	/** Waits for a column of the area popup and taps the area of that name. */
	private static void pick(Supplier<Object> adapter, ListView column, Supplier<List> areas, String name) {
		waitFor(() -> adapter.get() != null);
		List items = areas.get();
		for (int i = 0; i < items.size(); i++) {
			if (((Map) items.get(i)).containsValue(name)) {
				column.performItemClick(null, i, i);
				return;
			}
		}
		throw new AssertionError(name + " not in " + items);
	}

	/** The edit screen that the managing list opens for the address at the position, in edit mode. */
	private Intent editIntent(Intent manage, int position) {
		OrderAddressListActivity list = open(manage);
		waitFor(() -> list.addressListView.getCount() > position);
		list.findViewById(R.id.title_bar_right).performClick();
		TestSupport.advance(0);
		list.addressListView.performItemClick(null, position, position);
		return nextStarted();
	}

	private void tapGuarded(View button) {
		waitFor(() -> System.currentTimeMillis() - lastGuardedTap > 500);
		lastGuardedTap = System.currentTimeMillis();
		button.performClick();
	}
}
