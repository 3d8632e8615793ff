package com.mirero.app.pointunion.fragment;

import com.mirero.app.pointunion.model.list.GoodsModel;

/**
 * The all-goods tab: goods of one category in one sort, loaded through GoodsModel. The category,
 * sort column and sort type come from applySortFilter; HomeActivity's arguments reach it through
 * BaseGoodsListFragment.onStart.
 */
public class AllGoodsListFragment extends BaseGoodsListFragment {

	/**
	 * Column sent when no sort is chosen. Its value is the sort type 0, which the server reads as
	 * "not sorted by points", so the list keeps the server's default order.
	 */
	private static final String UNSORTED_COLUMN = "sale_point_order";

	private int category = 0;
	private String keyColumn = null;
	private int sortType = 0;

	@Override
	protected Class getProviderClass() {
		return GoodsModel.class;
	}

	@Override
	protected Class getModelClass() {
		return GoodsModel.Response.class;
	}

	public void onEvent(final GoodsModel.Response response) {
		super.onModelLoaded(response);
	}

	@Override
	protected void applySortFilter(int category, String keyColumn, int sortType) {
		this.category = category;
		this.keyColumn = keyColumn;
		this.sortType = sortType;
	}

	@Override
	protected int getCategoryId() {
		return category;
	}

	/**
	 * Never null: it becomes a selection column name, and so a request parameter.
	 */
	@Override
	protected String getKeyColumn() {
		return keyColumn != null ? keyColumn : UNSORTED_COLUMN;
	}

	@Override
	protected int getSortType() {
		return sortType;
	}

	/**
	 * Cache-partition key stamped on the stored rows, one per category, column and order. For
	 * example category 2 sorted by points high to low gives "2_sale_point_order_2".
	 */
	@Override
	protected String getConstraints() {
		return category + "_" + getKeyColumn() + "_" + sortType;
	}
}
