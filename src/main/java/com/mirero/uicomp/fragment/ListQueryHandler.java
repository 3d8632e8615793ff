/*
 * Delivers async query results to a list fragment's dataSource by token: 1 replaces the cursor, 2
 * appends a non-empty page, and 3 clears and then replaces it; results that arrive while the
 * activity is gone or finishing are closed.
 */
package com.mirero.uicomp.fragment;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Message;

class ListQueryHandler extends AsyncQueryHandler {

	final com.mirero.uicomp.fragment.ListAbstractModelFragment fragment;

	ListQueryHandler(ListAbstractModelFragment listabstractmodelfragment,
			ContentResolver contentresolver) {
		super(contentresolver);
		fragment = listabstractmodelfragment;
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

		if (fragment.getActivity() == null
				|| fragment.getActivity().isFinishing()) {
			if (cursor != null) {
				cursor.close();
			}
			return;
		}

		switch (i) {
		case 1:
			// onCursorLoaded sees the new cursor before the adapter swaps to it; a null cursor is
			// passed through as is.
			this.fragment.onCursorLoaded(cursor);
			this.fragment.dataSource.changeCursor(cursor);
			break;

		case 2:
			// A null or empty next page is closed and discarded, leaving the existing rows and
			// adapter untouched.
			if (cursor == null || !cursor.moveToFirst()) {
				if (cursor != null) {
					cursor.close();
				}
				break;
			}

			this.fragment.dataSource.appendCursor(cursor);
			this.fragment.dataSource.notifyDataSetChanged();

			break;

		case 3:
			this.fragment.onCursorLoaded(cursor);

			// close old cursor
			this.fragment.dataSource.changeCursor(null);
			this.fragment.dataSource.changeCursor(cursor);

			break;

		default:
			break;
		}
	}

}
