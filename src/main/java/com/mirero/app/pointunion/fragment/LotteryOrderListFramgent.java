/*
 * Lottery order list: gives the base order list order type 2 and LotteryOrderModel as its provider
 * and response types, and passes each response event to onModelLoaded.
 */
package com.mirero.app.pointunion.fragment;

import com.mirero.app.pointunion.model.list.LotteryOrderModel;

public class LotteryOrderListFramgent extends BaseOrderListFragment {

	@Override
	protected int getOrderType() {
		return 2;
	}

	@Override
	protected Class getProviderClass() {
		return LotteryOrderModel.class;
	}

	public void onEvent(final LotteryOrderModel.Response response) {
		super.onModelLoaded(response);
	}

	@Override
	protected Class getModelClass() {
		return LotteryOrderModel.Response.class;
	}

}
