package com.mirero.sdk.cursor;

import android.widget.BaseAdapter;

/**
 * <p> A list adapter that the list fragments fill through CursorSource. </p>
 */
public abstract class CursorListAdapter extends BaseAdapter implements CursorSource {

}
