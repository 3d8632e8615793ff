/*
 * Hides the soft keyboard through the search screen when its view loses focus; gaining focus does
 * nothing.
 */
package com.mirero.app.pointunion.activity;

import android.view.View;

class SearchListFocusChange implements View.OnFocusChangeListener {

    final SearchListActivity activity;

    SearchListFocusChange(SearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            activity.hideKeyboard();
        }
    }
}
