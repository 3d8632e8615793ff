/*
 * Sets the browser's progress bar to GONE when a fade-out animation ends; the start and repeat
 * callbacks do nothing.
 */
package com.mirero.uicomp.activity.browser;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the browser's progress bar once its fade-out has been drawn.
 */
class ProgressFadeOutListener implements Animation.AnimationListener {

    final WandaBrowser browser;

    ProgressFadeOutListener(WandaBrowser browser) {
        this.browser = browser;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE also frees the bar's layout space; progressBar is read only
        // now, at the animation's end, so it must be set by then.
        browser.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

}
