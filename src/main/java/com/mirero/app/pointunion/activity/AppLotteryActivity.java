/*
 * Hosts one lottery-browser fragment in a frame whose title bar is hidden, and routes back
 * navigation through that fragment. createLotteryIntent packs URL, scheme prefix, home-domain
 * cookies and user agent into extras, which getBrowserArgs copies into the fragment arguments when
 * the parent group activity builds fragment 0. loadData shows that fragment and registers this
 * activity for its page titles. Back presses go to the fragment first; the activity closes only
 * when the fragment does not consume them.
 */
package com.mirero.app.pointunion.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.common.app.BaseFragmentGroupActivity;
import com.mirero.sdk.net.http.BaseHttpClient;
import com.mirero.sdk.net.http.HttpManager;
import com.mirero.uicomp.activity.browser.TitleListener;

import com.mirero.app.pointunion.constants.ServerUrls;

import java.util.List;

public class AppLotteryActivity extends BaseFragmentGroupActivity 
    implements View.OnClickListener, TitleListener {
    
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_frame);
        titleView = (TextView)findViewById(R.id.title_bar_title);
        RelativeLayout titleLayout = (RelativeLayout)findViewById(R.id.title_bar);
        // The whole title bar is hidden, while the title view and left button are still looked up
        // and wired below.
        titleLayout.setVisibility(View.GONE);
        ImageButton leftv = (ImageButton)findViewById(R.id.title_bar_left);
        leftv.setVisibility(View.VISIBLE);
        leftv.setOnClickListener(this);
    }

    @Override
    protected Class getBrowserClass(int id) {
        // Every fragment id maps to the lottery browser class.
        return LotteryBrowser.class;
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
        // Defaults to true; createLotteryIntent never sets it, so the bottom bar shows for intents
        // from that factory.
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
        ((LotteryBrowser)currentFragment).setBrowserTitleUpdate(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.title_bar_left:
            // When the fragment returns false it did not consume the back step, so the activity
            // finishes.
            if (!((LotteryBrowser)currentFragment).onBackPressed()) {
                finish();
            }
            break;

        default:
            break;
        }
    }

    @Override
    public void onBackPressed() {
        if (!((LotteryBrowser)currentFragment).onBackPressed()) {
            super.onBackPressed();
        }
    }
    
    @Override
    public void onTitleReceived(String title) {
        if (titleView != null) {
            // Every reported page title is shown as-is; the title text passed to
            // createLotteryIntent is not consulted here.
            titleView.setText(title);
        }
    }

    public static Intent createLotteryIntent(Context context, String url, String titleText, String scheme) {
        // Null or empty scheme falls back to a default prefix.
        if (TextUtils.isEmpty(scheme)) {
            scheme = "wandaapp";
        }
        Intent intent = new Intent(context, AppLotteryActivity.class);
        intent.putExtra("browser_url", url);
        intent.putExtra("override_scheme_prefix", scheme);
        // Cookies for the home domain are attached only if at least one exists; otherwise the
        // fragment gets a null cookie bundle.
        List cookies = HttpManager.getCookies(getHomeUrl());
        if (cookies != null && !cookies.isEmpty()) {
            intent.putExtra("cookie_bundle", LotteryBrowser.getCookiesBundle(cookies));
        }
        intent.putExtra("user_agent", BaseHttpClient.getUserAgent(context.getApplicationContext()));
        if (!TextUtils.isEmpty(titleText)) {
            intent.putExtra("Browser_Title_Text", titleText);
        }
        return intent;
    }

    public static String getHomeUrl() {
        return ServerUrls.getDomainSuffix();
    }
}
