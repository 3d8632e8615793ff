/*
 * Starts the lockout by clearing and disabling the unlock pattern view, then running a
 * RetryCountDownTimer of 30001 ms that ticks every second. The timer is stored on the activity so
 * onDestroy can cancel it.
 */
package com.mirero.app.pointunion.activity.gestrue;

class StartCountdownRunnable implements Runnable
{
    final UnlockGesturePasswordActivity activity;
    
    StartCountdownRunnable(UnlockGesturePasswordActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.lockPatternView.clearPattern();
        activity.lockPatternView.setEnabled(false);
        activity.countDownTimer = new RetryCountDownTimer(this, 30001,
                1000);
        activity.countDownTimer.start();
    }
}
