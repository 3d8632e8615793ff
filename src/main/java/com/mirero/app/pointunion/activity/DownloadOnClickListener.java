/*
 * Dialog button listener that starts the update service in background-download mode with the
 * version and URL captured at construction, then closes the dialog activity. It does the same
 * whichever button was pressed.
 */
package com.mirero.app.pointunion.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.mirero.app.pointunion.service.VersionUpdateService;

class DownloadOnClickListener implements
		DialogInterface.OnClickListener {

	final VersionUpdateDialogActivity activity;
	private final int downloadVersion;
	private final String downloadUrl;

	DownloadOnClickListener(final VersionUpdateDialogActivity activity, int downlodVersion, String downloadUrl) {
		this.activity = activity;
		this.downloadVersion = downlodVersion;
		this.downloadUrl = downloadUrl;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		final Intent updateService = new Intent(activity, VersionUpdateService.class).setAction("com.mirero.app.pointunion.UPDATE_VERSION");
		updateService.putExtra("background_download_is", true);
		updateService.putExtra("background_download_version", downloadVersion);
		updateService.putExtra("background_download_url", downloadUrl);
		activity.startService(updateService);
		// Finishing after startService closes the dialog while the started service keeps the
		// download going.
		activity.finish();
	}
}
