/*
 * Hosts a WebView in a support Fragment that is configured from its arguments Bundle. onCreateView
 * binds the views and reads the scheme prefix, user agent and bottom-bar flag. It then sets up the
 * WebView with the inner clients and copies cookies from the arguments into the shared
 * CookieManager. Only after that does it load the start address, so the first request already has
 * those cookies and the chosen user agent. The inner WebViewClient updates the refresh button,
 * sends tel:, mailto: and prefixed schemes to other apps, and answers HTTP authentication. The
 * inner WebChromeClient updates the progress bar, title callbacks and navigation icons, and the
 * lifecycle hooks pause, resume and destroy the WebView.
 */
package com.mirero.uicomp.activity.browser;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.MailTo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.HttpAuthHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import cz.msebera.android.httpclient.cookie.Cookie;

import com.mirero.uicomp.UicompResources;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Fragment that shows web content in a WebView with an optional navigation bar.
 */

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class WandaBrowser extends Fragment implements View.OnClickListener
{
    /**
     * These are the argument keys read in onCreateView and syncCookies. The value under
     * EXTRA_BROWSER_COOKIE_BUNDLE is a Bundle that maps each key to a list of cookie strings, in
     * the same shape getCookiesBundle produces.
     */
    public static final String EXTRA_BROWSER_ADDRESS = "browser_url";
    public static final String EXTRA_IS_SHOW_BROWSER_BOTTOM_BAR = "is_show_browser_bottom_bar";
    public static final String EXTRA_BROWSER_COOKIE_BUNDLE = "cookie_bundle";
    public static final String EXTRA_OVERRIDE_SCHEME_PREFIX = "override_scheme_prefix";
    public static final String EXTRA_USER_AGENT_SUFFIX = "user_agent_suffix";
    public static final String EXTRA_USER_AGENT = "user_agent";

    protected WebView webView;
    protected ProgressBar progressBar;
    protected ImageButton backButton, forwardButton, refreshButton;
    /**
     * setupWebView builds the user agent as userAgent, or the WebView default when that is empty,
     * followed by a space and userAgentSuffix when a suffix is set.
     */
    protected String userAgentSuffix;
    /**
     * A URL whose scheme starts with this prefix is handed to another app instead of being loaded
     * here.
     */
    protected String overrideSchemePrefix;
    protected String userAgent;
    protected TitleListener titleListener;

    /**
     * Icon resource ids for the navigation buttons. updateNavigationButtons shows the pressed
     * variant when the history allows a move in that direction, and bindViews applies the normal
     * variants.
     */
    protected int backNormalIcon = UicompResources.Drawables.browser_backward_normal;
    protected int backPressedIcon = UicompResources.Drawables.browser_backward_pressed;
    protected int forwardNormalIcon = UicompResources.Drawables.browser_forward_normal;
    protected int forwardPressedIcon = UicompResources.Drawables.browser_forward_pressed;

    protected WebViewClient webViewClient;
    protected WebChromeClient webChromeClient;

    protected FrameLayout webViewContainer;
    protected LinearLayout bottomLayout;

    /**
     * The chrome client reads this field on every title, so a listener set later receives the
     * titles that follow.
     */
    public void setBrowserTitleUpdate(TitleListener titleListener)
    {
        this.titleListener = titleListener;
    }

    /**
     * All loads requested through this method go through one place, so a subclass can override it
     * to change them, including the initial load.
     */
    protected void loadUrl(String url)
    {
        webView.loadUrl(url);
    }

    /**
     * Called once from onCreateView for a non-empty start address. Overriding it changes only that
     * first load and leaves loadUrl as it is.
     */
    protected void loadInitialUrl(String url)
    {
        loadUrl(url);
    }

    /**
     * 是否可以返回上一个网页。
     * 
     * @return 如果返回真，则跳到上一个url页面。
     */
    public boolean onBackPressed()
    {
        // true means the WebView moved back in its history and the back press is consumed; false
        // means there was no history and the caller keeps the key.
        boolean result = false;
        if (webView.canGoBack())
        {
            goBack();
            result = true;
        }
        return result;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(UicompResources.Layouts.browser_main, container, false);

        bindViews(view);

        // The fragment must be created with an arguments Bundle, because every value below is read
        // from it without a null check.
        Bundle bundle = getArguments();
        overrideSchemePrefix = bundle.getString(EXTRA_OVERRIDE_SCHEME_PREFIX);
        userAgentSuffix = bundle.getString(EXTRA_USER_AGENT_SUFFIX);
        userAgent = bundle.getString(EXTRA_USER_AGENT);

        // The bottom bar is shown when the flag is missing.
        boolean showControls = bundle.getBoolean(EXTRA_IS_SHOW_BROWSER_BOTTOM_BAR, true);
        if (showControls)
        {
            bottomLayout.setVisibility(View.VISIBLE);
        } else
        {
            bottomLayout.setVisibility(View.GONE);
        }

        // setupWebView must run after the arguments are read, because it builds the user agent
        // from userAgent and userAgentSuffix.
        setupWebView(new BrowserWebViewClient(), new WandaBroserWebChromeClient());

        // Cookies are installed before the first load so the initial request already carries them.
        syncCookies(bundle);

        String url = bundle.getString(EXTRA_BROWSER_ADDRESS);
        if (!TextUtils.isEmpty(url))
        {
            loadInitialUrl(url);
        }

        return view;
    }

    protected void bindViews(View view)
    {
        backButton = (ImageButton) view.findViewById(UicompResources.Ids.browser_backward);
        forwardButton = (ImageButton) view.findViewById(UicompResources.Ids.browser_forward);
        refreshButton = (ImageButton) view.findViewById(UicompResources.Ids.browser_refresh);
        progressBar = (ProgressBar) view.findViewById(UicompResources.Ids.browser_progress);
        webView = (WebView) view.findViewById(UicompResources.Ids.browser_web);
        webViewContainer = (FrameLayout) view.findViewById(UicompResources.Ids.webview_container);
        bottomLayout = (LinearLayout) view.findViewById(UicompResources.Ids.browser_bottom_layout);

        // The buttons start with the normal icons; updateNavigationButtons changes them when a
        // page reaches full progress.
        backButton.setImageResource(backNormalIcon);
        forwardButton.setImageResource(forwardNormalIcon);

        backButton.setClickable(true);
        forwardButton.setClickable(true);
        refreshButton.setClickable(true);

        backButton.setOnClickListener(this);
        forwardButton.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
    }

    protected void syncCookies(Bundle bundle)
    {
        // An empty arguments Bundle skips cookie setup completely. Any other Bundle turns on
        // cookie acceptance and syncs, even when it contains no cookie bundle.
        if (bundle.size() > 0)
        {
            CookieSyncManager.createInstance(getActivity().getApplicationContext());
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            Bundle cookies = bundle.getBundle(EXTRA_BROWSER_COOKIE_BUNDLE);

            if (cookies != null)
            {
                // Each key is passed to setCookie as the URL the cookies belong to. A key is
                // skipped when its value is not a non-empty string list, because
                // getStringArrayList returns null for any other value.
                Iterator<String> iterator = cookies.keySet().iterator();
                String key;
                while (iterator.hasNext())
                {
                    key = iterator.next();
                    ArrayList<String> cookieList = cookies.getStringArrayList(key);
                    if (cookieList != null && !cookieList.isEmpty())
                    {
                        for (String cookie : cookieList)
                        {
                            cookieManager.setCookie(key, cookie);
                        }
                    }
                }
            }

            // Makes CookieSyncManager write the cookies just set from memory to storage.
            CookieSyncManager.getInstance().sync();
        }
    }

    /**
     * While a page loads, the refresh button shows the normal icon and is disabled; after loading
     * it shows the pressed icon and is enabled again. The null check allows calls before the views
     * are bound.
     */
    protected void updateRefreshButton(boolean isLoading)
    {
        if (refreshButton != null)
        {
            if (isLoading)
            {
                refreshButton.setImageResource(UicompResources.Drawables.browser_refresh_normal);
                refreshButton.setEnabled(false);
            } else
            {
                refreshButton.setImageResource(UicompResources.Drawables.browser_refresh_pressed);
                refreshButton.setEnabled(true);
            }
        }
    }

    /**
     * Fades the bar in over 200 ms while making it visible; onProgressChanged calls this only when
     * the bar is GONE.
     */
    protected void showProgressBar()
    {
        AlphaAnimation fadeInAnimation = new AlphaAnimation(0, 1);
        fadeInAnimation.setDuration(200);
        progressBar.startAnimation(fadeInAnimation);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Fades the bar out over 200 ms. A ProgressFadeOutListener that holds this fragment receives
     * the animation's events.
     */
    protected void hideProgressBar()
    {
        AlphaAnimation fadeOutAnimation = new AlphaAnimation(1, 0);
        fadeOutAnimation.setDuration(200);
        fadeOutAnimation.setAnimationListener(new ProgressFadeOutListener(this));
        progressBar.startAnimation(fadeOutAnimation);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * The callback keeps the host, realm and handler, so submitting both stores the credentials on
     * the WebView and answers the handler.
     */
    protected void showHttpAuthDialog(HttpAuthHandler httpAuthHandler, String host, String realm, String title, String name, String password, int focus)
    {
        HttpAuthDialog.show(getActivity(), new BrowserAuthCallback(this, host, realm, httpAuthHandler), host, realm, title, name, password, focus);
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void setupWebView(WebViewClient webViewClient, WebChromeClient webChromeClient)
    {
        this.webViewClient = webViewClient;
        this.webChromeClient = webChromeClient;
        // Turns on JavaScript, plugins and pinch zoom. Overview mode with a wide viewport makes
        // pages open zoomed out to fit their layout width.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setBuiltInZoomControls(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);

        // For example, with no userAgent argument and the suffix "App/2", the default string D
        // becomes "D App/2". With an empty suffix the user agent is set without any change.
        if (TextUtils.isEmpty(userAgent))
            userAgent = settings.getUserAgentString();

        if (!TextUtils.isEmpty(userAgentSuffix))
            settings.setUserAgentString(userAgent + " " + userAgentSuffix);
        else
            settings.setUserAgentString(userAgent);

        webView.requestFocus();
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setMapTrackballToArrowKeys(false);

        // Both clients are stored in fields as well as installed, so a subclass that passes its
        // own clients can still reach them later.
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);

        // NoOpKeyListener never consumes a key, so key input still reaches the WebView.
        webView.setOnKeyListener(new NoOpKeyListener(this));
        webView.setDownloadListener(new BrowserDownloadListener(this));
        webView.setVerticalScrollbarOverlay(true);

    }

    @Override
    public void onClick(View v)
    {
        // Clicks are matched by identity against the three bound buttons. The back and forward
        // paths check the history first, through goBack and goForward.
        if (v == backButton)
            goBack();
        else if (v == forwardButton)
            goForward();
        else if (v == refreshButton)
            webView.reload();
    }

    protected void goBack()
    {
        if (webView.canGoBack())
        {
            webView.goBack();
        }
    }

    protected void goForward()
    {
        if (webView.canGoForward())
        {
            webView.goForward();
        }
    }

    /**
     * Called when progress reaches 100. Each button gets the pressed icon when the history allows
     * a move in its direction, and the normal icon otherwise.
     */
    private void updateNavigationButtons()
    {
        if (backButton != null)
        {
            if (webView.canGoBack())
                backButton.setImageResource(backPressedIcon);
            else
                backButton.setImageResource(backNormalIcon);

            if (webView.canGoForward())
                forwardButton.setImageResource(forwardPressedIcon);
            else
                forwardButton.setImageResource(forwardNormalIcon);
        }
    }

    @Override
    public void onResume()
    {
        // Resumes the WebView and its JavaScript timers, and turns the built-in zoom controls on
        // again on every resume. Nothing happens when no WebView is bound.
        super.onResume();
        if (webView != null)
        {
            webView.onResume();
            webView.getSettings().setBuiltInZoomControls(true);
            webView.resumeTimers();
        }
    }

    @Override
    public void onPause()
    {
        // pauseTimers pauses timers for every WebView in the process, not just this one, so they
        // stay paused until an onResume calls resumeTimers.
        super.onPause();

        if (webView != null)
        {
            webView.pauseTimers();
            webView.onPause();
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    @Override
    public void onDestroyView()
    {
        // The WebView belongs to this view hierarchy, so it is released with it; onCreateView
        // builds a new one.
        if (webView != null)
        {
            // The WebView is hidden before it is torn down. Setting the field to null afterwards
            // makes onDestroy and onResume skip it.
            webView.setVisibility(View.GONE);
            destroyWebView();
            webView = null;
        }

        super.onDestroyView();
    }

    @Override
    public void onDestroy()
    {

        // This branch runs only when onDestroyView did not already release the WebView.
        if (webView != null)
        {
            webView.setVisibility(View.GONE);
            destroyWebView();
        }

        super.onDestroy();
    }

    protected void destroyWebView()
    {
        // Detaches the WebView from its container and stops loading. It then clears the memory
        // cache (clearCache(false) keeps the disk files), history, drawing state, child views,
        // focus, find matches and SSL choices. destroy comes last because the WebView must not be
        // used after it.
        webViewContainer.removeView(webView);
        webView.stopLoading();
        // Replace the current page with an empty one before releasing the WebView
        webView.loadData("<a></a>", "text/html", "utf-8");
        webView.clearCache(false);
        webView.clearHistory();
        webView.destroyDrawingCache();
        webView.removeAllViews();
        webView.clearView();
        webView.clearDisappearingChildren();
        webView.freeMemory();
        webView.clearFocus();
        webView.clearMatches();
        webView.clearSslPreferences();
        webView.destroy();
    }

    /**
     * Updates the refresh button as pages load, decides which URLs leave the WebView, and answers
     * HTTP authentication requests.
     */
    protected class BrowserWebViewClient extends WebViewClient
    {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            updateRefreshButton(true);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            // true tells the WebView this client has dealt with the URL and it must not load it.
            // Only the last branch defers to the base class, which returns false so the WebView
            // loads the page.
            boolean result = true;
            if (!TextUtils.isEmpty(overrideSchemePrefix) && getActivity() != null)
            {
                // 需要处理的scheme以给定的字符串开头
                Uri uri = Uri.parse(url);
                String scheme = uri.getScheme();
                if (scheme.startsWith(overrideSchemePrefix))
                {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // 设置传入的data
                    intent.setData(uri);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", getActivity().getPackageName());
                    // If no app can handle the intent, or permission is refused, the error is
                    // swallowed and the URL still counts as handled.
                    try
                    {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e)
                    {
                    } catch (SecurityException e)
                    {
                    }
                    return result;
                }
            }
            // A tel: link opens the dialer with the number filled in but does not place the call,
            // and a mailto: link opens a compose screen through SENDTO. Both return true even when
            // no app takes the intent.
            if (url.startsWith("tel:"))
            {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                try
                {
                    startActivity(intent);
                } catch (ActivityNotFoundException e)
                {
                } catch (SecurityException e)
                {
                }
            } else if (MailTo.isMailTo(url))
            {
                Intent mailIntent = new Intent(Intent.ACTION_SENDTO);
                mailIntent.setData(Uri.parse(url));
                try
                {
                    startActivity(mailIntent);
                } catch (ActivityNotFoundException exception)
                {
                } catch (SecurityException ex)
                {
                }
            } else
            {
                // 在本web中打开链接
                result = super.shouldOverrideUrlLoading(view, url);
            }
            return result;
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler httpAuthHandler, String host, String realm)
        {
            // Saved credentials for this host and realm are used only when the handler allows them
            // and the saved pair has two entries, both non-null. Otherwise the dialog opens with
            // the default title and the username field focused, filled in with whichever half of a
            // saved pair is non-null.
            String username = null;
            String password = null;

            if (httpAuthHandler.useHttpAuthUsernamePassword() && view != null)
            {
                String[] authUserNamePassword = view.getHttpAuthUsernamePassword(host, realm);
                if (authUserNamePassword != null && authUserNamePassword.length == 2)
                {
                    username = authUserNamePassword[0];
                    password = authUserNamePassword[1];
                }
            }

            if (username != null && password != null)
            {
                httpAuthHandler.proceed(username, password);
            } else
                showHttpAuthDialog(httpAuthHandler, host, realm, null, username, password, 0);
        }

        @Override
        public void onPageFinished(WebView view, String url)
        {
            // Enables refresh again; the navigation icons are updated from the progress callback
            // instead.
            updateRefreshButton(false);
        }
    }

    /**
     * Passes page titles to the title listener and drives the progress bar.
     */
    protected class WandaBroserWebChromeClient extends WebChromeClient
    {
        @Override
        public void onReceivedTitle(WebView view, String title)
        {
            // Titles are dropped when no listener is set.
            if (titleListener != null)
                titleListener.onTitleReceived(title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress)
        {
            if (progressBar != null)
            {
                // Show the bar as full once loading is past halfway
                int progress = newProgress;
                // For example, progress 30 shows 30 and progress 60 shows 100. Progress 100 also
                // fades the bar out and updates the back and forward icons.
                if (newProgress > 50)
                    progress = 100;

                // A bar that is GONE is faded in again at the next progress report.
                if (progressBar.getVisibility() == View.GONE)
                {
                    showProgressBar();
                }

                progressBar.setProgress(progress);

                if (newProgress == 100)
                {
                    hideProgressBar();
                    updateNavigationButtons();
                }
            }
        }

    }

    /**
     * 获取cookies 以键值对方式存储，键为domian，值为cookie
     */
    public static Bundle getCookiesBundle(List list)
    {
        // Groups cookies into a Bundle keyed by domain, which syncCookies accepts under
        // EXTRA_BROWSER_COOKIE_BUNDLE; each value is the list of cookie strings for that domain. A
        // null list gives an empty Bundle, and every element must be a Cookie or the cast fails.
        Bundle result = new Bundle();
        if (list != null)
        {
            Cookie aCookie;
            String domainString;
            StringBuilder sBuilder;
            Iterator iterator = list.iterator();

            final Calendar c = Calendar.getInstance();
            Map<String, ArrayList<String>> cookiesMap = new HashMap<String, ArrayList<String>>();

            while (iterator.hasNext())
            {
                aCookie = (Cookie) iterator.next();
                domainString = aCookie.getDomain();
                // Cookies with no domain are grouped under the empty-string key.
                if (TextUtils.isEmpty(domainString))
                    domainString = "";
                // For example, cookie sid=abc with domain example.com, path /, version 0 and no
                // expiry becomes "sid=abc; domain=example.com; path=/; version=0".
                sBuilder = new StringBuilder();
                sBuilder.append(aCookie.getName()).append("=").append(aCookie.getValue()).append("; domain=").append(aCookie.getDomain());
                if (aCookie.getExpiryDate() != null)
                {
                    sBuilder.append("; expires=");
                    c.setTime(aCookie.getExpiryDate());
                    // The expiry is formatted with the US locale, so day and month names stay
                    // English on any device, and it is written in the default time zone.
                    String pattern = "EEE, dd MMM yyyy HH:mm:ss z";
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.US);
                    sBuilder.append(simpleDateFormat.format(c.getTimeInMillis()));
                }
                sBuilder.append("; path=").append(aCookie.getPath());
                sBuilder.append("; version=").append(aCookie.getVersion());

                // Cookies for the same domain are added to a single list in input order.
                if (cookiesMap.containsKey(domainString))
                    cookiesMap.get(domainString).add(sBuilder.toString());
                else
                {
                    ArrayList<String> cookieList = new ArrayList<String>();
                    cookieList.add(sBuilder.toString());
                    cookiesMap.put(domainString, cookieList);
                }
            }

            // Domains come out of the HashMap in no set order; each one becomes a single
            // string-list entry.
            Iterator<String> keyIt = cookiesMap.keySet().iterator();
            String key;
            while (keyIt.hasNext())
            {
                key = keyIt.next();
                result.putStringArrayList(key, cookiesMap.get(key));
            }
        }
        return result;
    }

    public void cancelWebViewLongClick()
    {
        // From this call on, long presses on the WebView do nothing. Call it only while the view
        // exists, because webView is null before onCreateView and after onDestroyView.
        webView.setOnLongClickListener(new LongClickConsumer(this));
    }
}
