/*
 * Shows an unpaid points order before payment: it reads the goods and order fields from the
 * launching intent, fills the goods, total-points and masked-phone views, and requests the order
 * detail from the server. Paying takes two steps on this screen: the verify button asks the server
 * to send a code for the total points and starts a 60-second resend countdown, then the pay button
 * submits the order id with the typed code. A confirm dialog guards order deletion. Network
 * results reach callback objects that are each given this activity, and the countdown timer is the
 * one object cancelled in onDestroy.
 */
package com.mirero.app.pointunion.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.common.app.BaseActivity;
import com.mirero.app.pointunion.dao.OrderDetail;
import com.mirero.app.pointunion.model.AppDataManager;
import com.mirero.app.pointunion.net.OrderDetailRequest;
import com.mirero.app.pointunion.net.OrderPayRequest;
import com.mirero.app.pointunion.net.PayCodeRequest;
import com.mirero.app.pointunion.net.networkobject.Member;
import com.mirero.app.pointunion.utils.DecimalCalc;
import com.mirero.app.pointunion.utils.MoneyUtils;
import com.mirero.app.pointunion.widget.dialog.ConfirmDialog;
import com.mirero.sdk.imageloader.DisplayOptions;
import com.mirero.sdk.imageloader.ImageLoader;
import com.mirero.sdk.net.http.HttpManager;
import com.mirero.sdk.net.http.HttpSubmitTask;

