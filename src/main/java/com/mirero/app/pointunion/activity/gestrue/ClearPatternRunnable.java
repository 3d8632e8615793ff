/*
 * Clears the creation screen's drawn pattern when run; the pattern listener cancels it with
 * removeCallbacks when a drawing starts or is cleared.
 */
package com.mirero.app.pointunion.activity.gestrue;

class ClearPatternRunnable implements Runnable
{
    final CreateGesturePasswordActivity activity;
    
    ClearPatternRunnable(CreateGesturePasswordActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.lockPatternView.clearPattern();
    }
}
