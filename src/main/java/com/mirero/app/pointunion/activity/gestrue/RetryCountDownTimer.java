/*
 * Shows the lockout countdown in the unlock screen's tip text. When the countdown ends, it
 * re-enables the pattern view and resets failCount to zero, allowing five more tries.
 */
package com.mirero.app.pointunion.activity.gestrue;

import android.graphics.Color;
import android.os.CountDownTimer;

class RetryCountDownTimer extends CountDownTimer
{
    final StartCountdownRunnable runnable;
    
    RetryCountDownTimer(StartCountdownRunnable runnable, long millisInFuture, long countDownInterval)
    {
        super(millisInFuture, countDownInterval);
        this.runnable = runnable;
    }

    @Override

    public void onTick(long millisUntilFinished)
    {
        // One is subtracted from the whole seconds left: 30001 ms gives 30 − 1 = 29, and below
        // 2000 ms the counter reaches 0, so the drawing prompt returns in white.
        int counter = (int) (millisUntilFinished / 1000L) - 1;

        if (counter > 0)
        {
            runnable.activity.tipText.setText(new StringBuilder(String.valueOf(counter)).append(" 秒后重试").toString());
        }
        else
        {
            runnable.activity.tipText.setText("请绘制手势密码");
            runnable.activity.tipText.setTextColor(Color.WHITE);
        }
    }

    @Override
    public void onFinish()
    {

        runnable.activity.lockPatternView.setEnabled(true);
        runnable.activity.failCount = 0;
    }
}
