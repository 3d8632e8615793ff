/*
 * Runs a message request on its own thread: a Looper is prepared, MessageManager.requestMessages
 * is called, and then the thread loops; any exception is printed.
 */
package com.mirero.sdk.message.service;

import android.os.Looper;

import com.mirero.sdk.message.MessageManager;

class CheckMessageTask implements Runnable {

    final CheckNewMessageService service;

    CheckMessageTask(CheckNewMessageService service) {
        this.service = service;
    }

    @Override
    public void run() {
        try {
            Looper.prepare();
            MessageManager.getInstance().requestMessages();
            // Blocks this thread until its Looper is quit.
            Looper.loop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
