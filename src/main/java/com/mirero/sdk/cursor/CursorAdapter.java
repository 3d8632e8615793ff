package com.mirero.sdk.cursor;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

/**
 * <p> A list adapter over a MultiCursor, the ListView counterpart of CursorPagerAdapter: pages
 * are appended as further cursors, and every cursor needs an _id column. </p>
 */
public abstract class CursorAdapter extends CursorListAdapter {

    protected boolean mAutoRequery;
    protected MultiCursor mCursor;
    private Cursor mRawCursor;
    protected Context mContext;
    protected int mRowIDColumn;
    protected boolean mDataValid;
    protected ChangeObserver mChangeObserver;
    protected DataSetObserver mDataSetObserver;

    /**
     * If set the adapter will requery the cursor whenever its content
     * changes. Implies {@link #FLAG_REGISTER_CONTENT_OBSERVER}.
     */
    public static final int FLAG_AUTO_REQUERY = 0x01;

    /**
     * If set the adapter will register a content observer and a data set
     * observer on the cursor and will call {@link #notifyDataSetChanged()}
     * when changes occur in the data set.
     */
    public static final int FLAG_REGISTER_CONTENT_OBSERVER = 0x02;

    /**
     * true requeries on content changes; false only observes and refreshes. Must be built on a
     * thread with a looper, which receives the content changes.
     */
    public CursorAdapter(Context context, Cursor c, boolean autoRequery) {
        init(context, c, autoRequery ? FLAG_AUTO_REQUERY
                : FLAG_REGISTER_CONTENT_OBSERVER);
    }

    void init(Context context, Cursor c, int flags) {
        if ((flags & FLAG_AUTO_REQUERY) == FLAG_AUTO_REQUERY) {
            flags |= FLAG_REGISTER_CONTENT_OBSERVER;
            mAutoRequery = true;
        } else {
            mAutoRequery = false;
        }
        boolean cursorPresent = c != null;
        // Wrapped even when null, so mCursor is never null; the wrapper is then empty.
        mCursor = new MultiCursor(c);
        mRawCursor = c;
        mDataValid = cursorPresent;
        mContext = context;
        mRowIDColumn = cursorPresent ? c.getColumnIndexOrThrow("_id") : -1;
        if ((flags & FLAG_REGISTER_CONTENT_OBSERVER) == FLAG_REGISTER_CONTENT_OBSERVER) {
            mChangeObserver = new ChangeObserver();
            mDataSetObserver = new DataObserver();
        } else {
            mChangeObserver = null;
            mDataSetObserver = null;
        }

        if (cursorPresent) {
            if (mChangeObserver != null)
                c.registerContentObserver(mChangeObserver);
            if (mDataSetObserver != null)
                c.registerDataSetObserver(mDataSetObserver);
        }
    }

    /**
     * Rows across all cursors; zero while the data is invalid.
     */
    @Override
    public int getCount() {
        if (mDataValid && mCursor != null) {
            return mCursor.getCount();
        } else {
            return 0;
        }
    }

    /**
     * The cursor, moved to the position; null while the data is invalid.
     */
    @Override
    public Object getItem(int position) {
        if (mDataValid && mCursor != null) {
            mCursor.moveToPosition(position);
            return mCursor;
        } else {
            return null;
        }
    }

