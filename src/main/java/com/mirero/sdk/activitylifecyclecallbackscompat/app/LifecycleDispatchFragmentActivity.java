package com.mirero.sdk.activitylifecyclecallbackscompat.app;

import android.support.v4.app.FragmentActivity;

/**
 * {@link LifecycleDispatchActivity} for fragment hosts. Since API level 14 the framework calls
 * the registered Application.ActivityLifecycleCallbacks from Activity's own lifecycle methods, so
 * there is nothing left to dispatch here.
 */
public class LifecycleDispatchFragmentActivity extends FragmentActivity {
}
