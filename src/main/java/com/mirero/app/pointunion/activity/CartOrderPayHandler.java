/*
 * Runs pay-screen updates on the thread that created the handler. Message 10 fills or clears the
 * address fields. Message 20 toasts that the SMS code was sent, and 21 stops the code countdown
 * and toasts that sending failed. The address and SMS request callbacks send these messages; other
 * codes are ignored.
 */
package com.mirero.app.pointunion.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class CartOrderPayHandler extends Handler {

	final CartOrderPayActivity activity;

	CartOrderPayHandler(final CartOrderPayActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(final Message msg) {

		switch (msg.what) {
		case 10:
			// With no address all fields are cleared, and addressId is cleared as well.
			if (this.activity.address == null) {
				this.activity.addressId = null;
				this.activity.addressText.setText("");
				this.activity.nameText.setText("");
				this.activity.phoneText.setText("");
				this.activity.zipcodeText.setText("");
			} else {
				// The address line is remark and price joined by a space.
				this.activity.addressText.setText(this.activity.address
						.getRemark() + " " + this.activity.address.getPrice());
				this.activity.nameText
						.setText(this.activity.address.getUnit());
				this.activity.phoneText.setText(this.activity.address
						.getDescription());
				this.activity.zipcodeText.setText(this.activity.address
						.getImageUrl());
				// The addressId from getTitle() is what submit sends and checks for null.
				this.activity.addressId = this.activity.address.getTitle();
			}

			break;
		case 20:
			Toast.makeText(this.activity.activityContext, "短信发送成功",
					Toast.LENGTH_SHORT).show();
			break;
		case 21:
			// cancel() stops further ticks; calling onFinish() directly then runs the timer's
			// end-of-countdown logic at once.
			this.activity.codeTimer.cancel();
			this.activity.codeTimer.onFinish();
			Toast.makeText(this.activity.activityContext, "短信发送失败",
					Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}
}
