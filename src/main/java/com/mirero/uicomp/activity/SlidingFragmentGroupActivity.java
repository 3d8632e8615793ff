/*
 * Adds a sliding menu to FragmentGroupActivity by delegating to a SlidingMenuHelper. The helper is
 * created in onCreate and then receives onPostCreate, onSaveInstanceState and onKeyUp. The
 * setContentView overloads pass the above view to it, and setBehindContentView and addBehindView
 * pass the behind view. Subclasses build both sides in setUpBehind and setUpAbove, and onDestroy
 * removes the two tracked fragments.
 */
package com.mirero.uicomp.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.mirero.uicomp.fragment.SlidingMenuFragment;
import com.mirero.uicomp.menu.sliding.SlidingMenu;
import com.mirero.uicomp.menu.sliding.SlidingMenuHelper;

/**
 * Provides an activity supporting sliding menu and extending {@link FragmentGroupActivity}.
 */
public abstract class SlidingFragmentGroupActivity extends FragmentGroupActivity
        implements SlidingMenuFragment.OnSlidingMenuAttachListener {

    /**
     * Assigned in onCreate. findViewById, setContentView and the behind-view methods dereference
     * it, so they must not run before onCreate.
     */
    private SlidingMenuHelper slidingHelper;

    protected SlidingMenu slidingMenu;

    protected Fragment firstFragment;
    protected Fragment secondFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        slidingHelper = new SlidingMenuHelper(this);
        slidingHelper.onCreate(savedInstanceState);
        // Cached right after the helper's onCreate, so slidingMenu is available to setUpBehind and
        // setUpAbove.
        slidingMenu = getSlidingMenu();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {

        super.onPostCreate(savedInstanceState);

        // Behind is set up before above, and both before the helper's onPostCreate, so both views
        // are attached when the helper runs.
        setUpBehind();
        setUpAbove();

        slidingHelper.onPostCreate(savedInstanceState);
    }

    protected abstract void setUpBehind();

    protected abstract void setUpAbove();

    @Override
    protected void onDestroy() {
        // Both fragment references are cleared before super.onDestroy. Each non-null one is passed
        // to the same transaction t, which is committed once.
        FragmentTransaction t = fragmentManager.beginTransaction();
        if (firstFragment != null) {
            t.remove(firstFragment);
            firstFragment = null;
        }
        if (secondFragment != null) {
            t.remove(secondFragment);
            secondFragment = null;
        }
        // commitAllowingStateLoss is used because onDestroy can follow saved state, where a plain
        // commit throws IllegalStateException.
        t.commitAllowingStateLoss();
        super.onDestroy();
    }

    @Override
    public View findViewById(int id) {
        // Falls back to views inside the helper's layout when the activity's own hierarchy has no
        // match for the id.
        View v = super.findViewById(id);
        if (v != null) {
            return v;
        }
        return slidingHelper.findViewById(id);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        slidingHelper.onSaveInstanceState(outState);
    }

    @Override
    public void setContentView(int id) {
        // Inflating with a null parent drops the root's XML layout params. The MATCH_PARENT params
        // from the next overload apply instead.
        setContentView(this.getLayoutInflater().inflate(id, null));
    }

    @Override
    public void setContentView(View v) {
        setContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setContentView(View v, ViewGroup.LayoutParams params) {
        // The same view becomes the activity content and the helper's above content.
        super.setContentView(v, params);
        slidingHelper.setAboveContentView(v, params);
    }

    /**
     * Sets the behind view content.
     * 
     * @param view
     *            The behind view.
     */
    public void setBehindContentView(View view) {
        // Fills the behind area with MATCH_PARENT in both directions.
        addBehindView(view,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Sets the behind view content.
     * 
     * @param view
     *            The behind view.
     * @param layoutParams
     *            The layout.
     */
    public void addBehindView(View view, ViewGroup.LayoutParams layoutParams) {
        slidingHelper.setBehindContentView(view, layoutParams);
    }

    /**
     * Gets the sliding menu.
     * 
     * @return SlidingMenu
     */
    public SlidingMenu getSlidingMenu() {
        return slidingHelper.getSlidingMenu();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean b = slidingHelper.onKeyUp(keyCode, event);
        // Returns true when the helper consumed the key. Otherwise it returns whatever the
        // superclass decides.
        return b ? b : super.onKeyUp(keyCode, event);
    }

}
