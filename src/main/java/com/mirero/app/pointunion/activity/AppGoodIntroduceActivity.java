/*
 * Renders a product's HTML description in a WebView inside a pull-to-refresh layout. The HTML
 * arrives as the html extra from createGoodIntroduceIntent and is prefixed with a viewport meta
 * tag and an image style before loading, both at start and on each swipe refresh. The chrome
 * client's progress callback drives the refresh spinner, turning it on while loading and off at
 * 100, so one mechanism covers the first load and manual refreshes. Cache mode is chosen once at
 * creation from isNetworkConnected.
 */
package com.mirero.app.pointunion.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.common.app.BaseActivity;

public class AppGoodIntroduceActivity extends BaseActivity{
	
	SwipeRefreshLayout refreshLayout;
	
	private ImageButton backButton;
	private TextView titleView;
	
	/**
	 * The three HTML pieces are kept as fields because the refresh listener rebuilds the same page
	 * from them later.
	 */
	String htmlBody;
	String headerMeta;
	String headerStyle;
	WebView webView;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_good_introduce);
		
		refreshLayout = (SwipeRefreshLayout) this.findViewById(R.id.swipe_container);
		
    	// Configure the refreshing colors
    	refreshLayout.setColorScheme(R.color.holo_blue_bright,
    			R.color.holo_green_light, 
    			R.color.holo_orange_light, 
    			R.color.holo_red_light);
    	
    	backButton = (ImageButton) findViewById(R.id.title_bar_left);
    	backButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			    AppGoodIntroduceActivity.this.onBackPressed();
			}
		});
    	
    	titleView = (TextView)findViewById(R.id.title_bar_title);
    	titleView.setText("商品介绍");
   
    	// Requires the intent to carry extras; a missing html value would be concatenated as the
    	// literal text null.
    	htmlBody = this.getIntent().getExtras().getString("html");
    	
        // Locks the viewport to device width with zooming disabled; the style below stretches
        // every img to full width as a block so wide product images fit the screen.
        headerMeta = "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no\">";
                
    	headerStyle = "<style>img{width:100%;display:block;}</style>";
    	
    	// use webview
    	webView = (WebView) this.findViewById(R.id.wv_good_introduce);
        // The sync manager instance must be created before getInstance is used; session cookies
        // are then cleared before any content loads.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().startSync();
        CookieManager.getInstance().removeSessionCookie();
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setAppCacheEnabled(true);
        // Connected: normal loading. Offline: cached content is used when available, falling back
        // to the network otherwise.
        if (isNetworkConnected(this)) {
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.getSettings().setUseWideViewPort(true);  
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);  
        webView.getSettings().setLoadWithOverviewMode(true);  
        
        // Loaded as inline data with no base URL; the meta and style strings are simply placed
        // before the body text.
        webView.loadDataWithBaseURL(
        		null,
                headerMeta + headerStyle + htmlBody, 
                "text/html", 
                "utf-8",
                null);
        
        webView.setWebChromeClient(new WebChromeClient(){

            @Override
            public void onProgressChanged(WebView view, int progress) {
            	// 100 marks a finished load, which stops the spinner started by either the first
            	// load or a swipe.
            	if (progress == 100) {
            		refreshLayout.setRefreshing(false);
            	} else {
            		// Only switches the spinner on when it is off, so repeated progress ticks
            		// don't restart it.
            		if (refreshLayout.isRefreshing() != true) {
            			refreshLayout.setRefreshing(true);
            		}
            	}
                super.onProgressChanged(view, progress);
            }
            
        });
        
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                webView.loadDataWithBaseURL(
                		null,
                        headerMeta + headerStyle + htmlBody, 
                        "text/html", 
                        "utf-8",
                        null);
            }
        });
    }
    
    public static Intent createGoodIntroduceIntent(Context context, String html) {
        Intent intent = new Intent(context, AppGoodIntroduceActivity.class);
        intent.putExtra("html", html);
        return intent;
    }
    
    /**
     * Returns true at the first network reported CONNECTED; returns false when there is no
     * connectivity service, no network list or no connected entry.
     */
    public boolean isNetworkConnected(Activity activity) {
        boolean ret = false;
        ConnectivityManager cm = (ConnectivityManager) activity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] info = cm.getAllNetworkInfo();
            if (info != null && info.length > 0) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        ret = true;
                        break;
                    }
                }
            }
        }
        return ret;
    }
}
