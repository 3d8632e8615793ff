/*
 * Forwards a tap to the score detail screen's onBackPressed, so it acts like the system back key.
 */
package com.mirero.app.pointunion.activity;

import android.view.View;

class ScoreDetailBackClick implements View.OnClickListener {

    final ScoreDetailActivity activity;

    ScoreDetailBackClick(ScoreDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
