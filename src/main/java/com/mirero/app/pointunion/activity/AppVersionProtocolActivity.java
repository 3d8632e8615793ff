/*
 * Drives the about screen, where one row opens the user agreement in AppBrowserActivity and
 * another starts an update check. checkVersion builds an AppUpdateRequest from the installed app
 * version and only sends it when a network is connected; offline it shows a toast instead. Before
 * sending it shows a loading indicator and creates an HttpSubmitTask that pairs the request with
 * AppVersionCallback, which receives the result.
 */
package com.mirero.app.pointunion.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.common.app.BaseActivity;
import com.mirero.app.pointunion.constants.ServerUrls;
import com.mirero.app.pointunion.net.AppUpdateRequest;
import com.mirero.app.pointunion.utils.CommonUtils;
import com.mirero.sdk.net.http.HttpManager;
import com.mirero.sdk.net.http.HttpSubmitTask;
import com.mirero.sdk.util.ActivityUtils;
import com.mirero.sdk.util.SdkHelper;

/*
 * 《关于》界面
 */
public class AppVersionProtocolActivity extends BaseActivity implements
        View.OnClickListener {


    Context context;
    
    private ImageButton backButton;
    private TextView titleView;
    private RelativeLayout protocolLayout;
    private RelativeLayout versionLayout;
    
    TextView versionInfoView;
    
    int versionCode;
    String versionName;
    String updateUrl;
    boolean isUpdating;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the activity itself as the context reference for later use.
        context = this;
        setContentView(R.layout.activity_center_about);
        initViews();
    }

    private void initViews() {
    	
    	backButton = (ImageButton) findViewById(R.id.title_bar_left);
    	backButton.setOnClickListener(new AppVersionProtocolBackClick(this));
    	titleView = (TextView)findViewById(R.id.title_bar_title);
    	titleView.setText("关于");
    	
    	protocolLayout = (RelativeLayout) findViewById(R.id.rl_user_protocol);
    	protocolLayout.setOnClickListener(this);
    	
    	versionLayout = (RelativeLayout) findViewById(R.id.rl_version_check);
    	versionLayout.setOnClickListener(this);
    	
        versionInfoView = (TextView) findViewById(R.id.tv_version_info);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_version_check:
                checkVersion();
                break;
            case R.id.rl_user_protocol:
            	// A null scheme makes the browser factory use its default prefix; the fixed title
            	// keeps the agreement label regardless of the page title, and 0 is passed as the
            	// request code.
            	ActivityUtils.startActivity(this, AppBrowserActivity.createBrowserIntent(
    					AppVersionProtocolActivity.this, ServerUrls.getAgreementUrl(), "用户协议", null), 0);
                break;
            default:
                break;
        }
    }

    private void checkVersion() {
        // The request is built before the network check, but it is only sent on the connected
        // branch.
        AppUpdateRequest request = new AppUpdateRequest(SdkHelper.getAppVersion(getApplicationContext()));
        if (!CommonUtils.isNetworkConnected(this)) {
            CommonUtils.showToast(R.string.errcode_network_unavailable);
        } else {
            // The loading indicator is shown before the request goes out, and the submit task is
            // created before sendModelRequest so the callback is in place first.
            showLoading();
            new HttpSubmitTask(request, new AppVersionCallback(this));
            HttpManager.sendModelRequest(request);
        }
    }
}
