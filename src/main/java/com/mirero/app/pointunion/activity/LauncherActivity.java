package com.mirero.app.pointunion.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.widget.TextView;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.common.app.BaseActivity;

/**
 * The program's start (MAIN/LAUNCHER): a plain splash screen that hands over to
 * LauncherNavigationTask after a short delay. The task picks the guide, the gesture unlock screen
 * or home, and finishes this activity.
 */
public class LauncherActivity extends BaseActivity {

    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // App logo above the app name, centred on the app background.
        TextView splashView = new TextView(this);
        splashView.setGravity(Gravity.CENTER);
        splashView.setText(R.string.app_name);
        splashView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.home_bar_logo, 0, 0);
        splashView.setBackgroundColor(getResources().getColor(R.color.app_background_color));
        setContentView(splashView);

        handler.postDelayed(new LauncherNavigationTask(this), 1500L);
    }
}
