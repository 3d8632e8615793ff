/*
 * Builds the member center screen. The view shows the member's masked mobile number and card
 * number from AppDataManager, and its rows open settings, the address list, the order tab or the
 * score detail screen. Two requests go out with the loading indicator shown: requestMemberInfo
 * runs when the view is created, and requestScoreInfo runs on every resume. Each request gets a
 * callback built around this fragment. Both request methods use homeActivity, which
 * createContentView sets, so they rely on the view having been created first. A confirmed result
 * from the settings screen switches to the home tab, logs out and clears stored preferences.
 */
package com.mirero.app.pointunion.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.activity.CenterSettings;
import com.mirero.app.pointunion.activity.HomeActivity;
import com.mirero.app.pointunion.activity.OrderAddressListActivity;
import com.mirero.app.pointunion.activity.ScoreDetailActivity;
import com.mirero.app.pointunion.model.AppDataManager;
import com.mirero.app.pointunion.model.entity.AccountInfo;
import com.mirero.app.pointunion.model.entity.Product;
import com.mirero.app.pointunion.model.list.AdvertiseModel;
import com.mirero.app.pointunion.net.AddressListRequest2;
import com.mirero.app.pointunion.net.PointRecordRequest;
import com.mirero.app.pointunion.net.networkobject.Member;
import com.mirero.app.pointunion.utils.CommonUtils;
import com.mirero.app.pointunion.utils.PreferenceUtils;
import com.mirero.sdk.net.http.HttpManager;
import com.mirero.sdk.net.http.HttpSubmitTask;
import com.mirero.uicomp.fragment.DetailModelFragment;

public class MemberCenterFragmentGroup extends DetailModelFragment implements OnClickListener{
	/**
	 * context and homeActivity both hold the hosting activity and are set in createContentView,
	 * not in a constructor.
	 */
	private Context context;
	HomeActivity homeActivity;
	protected LayoutInflater layoutInflater;

	private RelativeLayout addressLayout;
	private LinearLayout scoreDetailLayout;
	
	String memberNumber;
	
	Product addressEntity;
	AccountInfo contactEntity;
	Handler uiHandler = new MemberCenterHandler(this);
	TextView scoreText;
	TextView avaScoreText;
	TextView froScoreText;
	
	
	TextView addressText;
	TextView zipCodeText;
	TextView nameMobileText;
	
	@Override
	public void onResume() {
		super.onResume();
		requestScoreInfo();
		MobclickAgent.onPageStart(this.getClass().getSimpleName());
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(this.getClass().getSimpleName());
	}

