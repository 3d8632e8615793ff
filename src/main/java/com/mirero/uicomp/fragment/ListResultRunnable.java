/*
 * Turns a RefreshStatus code into list-fragment UI actions when run. Whether the list already
 * shows rows decides between a quiet toast and full error handling, and most branches first set
 * the pull indicator state (0 refreshing, 1 loading more, 2 complete) before reloading or
 * reporting.
 */
package com.mirero.uicomp.fragment;

import com.mirero.sdk.model.RefreshStatus;

class ListResultRunnable implements Runnable {

	final com.mirero.uicomp.fragment.ListAbstractModelFragment fragment;
	private final RefreshStatus result;

	ListResultRunnable(ListAbstractModelFragment listabstractmodelfragment,
			RefreshStatus abstractresult) {
		fragment = listabstractmodelfragment;
		result = abstractresult;
	}

	@Override
	public void run() {
		// isEmpty is read once, before any branch can change the cursor, so -10008 clears only a
		// list that had rows.
		int count = fragment.dataSource.getCount();
		boolean isEmpty;
		if (count > 0) {
			isEmpty = false;
		} else {
			isEmpty = true;
		}
		switch (result.getCode()) {
		case -10010:
			fragment.loadData(false, false, false, false);
			break;

		case -10009:
			this.fragment.setPullToRefreshViewState(2);
			// Example: with 5 rows and a listener whose getFailedHintRes returns a non-zero id,
			// only a toast appears; with 0 rows or no listener, handleErrorCode takes over. A hint
			// id of 0 means no toast.
			if (isEmpty || this.fragment.modelListener == null) {
				this.fragment.handleErrorCode(this.result.getCode());
				break;
			}
			int resId = this.fragment.modelListener.getFailedHintRes();
			if (resId != 0) {
				this.fragment.showToast(this.fragment.getString(resId));
			}
			break;

		case -10008:
			this.fragment.setPullToRefreshViewState(2);
			if (!isEmpty) {
				this.fragment.dataSource.changeCursor(null);
			}
			this.fragment.handleErrorCode(this.result.getCode());
			break;

		case -10007:
			fragment.setPullToRefreshViewState(2);
			if (fragment.modelListener != null) {
				int hintResId = this.fragment.modelListener.getNoMoreHintRes();
				if (hintResId != 0) {
					this.fragment.showToast(this.fragment.getString(hintResId));
				}
			}
			break;

		case -10006:
			fragment.setPullToRefreshViewState(2);
			// Codes -10006 and -10005 differ only in the loadMore flag; both pass true as the
			// final storage argument.
			fragment.loadData(false, true, false, true);
			break;

		case -10005:
			this.fragment.setPullToRefreshViewState(2);
			fragment.loadData(false, false, false, true);
			break;

		case -10004:
			fragment.setPullToRefreshViewState(1);
			fragment.loadData(true, true, false, false);
			break;

		case -10003:
			fragment.hideErrorView();

			fragment.setPullToRefreshViewState(0);
			fragment.loadData(true, false, false, false);
			break;

		case -10002:
			fragment.setPullToRefreshViewState(0);
			this.fragment.loadData(true, false, false, false);
			break;

		case -10001:
			fragment.setPullToRefreshViewState(2);
			if (isEmpty || fragment.modelListener == null) {
				this.fragment.handleErrorCode(result.getCode());
				break;
			}
			int errorResId = this.fragment.modelListener.getErrorHintRes();
			if (errorResId != 0) {
				this.fragment.showToast(this.fragment.getString(errorResId));
			}
			break;

		case 0:
			// successful
			fragment.setPullToRefreshViewState(2);
			fragment.hideErrorView();

			break;

		default:
			fragment.setPullToRefreshViewState(2);

			// With rows shown, the status message goes to a toast; an empty list gets
			// showErrorMessage with code and message.
			if (!isEmpty) {
				fragment.showToast(this.result.getMessage());
				break;
			}
			fragment.showErrorMessage(this.result.getCode(), this.result.getMessage());

			break;
		}
	}
}
