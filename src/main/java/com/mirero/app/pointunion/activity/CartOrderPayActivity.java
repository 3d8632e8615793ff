/*
 * Builds the checkout confirmation screen for a cart order from five parallel string lists passed
 * as intent extras: ids, names, points, counts and picture URLs, all indexed by the same position.
 * onCreate reads the lists and initViews fills either a single-item row or a multi-item summary,
 * then sums the quantities and the point totals and masks the member's mobile number. An address
 * list request is sent during setup and its reply goes to CartOrderInfoCallback. An address picked
 * on another screen comes back through onActivityResult and sets addressId. CodeCountDownTimer
 * disables the verification-code button while it counts down, and onDestroy cancels it.
 */
package com.mirero.app.pointunion.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.common.app.BaseActivity;
import com.mirero.app.pointunion.model.AppDataManager;
import com.mirero.app.pointunion.model.entity.Product;
import com.mirero.app.pointunion.net.AddressListRequest2;
import com.mirero.app.pointunion.net.networkobject.Member;
import com.mirero.app.pointunion.utils.DecimalCalc;
import com.mirero.app.pointunion.utils.MoneyUtils;
import com.mirero.sdk.imageloader.DisplayOptions;
import com.mirero.sdk.imageloader.ImageLoader;
import com.mirero.sdk.net.http.HttpManager;
import com.mirero.sdk.net.http.HttpSubmitTask;

import java.util.ArrayList;

public class CartOrderPayActivity extends BaseActivity
{

    Context activityContext;
    private TextView titleBarTitle;
    private ImageButton titleBarLeft;
    private RelativeLayout singleGoodsLayout;
    private RelativeLayout multipleGoodsLayout;
    private RelativeLayout shippingTimeLayout;
    private ImageView goodsImage;
    private ImageView cartImage1;
    private ImageView cartImage2;
    private ImageView cartImage3;
    private TextView goodsNameText;
    private DisplayOptions imageOptions;
    private TextView goodsPoint;
    private TextView goodsNum;
    private RadioButton workRadio;
    private RadioButton holidayRadio;
    private RadioButton bothRadio;
    private TextView totalNum;
    private TextView totalPoint;
    private TextView phoneNum;
    private Button verifyButton;
    private Button payButton;
    private TextView payPoint;
    private RelativeLayout addressLayout;
    EditText explainEdit;
    EditText verifyCodeEdit;
    TextView nameText;
    TextView phoneText;
    TextView addressText;
    TextView zipcodeText;
    Product address;
    /**
     * Cancelled in onDestroy when non-null, so that a running countdown stops updating
     * verifyButton once the activity is gone.
     */
    CountDownTimer codeTimer;

    /**
     * Holds the sum of all quantities, not the number of distinct items. For example, counts "2"
     * and "1" give 3.
     */
    int goodsCount;
    /**
     * Raw lists, so every element is cast to String where it is read. Index i in all five lists
     * describes the same item.
     */
    ArrayList goodsIds;
    ArrayList goodsNames;
    ArrayList goodsPoints;
    ArrayList goodsNums;
    ArrayList goodsPics;
    /**
     * The formatted sum of count times point over every item. It is shown in both totalPoint and
     * payPoint.
     */
    String totalPointString;

    /**
     * Set only by onActivityResult, from the extras of the returned result.
     */
    String addressId;
    String shippingTimeCode = "0";

    Handler handler = new CartOrderPayHandler(this);

    int receiveTime = 0;

