/*
 * Validates and submits the cart order from the pay screen. A click checks the SMS code, then the
 * selected address, and only then sends an order request. The request is built from the member and
 * the activity's goods, receive time, note and code. The callback then opens the success screen,
 * toasts the message for code 4004, or opens the failure screen.
 */
package com.mirero.app.pointunion.activity;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.model.AppDataManager;
import com.mirero.app.pointunion.net.shopping.OrderRequest;
import com.mirero.app.pointunion.net.networkobject.Member;
import com.mirero.sdk.net.http.HttpManager;
import com.mirero.sdk.net.http.HttpResponse;
import com.mirero.sdk.net.http.HttpSubmitTask;

class CartOrderSubmitClickListener implements View.OnClickListener {

	final CartOrderPayActivity activity;

	CartOrderSubmitClickListener(final CartOrderPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		// The SMS code is checked before the address, so when both are missing only the code toast
		// appears.
		if (this.activity.verifyCodeEdit.getText().toString().equals("")) {
			Toast.makeText(this.activity.activityContext, "验证码不可为空",
					Toast.LENGTH_LONG).show();
		} else if (this.activity.addressId == null) {
			Toast.makeText(this.activity.getApplicationContext(),
					R.string.address_data_empty, Toast.LENGTH_SHORT)
					.show();
		} else {
			final Member member = AppDataManager.getInstance().getMember();
			this.activity.showLoading();
			// The constant 1 is sent with every order, between the goods counts and the address
			// id; the success screen receives the same 1.
			final OrderRequest request = new OrderRequest(
					member.uid, member.mobile, this.activity.goodsIds,
					this.activity.goodsNums, 1, this.activity.addressId,
					this.activity.receiveTime,
					this.activity.explainEdit.getText().toString(),
					this.activity.verifyCodeEdit.getText().toString());
			new HttpSubmitTask(request, new HttpResponse.ResponseListener() {

				@Override
				public void onResponse(final HttpResponse response) {
					activity.hideLoading();
					// RESULT_OK is set before the outcome is known, so the caller sees OK for
					// failed orders as well.
					activity.setResult(Activity.RESULT_OK);
					if (response.code == 0) {
						// With more than one goods entry the first name gets the 等商品 suffix, e.g.
						// items A and B give A等商品, while a single item gives just A; goodsNames
						// must be non-empty here.
						final String goodsNameStr = activity.goodsNames
								.size() > 1 ? (String) activity.goodsNames
								.get(0) + "等商品" : (String) activity.goodsNames
								.get(0);
						activity.activityContext
								.startActivity(OrderPaySuccess
										.newIntent(
												activity.activityContext,
												goodsNameStr,
												String.valueOf(activity.goodsCount),
												String.valueOf(activity.totalPointString),
												activity.addressText
														.getText()
														.toString(),
												activity.zipcodeText
														.getText()
														.toString(),
												activity.nameText
														.getText()
														.toString(),
												activity.phoneText
														.getText()
														.toString(),
												1,
												activity.shippingTimeCode,
												(String) activity.goodsIds.get(0)));
					} else if (response.code == 4004) {
						Toast.makeText(
								activity.activityContext,
								response.message, Toast.LENGTH_LONG)
								.show();
					} else {
						activity.activityContext
								.startActivity(OrderPayFail.newIntent(
										activity.activityContext,
										response.message,
										activity.shippingTimeCode,
										(String) activity.goodsIds.get(0)));
					}
				}

			});
			HttpManager.sendModelRequest(request);
		}

	}
}
