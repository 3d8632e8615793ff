/*
 * Checks whether a newer app version exists, stores the offer in the default SharedPreferences,
 * and downloads and installs it. onStartCommand chooses one of three paths. A background-download
 * intent goes straight to startDownload. A stored, newer, incompatible version is handled from
 * preferences. Otherwise a server check runs when the caller is active or the expiry interval has
 * passed. The reply comes back through UpdateResponseHandler to onUpdateAvailable. Downloads run
 * only on Wi-Fi, and a connectivity receiver pauses and resumes them through the downloader's
 * flag. Installation is requested by a local broadcast. Subclasses supply the directory, request
 * and UI.
 */
package com.mirero.sdk.versionupdate;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.mirero.sdk.util.SdkHelper;
import com.mirero.sdk.net.http.HttpManager;
import com.mirero.sdk.net.http.HttpRequest;
import com.mirero.sdk.net.http.RequestExecutor;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

public abstract class BaseVersionUpdateService extends Service
{
    private String apkUrl;

    private String saveDir;

    private String apkFileName;

    private String apkFilePath;

    private String changeLog;

    private int apkVersion;

    private boolean isCompatible;

    /**
     * The default is one day, 86,400,000 ms. It is static, so every instance shares it, and each
     * non-background start overwrites it.
     */
    private static long expireInterval = 1000 * 60 * 60 * 24;

    /**
     * This is set from the "isActive" extra. UpdateResponseHandler reads it to decide whether to
     * hide progress and show the no-update message.
     */
    boolean active;

    protected ApkDownloader downloader;

    private NetStateChangeReceiver netStateReceiver;

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();

