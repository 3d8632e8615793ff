package com.mirero.uicomp.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * The fragment twin of FragmentGroupActivity: shows one child fragment at a time, chosen by tab,
 * in a container inside this fragment's own view.
 */
public abstract class FragmentGroup extends Fragment {

    private int currentTab = -1;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The container is part of this fragment's view, so the first tab can be shown only
        // from here.
        if (currentTab == -1) {
            selectDefaultTab();
        }
    }

    /**
     * Shows the child for tab. Asking again for the tab already shown keeps that child; any
     * other tab gets a new instance with fresh arguments, which replaces what the container
     * held.
     */
    protected void switchTab(int tab) {
        if (currentTab == tab) {
            return;
        }
        Class fragmentClass = getFragmentClass(tab);
        Fragment child = Fragment.instantiate(getActivity(), fragmentClass.getName(), getFragmentArgs(tab));
        getChildFragmentManager().beginTransaction()
                .replace(getFragmentContainerId(tab), child, fragmentClass.getName())
                .commitAllowingStateLoss();
        currentTab = tab;
    }

    /**
     * Called when the view is first created. The default shows no tab.
     */
    protected void selectDefaultTab() {
    }

    protected abstract Class getFragmentClass(int tab);

    protected Bundle getFragmentArgs(int tab) {
        return null;
    }

    protected abstract int getFragmentContainerId(int tab);
}
