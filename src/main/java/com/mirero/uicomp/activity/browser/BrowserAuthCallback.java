/*
 * Links the sign-in dialog to a pending WebView authentication request. Submitting stores the
 * typed credentials on the WebView under this host and realm and then answers the request with
 * them; cancelling rejects the request.
 */
package com.mirero.uicomp.activity.browser;

import android.webkit.HttpAuthHandler;

class BrowserAuthCallback implements HttpAuthDialog.AuthCallback
{
    final WandaBrowser browser;
    private final HttpAuthHandler handler;
    private final String url;
    private final String realm;
      
    BrowserAuthCallback(WandaBrowser browser, String url, String realm, HttpAuthHandler handler) {
        this.browser = browser;
        this.url = url;
        this.realm = realm;
        this.handler = handler;
    }

    public void process(String name, String password) {
        // Storing the credentials first lets a later request for the same host and realm use them
        // without the dialog, when the handler allows saved credentials.
        browser.webView.setHttpAuthUsernamePassword(url, realm, name, password);
        handler.proceed(name, password);
    }

    public void cancel() {
        handler.cancel();
    }
}
