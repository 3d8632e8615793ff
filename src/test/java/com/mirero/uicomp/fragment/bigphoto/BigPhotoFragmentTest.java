/*
 * Checks the position hint of a BigPhotoFragment, which shows the current page number out of the
 * photo count. The count comes from the photo_list argument and the start page from
 * default_photo_index. The hint must update when the pager moves, and must read 1/1 when the
 * fragment gets no arguments at all.
 */
package com.mirero.uicomp.fragment.bigphoto;

import static com.mirero.app.pointunion.TestSupport.advance;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.mirero.uicomp.UicompResources;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BigPhotoFragmentTest {

	@Test
	public void theHintShowsWhichPhotoOfHowManyIsOnScreen() {
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		Bundle args = new Bundle();
		args.putStringArrayList("photo_list", new ArrayList<>(Arrays.asList(
				"assets://goods/101-1.png", "assets://goods/101-2.png", "assets://goods/101-3.png")));
		// The index is zero-based: 1 selects the second of three photos, so the hint starts at
		// 2/3.
		args.putInt("default_photo_index", 1);
		BigPhotoFragment photos = new BigPhotoFragment();
		photos.setArguments(args);
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, photos).commitNow();

		TextView hint = (TextView) photos.getView().findViewById(UicompResources.Ids.index_hint);
		assertEquals("2/3", hint.getText().toString());
		((ViewPager) photos.getView().findViewById(UicompResources.Ids.viewpager)).setCurrentItem(2);
		// The hint is read only after advancing 1000 following the page change.
		advance(1000);
		assertEquals("3/3", hint.getText().toString());

		// Created with no arguments, so neither a photo list nor an index is given.
		BigPhotoFragment none = new BigPhotoFragment();
		host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, none).commitNow();
		assertEquals("1/1", ((TextView) none.getView().findViewById(UicompResources.Ids.index_hint)).getText().toString());
	}
}
