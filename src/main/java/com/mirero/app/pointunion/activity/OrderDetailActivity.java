/*
 * Hosts OrderDetailFragment in the content_frame container and passes it the order details it got
 * from its own intent. buildIntent writes six extras, onCreate copies them into fields, and
 * getBrowserArgs repacks them under the same keys each time the fragment's arguments are
 * requested. Both startLoad and loadData show page 0, the only page this activity defines.
 */
package com.mirero.app.pointunion.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.fragment.OrderDetailFragment;

public class OrderDetailActivity extends BaseNaviFragmentGroupActivity {
	
	private String orderId;
	private int orderStatus;
	private String goodPic;
	private String goodNum;
	private String goodPoint;
	private int orderType;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_frame);
        
        // A missing int extra falls back to 0, and a missing string extra becomes null.
        orderId = getIntent().getStringExtra("order_id");
        orderStatus = getIntent().getIntExtra("order_status", 0);
        goodPic = getIntent().getStringExtra("good_pic");
        goodNum = getIntent().getStringExtra("good_num");
        goodPoint = getIntent().getStringExtra("good_point");
        orderType = getIntent().getIntExtra("order_type", 0);
        
        initTitleBar();
    }
    
    @Override
    protected boolean needsLogin() {
        return true;
    }

    @Override
    protected void startLoad() {
        // Page 0 is selected before the base class's own loading runs.
        switchContent(0);
        super.startLoad();
    }

    private void initTitleBar() {
        setTitleBar(R.drawable.btn_back_selector, "", 
                getString(R.string.order_detail), null, null);
    }
    
    @Override
    protected void loadData() {
        switchContent(0);
    }
    
    @Override
    protected Class getBrowserClass(int paramInt) {
        // Returns the same fragment class for every page index.
        return OrderDetailFragment.class;
    }
    
    @Override
    protected Bundle getBrowserArgs(int paramInt) {
        // A fresh Bundle is built on each call, using the same keys that buildIntent uses.
        Bundle localBundle = new Bundle();
        localBundle.putString("order_id", orderId);
        localBundle.putInt("order_status", orderStatus);
        localBundle.putString("good_pic", goodPic);
        localBundle.putString("good_num", goodNum);
        localBundle.putString("good_point", goodPoint);
        localBundle.putInt("order_type", orderType);
        return localBundle;
    }
    
    @Override
    protected int getContainerId(int paramInt) {
        return R.id.content_frame;
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    }
    
    /**
     * The six arguments become extras under the keys that onCreate reads back.
     */
    public static Intent buildIntent(Context context,String orderId, int orderStatus, String goodPic, String goodNum, String goodPoint, int orderType) {		
		Intent intent = new Intent(context, OrderDetailActivity.class);
		intent.putExtra("order_id", orderId);
		intent.putExtra("order_status", orderStatus);
		intent.putExtra("good_pic", goodPic);
		intent.putExtra("good_num", goodNum);
		intent.putExtra("good_point", goodPoint);
		intent.putExtra("order_type", orderType);
		intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
		return intent;
	}
}
