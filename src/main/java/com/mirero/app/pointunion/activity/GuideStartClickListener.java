/*
 * Leaves the first-run guide for the home screen on click. Finishing the guide afterwards removes
 * it from the back stack, so back does not return to it.
 */
package com.mirero.app.pointunion.activity;

import android.view.View;

import com.mirero.app.pointunion.model.AppDataManager;

class GuideStartClickListener implements View.OnClickListener {

    public void onClick(View view) {
        activity
                .startActivity(HomeActivity.getHomeIntent(AppDataManager.getInstance().getContext()));
        activity.finish();
    }

    GuideStartClickListener(GuideActivity guideactivity) {
        activity = guideactivity;
    }

    final GuideActivity activity;
}
