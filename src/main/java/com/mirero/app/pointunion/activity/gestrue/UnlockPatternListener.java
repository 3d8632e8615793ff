/*
 * Checks each finished drawing on the unlock screen against the saved pattern in the application
 * cache. A match shows the pattern as correct and closes the lock, starting HomeActivity first
 * when the unlock screen is alone in its task. A mismatch shows it as wrong, and only drawings of
 * four or more cells add to failCount. The fifth counted failure posts the lockout, while earlier
 * failures post a pattern reset two seconds later.
 */
package com.mirero.app.pointunion.activity.gestrue;

import android.content.Intent;
import android.graphics.Color;

import com.mirero.app.pointunion.PointUnionApplication;
import com.mirero.app.pointunion.activity.HomeActivity;
import com.mirero.app.pointunion.widget.LockPatternView;

import java.util.List;

class UnlockPatternListener implements LockPatternView.OnPatternListener
{
    final UnlockGesturePasswordActivity activity;
    
    UnlockPatternListener(UnlockGesturePasswordActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPatternStart()
    {
        // Cancels a pending reset so it cannot wipe the drawing the user has just begun.
        activity.lockPatternView.removeCallbacks(activity.resetRunnable);
        clearPatternState();
    }

    private void clearPatternState()
    {
    }

    @Override
    public void onPatternCleared()
    {
        activity.lockPatternView.removeCallbacks(activity.resetRunnable);
    }

    @Override
    public void onPatternDetected(List pattern)
    {
        if (pattern != null)
            if (PointUnionApplication.getInstance().getCache().checkPattern(
                    pattern))
            {
                activity.lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Correct);

                activity.taskActivityCount = activity.countActivities(activity);
                if (activity.taskActivityCount == 1) {
                    Intent intent = new Intent(activity, HomeActivity.class);
                    activity.startActivity(intent);
                }
                activity.finish();
            } else {  
                activity.lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);

                if (pattern.size() >= 4) { 
                    activity.failCount++;

                    // Remaining tries: after the third counted failure retry is 5 − 3 = 2, and at
                    // 0 a toast warns that input is blocked for 30 seconds.
                    int retry = 5 - activity.failCount;
                    // A negative retry, meaning failCount is above 5, leaves the tip text
                    // unchanged.
                    if (retry >= 0)
                    {
                        if (retry == 0) {
                            activity.showToast("您已5次输错密码，请30秒后再试");
                        }
                        activity.tipText.setText("密码错误，还可以再输入" + retry + "次");
                        activity.tipText.setTextColor(Color.RED);
                        activity.tipText.startAnimation(activity.shakeAnimation);
                    }
                }
                else
                { 
                    // A short drawing only shows a toast and does not add to failCount.
                    activity.showToast("输入长度不够，请重试");
                }

                // The lockout starts 2 s later so the wrong pattern and the tip stay visible; only
                // the fifth counted failure posts it. Until then, only the reset is scheduled.
                if (activity.failCount >= 5) {
                    if (pattern.size() >= 4 && activity.failCount == 5) {
                        activity.handler.postDelayed(activity.lockoutRunnable, 2000L);
                    }
                } else
                {
                    // Posted on the view itself, matching the removeCallbacks calls on
                    // lockPatternView in onPatternStart and onPatternCleared.
                    activity.lockPatternView.postDelayed(activity.resetRunnable, 2000L);
                }
            }
    }

    @Override
    public void onPatternCellAdded(List pattern)
    {
        
    }
}
