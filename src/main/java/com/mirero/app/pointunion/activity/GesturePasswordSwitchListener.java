/*
 * When the switch is turned on, opens the gesture-password creation screen from the settings
 * screen and waits for a result under request code 1234; turning it off does nothing here.
 */
package com.mirero.app.pointunion.activity;

import android.content.Intent;
import android.widget.CompoundButton;

import com.mirero.app.pointunion.activity.gestrue.CreateGesturePasswordActivity;

class GesturePasswordSwitchListener implements CompoundButton.OnCheckedChangeListener
{
    final CenterSettings centerSettings;
    
    GesturePasswordSwitchListener(CenterSettings centerSettings)
    {
        this.centerSettings = centerSettings;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        if (isChecked) {

            Intent iCreate = new Intent(centerSettings.context, CreateGesturePasswordActivity.class);
            // The result comes back to the settings screen's onActivityResult with request code
            // 1234, where it can be told apart from other requests.
            centerSettings.startActivityForResult(iCreate, 1234);
        }
    }
}
