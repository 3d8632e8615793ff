/*
 * When the update dialog is cancelled, starts the update service in background-download mode with
 * the version and URL given to the constructor, then closes the dialog activity.
 */
package com.mirero.app.pointunion.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.mirero.app.pointunion.service.VersionUpdateService;

class DownloadOnCancelListener implements
		DialogInterface.OnCancelListener {

	final VersionUpdateDialogActivity activity;
	private final int downloadVersion;
	private final String downloadUrl;

	DownloadOnCancelListener(final VersionUpdateDialogActivity activity, int downloadVersion, String downloadUrl) {
		this.activity = activity;
		this.downloadVersion = downloadVersion;
		this.downloadUrl = downloadUrl;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// The explicit service class plus the UPDATE_VERSION action starts the service; the three
		// extras carry the background flag, version and URL.
		final Intent updateService = new Intent(activity, VersionUpdateService.class).setAction("com.mirero.app.pointunion.UPDATE_VERSION");
		updateService.putExtra("background_download_is", true);
		updateService.putExtra("background_download_version", downloadVersion);
		updateService.putExtra("background_download_url", downloadUrl);
		activity.startService(updateService);
		// Finishing right after startService closes the dialog while the started service carries
		// on.
		activity.finish();
	}
}
