package com.mirero.app.pointunion.fragment;

import com.mirero.app.pointunion.PointUnionApplication;
import com.mirero.app.pointunion.utils.CommonUtils;
import com.mirero.app.pointunion.utils.MoneyUtils;
import com.mirero.sdk.net.http.HttpResponse;

/**
 * On a successful save it closes the dialog, clears the selection and zeroes the shown totals. It
 * then calls onResume, and the cart reload flag makes the handler rebuild the cart adapter on its
 * next update.
 */
class ShoppingCartExchangeResultCallback
    implements HttpResponse.ResponseListener
{

    final ShoppingCartExchangeClickListener parent;

    ShoppingCartExchangeResultCallback(ShoppingCartExchangeClickListener listener)
    {
        super();
        parent = listener;
    }

    @Override
    public void onResponse(HttpResponse httpresponse)
    {
        if (httpresponse.resultCode == 0)
        {
            parent.fragment.confirmDialog.dismiss();
            parent.fragment.totalPoints = 0.0D;
            parent.fragment.selectedCount = 0;
            parent.fragment.selectedItems.clear();
            parent.fragment.totalPointsView.setText((new StringBuilder()).append(MoneyUtils.formatPriceWithoutZeros(parent.fragment.totalPoints)).append("积分").toString());
            parent.fragment.exchangeButton.setText("去兑换(" + parent.fragment.selectedCount + ")");
            PointUnionApplication.getInstance().setCartReloadPending(true);
            parent.fragment.onResume();
        } else
        {
            // On failure the dialog and selection are left as they are.
            CommonUtils.showToast(httpresponse.message);
        }
    }
}
