package com.mirero.sdk.cursor;

import android.database.Cursor;

/**
 * <p> 可追加和更换光标的数据源。 </p>
 */

public interface CursorSource {

    /**
     * Row count across all appended cursors; an implementation may report zero while its data is
     * invalid.
     */
    public int getCount();

    public void notifyDataSetChanged();

    /**
     * 追加到光标队列
     * 
     * @param cursor
     */
    public void appendCursor(Cursor cursor);

    /**
     * 更换一个光标，自动关闭原有光标。
     * 
     * @param cursor
     */
    public void changeCursor(Cursor cursor);
}