    /**
     * The row's _id; 0 while the data is invalid or past the end.
     */
    @Override
    public long getItemId(int position) {
        if (mDataValid && mCursor != null && mCursor.moveToPosition(position)) {
            return mCursor.getLong(mRowIDColumn);
        } else {
            return 0;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (!mDataValid) {
            throw new IllegalStateException(
                    "this should only be called when the cursor is valid");
        }
        if (!mCursor.moveToPosition(position)) {
            throw new IllegalStateException("couldn't move cursor to position "
                    + position);
        }
        View v;
        if (convertView == null) {
            v = newView(mContext, mCursor, parent);
        } else {
            v = convertView;
        }
        bindView(v, mContext, mCursor);
        return v;
    }

    /**
     * Makes a new view to hold the data pointed to by cursor.
     *
     * @param context Interface to application's global information
     * @param cursor The cursor from which to get the data. The cursor is
     *            already moved to the correct position.
     * @param parent The parent to which the new view is attached to
     * @return the newly created view.
     */
    public abstract View newView(Context context, MultiCursor cursor,
            ViewGroup parent);

    /**
     * Bind an existing view to the data pointed to by cursor
     *
     * @param view Existing view, returned earlier by newView
     * @param context Interface to application's global information
     * @param cursor The cursor from which to get the data. The cursor is
     *            already moved to the correct position.
     */
    public abstract void bindView(View view, Context context, MultiCursor cursor);

    /**
     * Adds the cursor's rows after the present ones. The caller notifies the change.
     */
    @Override
    public void appendCursor(Cursor cursor) {
        if (cursor == null || cursor.isClosed()) {
            throw new IllegalArgumentException();
        }
        mDataValid = true;
        mRowIDColumn = cursor.getColumnIndexOrThrow("_id");
        mCursor.add(cursor);
        if (mChangeObserver != null)
            cursor.registerContentObserver(mChangeObserver);
        if (mDataSetObserver != null)
            cursor.registerDataSetObserver(mDataSetObserver);
    }

    /**
     * Change the underlying cursor to a new cursor. If there is an existing
     * cursor it will be closed, with every cursor appended to it.
     *
     * @param cursor The new cursor to be used
     */
    @Override
    public void changeCursor(Cursor cursor) {
        MultiCursor old = swapCursor(cursor);
        if (old != null) {
            old.close();
        }
    }

    /**
     * Swap in a new Cursor, returning the old Cursor. Unlike
     * {@link #changeCursor(Cursor)}, the returned old Cursor is <em>not</em>
     * closed.
     *
     * @param newCursor The new cursor to be used.
     * @return Returns the previously set Cursor, or null if the adapter's own
     *         cursor, or the raw cursor it wraps, is passed in.
     */
    public MultiCursor swapCursor(Cursor newCursor) {
        if (newCursor == mCursor || (newCursor != null && newCursor == mRawCursor)) {
            return null;
        }
        MultiCursor oldCursor = mCursor;
        if (oldCursor != null) {
            if (mChangeObserver != null)
                oldCursor.unregisterContentObserver(mChangeObserver);
            if (mDataSetObserver != null)
                oldCursor.unregisterDataSetObserver(mDataSetObserver);
        }
        mCursor = new MultiCursor(newCursor);
        mRawCursor = newCursor;
        if (newCursor != null) {
            if (mChangeObserver != null)
                newCursor.registerContentObserver(mChangeObserver);
            if (mDataSetObserver != null)
                newCursor.registerDataSetObserver(mDataSetObserver);
            mRowIDColumn = newCursor.getColumnIndexOrThrow("_id");
            mDataValid = true;
            // notify the observers about the new cursor
            notifyDataSetChanged();
        } else {
            mRowIDColumn = -1;
            mDataValid = false;
            // notify the observers about the lack of a data set
            notifyDataSetInvalidated();
        }
        return oldCursor;
    }

    /**
     * Requeries the cursor when its content changes, if auto requery is
     * enabled.
     */
    protected void onContentChanged() {
        if (mAutoRequery && mCursor != null && !mCursor.isClosed()) {
            mDataValid = mCursor.requery();
        }
    }

    private class ChangeObserver extends ContentObserver {

        public ChangeObserver() {
            super(new Handler());
        }

        @Override
        public boolean deliverSelfNotifications() {
            return true;
        }

        @Override
        public void onChange(boolean selfChange) {
            onContentChanged();
        }
    }

    private class DataObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            mDataValid = true;
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            mDataValid = false;
            notifyDataSetInvalidated();
        }
    }

}
