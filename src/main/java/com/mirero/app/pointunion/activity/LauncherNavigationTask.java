package com.mirero.app.pointunion.activity;

import com.mirero.app.pointunion.activity.gestrue.UnlockGesturePasswordActivity;
import com.mirero.app.pointunion.model.AppDataManager;
import com.mirero.app.pointunion.utils.PreferenceUtils;

class LauncherNavigationTask implements Runnable {

    LauncherNavigationTask(LauncherActivity launcheractivity) {
        activity = launcheractivity;
    }

    public void run() {
        // First use takes priority over the gesture lock. The flag is cleared after the guide
        // starts, so the guide shows once. The unlock screen shows the member's mobile, so with
        // nobody logged in the lock is passed over.
        if (PreferenceUtils.isFirstUse()) {
            activity.startActivity(GuideActivity.createIntent(AppDataManager.getInstance()
                    .getContext()));
            PreferenceUtils.setFirstUse(false);
        } else if (PreferenceUtils.isLocked() && AppDataManager.getInstance().getMember() != null)
            activity
                    .startActivity(UnlockGesturePasswordActivity.newIntent(AppDataManager
                            .getInstance().getContext()));
        else
            activity.startActivity(HomeActivity.getHomeIntent(AppDataManager.getInstance()
                    .getContext()));
        // Every branch finishes the launcher, so back never returns to it.
        activity.finish();
    }

    final LauncherActivity activity;
}
