/*
 * Receives async content-resolver query results for a DetailModelFragment and gives a non-empty
 * cursor for token 1 to the fragment, which then holds it; cursors that arrive after the activity
 * is gone or finishing are closed instead.
 */
package com.mirero.uicomp.fragment;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Message;

class DetailQueryHandler extends AsyncQueryHandler {

	final DetailModelFragment fragment;

	DetailQueryHandler(DetailModelFragment detailmodelfragment,
			ContentResolver contentresolver) {
		super(contentresolver);
		fragment = detailmodelfragment;
	}

	@Override
	public void handleMessage(Message message) {
	
		super.handleMessage(message);
	}

	@Override
	protected void onUpdateComplete(int i, Object obj, int j) {
		super.onUpdateComplete(i, obj, j);

		if (fragment.getActivity() == null
				|| fragment.getActivity().isFinishing()) {
			return;
		}
	}

	@Override
	protected void onQueryComplete(int i, Object obj, Cursor cursor) {
		super.onQueryComplete(i, obj, cursor);

		// Closing here is needed because nothing else holds this cursor once the screen is going
		// away.
		if (fragment.getActivity() == null
				|| fragment.getActivity().isFinishing()) {
			if (cursor != null) {
				cursor.close();
			}
			return;
		}

		switch (i) {
		case 1:
			// The previous cursor is released first, so an empty result leaves the fragment
			// holding no cursor.
			this.fragment.closeCursor();
			if (cursor != null && !cursor.isClosed()
					&& cursor.moveToFirst()) {
				this.fragment.cursor = cursor;
				this.fragment.onCursorLoaded(this.fragment.cursor);
				break;
			}
			if (cursor != null) {
				cursor.close();
			}
			break;

		default:
			break;
		}
	}

}
