/*
 * Hosts a BaiduWebMapFragment in a bare FragmentActivity and gives it string arguments: a place, a
 * zoom level, and the app and company names. It then checks the map URL its WebView loads and how
 * its progress bar follows the page.
 */
package com.mirero.uicomp.fragment;

import static com.mirero.app.pointunion.TestSupport.advance;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.mirero.uicomp.UicompResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class BaiduWebMapFragmentTest {

	@Test
	public void theMapPageOfTheGivenPlaceLoadsWithItsProgressShownUntilDone() {
		ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
		Bundle args = new Bundle();
		args.putString("lat", "39.915");
		args.putString("lng", "116.404");
		args.putString("zoom", "16");
		args.putString("appName", "PointUnion");
		args.putString("companyName", "ExampleCorp");
		BaiduWebMapFragment map = new BaiduWebMapFragment();
		map.setArguments(args);
		// commitNow attaches the fragment at once, so its view and WebView exist on the next line.
		host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, map).commitNow();

		WebView web = (WebView) map.getView().findViewById(UicompResources.Ids.browser_web);
		ShadowWebView shadow = shadowOf(web);
		// The lat and lng 39.915 and 116.404 become location=39.915,116.404. The names ExampleCorp
		// and PointUnion become src=ExampleCorp|PointUnion, company first. The zoom 16 becomes
		// zoom=16, last.
		assertEquals("http://api.map.baidu.com/geocoder?location=39.915,116.404&output=html"
				+ "&src=ExampleCorp|PointUnion&zoom=16", shadow.getLastLoadedUrl());

		ProgressBar progress = (ProgressBar) map.getView().findViewById(UicompResources.Ids.browser_progress);
		shadow.getWebChromeClient().onProgressChanged(web, 60);
		assertEquals(View.VISIBLE, progress.getVisibility());
		// With 60 reported, the bar already reads 100, so the bar is not expected to mirror the
		// reported value.
		assertEquals(100, progress.getProgress());
		shadow.getWebChromeClient().onProgressChanged(web, 100);
		// Hiding is checked only after 100 is reported and 500 has been advanced.
		advance(500);
		assertEquals(View.GONE, progress.getVisibility());
		// Ends the host's lifecycle, so the fragment and its WebView are torn down within the
		// test.
		host.pause().stop().destroy();
	}
}
