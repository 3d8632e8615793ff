package com.mirero.sdk.message;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.mirero.sdk.message.service.CheckNewMessageService;

/**
 * Drives the new-message checks of CheckNewMessageService. An alarm set by scheduleCheck starts
 * the service; unless the settings hold checks back, the service calls requestMessages on a
 * thread with its own Looper, and the app's requester sends its request from there. The SDK knows
 * no message server, so the app supplies the context and the requester through init.
 */
public class MessageManager {

    private static final String ACTION_CHECK_NEW_MESSAGE =
            "com.mirero.sdk.message.service.ACTION_CHECK_NEW_MESSAGE";

    /**
     * Fetches the app's messages. It runs on a Looper thread, so an asynchronous request can
     * deliver its reply there.
     */
    public interface MessageRequester {
        void requestMessages();
    }

    /**
     * When checks are held back: until the time given to setDelayUntil.
     */
    public static class Settings {

        private long delayUntil;

        /**
         * time in milliseconds since the epoch; 0 holds nothing back.
         */
        public void setDelayUntil(long time) {
            delayUntil = time;
        }

        public boolean shouldDelayCheck() {
            return System.currentTimeMillis() < delayUntil;
        }
    }

    private static MessageManager instance;

    private final Settings settings = new Settings();

    private Context context;

    private MessageRequester requester;

    public static synchronized MessageManager getInstance() {
        if (instance == null) {
            instance = new MessageManager();
        }
        return instance;
    }

    public void init(Context context, MessageRequester requester) {
        this.context = context.getApplicationContext();
        this.requester = requester;
    }

    public Settings getSettings() {
        return settings;
    }

    /**
     * The time a held-back check should run instead: the end of the delay, or 0 when there is
     * none.
     */
    public long getNextAlarmTime() {
        return settings.delayUntil;
    }

    /**
     * Sets the alarm that starts the check at time (milliseconds since the epoch), replacing any
     * earlier one.
     */
    public void scheduleCheck(long time) {
        Intent intent = new Intent(context, CheckNewMessageService.class);
        intent.setAction(ACTION_CHECK_NEW_MESSAGE);
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, time, pendingIntent);
    }

    /**
     * Runs on CheckMessageTask's Looper thread. Without a requester there is nothing to fetch.
     */
    public void requestMessages() {
        if (requester != null) {
            requester.requestMessages();
        }
    }
}
