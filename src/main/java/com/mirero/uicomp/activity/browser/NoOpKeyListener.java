/*
 * Never consumes a key. Returning false lets every key event go on to the view's normal handling,
 * so attaching it leaves key input unchanged.
 */
package com.mirero.uicomp.activity.browser;

import android.view.KeyEvent;
import android.view.View;

class NoOpKeyListener implements View.OnKeyListener {

    final WandaBrowser browser;

    NoOpKeyListener(WandaBrowser browser) {
        this.browser = browser;
    }

    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return false;
    }
}
