/*
 * Consumes long presses on the view it is attached to. Returning true marks each long click as
 * handled, so the view runs no default long-press action.
 */
package com.mirero.uicomp.activity.browser;

import android.view.View;

class LongClickConsumer implements View.OnLongClickListener {

    final WandaBrowser browser;

    LongClickConsumer(WandaBrowser browser) {
        this.browser = browser;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }

}
