/*
 * Each test opens a screen, finds its WebView by walking the view tree, and then either reads what
 * was loaded or fires client callbacks through the shadow. It then checks the resulting counters,
 * dialogs and started intents. pageTitle delivers a title callback and runs the work that callback
 * posts. openLottery goes through the home tile, so the lottery intent is built the way the app
 * builds it.
 */
package com.mirero.app.pointunion.activity;

import static com.mirero.app.pointunion.TestSupport.MOBILE;
import static com.mirero.app.pointunion.TestSupport.PASSWORD;
import static com.mirero.app.pointunion.TestSupport.UID;
import static com.mirero.app.pointunion.TestSupport.advance;
import static com.mirero.app.pointunion.TestSupport.login;
import static com.mirero.app.pointunion.TestSupport.nextStarted;
import static com.mirero.app.pointunion.TestSupport.open;
import static com.mirero.app.pointunion.TestSupport.server;
import static com.mirero.app.pointunion.TestSupport.texts;
import static com.mirero.app.pointunion.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.widget.EditText;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.model.AppDataManager;
import com.mirero.standin.ShopServer;
import com.mirero.uicomp.UicompResources;

import java.util.List;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

/**
 * The web pages: the in-app browser with the register screen's agreement, the lottery page and
 * the goods introduction page. Robolectric's WebView loads nothing, so these check what the app
 * hands it and what the app does with its callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

	/**
	 * The lottery address gets login parameters appended when a member is logged in; the agreement
	 * address is loaded as is.
	 */
	private static final String LOTTERY = "https://bonus.shop.example/lottery/wap";
	private static final String AGREEMENT = "https://bonus.shop.example/help/agreement";

	@Test
	public void browserControlsFollowThePage() {
		// Called for its setup only; the server object isn't used here.
		server();
		// The null title lets the page's own title show.
		Activity browser = open(AppBrowserActivity.createBrowserIntent(RuntimeEnvironment.getApplication(),
				AGREEMENT, null, null));
		WebView web = webView(browser);
		ShadowWebView shadow = shadowOf(web);
		// Without a title from the caller, the page's own shows.
		pageTitle(web, "用户协议");
		assertTrue(texts(browser).contains("用户协议"));
		browser.findViewById(UicompResources.Ids.browser_refresh).performClick();
		assertEquals(1, shadow.getReloadInvocations());
		// With a page behind, back and the back key step back in the page; without, back leaves.
		shadow.setCanGoBack(true);
		browser.findViewById(UicompResources.Ids.browser_backward).performClick();
		browser.onBackPressed();
		// The toolbar back button and the back key each call goBack once, hence two.
		assertEquals(2, shadow.getGoBackInvocations());
		assertFalse(browser.isFinishing());
		browser.findViewById(UicompResources.Ids.browser_forward).performClick();
		// Forward triggers no goForward, since the page was never made able to go forward.
		assertEquals(0, shadow.getGoForwardInvocations());
		shadow.setCanGoBack(false);
		browser.onBackPressed();
		assertTrue(browser.isFinishing());
	}

	@Test
	public void browserAsksForHttpAuthAndHandsOnWhatItCannotShow() {
		server();
		Activity browser = open(AppBrowserActivity.createBrowserIntent(RuntimeEnvironment.getApplication(),
				AGREEMENT, "用户协议", null));
		WebView web = webView(browser);
		// Two slots catch the name and password the dialog passes to proceed.
		String[] answer = new String[2];
		HttpAuthHandler handler = new HttpAuthHandler() {
			@Override
			public void proceed(String name, String password) {
				answer[0] = name;
				answer[1] = password;
			}
		};
		// Host and realm are passed separately; the dialog title combines both.
		shadowOf(web).getWebViewClient().onReceivedHttpAuthRequest(web, handler, "bonus.shop.example", "会员");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("登录 bonus.shop.example：会员", shadowOf(dialog).getTitle().toString());
		((EditText) dialog.findViewById(UicompResources.Ids.username_edit)).setText("guest");
		((EditText) dialog.findViewById(UicompResources.Ids.password_edit)).setText("secret");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the click's posted work before the answer is read.
		advance(0);
		assertEquals(List.of("guest", "secret"), List.of(answer));
		// Downloads and the app's own links go to whatever app views them.
		shadowOf(web).getDownloadListener().onDownloadStart("http://bonus.shop.example/download/pointunion-1.apk",
				"", "", "application/vnd.android.package-archive", 65536);
		// The view intent carries only the download URL as its data; the other download arguments
		// are not checked.
		assertEquals("http://bonus.shop.example/download/pointunion-1.apk", nextStarted().getDataString());
		// True means the WebView does not load the app-scheme link itself; the app starts a view
		// intent for it instead.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "wandaapp://goods/101"));
		Intent link = nextStarted();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals("wandaapp://goods/101", link.getDataString());
	}

	@Test
	public void lotteryPageCarriesTheMembersLogin() {
		server();
		// Logged out, the lottery page opens bare.
		assertEquals(LOTTERY, openLottery().getStringExtra("browser_url"));
		login(MOBILE, PASSWORD);
		Intent lottery = openLottery();
		// Read after login, so the expected URL uses the token the app actually stored.
		String token = AppDataManager.getInstance().getMember().loginToken;
		String url = lottery.getStringExtra("browser_url");
		// Only the start, the two cookie parameters and the end are checked, so the order of the
		// middle parameters stays free.
		assertTrue(url, url.startsWith(LOTTERY + "?loginToken=" + token + "&uid=" + UID + "&"));
		assertTrue(url, url.contains("&cookie[UID]=" + UID) && url.contains("&cookie[SESSIONID]=" + token));
		assertTrue(url, url.endsWith("&autologin=1"));
		Activity page = open(lottery);
		assertEquals(url, shadowOf(webView(page)).getLastLoadedUrl());
		// Login also sets a UID cookie for the API address, separate from the lottery page's host.
		assertTrue(CookieManager.getInstance().getCookie("https://api.shop.example/").contains("UID=" + UID));
	}

	@Test
	public void registerOpensTheAgreement() {
		server();
		Activity login = open(LoginActivity.getLoginIntent(RuntimeEnvironment.getApplication()));
		// The title bar's right button leads to registration.
		login.findViewById(R.id.title_bar_right).performClick();
		Activity register = open(nextStarted());
		register.findViewById(R.id.tv_register_agreement).performClick();
		Activity browser = open(nextStarted());
		WebView web = webView(browser);
		assertEquals(AGREEMENT, shadowOf(web).getLastLoadedUrl());
		pageTitle(web, "Agreement");
		// After the page reports a different title, the caller's title still shows.
		assertTrue(texts(browser).contains("用户协议"));
	}

	@Test
	public void goodsDetailOpensItsIntroduction() {
		ShopServer server = server();
		Activity detail = open(GoodsDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "101"));
		// Details arrive asynchronously; the goods name appearing means the data is there before
		// the introduction link is tapped.
		waitFor(() -> texts(detail).contains(server.goods(101).name));
		detail.findViewById(R.id.tv_introduce).performClick();
		Activity intro = open(nextStarted());
		assertTrue(texts(intro).contains("商品介绍"));
		// The introduction is loaded as data with a base URL, and the HTML ends with the server's
		// description.
		assertTrue(shadowOf(webView(intro)).getLastLoadDataWithBaseURL().data.endsWith(server.goods(101).description));
	}

	/** Taps the home screen's lottery tile and returns the page it starts. */
	private static Intent openLottery() {
		Activity home = open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
		home.findViewById(R.id.ll_home_activity_point_lottery).performClick();
		Intent lottery = nextStarted();
		// Guards that the tile opens the lottery screen before the caller reads its extras.
		assertEquals(AppLotteryActivity.class.getName(), lottery.getComponent().getClassName());
		return lottery;
	}

	/** The page's title, as the WebView reports it. */
	private static void pageTitle(WebView web, String title) {
		shadowOf(web).getWebChromeClient().onReceivedTitle(web, title);
		advance(0);
	}

	private static WebView webView(Activity activity) {
		// Takes the first WebView in depth-first order, rather than looking one up by id.
		return (WebView) find(activity.getWindow().getDecorView(), v -> v instanceof WebView);
	}

	private static View find(View view, Predicate<View> test) {
		// Depth-first, checking a view before its children; returns null when nothing matches.
		if (test.test(view)) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), test);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
