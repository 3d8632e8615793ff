/*
 * Back control listener for navigation fragment-group screens; a click calls the activity's
 * goBack() rather than onBackPressed().
 */
package com.mirero.app.pointunion.activity;

import android.view.View;

class NaviBackClickListener implements View.OnClickListener {

	final BaseNaviFragmentGroupActivity activity;

	NaviBackClickListener(final BaseNaviFragmentGroupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		this.activity.goBack();
	}

}
