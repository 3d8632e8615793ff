package com.mirero.uicomp.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Hosts one fragment at a time in a container. A subclass maps an id to the fragment class, its
 * arguments and its container; showFragment then puts a new instance of that fragment in the
 * container in place of the one shown before.
 * <p>
 * Subclasses call and override these hooks under several names. The implementation is
 * showFragment, getFragmentClass, getFragmentArgs and getFragmentContainerId. The other names
 * lead to them: switchFragment, switchContent and showColumn call showFragment;
 * getFragmentClass falls back to getBrowserClass; getFragmentArgs to getFragmentArguments and
 * then getBrowserArgs; getFragmentContainerId to getContainerId. An override under any of the
 * names therefore takes effect.
 */
public abstract class FragmentGroupActivity extends FragmentActivity {

    protected FragmentManager fragmentManager;

    /**
     * The fragment shown now, null before the first showFragment.
     */
    protected Fragment currentFragment;

    /**
     * The same fragment as currentFragment, under the name some subclasses read.
     */
    protected Fragment fragment;

    /**
     * The content put in place by showFragment; null until content has been loaded.
     */
    protected Fragment loadedContent;

    /**
     * The content that was on screen when the activity last resumed; null until then.
     */
    protected Fragment readyContent;

    private int currentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A subclass may have loaded its content already, before calling super.onStart. Then
        // nothing is done here. Otherwise the content is asked for, and once there is some the
        // subclass is told it is ready.
        if (loadedContent == null) {
            onLoadContent();
            if (loadedContent != null) {
                notifyReady();
            }
        }
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        readyContent = loadedContent;
    }

    /**
     * Called from onStart while no content has been loaded. The default loads nothing.
     */
    protected void onLoadContent() {
    }

    /**
     * Called once the content has been loaded. The default does nothing.
     */
    protected void notifyReady() {
    }

    /**
     * Shows the fragment for id in its container. Asking again for the id already shown keeps
     * that fragment as it is; any other id gets a new instance with fresh arguments, which
     * replaces what the container held. A null class shows nothing.
     */
    protected void showFragment(int id) {
        Class fragmentClass = getFragmentClass(id);
        if (fragmentClass == null) {
            return;
        }
        if (currentFragment != null && currentId == id) {
            return;
        }
        // The first content has nothing to slide from, so it is passed as the same id.
        FragmentTransaction t = getAnimatedTransaction(currentFragment == null ? id : currentId, id);
        Fragment newFragment = Fragment.instantiate(this, fragmentClass.getName(), getFragmentArgs(id));
        t.replace(getFragmentContainerId(id), newFragment, fragmentClass.getName());
        // Callers switch content from onStart before super.onStart and from onActivityResult, so
        // the state may have been saved already.
        t.commitAllowingStateLoss();
        currentId = id;
        currentFragment = newFragment;
        fragment = newFragment;
        loadedContent = newFragment;
    }

    protected void switchFragment(int id) {
        showFragment(id);
    }

    protected void switchContent(int id) {
        showFragment(id);
    }

    protected void showColumn(int id) {
        showFragment(id);
    }

    /**
     * The transaction that shows the fragment for newId after the one for oldId. Subclasses
     * override it to add animations; the default is a plain transaction.
     */
    protected FragmentTransaction getAnimatedTransaction(int oldId, int newId) {
        return fragmentManager.beginTransaction();
    }

    protected Class getFragmentClass(int id) {
        return getBrowserClass(id);
    }

    protected Class getBrowserClass(int id) {
        return null;
    }

    protected Bundle getFragmentArgs(int id) {
        return getFragmentArguments(id);
    }

    protected Bundle getFragmentArguments(int id) {
        return getBrowserArgs(id);
    }

    protected Bundle getBrowserArgs(int id) {
        return null;
    }

    protected int getFragmentContainerId(int id) {
        return getContainerId(id);
    }

    protected int getContainerId(int id) {
        return 0;
    }
}
