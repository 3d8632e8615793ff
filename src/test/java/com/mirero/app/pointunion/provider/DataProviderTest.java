package com.mirero.app.pointunion.provider;

import static com.mirero.app.pointunion.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.database.Cursor;

import com.mirero.app.pointunion.TestSupport;
import com.mirero.app.pointunion.dao.DaoMaster;
import com.mirero.app.pointunion.dao.DaoSession;
import com.mirero.app.pointunion.dao.User;
import com.mirero.app.pointunion.dao.UserExtend;
import com.mirero.app.pointunion.fragment.BaseGoodsListFragment;
import com.mirero.app.pointunion.model.list.AdvertiseModel;
import com.mirero.app.pointunion.model.list.GoodsModel;
import com.mirero.sdk.event.EventCenter;
import com.mirero.standin.ShopServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * DataProvider as the screens use it: a list model fills its greenDAO table from the server page
 * by page, and the clear-cache URI empties the user tables, which no model URI touches.
 */
@RunWith(RobolectricTestRunner.class)
public class DataProviderTest {

	/** The all-goods tab unsorted, as BaseGoodsListFragment asks for it. */
	private static final String CONSTRAINTS = "0_sale_point_order_0";

	private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
	private final List<Integer> codes = new ArrayList<>();

	public void onEvent(GoodsModel.Response status) {
		codes.add(status.getCode());
	}

	@After
	public void unregister() {
		EventCenter.getInstance().unregister(this, GoodsModel.Response.class);
	}

	@Test
	public void goodsListPagesFromTheServerIntoItsTable() {
		ShopServer server = TestSupport.server();
		EventCenter.getInstance().register(this, GoodsModel.Response.class);
		assertEquals(List.of(), shown(0));
		assertEquals(List.of(-10002), codes);

		List<String> onSale = onSale(server);
		assertEquals(-10005, fetch(false, 0));
		assertEquals(onSale.subList(0, 10), shown(0));
		assertEquals(-10006, fetch(true, 10));
		assertEquals(onSale.subList(10, 20), shown(10));
		assertEquals(-10007, fetch(true, 20));
		// Pulling down fetches the first page again, in place of all that was there.
		assertEquals(-10005, fetch(false, 0));
		assertEquals(onSale.subList(0, 10), shown(0));
		assertEquals(List.of(), shown(10));
	}

	@Test
	public void clearCacheUriEmptiesOnlyTheUserTables() {
		DataProvider provider = (DataProvider) resolver
				.acquireContentProviderClient(DataProvider.class.getName()).getLocalContentProvider();
		DaoSession session = new DaoMaster(provider.database).newSession();
		session.getUserDao().insert(new User(null, TestSupport.UID, TestSupport.MOBILE, "nick", "6200000000001", "token", 0L));
		UserExtend extend = new UserExtend();
		extend.setUid(TestSupport.UID);
		session.getUserExtendDao().insert(extend);

		resolver.delete(DataProvider.buildUri(AdvertiseModel.class, false), null, null);
		assertEquals(1, session.getUserDao().count());

		resolver.delete(DataProvider.clearCacheUri, null, null);
		waitFor(() -> session.getUserDao().count() == 0 && session.getUserExtendDao().count() == 0);
	}

	/** What the list shows of the cached rows at the offset, ten at a time. */
	private List<String> shown(int offset) {
		List<String> names = new ArrayList<>();
		try (Cursor cursor = resolver.query(DataProvider.clearCacheUri(GoodsModel.class, false, false),
				BaseGoodsListFragment.projection, "Constraints =?", new String[] { CONSTRAINTS },
				"_id ASC LIMIT 10 OFFSET " + offset)) {
			// Read by position, as the list's adapter does.
			for (int i = 0; cursor.moveToPosition(i); i++) {
				names.add(cursor.getString(2));
			}
		}
		return names;
	}

	/** Asks the model for a page as the list does on a pull or a scroll to its end; gives the status. */
	private int fetch(boolean loadMore, int start) {
		codes.clear();
		resolver.update(DataProvider.clearCacheUri(GoodsModel.class, loadMore, false), null,
				"category_id =? AND sale_point_order =? AND start =? AND num =? AND Constraints =?",
				new String[] { "0", "0", Integer.toString(start), "10", CONSTRAINTS });
		waitFor(() -> !codes.isEmpty());
		return codes.get(codes.size() - 1);
	}

	/** The names of the goods on sale, in the server's default order (by id): twenty in the seed. */
	private static List<String> onSale(ShopServer server) {
		List<String> names = new ArrayList<>();
		for (int id = 101; server.goods(id) != null; id++) {
			if (server.goods(id).status.equals("1")) {
				names.add(server.goods(id).name);
			}
		}
		return names;
	}
}