	@Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_member_center, container, false);
        context = getActivity();
        // The cast throws ClassCastException if the host is not a HomeActivity, so this fragment
        // can only live inside one.
        homeActivity = (HomeActivity) getActivity();
        this.layoutInflater = getActivity().getWindow().getLayoutInflater();
    	this.scoreText = (TextView) v.findViewById(R.id.tv_center_score);
    	this.avaScoreText = (TextView) v.findViewById(R.id.tv_center_avascore);
    	this.froScoreText = (TextView) v.findViewById(R.id.tv_center_froscore);
    	TextView phoneNumberText = (TextView) v.findViewById(R.id.tv_center_phone_number);
    	TextView cardNumberText = (TextView) v.findViewById(R.id.tv_center_card_number);
    	RelativeLayout orderLayout = (RelativeLayout) v.findViewById(R.id.rl_my_order);
    	orderLayout.setOnClickListener(this);
    	RelativeLayout settingsLayout = (RelativeLayout) v.findViewById(R.id.rl_center_settings);
    	settingsLayout.setOnClickListener(this);
    	this.addressLayout = (RelativeLayout) v.findViewById(R.id.rl_center_address);
    	addressLayout.setOnClickListener(this);
    	this.addressText = (TextView) v.findViewById(R.id.tv_center_address);
    	this.zipCodeText = (TextView) v.findViewById(R.id.tv_center_zip_code);
    	this.nameMobileText = (TextView) v.findViewById(R.id.tv_center_nameandmobile);
    	
    	this.scoreDetailLayout = (LinearLayout) v.findViewById(R.id.ll_score_detail);
    	this.scoreDetailLayout.setOnClickListener(this);
    	
    	AppDataManager adm = AppDataManager.getInstance();
    	// member.mobile needs at least 7 characters, or substring throws. For an 11-digit value
    	// such as 12345678901 the text becomes "123 **** 8901".
    	Member member = adm.getMember();
    	
    	// Mask the middle digits of the mobile number
    	phoneNumberText.setText(member.mobile.substring(0, 3)+" **** "+member.mobile.substring(7));
    	cardNumberText.setText(member.cardNo);
    	
    	// Member info is requested once per view creation, while the score request repeats in
    	// onResume, which runs after this method.
    	requestMemberInfo();
        return v;
    }
	
	/**
	 * Runs on every resume with no connectivity check and shows the loading indicator. It then
	 * builds a submit task from the request and a MemberInfoCallback holding this fragment, and
	 * sends the request through HttpManager.
	 */
	private void requestScoreInfo(){
		AddressListRequest2 request = new AddressListRequest2(AppDataManager.getInstance().getMember().uid);
		homeActivity.showLoading();
		new HttpSubmitTask(request, new MemberInfoCallback(MemberCenterFragmentGroup.this));
		HttpManager.sendModelRequest(request);
	}
	private void requestMemberInfo(){
		// Without a network the method only shows a toast and returns, so no loading indicator is
		// shown and no request is sent.
		if(!CommonUtils.isNetworkConnected(getActivity())){
			CommonUtils.showToast(R.string.errcode_network_unavailable);
			return;
		}
    	homeActivity.showLoading();
    	PointRecordRequest request = new PointRecordRequest(AppDataManager.getInstance().getMember().uid);
		new HttpSubmitTask(request, new MemberCardCallback(MemberCenterFragmentGroup.this));
		HttpManager.sendModelRequest(request);
    }
	 
	

	/**
	 * Left empty, as are onCursorLoaded, onEvent and initViews; the screen's data arrives only
	 * through the two requests above.
	 */
	@Override
    protected void loadData(boolean fromRefresh, boolean isSilent) {
    }

    @Override
    protected void onCursorLoaded(Cursor cursor) {
    }

    
    public void onEvent(AdvertiseModel.Response m) {
    }

    @Override
    protected void initViews(LayoutInflater inflater, View contentView) {
    }

    @Override
    public void onClick(View view){
        switch (view.getId()) {
        case R.id.rl_center_settings:
        	// Request code 66: settings screen result triggers logout handling
        	startActivityForResult(new Intent(context,CenterSettings.class),66);
        	break;
        case R.id.rl_center_address:
        	Bundle bundle = new Bundle();   
            bundle.putBoolean("isSelect", false);   
        	Intent intent = new Intent(context,OrderAddressListActivity.class);
        	intent.putExtras(bundle);
        	startActivity(intent);
        	break;
        case R.id.rl_my_order:
        	((HomeActivity) getActivity()).switchTab(R.id.rb_tab_order);
        	break;
        case R.id.ll_score_detail:
        	startActivity(new Intent(context,ScoreDetailActivity.class));
        }
    }

    @Override
    protected Class getModelClass() {
        return AdvertiseModel.Response.class;
    }

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 66 with RESULT_OK triggers the logout; any other code or a cancelled
		// result goes straight to super. The tab is switched to home before logout and the
		// preference wipe run.
		if (requestCode == 66 && resultCode == Activity.RESULT_OK) {
			((HomeActivity) getActivity()).switchTab(R.id.rb_tab_home);
			AppDataManager.getInstance().logout();
			PreferenceUtils.clearPreferences();
		}
		// super runs for every result, including the logout case, so the base class still sees all
		// activity results.
		super.onActivityResult(requestCode, resultCode, data);
	}
    
}
