/*
 * Mirrors a compound button's checked state into the locked preference through
 * PreferenceUtils.setLocked, so turning the switch on sets the lock to true and turning it off
 * sets it to false at once.
 */
package com.mirero.app.pointunion.activity;

import android.widget.CompoundButton;

import com.mirero.app.pointunion.utils.PreferenceUtils;

class ActionSwitchListener implements CompoundButton.OnCheckedChangeListener
{
    /**
     * Settings screen this listener was created for, set once in the constructor.
     */
    final CenterSettings centerSettings;
    
    ActionSwitchListener(CenterSettings centerSettings)
    {
        this.centerSettings = centerSettings;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        if (isChecked) {
            PreferenceUtils.setLocked(true);
        } else {
            PreferenceUtils.setLocked(false);
        }
    }
}
