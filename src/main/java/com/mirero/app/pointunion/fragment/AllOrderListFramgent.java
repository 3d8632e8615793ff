/*
 * BaseOrderListFragment drives the list. This subclass supplies only the order type, the provider
 * and the response class, and onEvent passes each AllOrderModel response on to onModelLoaded.
 */
package com.mirero.app.pointunion.fragment;

import com.mirero.app.pointunion.model.list.AllOrderModel;

/**
 * Order list for all orders, order type 0, loaded through AllOrderModel.
 */
public class AllOrderListFramgent extends BaseOrderListFragment {

	@Override
	protected int getOrderType() {
		return 0;
	}

	@Override
	protected Class getProviderClass() {
		return AllOrderModel.class;
	}

	public void onEvent(final AllOrderModel.Response response) {
		super.onModelLoaded(response);
	}

	@Override
	protected Class getModelClass() {
		return AllOrderModel.Response.class;
	}

}
