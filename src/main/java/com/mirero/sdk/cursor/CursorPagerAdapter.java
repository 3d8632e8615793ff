package com.mirero.sdk.cursor;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

/**
 * <p> 基于光标的分页适配器。 </p>
 */

public abstract class CursorPagerAdapter extends PagerAdapter implements
        CursorSource {

    protected boolean autoRequery;
    protected MultiCursor cursor;
    private Cursor rawCursor;
    protected Context context;
    protected int rowIdColumn;
    protected boolean dataValid;
    protected ChangeObserver changeObserver;
    protected DataSetObserver dataSetObserver;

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
     * true requeries on content changes; false only observes and refreshes.
     */
    public CursorPagerAdapter(Context context, Cursor c, boolean autoRequery) {
        init(context, c, autoRequery ? FLAG_AUTO_REQUERY
                : FLAG_REGISTER_CONTENT_OBSERVER);
    }

    void init(Context context, Cursor c, int flags) {
        // Auto requery implies observers, because the requery is triggered by the content
        // observer.
        if ((flags & FLAG_AUTO_REQUERY) == FLAG_AUTO_REQUERY) {
            flags |= FLAG_REGISTER_CONTENT_OBSERVER;
            autoRequery = true;
        } else {
            autoRequery = false;
        }
        boolean cursorPresent = c != null;
        // Wrapped even when null, so cursor is never null; the wrapper is then empty.
        this.cursor = new MultiCursor(c);
        rawCursor = c;
        dataValid = cursorPresent ? true : false;
        this.context = context;
        // Every cursor needs an _id column, or getColumnIndexOrThrow throws
        // IllegalArgumentException. -1 means no cursor.
        rowIdColumn = cursorPresent ? c.getColumnIndexOrThrow("_id") : -1;
        if ((flags & FLAG_REGISTER_CONTENT_OBSERVER) == FLAG_REGISTER_CONTENT_OBSERVER) {
            changeObserver = new ChangeObserver();
            dataSetObserver = new DataObserver();
        } else {
            changeObserver = null;
            dataSetObserver = null;
        }

        // Observers go on the raw cursor, beside the wrapper's own internal observer.
        if (cursorPresent) {
            if (changeObserver != null)
                c.registerContentObserver(changeObserver);
            if (dataSetObserver != null)
                c.registerDataSetObserver(dataSetObserver);
        }
    }

    /**
     * @see android.support.v4.view.PagerAdapter#getCount()
     */
    @Override
    public int getCount() {
        // Invalid data reports zero pages, so the pager has no rows to ask for.
        if (dataValid && cursor != null) {
            return cursor.getCount();
        } else {
            return 0;
        }
    }

    @Override
    public Object instantiateItem(View view, int position) {

        if (!dataValid) {
            throw new IllegalStateException(
                    "this should only be called when the cursor is valid");
        }
        // The wrapper maps this position across all appended cursors through onMove.
        if (!cursor.moveToPosition(position)) {
            throw new IllegalStateException("couldn't move cursor to position "
                    + position);
        }

        View v;
        // The container is cast to ViewPager, so this adapter only works inside a ViewPager.
        v = newView(context, cursor, (ViewGroup) view);

        bindView(v, context, cursor);
        ((ViewPager) view).addView(v);
        return v;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        final ViewPager vp = (ViewPager) container;
        final View currentView = (View) object;
        vp.removeView(currentView);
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
    public abstract View newView(Context context, Cursor cursor,
            ViewGroup parent);

    /**
     * Bind an existing view to the data pointed to by cursor
     * 
     * @param view Existing view, returned earlier by newView
     * @param context Interface to application's global information
     * @param cursor The cursor from which to get the data. The cursor is
     *            already moved to the correct position.
     */
    public abstract void bindView(View view, Context context, Cursor cursor);

    @Override
    public void appendCursor(Cursor cursor) {
        if (cursor == null || cursor.isClosed()) {
            throw new IllegalArgumentException();
        }
        dataValid = true;
        // Checked before the cursor joins the wrapper, so a cursor without _id is never added.
        // rowIdColumn follows the latest cursor.
        rowIdColumn = cursor.getColumnIndexOrThrow("_id");
        this.cursor.add(cursor);
        // Each appended cursor gets its own registration here; the wrapper only registers its
        // internal observer.
        if (changeObserver != null)
            cursor.registerContentObserver(changeObserver);
        if (dataSetObserver != null)
            cursor.registerDataSetObserver(dataSetObserver);
    }

    /**
     * Change the underlying cursor to a new cursor. If there is an existing
     * cursor it will be closed.
     * 
     * @param cursor The new cursor to be used
     */
    public void changeCursor(Cursor cursor) {
        MultiCursor old = swapCursor(cursor);
        if (old != null) {
            // Closing the old wrapper closes every cursor it held, appended ones included.
            old.close();
        }
    }

    /**
     * Swap in a new Cursor, returning the old Cursor. Unlike
     * {@link #changeCursor(Cursor)}, the returned old Cursor is <em>not</em>
     * closed.
     * 
     * @param newCursor The new cursor to be used.
     * @return Returns the previously set Cursor, or null if there was not one.
     *         If the given new Cursor is the same instance is the previously
     *         set Cursor, null is also returned.
     */
    public MultiCursor swapCursor(Cursor newCursor) {
        // Equal when this adapter's own wrapper or its currently set raw cursor is passed back in.
        if (newCursor == cursor || (newCursor != null && newCursor == rawCursor)) {
            return null;
        }
        MultiCursor oldCursor = cursor;
        if (oldCursor != null) {
            // Unregistering through the wrapper reaches every member, including appended cursors.
            if (changeObserver != null)
                oldCursor.unregisterContentObserver(changeObserver);
            if (dataSetObserver != null)
                oldCursor.unregisterDataSetObserver(dataSetObserver);
        }
        // A null cursor still gets an empty wrapper, so cursor stays non-null.
        cursor = new MultiCursor(newCursor);
        rawCursor = newCursor;
        if (newCursor != null) {
            if (changeObserver != null)
                newCursor.registerContentObserver(changeObserver);
            if (dataSetObserver != null)
                newCursor.registerDataSetObserver(dataSetObserver);
            rowIdColumn = newCursor.getColumnIndexOrThrow("_id");
            dataValid = true;
            // notify the observers about the new cursor
            notifyDataSetChanged();
        } else {
            rowIdColumn = -1;
            dataValid = false;
            // notify the observers about the lack of a data set
            notifyDataSetChanged();
        }
        return oldCursor;
    }

    /**
     * Requeries the cursor when its content changes, if auto requery is
     * enabled.
     */
    private class ChangeObserver extends ContentObserver {

        public ChangeObserver() {
            // Handler() uses the constructing thread's looper, so the adapter must be built on a
            // thread with one; onChange is delivered there.
            super(new Handler());
        }

        @Override
        public boolean deliverSelfNotifications() {
            return true;
        }

        @Override
        public void onChange(boolean selfChange) {
            CursorPagerAdapter.this.requeryIfEnabled();
        }
    }

    protected void requeryIfEnabled() {
        if (autoRequery && cursor != null && !cursor.isClosed()) {
            // A failed requery marks the data invalid, so getCount drops to zero.
            dataValid = cursor.requery();
        }
    }

    /**
     * <p> 数据集变化时更新数据有效状态并通知刷新。 </p>
     */
    private class DataObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            // An empty result counts as invalid, so the pager shows no pages.
            dataValid = cursor.getCount() > 0;
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            dataValid = false;
            notifyDataSetChanged();
        }
    }

}
