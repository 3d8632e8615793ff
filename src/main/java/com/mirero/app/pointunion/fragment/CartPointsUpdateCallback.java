/*
 * Applies the result of a cart row update request to the shopping cart fragment's running totals
 * and labels. The caller sets at construction whether the row's points change the total and in
 * which direction. A failed response only shows the server message.
 */
package com.mirero.app.pointunion.fragment;

import com.mirero.app.pointunion.PointUnionApplication;
import com.mirero.app.pointunion.utils.CommonUtils;
import com.mirero.app.pointunion.utils.DecimalCalc;
import com.mirero.app.pointunion.utils.MoneyUtils;
import com.mirero.sdk.net.http.HttpResponse;

class CartPointsUpdateCallback implements HttpResponse.ResponseListener {

    final ShoppingCartFragment fragment;
    private final boolean adjustTotal;
    private final boolean increase;
    private final Double points;

    /**
     * rowPoints is the amount added to or taken from totalPoints; with shouldAdjust false the
     * totals stay as they are, but the screen is still refreshed.
     */
    CartPointsUpdateCallback(ShoppingCartFragment shoppingcartfragment, boolean shouldAdjust, boolean isIncrease, Double rowPoints) {
        super();
        fragment = shoppingcartfragment;
        adjustTotal = shouldAdjust;
        increase = isIncrease;
        points = rowPoints;
    }

    @Override
    public void onResponse(HttpResponse httpresponse) {
        if(httpresponse.resultCode==0) {
            if(adjustTotal) {
                if(increase) {
                    // Example: a total of 100 and points of 25 with increase give 125, and
                    // selectedCount goes from 2 to 3.
                    fragment.totalPoints = DecimalCalc.add2(fragment.totalPoints, points);
                    fragment.selectedCount = fragment.selectedCount+1;
                } else {
                    fragment.totalPoints = DecimalCalc.subtract2(fragment.totalPoints, points);
                    fragment.selectedCount = fragment.selectedCount-1;
                }
            }
            fragment.onResume();
            fragment.totalPointsView.setText((new StringBuilder()).append(MoneyUtils.formatPriceWithoutZeros(fragment.totalPoints)).append("积分").toString());
            fragment.exchangeButton.setText("去兑换(" + fragment.selectedCount + ")");
            // The flag makes ShoppingCartHandler build a new cart adapter on its next update.
            PointUnionApplication.getInstance().setCartReloadPending(true);
            return;
        } else {
            CommonUtils.showToast(httpresponse.message);
            return;
        }
    }
}
