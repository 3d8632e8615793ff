/*
 * Restores both headers, category and sort, to their normal look when a popup closes: _n drawables
 * and the c2_n text color, in place of the _p drawables and c8_n color that the popup click
 * listeners set. Both headers are reset whichever popup was open.
 */
package com.mirero.app.pointunion.fragment;

import android.widget.PopupWindow;

import com.mirero.app.pointunion.R;

class PopupDismissListener
    implements PopupWindow.OnDismissListener
{

    final BaseGoodsListFragment fragment;

    PopupDismissListener(BaseGoodsListFragment basegoodslistfragment)
    {
        super();
        fragment = basegoodslistfragment;
    }

    @Override
    public void onDismiss()
    {
        fragment.allSortIcon.setBackgroundResource(R.drawable.icon_sort_all_n);
        fragment.allOrderText.setTextColor(fragment.getResources().getColor(R.color.c2_n));
        fragment.allOrderArrow.setBackgroundResource(R.drawable.arrow_sort_all_n);
        fragment.intelSortIcon.setBackgroundResource(R.drawable.icon_sort_intel_n);
        fragment.intelOrderText.setTextColor(fragment.getResources().getColor(R.color.c2_n));
        fragment.intelOrderArrow.setBackgroundResource(R.drawable.arrow_sort_all_n);
    }
}
