/*
 * Confirms a successful exchange. It reads goods, points, shipping and contact data from the
 * launching intent, writes a summary of name, count and spent points, and fills the delivery block
 * only for deliver type 1. When a category id is present it requests recommended goods for that
 * category, and results go to OrderPaySuccessRecommendCallback. Both buttons and the back key open
 * HomeActivity, with the order-detail button opening the order tab.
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

public class OrderPaySuccess extends BaseActivity implements View.OnClickListener {
    Context activityContext;

    private ImageButton titleLeftButton;
    private TextView titleText;

    private TextView orderNameText;
    private TextView orderPointText;

    private LinearLayout deliverInfoLayout;

    private TextView orderAddressText;
    private TextView orderZipcodeText;
    private TextView orderUsernameText;

    private Button orderDetailButton;
    private Button backHomeButton;

    private String goodName;
    private String goodNum;
    private String goodPoint;
    private String shippingAddress;
    private String shippingZipCode;
    private String orderName;
    private String orderMobile;
    private int deliverType;
    private String categoryId;
    String goodId;

    LinearLayout recommendContainer;
    DisplayOptions imageOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = this;
        setContentView(R.layout.activity_order_success);

        imageOptions = AppDataManager.getInstance().middleOptions;
        // getExtras is null without extras, so newIntent is the expected way in. Missing strings
        // read as null, and a missing deliverType reads as 0, which hides the delivery block.
        Bundle sucBundle = getIntent().getExtras();
        goodName = sucBundle.getString("goodName");
        goodNum = sucBundle.getString("goodNum");
        goodPoint = sucBundle.getString("goodPoint");
        shippingAddress = sucBundle.getString("shippingAddress");
        shippingZipCode = sucBundle.getString("shippingZipCode");
        orderName = sucBundle.getString("orderName");
        orderMobile = sucBundle.getString("orderMobile");
        deliverType = sucBundle.getInt("deliverType");
        categoryId = sucBundle.getString("categoryId");
        goodId = sucBundle.getString("goodId");
        initViews();
    }

    @Override
    protected boolean requiresLogin() {
        return true;
    }

    private void initViews() {
        titleLeftButton = (ImageButton) findViewById(R.id.title_bar_left);
        titleText = (TextView) findViewById(R.id.title_bar_title);

        titleText.setText("完成兑换");
        // The title's back button uses a listener class given this activity; the two bottom
        // buttons go through onClick.
        titleLeftButton.setOnClickListener(new OrderPaySuccessHomeClick(this));

        orderNameText = (TextView) findViewById(R.id.tv_order_name);
        orderPointText = (TextView) findViewById(R.id.tv_order_point);
        orderAddressText = (TextView) findViewById(R.id.tv_order_address);
        orderZipcodeText = (TextView) findViewById(R.id.tv_order_zipcode);
        orderUsernameText = (TextView) findViewById(R.id.tv_order_username);
        orderDetailButton = (Button) findViewById(R.id.btn_order_detail);
        orderDetailButton.setOnClickListener(this);
        backHomeButton = (Button) findViewById(R.id.btn_back_to_home);
        backHomeButton.setOnClickListener(this);
        deliverInfoLayout = (LinearLayout) findViewById(R.id.ll_deliver_info);

        // Plain concatenation with no separators: goodName "Mug" and goodNum "2" give "成功兑换Mug2个".
        orderNameText.setText("成功兑换" + goodName + goodNum + "个");
        // goodPoint is shown exactly as passed, with no number formatting.
        orderPointText.setText("消费" + goodPoint + "积分");
        // Only deliver type 1 ships to an address
        if (deliverType == 1) {
            orderAddressText.setText(shippingAddress);
            orderZipcodeText.setText(shippingZipCode);
            // Name and mobile share one line, joined by two spaces.
            orderUsernameText.setText(orderName + "  " + orderMobile);
        } else
            deliverInfoLayout.setVisibility(View.GONE);

        recommendContainer = (LinearLayout) findViewById(R.id.ll_recommend_goods_container);
        // The container starts hidden; the recommendation result is handled by
        // OrderPaySuccessRecommendCallback.
        recommendContainer.setVisibility(View.GONE);

        // categoryId must be non-null or equals throws. An empty string skips the request, and
        // other text must parse as an integer for Integer.valueOf in loadRecommendGoods.
        if(!categoryId.equals(""))
            loadRecommendGoods();
    }



    private void loadRecommendGoods() {
        final GoodsCategoryRequest request = new GoodsCategoryRequest(
                Integer.valueOf(categoryId));
        new RequestExecutor(request, new OrderPaySuccessRecommendCallback(this));
        HttpManager.sendModelRequest(request);
    }

    /**
     * Each key here must match a getString or getInt in onCreate; deliverType is stored as an int
     * so getInt can read it.
     */
    public static Intent newIntent(final Context context, final String goodName, final String goodNum,
            final String goodPoint, final String shippingAddress, final String shippingZipCode,
            final String orderName, final String orderMobile,final int deliverType,final String categoryId,
            final String goodId) {
        final Intent intent = new Intent(context, OrderPaySuccess.class);
        intent.putExtra("goodName", goodName);
        intent.putExtra("goodNum", goodNum);
        intent.putExtra("goodPoint", goodPoint);
        intent.putExtra("shippingAddress", shippingAddress);
        intent.putExtra("shippingZipCode", shippingZipCode);
        intent.putExtra("orderName", orderName);
        intent.putExtra("orderMobile", orderMobile);
        intent.putExtra("deliverType", deliverType);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("goodId", goodId);
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        return intent;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
        case R.id.btn_order_detail:
            // Opens the home screen on its order tab. Neither branch calls finish, so this
            // activity stays on the back stack.
            startActivity(HomeActivity.getTabIntent(activityContext, R.id.rb_tab_order));
            break;
        case R.id.btn_back_to_home:
            startActivity(HomeActivity.getHomeIntent(activityContext));
            break;
        default:
            break;
        }
    }
    /**
     * Does not call super, so the back key starts the home screen instead of finishing this
     * activity.
     */
    @Override
    public void onBackPressed() {
        startActivity(HomeActivity.getHomeIntent(activityContext));
    }

}
