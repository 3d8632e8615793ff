/*
 * Shows a swipeable pager of images whose URLs and starting index come from the fragment
 * arguments. onCreateView builds shared display options, reads the arguments and makes sure there
 * is at least one entry; setupAdapter then attaches a FactoryPagerAdapter that calls back
 * createView and getItemCount on this fragment. Each page is an ImageView filled by ImageLoader,
 * and a page listener keeps the 1-based position hint in step.
 */
package com.mirero.uicomp.fragment.bigphoto;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirero.sdk.cursor.FactoryPagerAdapter;
import com.mirero.sdk.imageloader.DisplayOptions;
import com.mirero.sdk.imageloader.ImageLoader;
import com.mirero.sdk.imageloader.display.DisplayAnim;
import com.mirero.sdk.imageloader.display.DisplayShape;
import com.mirero.sdk.imageloader.display.DisplayStyle;
import com.mirero.uicomp.UicompResources;

import java.util.ArrayList;
import java.util.List;

public class BigPhotoFragment extends Fragment implements FactoryPagerAdapter.PageFactory {

	private FactoryPagerAdapter pagerAdapter;
	private ViewPager viewPager;
	private TextView indexHint;

	private List photoUrls;
	private int defaultIndex;

	protected DisplayOptions imageOptions;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(UicompResources.Layouts.big_photo, container, false);

		int defaultResId = this.getDefaultImageRes();

		if (defaultResId == 0) {
			defaultResId = UicompResources.Drawables.default_photo_big;
		}

		// One options object serves every page: the default image is used both while loading and
		// on failure, with memory and disk caching.
		imageOptions = new DisplayOptions.Builder().displayStyle(
				new DisplayStyle(DisplayShape.DEFAULT, DisplayAnim.NONE))
				.loadingImage(defaultResId).failImage(defaultResId).cacheInMemory(true).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888).build();

		this.indexHint = (TextView) root.findViewById(UicompResources.Ids.index_hint);

		this.viewPager = (ViewPager) root.findViewById(UicompResources.Ids.viewpager);
		this.viewPager.setOnPageChangeListener(new BigPhotoPageListener(this));

		this.photoUrls = null;
		this.defaultIndex = 0;

		Bundle extras = this.getArguments();
		if (extras != null) {
			this.photoUrls = extras
					.getStringArrayList("photo_list");
			// getInt returns 0 when the key is absent, so the first photo is the default.
			this.defaultIndex = extras.getInt("default_photo_index");
		}

		// A missing or empty list gets a single empty URL, so the pager still has one page.
		if (this.photoUrls == null || this.photoUrls.size() == 0) {
			if (this.photoUrls == null) {
				this.photoUrls = new ArrayList();
			}
			this.photoUrls.add(new String());
		}

		setupAdapter();

		return root;
	}

	private void setupAdapter() {
		this.pagerAdapter = new FactoryPagerAdapter(this);
		this.viewPager.setAdapter(this.pagerAdapter);
		// This must follow setAdapter, and updateIndexHint reads the current item after it is set.
		this.viewPager.setCurrentItem(this.defaultIndex);

		updateIndexHint();
	}

	@Override
	public View createView(ViewGroup container, int position) {

		ImageView indexView = new ImageView(this.getActivity());
		indexView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		container.addView(indexView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		// The raw list needs the String cast, and position indexes photoUrls directly.
		ImageLoader.getInstance()
				.displayImage((String) this.photoUrls.get(position), indexView,
						this.imageOptions);

		return indexView;
	}

	@Override
	public int getItemCount() {
		return this.photoUrls.size();
	}

	final void updateIndexHint() {
		if (this.photoUrls.size() == 0) {
			this.indexHint.setVisibility(View.INVISIBLE);
		} else {
			this.indexHint.setVisibility(View.VISIBLE);

			String baseString = this.getString(UicompResources.Strings.photo_index_hint);

			// Example: current item 2 with 5 URLs formats the hint with 3 and 5.
			this.indexHint.setText(String.format(baseString,
					this.viewPager.getCurrentItem() + 1, this.photoUrls.size()));
		}
	}

	/**
	 * overwrite this method for provide resourceId for default image
	 */
	protected int getDefaultImageRes() {
		// Returning 0 keeps the built-in default_photo_big placeholder.
		return 0;
	}
}
