package com.mirero.sdk.crash;

import android.content.Context;
import android.os.Build;

import com.mirero.sdk.util.SdkHelper;
import com.mirero.sdk.util.StorageUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes a log file for every uncaught exception, then hands the exception on to the handler that
 * was installed before, which ends the process as usual.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private final Context context;

    private final File logDir;

    private final Thread.UncaughtExceptionHandler previousHandler;

    private CrashHandler(Context context, File logDir,
            Thread.UncaughtExceptionHandler previousHandler) {
        this.context = context;
        this.logDir = logDir;
        this.previousHandler = previousHandler;
    }

    /**
     * Installs the handler for every thread of the process. Logs go to relativeDir under external
     * storage, for example /sdcard/ExampleCorp/pointunion/crash, or to the app's cache directory
     * when external storage cannot be used.
     */
    public static void init(Context context, String relativeDir) {
        File logDir = StorageUtils.getCacheDirectory(context, relativeDir);
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(context, logDir,
                Thread.getDefaultUncaughtExceptionHandler()));
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        writeLog(thread, ex);
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, ex);
        }
    }

    /**
     * One file per crash, named after its time, such as crash-20240131-142501.log.
     */
    private void writeLog(Thread thread, Throwable ex) {
        Date now = new Date();
        File file = new File(logDir, "crash-"
                + new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(now) + ".log");
        PrintWriter writer = null;
        try {
            writer = new PrintWriter(new FileWriter(file));
            writer.println("time: " + now);
            writer.println("version: " + SdkHelper.getVersionName(context) + " ("
                    + SdkHelper.getVersionCode(context) + ")");
            writer.println("device: " + Build.MANUFACTURER + " " + Build.MODEL + ", Android "
                    + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")");
            writer.println("thread: " + thread.getName());
            writer.println();
            ex.printStackTrace(writer);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }
}
