/*
 * Clears the unlock screen's drawn pattern; the unlock listener posts it two seconds after a wrong
 * attempt and cancels it when a new drawing starts or is cleared.
 */
package com.mirero.app.pointunion.activity.gestrue;

class ResetPatternRunnable implements Runnable
{
    final UnlockGesturePasswordActivity activity;
    
    ResetPatternRunnable(UnlockGesturePasswordActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.lockPatternView.clearPattern();
    }
}
