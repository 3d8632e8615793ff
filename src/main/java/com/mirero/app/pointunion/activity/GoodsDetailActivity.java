/*
 * Shows one product's details in a GoodsDetailFragment that the base fragment-group activity hosts
 * in content_frame. The product id comes from the "extra_product_id" extra and goes to the
 * fragment through getFragmentArguments. When the activity is reused with a new intent,
 * onNewIntent switches the attached fragment to the new product instead of rebuilding it.
 * createIntent builds the launch intent with that extra.
 */
package com.mirero.app.pointunion.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.common.app.BaseFragmentGroupActivity;
import com.mirero.app.pointunion.fragment.GoodsDetailFragment;

public class GoodsDetailActivity extends BaseFragmentGroupActivity implements View.OnClickListener{
    private String productId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        Intent intent = getIntent();
        productId = intent.getStringExtra("extra_product_id");
        initTitleBar();
    }

    @Override
    protected void onNewIntent(Intent intent) {
    	super.onNewIntent(intent);
    	String newProductId = intent.getStringExtra("extra_product_id");
    	// A missing or empty id is ignored, so the current product stays on screen.
    	if (!TextUtils.isEmpty(newProductId)) {
    		productId = newProductId;
            // The switch happens only while the fragment is attached; otherwise only productId
            // changes, and getFragmentArguments reads it from there.
            if (null != fragment && fragment.isAdded()) {
            	((GoodsDetailFragment)fragment).switchProduct(productId);
            }
    	}
    }

    private void initTitleBar(){
        View leftView = findViewById(R.id.title_bar_left);
        TextView titleTextView =  (TextView)findViewById(R.id.title_bar_title);
        titleTextView.setText(R.string.goods_detail);
        leftView.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        // Only position 0 is shown, so only one fragment is used.
        showFragment(0);
    }

    @Override
    protected Class getFragmentClass(int position) {
        // Every position maps to the same fragment class.
        return GoodsDetailFragment.class;
    }

    @Override
    protected Bundle getFragmentArguments(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_product_id", productId);
        return bundle;
    }

    @Override
    protected int getContainerId(int position) {
        return R.id.content_frame;
    }

    public static Intent createIntent(Context context, String productId) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("extra_product_id", productId);
        // setFlags replaces any flags already on the intent rather than adding to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        return intent;
    }

    @Override
    public void onClick(View view) {
        // Only the title bar's back button is handled, and it closes the activity.
        switch (view.getId()){
            case R.id.title_bar_left:
                finish();
                break;
        }
    }
}
