/*
 * Dispatches a RefreshStatus code to a DetailModelFragment action when run: some codes reload
 * through loadData, some report through handleErrorCode, zero hides the error view, and unlisted
 * codes select tab 1 and show the status message.
 */
package com.mirero.uicomp.fragment;

import com.mirero.sdk.model.RefreshStatus;

class DetailResultRunnable implements Runnable {

	final com.mirero.uicomp.fragment.DetailModelFragment fragment;
	private final RefreshStatus result;

	DetailResultRunnable(DetailModelFragment detailmodelfragment,
			RefreshStatus abstractresult) {
		fragment = detailmodelfragment;
		result = abstractresult;
	}

	@Override
	public void run() {
		switch (result.getCode()) {
		case -10010:
			fragment.loadData(false, false);
			break;

		case -10009:
			fragment.handleErrorCode(this.result.getCode());
			break;

		case -10008:
			fragment.handleErrorCode(this.result.getCode());
			break;

		case -10007:
			// Codes -10007, -10006 and -10004 end in IllegalStateException instead of any fragment
			// call.
			throw new IllegalStateException();

		case -10006:
			throw new IllegalStateException();

		case -10005:
			// onTabCallback(1) runs before loadData(false, true); the default branch uses the same
			// tab index.
			this.fragment.onTabCallback(1);
			this.fragment.loadData(false, true);
			break;

		case -10004:
			throw new IllegalStateException();

		case -10003:
			fragment.hideErrorView();
			fragment.loadData(true, false);
			break;

		case -10002:
			this.fragment.onTabCallback(0);
			this.fragment.loadData(true, false);
			break;

		case -10001:
			this.fragment.handleErrorCode(result.getCode());
			break;

		case 0:
			this.fragment.hideErrorView();

			break;

		default:
			this.fragment.onTabCallback(1);
			this.fragment.showErrorMessage(this.result.getCode(), this.result.getMessage());

			break;
		}
	}
}
