/*
 * Callback through which the browser fragment passes on each page title the WebView reports.
 */
package com.mirero.uicomp.activity.browser;

public interface TitleListener
{
    public void onTitleReceived(String title);
}