public class OrderNoPayActivity extends BaseActivity
                               implements View.OnClickListener {
    /**
     * Holds this activity as a Context for toasts, dialogs, resource lookups and string
     * formatting.
     */
    Context activityContext;

    private ImageButton titleLeftButton;
    private TextView titleText;
    private TextView titleRightText;

    private RelativeLayout goodsInfoLayout;

    private LinearLayout physicalGoodsLayout;
    TextView orderNameText;
    TextView orderPhoneText;
    TextView orderAddressText;
    TextView orderZipcodeText;
    TextView orderSendTimeText;
    TextView orderSendExplainText;

    private RelativeLayout virtualGoodsLayout;
    ImageView goodsLabelImage;
    TextView cardOrPhoneText;
    TextView virtualGoodText;

    private ImageView goodsImage;
    private TextView goodsNameText;
    private TextView goodsNumText;
    private TextView goodsPointText;
    private TextView payPointText;
    private TextView phoneNumText;

    private Button verifyButton;
    private Button orderPayButton;
    private EditText verifyCodeEdit;

    private TextView deleteOrderText;

    /**
     * Package-private, like the other unprefixed fields, so helper classes in this package that
     * receive the activity can read and set it.
     */
    OrderDetail orderDetail;

    /**
     * Replaced on each verify click and cancelled in onDestroy, so no later tick updates the
     * button of a destroyed activity.
     */
    CountDownTimer countDownTimer;

    private DisplayOptions imageOptions;

    ConfirmDialog deleteDialog;

    String goodsId;
    String goodsName;
    String goodsNum;
    int deliverType;
    String salePoint;
    String pricePoint;
    String orderId;
    String categoryId;
    String goodsPic;
    /**
     * Pixel size of the h2 dimension, applied to the leading characters of both points labels.
     */
    private int textSizePx;

    /**
     * Package-private handler built around this activity at field initialisation, before onCreate
     * runs.
     */
    Handler handler = new OrderNoPayHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_no_pay);

        activityContext = this;

        // getExtras returns null when the intent carries no extras, so this screen must be started
        // with extras, as newIntent supplies. A missing string extra reads as null and a missing
        // deliver_type reads as 0.
        Bundle orderBundle = getIntent().getExtras();
        goodsId = orderBundle.getString("goods_id");
        goodsName = orderBundle.getString("goods_name");
        deliverType = orderBundle.getInt("deliver_type");
        salePoint = orderBundle.getString("sale_point");
        goodsNum = orderBundle.getString("goods_num");
        orderId = orderBundle.getString("order_id");
        // newIntent puts no category_id extra, so categoryId is null for intents built there.
        categoryId = orderBundle.getString("category_id");
        goodsPic = orderBundle.getString("goods_pic");

        // middleOptions is the shared display setting used when loading the goods picture.
        imageOptions = AppDataManager.getInstance().middleOptions;
        textSizePx = activityContext.getResources().getDimensionPixelSize(
                R.dimen.h2);
        // initViews formats and displays goodsNum, salePoint, deliverType and goodsPic at once, so
        // they must be read before this call.
        initViews();
    }

    /**
     * Returns true to BaseActivity, which decides what the login requirement means; initViews
     * reads getMember().mobile with no null check.
     */
    @Override
    protected boolean requiresLogin() {
        return true;
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void initViews() {
        titleLeftButton = (ImageButton) findViewById(R.id.title_bar_left);
        titleText = (TextView) findViewById(R.id.title_bar_title);
        titleRightText = (TextView) findViewById(R.id.title_bar_right);

        titleText.setText("提交订单");

        titleRightText.setVisibility(View.VISIBLE);
        titleRightText.setText("编辑订单");
        // The back button and the title's right text get dedicated listener classes that receive
        // this activity; the remaining buttons go through onClick below.
        titleLeftButton.setOnClickListener(new OrderNoPayBackClickListener(this));
        titleRightText.setOnClickListener(new PayNowClickListener(this));

        goodsInfoLayout = (RelativeLayout)findViewById(R.id.rl_goods_info);
        goodsInfoLayout.setOnClickListener(new GoodsDetailClickListener(this));
        physicalGoodsLayout = (LinearLayout)findViewById(R.id.ll_physical_goods);
        orderNameText = (TextView) findViewById(R.id.tv_order_name);
        orderPhoneText = (TextView) findViewById(R.id.tv_order_phone_number);
        orderAddressText = (TextView) findViewById(R.id.tv_order_address);
        orderZipcodeText = (TextView) findViewById(R.id.tv_order_zipcode);
        orderSendTimeText = (TextView) findViewById(R.id.tv_order_send_time);
        orderSendExplainText = (TextView) findViewById(R.id.tv_order_send_explain);

        virtualGoodsLayout = (RelativeLayout)findViewById(R.id.rl_virtual_goods);
        goodsLabelImage = (ImageView)findViewById(R.id.iv_goods_label);
        cardOrPhoneText = (TextView) findViewById(R.id.tv_card_or_phone);
        virtualGoodText = (TextView) findViewById(R.id.tv_virtual_good);
        // The detail request is sent before the rest of the views are looked up; its result is
        // handled by OrderNoPayInfoCallback, not here.
        loadOrderDetail();


        // Deliver type 1 ships physical goods; 2 and 3 are virtual goods
        if (deliverType == 1) {
            physicalGoodsLayout.setVisibility(View.VISIBLE);
            virtualGoodsLayout.setVisibility(View.GONE);
        } else if (deliverType == 2){
            physicalGoodsLayout.setVisibility(View.GONE);
            virtualGoodsLayout.setVisibility(View.VISIBLE);
        } else if (deliverType == 3){
            // Types 2 and 3 show the same layout; any other value, including 0 from a missing
            // extra, changes neither layout's visibility.
            physicalGoodsLayout.setVisibility(View.GONE);
            virtualGoodsLayout.setVisibility(View.VISIBLE);
        }

        goodsImage = (ImageView) findViewById(R.id.good_image);
        goodsLabelImage = (ImageView)findViewById(R.id.iv_goods_label);
        goodsNameText = (TextView) findViewById(R.id.tv_goods_name);
        goodsNumText = (TextView) findViewById(R.id.tv_goods_num);
        goodsPointText = (TextView) findViewById(R.id.tv_goods_point);
        cardOrPhoneText = (TextView) findViewById(R.id.tv_card_or_phone);
        virtualGoodText = (TextView) findViewById(R.id.tv_virtual_good);

        payPointText = (TextView) findViewById(R.id.tv_pay_point);
        phoneNumText = (TextView) findViewById(R.id.tv_phone_num);

        verifyButton = (Button) findViewById(R.id.btn_verify);
        deleteOrderText = (TextView) findViewById(R.id.tv_delete_order);
        orderPayButton = (Button) findViewById(R.id.btn_order_pay);

        verifyCodeEdit = (EditText)findViewById(R.id.et_verify_code);



        // All three share onClick, which tells them apart by view id.
        verifyButton.setOnClickListener(this);
        deleteOrderText.setOnClickListener(this);
        orderPayButton.setOnClickListener(this);

        // Total points are quantity times unit points. For example, goods_num "2" and sale_point
        // "150" give 300 before MoneyUtils formats it. Both extras must parse as numbers, because
        // Double.valueOf throws on null or non-numeric text.
        pricePoint = MoneyUtils.formatPriceWithoutZeros(DecimalCalc.multiply2(
                Double.valueOf(goodsNum), Double.valueOf(salePoint)));

        ImageLoader.getInstance().displayImage(goodsPic, goodsImage, imageOptions);
        goodsNameText.setText(goodsName);
        goodsNumText.setText("X" + goodsNum);

        // The goods_price_point format receives the unit points, and the span sets the first
        // salePoint.length() characters of the result to textSizePx. EXCLUSIVE_INCLUSIVE means
        // text inserted at the span's end also takes that size. salePoint must be non-null here or
        // length() throws.
        final SpannableString pointSpannable = new SpannableString(activityContext.getString(R.string.goods_price_point, salePoint));
        pointSpannable.setSpan(new AbsoluteSizeSpan(textSizePx), 0,
                salePoint.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        goodsPointText.setText(pointSpannable);

        // Same pattern for the total: with pricePoint "300", the first three characters of the
        // formatted string get the larger size.
        final SpannableString pricePointSpannable = new SpannableString(activityContext.getString(R.string.goods_price_point, pricePoint));
        pricePointSpannable.setSpan(new AbsoluteSizeSpan(textSizePx), 0,
                pricePoint.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        payPointText.setText(pricePointSpannable);


        // Show the mobile number with its middle digits masked
        Member myMember = AppDataManager.getInstance().getMember();
        // The mobile must have at least 7 characters or substring throws. An 11-digit number keeps
        // its first 3 and last 4 digits, so 12345678901 becomes "123 **** 8901".
        phoneNumText.setText(myMember.mobile.substring(0, 3) + " **** " + myMember.mobile.substring(7));
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
        case R.id.btn_verify:
            // A new 60-second timer with one-second ticks replaces the field on each click. The
            // button is greyed and made unclickable by the timer's ticks, not here.
            countDownTimer = new ResendTimer(60000, 1000);
            countDownTimer.start();

            // Sends the member's mobile together with the formatted total pricePoint.
            PayCodeRequest codeRequest = new PayCodeRequest(
                    AppDataManager.getInstance().getMember().mobile,
                    pricePoint);
            // The submit task is built with the request and its callback before sendModelRequest
            // dispatches the request, the same order used for every request in these files; the
            // result goes to QueryResultCallback.
            new HttpSubmitTask(codeRequest, new QueryResultCallback(this));
            HttpManager.sendModelRequest(codeRequest);
            break;
        case R.id.btn_order_pay:
            // Only an exactly empty field is rejected, so whitespace reaches the server; break
            // leaves the switch before the loading indicator or any request starts.
            if(verifyCodeEdit.getText().toString().equals("")){
                Toast.makeText(activityContext, "验证码不可为空", Toast.LENGTH_LONG).show();
                break;
            }
            // showLoading comes from BaseActivity and runs before the pay request is sent; the pay
            // result goes to PayResultCallback.
            showLoading();
            OrderPayRequest payRequest = new OrderPayRequest(
                    orderId,
                    verifyCodeEdit.getText().toString());
            new HttpSubmitTask(payRequest, new PayResultCallback(this));
            HttpManager.sendModelRequest(payRequest);
            break;
        case R.id.tv_delete_order:
            // A fresh dialog is built on each click. Cancel has no listener, and confirm hands off
            // to DeleteOrderDialogListener with this activity.
            deleteDialog = new ConfirmDialog(activityContext);
            deleteDialog.setTitle("提示信息");
            deleteDialog.setMessage("确认要删除这笔订单吗？");
            deleteDialog.setIconVisibility(View.GONE);
            deleteDialog.setNegativeButton(R.string.cancel, null);
            deleteDialog.setPositiveButton(R.string.confirm, new DeleteOrderDialogListener(this));
            deleteDialog.create().show();
            break;
        default:
        break;
    }
    }

    /**
     * Builds the intent that onCreate reads, so each key here must match a getString or getInt
     * there. goodsNum and salePoint must be numeric text, because initViews parses them with
     * Double.valueOf.
     */
    public static Intent newIntent(final Context context, final String goodsId, final String goodsName, final String goodsNum,
            final int deliverType, final String salePoint, final String orderId, final String goodsUrl) {
        final Intent intent = new Intent(context, OrderNoPayActivity.class);
        intent.putExtra("goods_id", goodsId);
        intent.putExtra("goods_name", goodsName);
        intent.putExtra("goods_num", goodsNum);
        intent.putExtra("deliver_type", deliverType);
        intent.putExtra("sale_point", salePoint);
        intent.putExtra("order_id", orderId);
        intent.putExtra("goods_pic", goodsUrl);
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        return intent;
    }

    private void loadOrderDetail() {
        final OrderDetailRequest request = new OrderDetailRequest(orderId);
        new HttpSubmitTask(request, new OrderNoPayInfoCallback(this));
        HttpManager.sendModelRequest(request);
    }

    /**
     * Counts down before a new verification code can be requested.
     */
    class ResendTimer extends CountDownTimer{

        public ResendTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);

        }

        /**
         * Restores the send label, its colours and clickability once the full duration has passed.
         */
        @Override
        public void onFinish() {
            verifyButton.setText("发送验证码");
            verifyButton.setTextColor(getResources().getColor(R.color.linkblue));
            verifyButton.setBackgroundResource(R.color.bg_new);
            verifyButton.setClickable(true);
        }

        /**
         * Shows whole seconds left, so 59400 ms left reads 59. The button stays grey and
         * unclickable until onFinish.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            verifyButton.setText(String.valueOf(millisUntilFinished / 1000) + "s后重新获取");
            verifyButton.setTextColor(getResources().getColor(R.color.c1));
            verifyButton.setBackgroundResource(R.color.btngrey);
            verifyButton.setClickable(false);
        }
    }
}
