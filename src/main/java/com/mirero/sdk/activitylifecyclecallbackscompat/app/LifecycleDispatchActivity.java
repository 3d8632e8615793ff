package com.mirero.sdk.activitylifecyclecallbackscompat.app;

import android.app.Activity;

/**
 * Base activity that lets Application.ActivityLifecycleCallbacks hear its lifecycle. Since API
 * level 14 the framework itself calls every registered callback from Activity's own onCreate,
 * onStart, onResume, onPause, onStop, onSaveInstanceState and onDestroy, so there is nothing left
 * to dispatch here.
 */
public class LifecycleDispatchActivity extends Activity {
}
