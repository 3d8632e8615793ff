/*
 * Joins several cursors into one row sequence, in the order they were given, so positions run
 * through the first cursor, then the second, and so on. onMove maps a combined position to one
 * sub-cursor by subtracting the counts before it and stores that cursor in current, which the
 * value getters read from. An internal MultiCursorObserver on each sub-cursor clears the combined
 * position when that cursor changes.
 */
package com.mirero.sdk.cursor;

import android.database.AbstractCursor;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * <p> 将多个光标合为一个光标 </p>
 */
public class MultiCursor extends AbstractCursor {

    /**
     * Held cursors in order of addition; a cursor's rows start after the total count of all
     * earlier ones.
     */
    private List cursors;
    private Cursor current;
    private DataSetObserver observer;

    public MultiCursor(Cursor cursor) {

        observer = new MultiCursorObserver(this);
        cursors = new ArrayList();

        // A null or closed cursor leaves the list empty and current null, so getCount returns 0
        // and getColumnNames an empty array.
        if (cursor == null || cursor.isClosed()) {
            return;
        }
        cursors.add(cursor);
        current = cursor;
        for (int i = 0; i < cursors.size(); i++) {
            ((Cursor) cursors.get(i)).registerDataSetObserver(observer);
        }
    }

    public void add(Cursor cursor) {
        if (cursor == null || cursor.isClosed()) {
            throw new IllegalArgumentException();
        }
        cursors.add(cursor);
        // Only the first held cursor becomes current here; later ones are reached through onMove.
        if (current == null)
            current = (Cursor) cursors.get(0);
        cursor.registerDataSetObserver(observer);
    }

    /**
     * Resets the position so the next move repositions the current cursor.
     */
    void resetPosition() {
        // AbstractCursor's moveToPosition returns early without calling onMove when the target
        // equals the stored position, so clearing it makes the next move run onMove and select the
        // sub-cursor again.
        mPos = -1;
    }

    @Override
    public int getCount() {
        // Sum of all sub-cursor counts; with counts 3 and 5 the combined count is 8.
        int len = cursors.size();
        int count = 0;
        for (int i = 0; i < len; i++) {
            count += ((Cursor) cursors.get(i)).getCount();
        }
        return count;
    }

    // OVERRIDES
    /**
     * @see android.database.AbstractCursor#onMove(int,int)
     */
    @Override
    public boolean onMove(int oldPosition, int newPosition) {
        // With counts 3 and 5 and newPosition 4, the first cursor fails 4 < 3 and adds 3 to
        // totalCount, the second passes 4 < 8, so it becomes current and moves to its row 1. A
        // cursor with zero rows never passes the test and is skipped.
        current = null;
        int len = cursors.size();
        int totalCount = 0;
        for (int i = 0; i < len; i++) {
            if (newPosition < (totalCount + ((Cursor) cursors.get(i))
                    .getCount())) {
                current = (Cursor) cursors.get(i);
                break;
            } else {
                totalCount += ((Cursor) cursors.get(i)).getCount();
            }
        }
        // A position at or past the combined count leaves current null and returns false.
        return current != null ? current
                .moveToPosition(newPosition - totalCount) : false;
    }

    /**
     * @see android.database.Cursor#getString(int)
     */
    @Override
    public String getString(int columnIndex) {
        return current.getString(columnIndex);
    }

    /**
     * @see android.database.Cursor#getShort(int)
     */
    @Override
    public short getShort(int columnIndex) {
        return current.getShort(columnIndex);
    }

    /**
     * @see android.database.Cursor#getInt(int)
     */
    @Override
    public int getInt(int columnIndex) {
        return current.getInt(columnIndex);
    }

    /**
     * @see android.database.Cursor#getLong(int)
     */
    @Override
    public long getLong(int columnIndex) {
        return current.getLong(columnIndex);
    }

    /**
     * @see android.database.Cursor#getFloat(int)
     */
    @Override
    public float getFloat(int columnIndex) {
        return current.getFloat(columnIndex);
    }

    /**
     * @see android.database.Cursor#getDouble(int)
     */
    @Override
    public double getDouble(int columnIndex) {
        return current.getDouble(columnIndex);
    }

    /**
     * @see android.database.Cursor#getType(int)
     */
    @Override
    public int getType(int columnIndex) {
        return 0;
    }

    /**
     * @see android.database.Cursor#isNull(int)
     */
    @Override
    public boolean isNull(int columnIndex) {
        return current.isNull(columnIndex);
    }

    /**
     * @see android.database.Cursor#getBlob(int)
     */
    @Override
    public byte[] getBlob(int columnIndex) {
        return current.getBlob(columnIndex);
    }

    /**
     * @see android.database.Cursor#getColumnNames()
     */
    @Override
    public String[] getColumnNames() {
        // Column names come from the currently selected sub-cursor only.
        return current != null ? current.getColumnNames() : new String[0];
    }

    /**
     * @see android.database.Cursor#deactivate()
     */
    @Override
    public void deactivate() {
        int len = cursors.size();
        for (int i = 0; i < len; i++) {
            ((Cursor) cursors.get(i)).deactivate();
        }
        super.deactivate();
    }

    /**
     * @see android.database.Cursor#close()
     */
    @Override
    public void close() {
        // Closes every held cursor, including those handed in by callers, then closes this wrapper
        // through AbstractCursor.
        int len = cursors.size();
        for (int i = 0; i < len; i++) {
            ((Cursor) cursors.get(i)).close();
        }
        super.close();
    }

    /**
     * @see android.database.Cursor#registerContentObserver(ContentObserver)
     */
    @Override
    public void registerContentObserver(ContentObserver observer) {
        // Reaches only the cursors held at call time; a cursor added later through add does not
        // get this observer, so CursorPagerAdapter registers on appended cursors itself.
        int len = cursors.size();
        for (int i = 0; i < len; i++) {
            ((Cursor) cursors.get(i)).registerContentObserver(observer);
        }
    }

    /**
     * @see android.database.Cursor#unregisterContentObserver(ContentObserver)
     */
    @Override
    public void unregisterContentObserver(ContentObserver observer) {
        int len = cursors.size();
        for (int i = 0; i < len; i++) {
            ((Cursor) cursors.get(i)).unregisterContentObserver(observer);
        }
    }

    /**
     * @see android.database.Cursor#registerDataSetObserver(DataSetObserver)
     */
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        int len = cursors.size();
        for (int i = 0; i < len; i++) {
            ((Cursor) cursors.get(i)).registerDataSetObserver(observer);
        }
    }

    /**
     * @see android.database.Cursor#unregisterDataSetObserver(DataSetObserver)
     */
    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        int len = cursors.size();
        for (int i = 0; i < len; i++) {
            ((Cursor) cursors.get(i)).unregisterDataSetObserver(observer);
        }
    }

    /**
     * @see android.database.Cursor#requery()
     */
    @Override
    public boolean requery() {
        int len = cursors.size();
        for (int i = 0; i < len; i++) {
            // Stops at the first sub-cursor whose requery fails, leaving later cursors
            // unrequeried; with no cursors held it returns true.
            if (!((Cursor) cursors.get(i)).requery()) {
                return false;
            }
        }
        return true;
    }
}
