/*
 * Clears the owning MultiCursor's position whenever a sub-cursor reports a change or invalidation,
 * so its next move selects the row again.
 */
package com.mirero.sdk.cursor;

import android.database.DataSetObserver;

/**
 * <p> 多光标监控器 </p>
 */
class MultiCursorObserver extends DataSetObserver {

    MultiCursorObserver(MultiCursor owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged() {
        owner.resetPosition();
    }

    @Override
    public void onInvalidated() {
        owner.resetPosition();
    }

    private final MultiCursor owner;
}
