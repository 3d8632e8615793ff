/*
 * Handles only the check-new-message action, on the IntentService worker thread. When the settings
 * ask for a delay and MessageManager reports a nonzero next alarm time, the check is rescheduled
 * for that time. Otherwise a CheckMessageTask starts on a new thread. Intents with any other
 * action do nothing.
 */
package com.mirero.sdk.message.service;

import android.app.IntentService;
import android.content.Intent;

import com.mirero.sdk.message.MessageManager;

/**
 * 检测新消息服务
 */
public class CheckNewMessageService extends IntentService {
    
    public CheckNewMessageService() {
        super(CheckNewMessageService.class.getName());
    }
    
    @Override
    protected void onHandleIntent(Intent intent) {
        if ("com.mirero.sdk.message.service.ACTION_CHECK_NEW_MESSAGE".equals(intent.getAction())) {
            MessageManager messageManager = MessageManager.getInstance();
            final long NEXT_ALARM_TIME = messageManager.getNextAlarmTime();
            // 需要延后检测且已有下次检测时间时,重新安排检测
            if (messageManager.getSettings().shouldDelayCheck() && NEXT_ALARM_TIME != 0) {
                messageManager.scheduleCheck(NEXT_ALARM_TIME);
            } else {
                startCheckThread();
            }
        }
    }

    /**
     * 启动检测线程
     */
    private void startCheckThread() {
        Runnable r = new CheckMessageTask(this);
        // CheckMessageTask blocks in Looper.loop, so it gets its own thread instead of holding the
        // service's worker.
        new Thread(r).start();
    }
}
