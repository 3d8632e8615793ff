/*
 * Shows the signed-in member's point totals and point records. onCreate inflates the layout, binds
 * the title bar, the three point text views and the record list, and then requests the current
 * member's point records at once if the device is online. The reply goes to ScoreDetailCallback,
 * which is given this activity; the view fields are package-private, which lets that class and
 * ScoreDetailHandler reach them.
 */
package com.mirero.app.pointunion.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.common.app.BaseActivity;
import com.mirero.app.pointunion.model.AppDataManager;
import com.mirero.app.pointunion.model.entity.AccountInfo;
import com.mirero.app.pointunion.net.PointRecordRequest;
import com.mirero.app.pointunion.utils.CommonUtils;
import com.mirero.sdk.net.http.HttpManager;
import com.mirero.sdk.net.http.HttpSubmitTask;

public class ScoreDetailActivity extends BaseActivity {
	Context context;
	TextView totalPointView;
	TextView availablePointView;
	TextView frozenPointView;
	ListView orderListView;
	String uid;
	View footView;
	AccountInfo pointEntity;
	/**
	 * Built by the field initialiser, so the handler exists before onCreate runs.
	 */
	Handler handler =new ScoreDetailHandler(this);
	
	private ImageButton backButton;
	private TextView titleView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_score_detail);
		initViews();
	}
	
	private void initViews() {
		// The footer view is inflated without a parent and is not attached to the list here.
		footView = ((LayoutInflater)getSystemService("layout_inflater")).inflate(R.layout.list_footview_score, null);
		backButton = (ImageButton) findViewById(R.id.title_bar_left);
		titleView = (TextView) findViewById(R.id.title_bar_title);
		titleView.setText("积分明细");
		backButton.setOnClickListener(new ScoreDetailBackClick(this));
		totalPointView = (TextView) findViewById(R.id.tv_total_point);
		availablePointView = (TextView) findViewById(R.id.tv_avaliable_point);
		frozenPointView = (TextView) findViewById(R.id.tv_frozed_point);
		orderListView = (ListView) findViewById(R.id.lv_order_detail);
		
		// Loading starts at the end of initViews, after every view field is bound.
		loadScoreDetail();
	}
	
	private void loadScoreDetail(){
		if(CommonUtils.isNetworkConnected(this)){
			showLoading();
			PointRecordRequest request = new PointRecordRequest(AppDataManager.getInstance().getMember().uid);
			new HttpSubmitTask(request, new ScoreDetailCallback(this));
			HttpManager.sendModelRequest(request);
			
		}else{
			// When offline, nothing is requested and no loading indicator is shown; only a toast
			// appears.
			CommonUtils.showToast(R.string.errcode_network_unavailable);
		}
	}

}
