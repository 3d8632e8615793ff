/*
 * Lets a sliding-menu fragment announce its primary and optional secondary menu classes to the
 * host activity, which must implement OnSlidingMenuAttachListener. onAttach stores the host as
 * listener, onActivityCreated reports each class as simple name and full name, or as a null pair
 * when absent, and onDetach drops the reference.
 */
package com.mirero.uicomp.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * base class for sliding menu, should override the method getPrimaryClass()
 * getSecondaryClass() for identify it's primary and secondary menu, if not
 * implement, return null
 * 
 */
public abstract class SlidingMenuFragment extends Fragment {

	protected OnSlidingMenuAttachListener listener;

	@Override
	public void onAttach(Activity activity) {
		if (activity instanceof OnSlidingMenuAttachListener) {
			this.listener = (OnSlidingMenuAttachListener) activity;
		} else {
			// Attaching to any other activity fails at once, so listener is non-null by the time
			// onActivityCreated runs.
			throw new ClassCastException(activity.toString()
					+ "must implemenet SlidingMenuFragment.OnSlidingMenuAttachListener");
		}

		super.onAttach(activity);
	}

	@Override
	public void onActivityCreated(android.os.Bundle savedInstanceState) {
		Class clazz = this.getPrimaryClass();
		if (clazz == null) {
			this.listener.setPrimaryMenu(null, null);
		} else {
			// For a class pkg.MenuA this passes name MenuA and tag pkg.MenuA.
			this.listener.setPrimaryMenu(clazz.getSimpleName(), clazz.getName());
		}

		clazz = this.getSecondaryClass();
		if (clazz == null) {
			this.listener.setSecondaryMenu(null, null);
		} else {
			this.listener.setSecondaryMenu(clazz.getSimpleName(),
					clazz.getName());
		}

		super.onActivityCreated(savedInstanceState);
	};

	@Override
	public void onDetach() {
		super.onDetach();
		this.listener = null;
	}

	protected Class getSecondaryClass() {
		return null;
	}

	protected abstract Class getPrimaryClass();

	/**
	 * callback when menu is instanced
	 */
	public static interface OnSlidingMenuAttachListener {
		public void setPrimaryMenu(String name, String tag);

		public void setSecondaryMenu(String name, String tag);
	}
}
