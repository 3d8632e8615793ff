package com.mirero.uicomp.menu.sliding;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Does the sliding menu's part of an activity's lifecycle. The activity sets its content view
 * and gives the menu view; at onPostCreate the helper moves the content view into a SlidingMenu
 * and puts the SlidingMenu in the window's content frame in its place.
 */
public class SlidingMenuHelper {

    private static final String KEY_OPEN = "SlidingMenuHelper.open";

    private final Activity activity;
    private SlidingMenu slidingMenu;
    private View viewAbove;

    public SlidingMenuHelper(Activity activity) {
        this.activity = activity;
    }

    public void onCreate(Bundle savedInstanceState) {
        slidingMenu = new SlidingMenu(activity);
    }

    public void onPostCreate(Bundle savedInstanceState) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        content.removeView(viewAbove);
        slidingMenu.setContent(viewAbove);
        content.addView(slidingMenu, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // A menu that was open when the state was saved opens again.
        if (savedInstanceState != null && savedInstanceState.getBoolean(KEY_OPEN)) {
            slidingMenu.showMenu();
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(KEY_OPEN, slidingMenu.isMenuShowing());
    }

    /**
     * Looks in the menu and the content view; null when neither has the id.
     */
    public View findViewById(int id) {
        return slidingMenu.findViewById(id);
    }

    public SlidingMenu getSlidingMenu() {
        return slidingMenu;
    }

    /**
     * Back closes an open menu; every other key, and back while the menu is closed, is left to
     * the activity.
     */
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && slidingMenu.isMenuShowing()) {
            slidingMenu.showContent();
            return true;
        }
        return false;
    }

    public void setAboveContentView(View view, ViewGroup.LayoutParams params) {
        viewAbove = view;
    }

    public void setBehindContentView(View view, ViewGroup.LayoutParams params) {
        slidingMenu.setMenu(view, params);
    }
}