    /**
     * The launching intent is expected to carry all five lists under the keys that newIntent
     * writes, because initViews uses them directly.
     */
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        activityContext = this;
        setContentView(R.layout.activity_cart_order_pay);
        //get bundles
        Bundle b = getIntent().getExtras();
        goodsIds = b.getStringArrayList("goods_id");
        goodsNames = b.getStringArrayList("goods_name");
        goodsPoints = b.getStringArrayList("goods_point");
        goodsNums = b.getStringArrayList("goods_num");
        goodsPics = b.getStringArrayList("goods_pic");
        // Read before initViews because every displayImage call there passes these options.
        imageOptions = AppDataManager.getInstance().middleOptions;
        initViews();

    }

    /**
     * Returns true to the BaseActivity hook. initViews and loadAddressList read getMember().mobile
     * and uid, so they depend on a logged-in member.
     */
    @Override
    protected boolean requiresLogin()
    {
        return true;
    }

    @Override
    protected void onDestroy()
    {
        // The timer stays null unless a countdown was created, hence the check.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        super.onDestroy();
    }

    private void initViews()
    {
        //Title Bar
        titleBarLeft = (ImageButton) findViewById(R.id.title_bar_left);
        titleBarTitle = (TextView) findViewById(R.id.title_bar_title);
        titleBarTitle.setText("提交订单");
        titleBarLeft.setOnClickListener(new CartOrderPayBackListener(this));

        //single item layout and multi-goods layout
        singleGoodsLayout = (RelativeLayout) findViewById(R.id.rl_goods_single);
        multipleGoodsLayout = (RelativeLayout) findViewById(R.id.rl_goods_multiple);
        multipleGoodsLayout.setOnClickListener(new CartGoodsDetailClickListener(this));

        // The layout is chosen by the number of distinct entries, not by quantity. One item with
        // count "3" still uses the single-item layout.
        if (goodsIds.size() > 1) {
            singleGoodsLayout.setVisibility(View.GONE);
        }
        else {
            multipleGoodsLayout.setVisibility(View.GONE);
        }

        //multi-goods data
        totalNum = (TextView) findViewById(R.id.tv_goods_total_num);
        // Reset before summing. For example, counts "2" and "1" make the label 共3件商品.
        goodsCount = 0;

        for (int i = 0; i < goodsIds.size(); i++) {
            // Integer.valueOf throws NumberFormatException if a count string is not an integer.
            goodsCount += Integer.valueOf((String) goodsNums.get(i));
        }
        totalNum.setText("共" + String.valueOf(goodsCount) + "件商品");

        //icons for multi-goods
        cartImage1 = (ImageView) findViewById(R.id.cart_good_image1);
        cartImage2 = (ImageView) findViewById(R.id.cart_good_image2);
        cartImage3 = (ImageView) findViewById(R.id.cart_good_image3);
        // The summary shows at most three thumbnails. Two pictures hide the third slot, and three
        // or more fill all three slots, ignoring any beyond index 2. A single picture skips this
        // block because the single-item layout is used instead.
        if (goodsPics.size() != 1) {
            if (goodsPics.size() == 2) {
                ImageLoader.getInstance().displayImage((String) goodsPics.get(0), cartImage1, imageOptions);
                ImageLoader.getInstance().displayImage((String) goodsPics.get(1), cartImage2, imageOptions);
                cartImage3.setVisibility(View.GONE);
            }
            else {
                ImageLoader.getInstance().displayImage((String) goodsPics.get(0), cartImage1, imageOptions);
                ImageLoader.getInstance().displayImage((String) goodsPics.get(1), cartImage2, imageOptions);
                ImageLoader.getInstance().displayImage((String) goodsPics.get(2), cartImage3, imageOptions);
            }
        }

        //single item data
        goodsNameText = (TextView) findViewById(R.id.tv_goods_name);
        goodsPoint = (TextView) findViewById(R.id.tv_goods_point);
        goodsNum = (TextView) findViewById(R.id.tv_goods_num);
        goodsImage = (ImageView) findViewById(R.id.good_image);
        // The single-item row is always filled from index 0, even when it is hidden in the
        // multi-item case.
        goodsNameText.setText((String) goodsNames.get(0));
        goodsPoint.setText((String) goodsPoints.get(0) + "积分");
        goodsNum.setText("X" + (String) goodsNums.get(0));
        ImageLoader.getInstance().displayImage((String) goodsPics.get(0), goodsImage, imageOptions);

        //address data
        addressLayout = (RelativeLayout) findViewById(R.id.rl_order_address);
        addressText = (TextView) findViewById(R.id.tv_address);
        nameText = (TextView) findViewById(R.id.tv_order_name);
        phoneText = (TextView) findViewById(R.id.tv_order_phone_number);
        zipcodeText = (TextView) findViewById(R.id.tv_order_zipcode);

        // The request is asynchronous. The address views are looked up just above so that they
        // exist before any reply can fill them.
        loadAddressList();

        //add on click event to address layout
        addressLayout.setOnClickListener(new AddressSelectClickListener(this));

        shippingTimeLayout = (RelativeLayout) findViewById(R.id.rl_shipping_time);
        workRadio = (RadioButton) findViewById(R.id.rb_time_work);
        holidayRadio = (RadioButton) findViewById(R.id.rb_time_holiday);
        bothRadio = (RadioButton) findViewById(R.id.rb_time_both);

        bothRadio.setOnClickListener(new CartPayTypeZeroListener(this));
        workRadio.setOnClickListener(new CartPayTypeOneListener(this));
        holidayRadio.setOnClickListener(new CartPayTypeTwoListener(this));

        explainEdit = (EditText) findViewById(R.id.et_receive_explain);

        phoneNum = (TextView) findViewById(R.id.tv_phone_num);
        verifyButton = (Button) findViewById(R.id.btn_verify);
        payButton = (Button) findViewById(R.id.btn_order_pay);
        verifyCodeEdit = (EditText) findViewById(R.id.et_verify_code);
        totalPoint = (TextView) findViewById(R.id.tv_goods_total_point);
        payPoint = (TextView) findViewById(R.id.tv_pay_point);
        // Each line total is count times point, and the product and the sum both go through
        // DecimalCalc. For example, counts "2","1" with points "10.5","3" give 21 + 3 = 24.
        Double total = 0.0;
        for (int j = 0; j < goodsIds.size(); j++) {
            String numText = (String) goodsNums.get(j);
            String pointText = (String) goodsPoints.get(j);
            double lineTotal = DecimalCalc.multiply2(Double.valueOf(numText), Double.valueOf(pointText));
            total = DecimalCalc.add2(total, lineTotal);
        }

        totalPointString = MoneyUtils.formatPriceWithoutZeros(total);
        totalPoint.setText(totalPointString + "积分");
        payPoint.setText(totalPointString + "积分");
        Member member = AppDataManager.getInstance().getMember();
        // The number is masked by keeping the first three characters and everything from index 7
        // onward. For example, 12345678901 becomes "123 **** 8901". The mobile string must be at
        // least 7 characters, or substring throws.
        phoneNum.setText(member.mobile.substring(0, 3) + " **** " + member.mobile.substring(7));
        verifyButton.setOnClickListener(new SendSmsCodeClickListener(this));
        payButton.setOnClickListener(new CartOrderSubmitClickListener(this));
    }

    private void loadAddressList()
    {
        // Queries the addresses of the current member's uid. The reply is handled by
        // CartOrderInfoCallback, which receives this activity.
        AddressListRequest2 request = new AddressListRequest2(AppDataManager.getInstance().getMember().uid);
        // The HttpSubmitTask receives the request and callback first, and only then does
        // HttpManager send the request.
        new HttpSubmitTask(request, new CartOrderInfoCallback(this));
        HttpManager.sendModelRequest(request);

    }

    /**
     * An inner, non-static class, so it can reach the outer verifyButton and getResources. Each
     * tick locks the button, and onFinish unlocks it and restores the original label.
     */
    class CodeCountDownTimer extends CountDownTimer
    {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval)
        {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish()
        {
            verifyButton.setText("发送验证码");
            verifyButton.setTextColor(getResources().getColor(R.color.linkblue));
            verifyButton.setBackgroundResource(R.color.bg_new);
            verifyButton.setClickable(true);
        }

        @Override
        public void onTick(long arg0)
        {
            // Integer division truncates the remaining milliseconds. For example, 59999 ms
            // displays as "59s后重新获取".
            verifyButton.setText(arg0 / 1000 + "s" + "后重新获取");
            verifyButton.setTextColor(getResources().getColor(R.color.c1));
            verifyButton.setBackgroundResource(R.color.btngrey);
            verifyButton.setClickable(false);
        }

    }

    /**
     * The extras are stored by key, so the differing parameter order of nums and points does not
     * matter. onCreate reads the same five keys.
     */
    public static Intent newIntent(Context context, ArrayList goodsIds, ArrayList goodsNames,
                                   ArrayList goodsNums, ArrayList goodsPoints, ArrayList goodsPics)
        {
        Intent intent = new Intent(context, CartOrderPayActivity.class);
        intent.putExtra("goods_id", goodsIds);
        intent.putExtra("goods_name", goodsNames);
        intent.putExtra("goods_num", goodsNums);
        intent.putExtra("goods_point", goodsPoints);
        intent.putExtra("goods_pic", goodsPics);
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        return intent;
    }

    /**
     * requestCode is not checked, so any RESULT_OK result replaces the displayed address and
     * addressId. The data is expected to carry extras with all five keys.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            addressText.setText(data.getExtras().getString("address"));
            nameText.setText(data.getExtras().getString("name"));
            phoneText.setText(data.getExtras().getString("mobile"));
            zipcodeText.setText(data.getExtras().getString("zipcode"));
            addressId = data.getExtras().getString("addressId");
        }
    }
}