        if (netStateReceiver == null)
        {
            netStateReceiver = new NetStateChangeReceiver();
            IntentFilter filter = new IntentFilter();
            // The receiver is registered once per service instance and unregistered in onDestroy.
            filter.setPriority(1000);
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(netStateReceiver, filter);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {

        // This path skips the expiry check and the stored preferences. The version extra defaults
        // to 0.
        if (intent.getBooleanExtra("background_download_is", false))
        {
            startDownload(intent.getIntExtra("background_download_version", 0),
                    intent.getStringExtra("background_download_url"));
            return START_NOT_STICKY;
        }

        expireInterval = intent.getLongExtra("expiredTime", 1000 * 60 * 60 * 24);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        apkVersion = prefs.getInt("apkDownloadVersion", 0);

        // A stored offer that is newer and marked incompatible is handled before isActive or the
        // expiry time are looked at. With no stored flag, the default of true skips this branch.
        if (apkVersion > SdkHelper.getLocalVersionCode(getApplicationContext()) &&
                !prefs.getBoolean("apkDownloadIsCompatible", true))
        {
            handleSavedUpdate(prefs);

        } else
        {
            active = intent.getBooleanExtra("isActive", false);
            if (active)
            {
                requestUpdate();
            } else
            {
                long lastUpdateTime = prefs.getLong("lastVersionUpdateTime", 0);
                long currentTime = System.currentTimeMillis();
                // For example, with a one-day interval, a last check 90,000,000 ms ago triggers a
                // request, but one 3,600,000 ms ago falls through to the stored offer.
                if (currentTime - lastUpdateTime > expireInterval)
                {
                    requestUpdate();
                } else
                {
                    if (apkVersion > SdkHelper.getLocalVersionCode(getApplicationContext()))
                    {
                        handleSavedUpdate(prefs);

                    } else
                    {
                        stopUpdateService();
                    }
                }
            }
        }
        return START_NOT_STICKY;
    }

    private void handleSavedUpdate(SharedPreferences prefs)
    {
        // An empty URL, which is also the default, means no offer was saved, so the service stops.
        apkUrl = prefs.getString("apkDownloadUrl", "");

        if (!TextUtils.isEmpty(apkUrl))
        {
            saveDir = getSaveDir();
            apkFileName = getFileNameFromUrl(apkUrl);
            apkFilePath = saveDir + "/" + apkFileName;

            changeLog = prefs.getString("apkDownloadChangeLog", "");
            isCompatible = prefs.getBoolean("apkDownloadIsCompatible", true);

            // A file already at the expected path with the same versionCode and this app's
            // signature is installed without a prompt. Otherwise the prompt is shown and a
            // download is started, and that download waits for Wi-Fi.
            if (isArchiveVersionMatch(apkFilePath, apkVersion))
            {
                installApk();
            } else
            {
                promptUpdate(changeLog, apkVersion, apkUrl, isCompatible);
                startDownload(apkVersion, apkUrl);
            }
        } else
        {
            stopUpdateService();
        }
    }

    private void requestUpdate()
    {
        // Progress is shown only for checks the user triggered. UpdateResponseHandler hides it
        // when the reply arrives.
        if (active)
        {
            showCheckingProgress();
        }
        HttpRequest request = buildRequest();
        // UpdateResponseHandler receives the reply and calls back into this service.
        new RequestExecutor(request, new UpdateResponseHandler(this));
        HttpManager.sendModelRequest(request);
    }

    final void onUpdateAvailable(String changeLog, int version, String url, boolean isCompatible)
    {
        //save the available version info.
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                .putInt("apkDownloadVersion", version)
                .putString("apkDownloadUrl", url)
                .putString("apkDownloadChangeLog", changeLog)
                .putBoolean("apkDownloadIsCompatible", isCompatible)
                .commit();

        saveDir = getSaveDir();
        apkFileName = getFileNameFromUrl(url);
        apkFilePath = saveDir + "/" + apkFileName;

        this.changeLog = changeLog;
        this.isCompatible = isCompatible;
        this.apkVersion = version;
        this.apkUrl = url;

        //check whether apk is already downloaded.
        if (isArchiveVersionMatch(apkFilePath, version))
        {
            installApk();
        } else
        {
            // Unlike handleSavedUpdate, this path starts no download.
            promptUpdate(changeLog, version, url, isCompatible);
        }
    }

    /**
     * Any previous downloader is told to stop before it is replaced; its thread ends after its
     * next read. Without Wi-Fi the new downloader is created but not started, and flagged as not
     * running so that the next Wi-Fi connection starts it.
     */
    protected void startDownload(int version, String url)
    {
        if (downloader != null)
        {
            downloader.setDownloading(false);
        }

        String saveDir = getSaveDir();
        // Constructing the downloader may delete other files in saveDir.
        downloader = new ApkDownloader(this, url, saveDir);

        if (isWifiConnected())
        {
            downloader.start();
        } else
        {
            // Marking it as not downloading lets onNetworkChanged start it on the next Wi-Fi
            // connection.
            downloader.setDownloading(false);
        }
    }

    /**
     * This matches ApkDownloader's naming, so apkFilePath equals the downloader's filePath when
     * both use the same save directory.
     */
    private String getFileNameFromUrl(String url)
    {
        int lastIndex = url.lastIndexOf("/");
        if (lastIndex >= 0)
        {
            url = url.substring(lastIndex + 1, url.length());
        }

        return url;
    }

    private boolean isArchiveVersionMatch(String file, int version)
    {
        PackageManager pm = getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(file,
                PackageManager.GET_ACTIVITIES);

        // A missing or unparseable file gives null info, which makes the result false.
        if (info != null && info.versionCode == version && isSignedByThisApp(file))
        {
            return true;
        } else
        {
            return false;
        }
    }

    private boolean isSignedByThisApp(String file)
    {
        if (file == null)
        {
            return false;
        }
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file, PackageManager.GET_SIGNATURES);
        // The archive must declare this app's package name and carry at least one signature.
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName))
        {
            return false;
        }
        try
        {
            PackageInfo own = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Signatures are compared as sets, so order does not matter, but an extra or missing
            // signer fails the check.
            return own.signatures != null && own.signatures.length > 0
                    && new HashSet<Signature>(Arrays.asList(own.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e)
        {
            return false;
        }
    }

    protected void stopUpdateService()
    {
        stopSelf();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Clearing the flag makes a running task return after its next read, leaving its temp file
        // for later.
        if (downloader != null)
        {
            downloader.setDownloading(false);
            downloader = null;
        }

        if (netStateReceiver != null)
        {
            unregisterReceiver(netStateReceiver);
            netStateReceiver = null;
        }
    }

    private void onNetworkChanged()
    {
        if (downloader != null)
        {
            if (isWifiConnected())
            {
                // The flag is set before start so the new thread's loop does not exit at once. A
                // downloader already running is left alone.
                if (!downloader.isDownloading())
                {
                    downloader.setDownloading(true);
                    downloader.start();
                }
            } else
            {
                // Losing Wi-Fi pauses the task after its current read. The next Wi-Fi connection
                // resumes it from the temp file.
                downloader.setDownloading(false);
            }
        }
    }

    private boolean isWifiConnected()
    {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        boolean isWifi = false;
        if (cm != null)
        {
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null && info.isAvailable() && info.isConnected())
            {
                // Only Wi-Fi counts. Any other active network type returns false.
                if (ConnectivityManager.TYPE_WIFI == info.getType())
                {
                    isWifi = true;
                }
            }
        }
        return isWifi;
    }

    /**
     * This is an inner class, so each broadcast reaches this service instance's onNetworkChanged.
     */
    public class NetStateChangeReceiver extends BroadcastReceiver
    {

        public NetStateChangeReceiver()
        {
            super();
        }

        @Override
        public void onReceive(Context context, Intent intent)
        {

            if (intent == null)
            {
                return;
            }

            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()))
            {
                onNetworkChanged();
            }
        }
    }

    protected abstract String getSaveDir();

    protected abstract void promptUpdate(String changeLog, int version, String url, boolean isCompatible);

    protected abstract HttpRequest buildRequest();

    protected abstract void showCheckingProgress();

    protected abstract void hideCheckingProgress();

    protected abstract void showNoUpdateMessage();

    /**
     * This runs on the download thread. A finished file that does not match this app's package and
     * signature is deleted instead of installed.
     */
    public void onDownloadComplete()
    {
        if (isSignedByThisApp(apkFilePath))
        {
            installApk();
        } else if (apkFilePath != null)
        {
            new File(apkFilePath).delete();
        }
    }

    /**
     * The install request goes through LocalBroadcastManager, so only receivers in this app's
     * process get the path, URL, version, change log and flag.
     */
    private void installApk()
    {
        //broadcast the information of the apk to install.
        final Intent installIntent = new Intent("com.mirero.app.INSTALL_PACKAGES");
        installIntent.putExtra("apk_file_uri", apkFilePath);
        installIntent.putExtra("apk_file_url", apkUrl);
        installIntent.putExtra("apk_file_version", apkVersion);
        installIntent.putExtra("apk_file_changelog", changeLog);
        installIntent.putExtra("apk_file_iscompatible", isCompatible);

        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(installIntent);
    }
}
