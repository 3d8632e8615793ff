/*
 * Writes the switch's checked state to the same locked preference through
 * PreferenceUtils.setLocked, true when checked and false when unchecked.
 */
package com.mirero.app.pointunion.activity;

import android.widget.CompoundButton;

import com.mirero.app.pointunion.utils.PreferenceUtils;

class PointsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Settings screen this listener was built for, kept from construction.
     */
    final CenterSettings centerSettings;
    
    PointsSwitchListener(CenterSettings centerSettings)
    {
        this.centerSettings = centerSettings;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        if (isChecked) {
            PreferenceUtils.setLocked(true);
        }
        else
        {
            PreferenceUtils.setLocked(false);
        }
    }
}
