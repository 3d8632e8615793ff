/*
 * Shows the failure message passed in the intent after an order payment fails. It offers a
 * continue button and a title button with their own listener classes. When a goods id is present
 * it requests related goods by converting that id to an integer, and results go to
 * OrderPayFailRecommendCallback. The recommendation container starts hidden, and the back key
 * opens the home screen instead of finishing this activity.
 */
package com.mirero.app.pointunion.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.common.app.BaseActivity;
import com.mirero.app.pointunion.model.AppDataManager;
import com.mirero.app.pointunion.net.GoodsCategoryRequest;
import com.mirero.sdk.imageloader.DisplayOptions;
import com.mirero.sdk.net.http.HttpManager;
import com.mirero.sdk.net.http.RequestExecutor;

public class OrderPayFail extends BaseActivity {
    Context activityContext;

    private ImageButton titleLeftButton;
    private TextView titleText;

    private TextView failText;
    private Button continueButton;

    private String failMessage;
    private String goodId;
    String categoryId;
    LinearLayout recommendContainer;
    DisplayOptions imageOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = this;
        setContentView(R.layout.activity_order_fail);

        imageOptions = AppDataManager.getInstance().middleOptions;
        // getExtras is null without extras, so newIntent is the expected way in; the keys must
        // match the putExtra calls there.
        Bundle failBundle = getIntent().getExtras();
        failMessage = failBundle.getString("failStr");
        goodId = failBundle.getString("goodId");
        categoryId = failBundle.getString("categoryId");
        initViews();


    }

    @Override
    protected boolean requiresLogin() {
        return true;
    }

    private void initViews() {
        titleLeftButton = (ImageButton) findViewById(R.id.title_bar_left);
        titleText = (TextView) findViewById(R.id.title_bar_title);
        continueButton = (Button) findViewById(R.id.btn_order_continue);
        titleText.setText("完成兑换");
        failText = (TextView) findViewById(R.id.tv_fail);
        failText.setText(failMessage);
        titleLeftButton.setOnClickListener(new OrderPayFailHomeClick(this));
        continueButton.setOnClickListener(new OrderPayFailGoodsClick(this));
        recommendContainer = (LinearLayout) findViewById(R.id.ll_recommend_goods_container);
        recommendContainer.setVisibility(View.GONE);

        // goodId must be non-null or equals throws. An empty string skips the request, and any
        // other text must parse as an integer or Integer.valueOf in loadRecommendGoods throws.
        if(!goodId.equals(""))
            loadRecommendGoods();
    }



    private void loadRecommendGoods() {
        final GoodsCategoryRequest request = new GoodsCategoryRequest(
                Integer.valueOf(goodId));
        // The executor is paired with the request and its callback before sendModelRequest runs.
        new RequestExecutor(request, new OrderPayFailRecommendCallback(this));
        HttpManager.sendModelRequest(request);
    }

    public static Intent newIntent(final Context context, final String failStr, final String goodId, final String categoryId) {
        final Intent intent = new Intent(context, OrderPayFail.class);
        intent.putExtra("failStr", failStr);
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        intent.putExtra("goodId", goodId);
        intent.putExtra("categoryId", categoryId);
        return intent;
    }

    /**
     * Does not call super, so the back key never finishes this activity; it starts the home intent
     * instead.
     */
    @Override
    public void onBackPressed() {
        startActivity(HomeActivity.getHomeIntent(activityContext));
    }
}
