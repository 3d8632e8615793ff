/*
 * Back control listener for the settings center; a click runs the screen's standard back handling.
 */
package com.mirero.app.pointunion.activity;

import android.view.View;

class CenterSettingsBackListener implements View.OnClickListener {

	final CenterSettings centerSettings;

	CenterSettingsBackListener(
			final CenterSettings centerSettings) {
		this.centerSettings = centerSettings;
	}

	@Override
	public void onClick(final View v) {
		this.centerSettings.onBackPressed();
	}

}
