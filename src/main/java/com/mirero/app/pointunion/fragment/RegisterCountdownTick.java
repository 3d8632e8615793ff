/*
 * Runs one tick of the resend countdown on the SMS code button: it lowers the fragment's countdown
 * by one and updates the button.
 */
package com.mirero.app.pointunion.fragment;

import com.mirero.app.pointunion.R;

class RegisterCountdownTick implements Runnable {

    final RegisterCountdownTask task;

    RegisterCountdownTick(RegisterCountdownTask registercountdowntask) {
        this.task = registercountdowntask;
    }

    @Override
    public void run() {
        // Example: at 3 a tick shows 2 followed by the fixed suffix; at 1 a tick reaches 0 and
        // ends the countdown.
        this.task.fragment.countdown = this.task.fragment.countdown-1;
        if(this.task.fragment.countdown<=0) {
            // Cancelling the task stops any further ticks.
            if(this.task.fragment.countdownTask!=null)
                this.task.fragment.countdownTask.cancel();
            // getResources needs the fragment to be attached, so the views are left as they are
            // once it is detached.
            if(this.task.fragment.isAdded()) {
                this.task.fragment.sendSmsView.setTextColor(this.task.fragment.getResources().getColor(R.color.linkblue));
                this.task.fragment.sendSmsView.setText("\u83b7\u53d6\u9a8c\u8bc1\u7801");
                return;
            }
        } else if(this.task.fragment.isAdded()) {
            this.task.fragment.sendSmsView.setTextColor(this.task.fragment.getResources().getColor(R.color.c4_n));
            this.task.fragment.sendSmsView.setText((new StringBuilder(String.valueOf(this.task.fragment.countdown))).append("s\u91cd\u65b0\u83b7\u53d6").toString());
        }
    }
}
