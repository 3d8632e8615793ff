package com.mirero.app.pointunion.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mirero.app.pointunion.model.AppDataManager;
import com.mirero.sdk.imageloader.ImageLoader;
import com.mirero.uicomp.widget.pageindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Auto-scrolling banner: one picture page per ad with a circle indicator below, moving on every 3
 * seconds while the fragment is resumed. Tapping a page opens the ad's URL (AdvertiseClickListener).
 * Subclasses load the ads and hand them to setItems; with no ads the banner is hidden.
 */
public abstract class AbstractAdvertise extends Fragment {

	/**
	 * One ad, kept as the tag of its page view.
	 */
	public static class AdItem {
		String url;
		String title;
		String image;
	}

	private static final int BANNER_HEIGHT_DP = 150;

	View container;
	ViewPager pager;
	CirclePageIndicator indicator;
	PagerAdapter adapter;
	int pageCount = 0;
	/** Next page AutoScrollTask moves to, taken modulo pageCount. */
	int currentIndex = 0;
	Runnable scrollTask = new AutoScrollTask(this);

	private final List<View> pageViews = new ArrayList<View>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent,
			Bundle savedInstanceState) {
		FrameLayout root = new FrameLayout(getActivity());
		int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				BANNER_HEIGHT_DP, getResources().getDisplayMetrics());

		// A new view starts without pages; the old ones still belong to the old pager.
		pageViews.clear();
		pageCount = 0;
		pager = new ViewPager(getActivity());
		adapter = new AdvertisePagerAdapter();
		pager.setAdapter(adapter);
		root.addView(pager, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, height));

		indicator = new CirclePageIndicator(getActivity());
		int padding = height / 20;
		indicator.setPadding(0, padding, 0, padding);
		root.addView(indicator, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		indicator.setViewPager(pager);

		container = root;
		// Hidden until ads arrive.
		container.setVisibility(View.GONE);
		return root;
	}

	@Override
	public void onResume() {
		super.onResume();
		for (View page : pageViews) {
			page.setEnabled(true);
		}
		startScrolling();
	}

	@Override
	public void onPause() {
		container.removeCallbacks(scrollTask);
		super.onPause();
	}

	/**
	 * Replaces the pages with one per item, back on the first page.
	 */
	protected void setItems(List<AdItem> items) {
		pageViews.clear();
		for (AdItem item : items) {
			ImageView page = new ImageView(getActivity());
			page.setScaleType(ImageView.ScaleType.CENTER_CROP);
			page.setTag(item);
			page.setOnClickListener(new AdvertiseClickListener(this));
			ImageLoader.getInstance().displayImage(item.image, page,
					AppDataManager.getInstance().largeOptions);
			pageViews.add(page);
		}
		pageCount = pageViews.size();
		adapter.notifyDataSetChanged();
		indicator.setCurrentItem(0);
		indicator.requestLayout();
		container.setVisibility(pageCount > 0 ? View.VISIBLE : View.GONE);
		if (isResumed()) {
			startScrolling();
		}
	}

	/**
	 * Called on every tap of a page: the pages stop taking taps and the banner stops until the
	 * fragment resumes, so a second tap does not open a second browser.
	 */
	void disableTouching() {
		container.removeCallbacks(scrollTask);
		for (View page : pageViews) {
			page.setEnabled(false);
		}
	}

	private void startScrolling() {
		container.removeCallbacks(scrollTask);
		if (pageCount > 0) {
			currentIndex = pager.getCurrentItem() + 1;
			container.postDelayed(scrollTask, 3000);
		}
	}

	class AdvertisePagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return pageViews.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup parent, int position) {
			View page = pageViews.get(position);
			parent.addView(page);
			return page;
		}

		@Override
		public void destroyItem(ViewGroup parent, int position, Object object) {
			parent.removeView((View) object);
		}

		/**
		 * Pages are rebuilt by setItems, so every old page is dropped on a change.
		 */
		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}
	}
}
