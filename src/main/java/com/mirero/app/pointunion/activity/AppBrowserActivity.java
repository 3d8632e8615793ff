/*
 * Hosts one web-browser fragment under a title bar and passes page titles and back navigation
 * between them. createBrowserIntent packs URL, scheme prefix, home-domain cookies and the HTTP
 * user agent into extras. The parent group activity asks getBrowserClass, getBrowserArgs and
 * getContainerId for fragment 0, and getBrowserArgs copies those extras into the fragment's
 * arguments. loadData shows that fragment and registers this activity as its title listener. Back,
 * from hardware or the title-bar button, first goes to the fragment and only leaves the activity
 * when the fragment does not consume it.
 */
package com.mirero.app.pointunion.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.common.app.BaseFragmentGroupActivity;
import com.mirero.sdk.net.http.BaseHttpClient;
import com.mirero.sdk.net.http.HttpManager;
import com.mirero.uicomp.activity.browser.TitleListener;
import com.mirero.uicomp.activity.browser.WandaBrowser;

import com.mirero.app.pointunion.constants.ServerUrls;

import java.util.List;

public class AppBrowserActivity extends BaseFragmentGroupActivity 
    implements View.OnClickListener, TitleListener {
    
    private TextView titleView;
    private String titleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_frame);
        titleView = (TextView)findViewById(R.id.title_bar_title);
        // Optional fixed title; when present it wins over any title the loaded pages report.
        titleText = getIntent().getStringExtra("Browser_Title_Text");
        ImageButton leftv = (ImageButton)findViewById(R.id.title_bar_left);
        leftv.setVisibility(View.VISIBLE);
        leftv.setOnClickListener(this);
    }

    /**
     * The id is ignored, so every fragment slot resolves to the same browser class.
     */
    @Override
    protected Class getBrowserClass(int id) {
        return WandaBrowser.class;
    }

    @Override
    protected Bundle getBrowserArgs(int id) {
        Bundle args = new Bundle();
        Intent startIntent = getIntent();
        String url = startIntent.getStringExtra("browser_url");
        String scheme = startIntent.getStringExtra("override_scheme_prefix");
        Bundle bundle = startIntent.getBundleExtra("cookie_bundle");
        String ua = startIntent.getStringExtra("user_agent");
        args.putString("browser_url", url);
        args.putString("override_scheme_prefix", scheme);
        args.putBundle("cookie_bundle", bundle);
        args.putString("user_agent", ua);
        // Defaults to true; createBrowserIntent never sets this extra, so intents from that
        // factory show the bottom bar.
        args.putBoolean("is_show_browser_bottom_bar", startIntent.getBooleanExtra("is_show_browser_bottom_bar",true));
        return args;
    }

    @Override
    protected int getContainerId(int id) {
        return R.id.content_frame;
    }

    @Override
    protected void loadData() {
        showFragment(0);
        ((WandaBrowser)currentFragment).setBrowserTitleUpdate(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.title_bar_left:
            // A false return means the fragment did not consume the back step, so the whole
            // activity closes.
            if (!((WandaBrowser)currentFragment).onBackPressed()) {
                finish();
            }
            break;

        default:
            break;
        }
    }

    @Override
    public void onBackPressed() {
        if (!((WandaBrowser)currentFragment).onBackPressed()) {
            super.onBackPressed();
        }
    }
    
    @Override
    public void onTitleReceived(String title) {
        if (titleView != null) {
            if (!TextUtils.isEmpty(titleText)) {
                titleView.setText(titleText);
            } else {
                titleView.setText(title);
            }
        }
    }

    public static Intent createBrowserIntent(Context context, String url, String titleText, String scheme) {
        // A null or empty scheme falls back to a default prefix, so callers may pass null.
        if (TextUtils.isEmpty(scheme)) {
            scheme = "wandaapp";
        }
        Intent intent = new Intent(context, AppBrowserActivity.class);
        intent.putExtra("browser_url", url);
        intent.putExtra("override_scheme_prefix", scheme);
        // Cookies for the home domain are taken from the HTTP layer's store and attached only when
        // at least one exists; otherwise the fragment receives a null cookie bundle.
        List cookies = HttpManager.getCookies(getHomeUrl());
        if (cookies != null && !cookies.isEmpty()) {
            intent.putExtra("cookie_bundle", WandaBrowser.getCookiesBundle(cookies));
        }
        intent.putExtra("user_agent", BaseHttpClient.getUserAgent(context.getApplicationContext()));
        if (!TextUtils.isEmpty(titleText)) {
            intent.putExtra("Browser_Title_Text", titleText);
        }
        return intent;
    }

    public static String getHomeUrl() {
        // The domain suffix serves as the cookie lookup key in the intent factory.
        return ServerUrls.getDomainSuffix();
    }
}
