/*
 * Pager that adds no behaviour of its own to the cycling pager, so it keeps that pager's adapter
 * rule and position mapping.
 */
package com.mirero.uicomp.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;

/**
 *
 * it's just a wrapper of {@link CycleViewPager}
 *
 */
public class CycleFragments extends CycleViewPager {
    public CycleFragments(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CycleFragments(Context context) {
        super(context);
    }
}
