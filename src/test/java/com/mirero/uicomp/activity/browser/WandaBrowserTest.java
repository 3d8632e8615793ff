/*
 * Opens AppBrowserActivity from its browser intent and checks the screen that results. Each view
 * must be found by its UicompResources id, the WebView must sit in its container and load the
 * given URL, and the bottom bar must show the backward and forward icons. A page load is then
 * played through the WebView's own client and chrome client. While loading, refresh must be
 * disabled and the progress bar shown; once finished, refresh must be enabled again with a changed
 * icon. Finally, a page title must not replace the caller's title.
 */
package com.mirero.uicomp.activity.browser;

import static com.mirero.app.pointunion.TestSupport.advance;
import static com.mirero.app.pointunion.TestSupport.open;
import static com.mirero.app.pointunion.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.mirero.app.pointunion.activity.AppBrowserActivity;
import com.mirero.uicomp.UicompResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * WandaBrowser as AppBrowserActivity hosts it: browser_main inflates, its views are found by the
 * UicompResources ids, and the icons it sets by UicompResources drawables are the ones shown.
 */
@RunWith(RobolectricTestRunner.class)
public class WandaBrowserTest {

	@Test
	public void browserMainInflatesWithTheUicompIds() {
		String url = "https://bonus.shop.example/help/agreement";
		// The third argument is the title the screen must keep, whatever title the page sends
		// later.
		Activity activity = open(AppBrowserActivity.createBrowserIntent(RuntimeEnvironment.getApplication(), url,
				"会员须知", null));
		WebView web = (WebView) activity.findViewById(UicompResources.Ids.browser_web);
		FrameLayout container = (FrameLayout) activity.findViewById(UicompResources.Ids.webview_container);
		ProgressBar progress = (ProgressBar) activity.findViewById(UicompResources.Ids.browser_progress);
		LinearLayout bottomBar = (LinearLayout) activity.findViewById(UicompResources.Ids.browser_bottom_layout);
		ImageButton back = (ImageButton) activity.findViewById(UicompResources.Ids.browser_backward);
		ImageButton forward = (ImageButton) activity.findViewById(UicompResources.Ids.browser_forward);
		ImageButton refresh = (ImageButton) activity.findViewById(UicompResources.Ids.browser_refresh);

		// The WebView must be the direct child of webview_container, not placed elsewhere in the
		// layout.
		assertSame(container, web.getParent());
		// Robolectric's shadow records the last URL passed to loadUrl, so this shows the intent's
		// URL was loaded unchanged.
		assertEquals(url, shadowOf(web).getLastLoadedUrl());
		assertTrue(bottomBar.isShown() && back.isShown() && forward.isShown() && refresh.isShown());
		// getCreatedFromResId names the resource a drawable was built from, so the icon checks do
		// not depend on pixels.
		assertEquals(UicompResources.Drawables.browser_backward_normal, shadowOf(back.getDrawable()).getCreatedFromResId());
		assertEquals(UicompResources.Drawables.browser_forward_normal, shadowOf(forward.getDrawable()).getCreatedFromResId());

		// A page that starts loading disables refresh; the progress shows; when it ends refresh comes back.
		shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
		// 30 is a partial progress, so the bar is expected to be showing.
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 30);
		assertFalse(refresh.isEnabled());
		assertEquals(UicompResources.Drawables.browser_refresh_normal, shadowOf(refresh.getDrawable()).getCreatedFromResId());
		assertTrue(progress.isShown());
		shadowOf(web).getWebViewClient().onPageFinished(web, url);
		assertTrue(refresh.isEnabled());
		assertEquals(UicompResources.Drawables.browser_refresh_pressed, shadowOf(refresh.getDrawable()).getCreatedFromResId());
		// The caller's title stands over the page's own.
		shadowOf(web).getWebChromeClient().onReceivedTitle(web, "agreement");
		// After advancing 100, the caller's title must still be among the screen's texts despite
		// the page's own title.
		advance(100);
		assertTrue(texts(activity).contains("会员须知"));
	}
}
