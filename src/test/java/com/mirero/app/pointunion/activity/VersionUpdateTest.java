/*
 * Drives the app's update flow under Robolectric: each test sets the version the test server
 * offers, opens a screen, feeds the VersionUpdateService starts through runStartedService, and
 * then inspects the dialogs and view intents that follow. startHome ties home, the service and the
 * dialog activity together and returns the dialog or null. signedApk registers the target file
 * with the shadow package manager, and wifi switches the reported network type. The service
 * controller and start-id counter persist within a test, so repeated starts reach one live
 * service.
 */
package com.mirero.app.pointunion.activity;

import static com.mirero.app.pointunion.TestSupport.MOBILE;
import static com.mirero.app.pointunion.TestSupport.PASSWORD;
import static com.mirero.app.pointunion.TestSupport.advance;
import static com.mirero.app.pointunion.TestSupport.login;
import static com.mirero.app.pointunion.TestSupport.nextStarted;
import static com.mirero.app.pointunion.TestSupport.open;
import static com.mirero.app.pointunion.TestSupport.server;
import static com.mirero.app.pointunion.TestSupport.texts;
import static com.mirero.app.pointunion.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.service.VersionUpdateService;
import com.mirero.standin.ShopServer;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The app update: the check at the start (VersionUpdateService) and on the about screen, the
 * update dialog, the background APK download and the install dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionUpdateTest {

	/**
	 * The download address the server reports for version 2; started view intents are compared
	 * against it and serverApk reads the expected bytes from it.
	 */
	private static final String APK_URL = "http://bonus.shop.example/download/pointunion-2.apk";

	/**
	 * Null until runStartedService first sees an update start; it is rebuilt only after the
	 * service has stopped itself.
	 */
	private ServiceController<VersionUpdateService> service;
	/**
	 * Pre-incremented before each startCommand, so ids begin at 1 and keep growing across starts
	 * within a test.
	 */
	private int startId;

	@Test
	public void startOffersTheServersNewerVersion() {
		// Without the force flag the offer is optional; the app itself is at 1.0, as the no-offer
		// test shows.
		server().setAppVersion(2);
		AlertDialog dialog = startHome();
		// Title, message and both buttons are listed in view-tree order; the put-off button is the
		// one a forced offer lacks.
		assertEquals(List.of("发现新版本", "版本 2：修复已知问题。", "立即更新", "以后再说"), dialogTexts(dialog));
		// Not forced, so it can be put off; "update now" hands the file's address to the system.
		click(dialog, AlertDialog.BUTTON_POSITIVE);
		Intent view = nextStarted();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(APK_URL, view.getDataString());
	}

	@Test
	public void aboutScreenOffersAForcedUpdateThatCannotBePutOff() {
		// The second argument marks version 2 as forced, so the dialog must have a single button
		// and ignore back.
		server().setAppVersion(2, true);
		login(MOBILE, PASSWORD);
		Activity settings = open(new Intent(RuntimeEnvironment.getApplication(), CenterSettings.class));
		settings.findViewById(R.id.rl_about).performClick();
		Activity about = open(nextStarted());
		about.findViewById(R.id.rl_version_check).performClick();
		// The check answers asynchronously; a started activity means the dialog activity has been
		// launched.
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		// Before the dialog opens, the about screen's own text already reports the newer version.
		assertTrue(texts(about).contains("发现新版本"));
		open(nextStarted());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(List.of("发现新版本", "版本 2：修复已知问题。", "立即更新"), dialogTexts(dialog));
		dialog.onBackPressed();
		assertTrue(dialog.isShowing());
		// "Update now" hands the file to the system and shows the dialog again.
		click(dialog, AlertDialog.BUTTON_POSITIVE);
		assertEquals(APK_URL, nextStarted().getDataString());
		// The latest dialog is read rather than dialog, so either the same dialog re-shown or a
		// new one passes.
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void laterDownloadsTheApkAndOffersToInstallIt() throws Exception {
		server().setAppVersion(2);
		// Wi-Fi is on before the choice, so putting the update off can fetch at once instead of
		// waiting.
		wifi(true);
		AlertDialog dialog = startHome();
		// Registers the archive info for the target path before the service is run, so it is in
		// place when the download finishes.
		File apk = signedApk();
		// The negative button puts the update off, which starts the service again;
		// runStartedService hands that start to the same live instance.
		click(dialog, AlertDialog.BUTTON_NEGATIVE);
		runStartedService();
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		assertArrayEquals(serverApk(), Files.readAllBytes(apk.toPath()));
		open(nextStarted());
		AlertDialog install = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(List.of("下载完成", "新版本已下载完成，是否立即安装？", "立即安装", "取消"), dialogTexts(install));
		click(install, AlertDialog.BUTTON_POSITIVE);
		Intent installer = nextStarted();
		assertEquals(Intent.ACTION_VIEW, installer.getAction());
		// The installer gets the local file's URI and the package-archive MIME type, not the
		// download address.
		assertEquals(Uri.fromFile(apk), installer.getData());
		assertEquals("application/vnd.android.package-archive", installer.getType());
	}

	@Test
	public void downloadWaitsForWifiAndResumesWhereItStopped() throws Exception {
		server().setAppVersion(2);
		AlertDialog dialog = startHome();
		File apk = signedApk();
		// An earlier download stopped half way.
		byte[] bytes = serverApk();
		// A partial download sits beside the final file with a .tmp suffix; half the server's
		// bytes go there.
		File tmp = new File(apk.getPath() + ".tmp");
		// mkdirs creates the directory so the write succeeds when nothing has created it yet.
		tmp.getParentFile().mkdirs();
		Files.write(tmp.toPath(), Arrays.copyOf(bytes, bytes.length / 2));
		// Back puts the update off like "later"; on mobile data nothing is fetched.
		dialog.onBackPressed();
		// advance(0) runs the work the back press posted, so its service start is queued before
		// runStartedService drains the queue.
		advance(0);
		runStartedService();
		// On mobile data the partial file keeps exactly half the length and no final file appears.
		assertEquals(bytes.length / 2, tmp.length());
		assertFalse(apk.exists());
		wifi(true);
		// The connectivity broadcast is sent by hand after the switch to Wi-Fi, so the app learns
		// of the change.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		assertArrayEquals(bytes, Files.readAllBytes(apk.toPath()));
		assertEquals(ApkDownloadedDialogActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void noOfferWhenTheServerHasNoNewerVersion() {
		// The server is kept so its version can be raised later in this test.
		ShopServer server = server();
		// With no version set, the service finds nothing newer and stops itself without a dialog.
		assertNull(startHome());
		Activity about = open(new Intent(RuntimeEnvironment.getApplication(), AppVersionProtocolActivity.class));
		about.findViewById(R.id.rl_version_check).performClick();
		// The about check answers in its own text that 1.0 is current, and starts no activity.
		waitFor(() -> texts(about).contains("已是最新版本，当前版本1.0"));
		assertNull(nextStarted());
		// The start checks once a day: a version out since then waits for tomorrow.
		server.setAppVersion(2);
		assertNull(startHome());
	}

	/**
	 * Opens home, runs the update service it starts and waits for its answer: the update dialog
	 * it shows, or null when it stops without one.
	 */
	private AlertDialog startHome() {
		Application app = RuntimeEnvironment.getApplication();
		open(new Intent(app, HomeActivity.class));
		runStartedService();
		// Either outcome ends the wait: a started activity is the dialog, a self-stopped service
		// had nothing to offer. This relies on home starting the update service, since service is
		// otherwise null.
		waitFor(() -> shadowOf(app).peekNextStartedActivity() != null || shadowOf(service.get()).isStoppedBySelf());
		// The wait only peeked, so the started activity is still queued here; nextStarted consumes
		// it below.
		if (shadowOf(app).peekNextStartedActivity() == null) {
			return null;
		}
		open(nextStarted());
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Runs the started update service as Android would: one live instance gets each start. */
	private void runStartedService() {
		Intent intent;
		// Drains every queued service start; starts meant for other services are consumed and
		// dropped.
		while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
			if (VersionUpdateService.class.getName().equals(intent.getComponent().getClassName())) {
				// A controller is built only for the first start or after a self-stop, so starts
				// while it runs reach the same instance.
				if (service == null || shadowOf(service.get()).isStoppedBySelf()) {
					service = Robolectric.buildService(VersionUpdateService.class, intent).create();
				}
				service.withIntent(intent).startCommand(0, ++startId);
			}
		}
	}

	/** Where the update goes, told to the package manager as an APK of version 2 signed like the app. */
	private static File signedApk() {
		Application app = RuntimeEnvironment.getApplication();
		PackageManager pm = app.getPackageManager();
		// The one signature array goes to both the installed app and the archive, so the two are
		// signed alike.
		Signature[] signatures = { new Signature("3082012a") };
		shadowOf(pm).getInternalMutablePackageInfo(app.getPackageName()).signatures = signatures;
		File apk = new File(Environment.getExternalStorageDirectory(), "Wanda/pointunion/apk/pointunion-2.apk");
		PackageInfo archive = new PackageInfo();
		archive.packageName = app.getPackageName();
		// Version code 2 matches the version the server offers.
		archive.versionCode = 2;
		archive.signatures = signatures;
		// Maps the path to this archive info even though the file does not exist yet.
		shadowOf(pm).setPackageArchiveInfo(apk.getPath(), archive);
		return apk;
	}

	private static byte[] serverApk() throws Exception {
		try (InputStream in = new URL(APK_URL).openStream()) {
			return in.readAllBytes();
		}
	}

	private static void wifi(boolean on) {
		ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
		// On and off both report a connected network; only the type switches between Wi-Fi and
		// mobile.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				on ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
	}

	private static List<String> dialogTexts(AlertDialog dialog) {
		// Reads the texts from the dialog's whole window in view-tree order: title, message, then
		// buttons.
		return texts(dialog.getWindow().getDecorView());
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// advance(0) runs what the click posted, so started intents and new dialogs are there when
		// the caller checks.
		advance(0);
	}
}
