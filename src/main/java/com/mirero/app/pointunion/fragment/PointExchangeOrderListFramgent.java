/*
 * Lists point-exchange orders. It gives the shared order-list base class order type 1 and the
 * PointExchangeOrderModel provider and response classes, and passes each response to
 * onModelLoaded.
 */
package com.mirero.app.pointunion.fragment;

import com.mirero.app.pointunion.model.list.PointExchangeOrderModel;

public class PointExchangeOrderListFramgent extends BaseOrderListFragment {
    @Override
    protected int getOrderType() {
        return 1;
    }
    @Override
    protected Class getProviderClass() {
        return PointExchangeOrderModel.class;
    }
    @Override
    protected Class getModelClass() {
        return PointExchangeOrderModel.Response.class;
    }
    public void onEvent(PointExchangeOrderModel.Response m) {
        onModelLoaded(m);
    }
}
