/*
 * Builds the order confirmation screen for a product paid with points, for either a new order or a
 * change to an existing one. The launching intent, made by buildIntent or buildChangeIntent,
 * supplies goods id, name, delivery type, unit points, quantity, order id, category, picture and
 * an is_change flag. initViews shows the product and computes the total points. For type 1 it
 * shows the delivery-address section, and for types 2 and 3 a phone or card entry. Quantity,
 * receive-time, SMS and submit actions are handled by listener classes that get this activity and
 * work on its package-visible fields. Network replies go to separate callback classes, and the
 * chosen address comes back through onActivityResult.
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
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.common.app.BaseActivity;
import com.mirero.app.pointunion.model.AppDataManager;
import com.mirero.app.pointunion.model.entity.Product;
import com.mirero.app.pointunion.net.AddressListRequest2;
import com.mirero.app.pointunion.net.OrderDetailRequest;
import com.mirero.app.pointunion.net.OrderIdRequest;
import com.mirero.app.pointunion.net.networkobject.Member;
import com.mirero.app.pointunion.utils.DecimalCalc;
import com.mirero.app.pointunion.utils.MoneyUtils;
import com.mirero.sdk.imageloader.DisplayOptions;
import com.mirero.sdk.imageloader.ImageLoader;
import com.mirero.sdk.net.http.HttpManager;
import com.mirero.sdk.net.http.HttpSubmitTask;

public class OrderCreateAndPayActivity extends BaseActivity{

    Context context;
    
    String goodsId;// 货品id
    String goodsName;// 货品名称
    int deliverType;// 发货类型(1,实体商品;2,手机充值;3,卡充值)
    String salePoint;// 货品积分
    
    ImageView goodsNumAddView;
    ImageView goodsNumMinusView;
    /**
     * Starts at 1 but is overwritten in onCreate from the goods_num extra, e.g. "1" from
     * buildIntent gives 1.
     */
    int goodsCount = 1;
    TextView payPointText;
    private TextView phoneNumText;
    TextView addressText;
    TextView orderNameText;
    TextView orderPhoneText;
    TextView orderZipcodeText;
    EditText goodsNumEdit;
    
    int receiveTime = 0;
    private Button verifyButton;
    private Button payButton;
    
    RadioButton workTimeRadio;
    RadioButton holidayTimeRadio;
    RadioButton bothTimeRadio;
    
    EditText receiveExplainEdit;
    
    Product goodsEntity;
    CountDownTimer verifyCodeTimer;
    private ImageButton titleBarLeftButton;
    private TextView titleText;
    private TextView goodsNameText;
    private TextView goodsPointText;
    private RelativeLayout virtualGoodLayout;
    private TextView virtualGoodLabel;
    private TextView virtualGoodText;
    private RelativeLayout addressLayout;
    private RelativeLayout shippingTimeLayout;
    
    Handler handler = new OrderCreateAndPayHandler(this);
    /**
     * Set in initViews to the formatted product of quantity and unit points, and shown in
     * payPointText.
     */
    String totalPoints;
    
    EditText verifyCodeEdit;
    EditText cardOrPhoneEdit;
    
    String isChange;
    String orderId;
    String categoryId;
    String goodsNum;
    String addressId;
    private String goodsPic;
    private DisplayOptions displayOptions;
    private ImageView goodImageView;
    
    /**
     * Pixel size of the h0 dimension. It is used as the absolute text size of the point numbers,
     * not for the picture.
     */
    int goodsImageSize;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_order_create_and_pay);
        // Every key read below is set by both buildIntent and buildChangeIntent, so the activity
        // expects to be launched with one of them.
        Bundle bundle = this.getIntent().getExtras();
        goodsId = bundle.getString("goods_id");
        goodsName = bundle.getString("goods_name");
        deliverType = bundle.getInt("deliver_type");
        salePoint = bundle.getString("sale_point");
        goodsNum = bundle.getString("goods_num");
        orderId = bundle.getString("order_id");
        categoryId = bundle.getString("category_id");
        isChange = bundle.getString("is_change");
        goodsPic = bundle.getString("goods_pic");
        
        displayOptions = AppDataManager.getInstance().middleOptions;
        // Integer.valueOf throws NumberFormatException if goods_num is not a whole number.
        goodsCount = Integer.valueOf(goodsNum);
        goodsImageSize = context.getResources().getDimensionPixelSize(R.dimen.h0);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the plus and minus controls every time the screen comes back to the
        // foreground.
        goodsNumAddView.setEnabled(true);
        goodsNumMinusView.setEnabled(true);
    }

    class VerifyCodeTimer extends CountDownTimer {

        /**
         * Both arguments go straight to CountDownTimer: total run time and tick spacing, in
         * milliseconds.
         */
        public VerifyCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millis) {
            // Whole seconds left come from integer division, e.g. 59500 ms shows "59s". The button
            // stays grey and unclickable for the whole countdown.
            verifyButton.setText((millis / 1000) + "s后重新获取");
            verifyButton.setTextColor(getResources().getColor(R.color.c1));
            verifyButton.setBackgroundResource(R.color.btngrey);
            verifyButton.setClickable(false);
        }

        @Override
        public void onFinish() {
            // Restores the send-code label, colours and clickability so a new code can be
            // requested.
            verifyButton.setText("发送验证码");
            verifyButton.setTextColor(getResources().getColor(R.color.linkblue));
            verifyButton.setBackgroundResource(R.color.bg_new);
            verifyButton.setClickable(true);
        }
    }

    @Override
    protected boolean requiresLogin() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops further ticks from touching the button after the activity is gone;
        // the timer may never have been created, hence the null check.
        if (verifyCodeTimer != null) {
            verifyCodeTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Despite its name, this asks for the current member's address list (AddressListRequest2),
     * with DefaultEntryCallback handling the reply. It is only called for physical goods.
     */
    private void loadMemberInfo() {
        AddressListRequest2 request = new AddressListRequest2(
                AppDataManager.getInstance().getMember().uid);

        new HttpSubmitTask(request, new DefaultEntryCallback(this));

        HttpManager.sendModelRequest(request);        
        
    }
    
    private void initViews() {
        titleBarLeftButton = (ImageButton) findViewById(R.id.title_bar_left);
        titleText = (TextView) findViewById(R.id.title_bar_title);
        goodsNameText = (TextView) findViewById(R.id.tv_goods_name);
        goodsPointText = (TextView) findViewById(R.id.tv_goods_point);
        goodsNumAddView = (ImageView) findViewById(R.id.iv_goods_num_add);
        goodsNumMinusView = (ImageView) findViewById(R.id.iv_goods_num_mins);
        goodsNumEdit = (EditText) findViewById(R.id.et_goods_num);
        payPointText = (TextView) findViewById(R.id.tv_pay_point);
        phoneNumText = (TextView) findViewById(R.id.tv_phone_num);
        addressText = (TextView) findViewById(R.id.tv_address);
        orderNameText = (TextView) findViewById(R.id.tv_order_name);
        orderPhoneText = (TextView) findViewById(R.id.tv_order_phone_number);
        orderZipcodeText = (TextView) findViewById(R.id.tv_order_zipcode);
        verifyButton = (Button) findViewById(R.id.btn_verify);
        payButton = (Button) findViewById(R.id.btn_order_pay);
        
        workTimeRadio = (RadioButton) findViewById(R.id.rb_time_work);
        holidayTimeRadio = (RadioButton) findViewById(R.id.rb_time_holiday);
        bothTimeRadio = (RadioButton) findViewById(R.id.rb_time_both);
        
        receiveExplainEdit = (EditText) findViewById(R.id.et_receive_explain);
        cardOrPhoneEdit = (EditText) findViewById(R.id.et_card_or_phone);
        verifyCodeEdit = (EditText) findViewById(R.id.et_verify_code);
        virtualGoodLayout = (RelativeLayout) findViewById(R.id.rl_virtual_good);
        virtualGoodLabel = (TextView) findViewById(R.id.tv_virtual_good_label);
        virtualGoodText = (TextView) findViewById(R.id.tv_virtual_good);
        addressLayout = (RelativeLayout) findViewById(R.id.rl_order_address);
        shippingTimeLayout = (RelativeLayout) findViewById(R.id.rl_shipping_time);
        goodImageView = (ImageView) findViewById(R.id.good_image);
        
        ImageLoader.getInstance().displayImage(goodsPic, goodImageView, displayOptions);
        // Type 1 shows the address and shipping-time sections and loads addresses. Types 2 and 3
        // hide them and show the virtual-goods entry, prefilled with the member's mobile or card
        // number. Any other value runs no branch, so the sections keep their layout visibility.
        if (deliverType == 1) {
            addressLayout.setVisibility(View.VISIBLE);
            addressLayout.setOnClickListener(new OpenAddressListClickListener(this));

            shippingTimeLayout.setVisibility(View.VISIBLE);
            virtualGoodLayout.setVisibility(View.GONE);
            loadMemberInfo();
        } else if (deliverType == 2) {
            addressLayout.setVisibility(View.GONE);
            shippingTimeLayout.setVisibility(View.GONE);
            virtualGoodLayout.setVisibility(View.VISIBLE);
            virtualGoodLabel.setText(getString(R.string.deliver_phone_label));
            cardOrPhoneEdit.setText(AppDataManager.getInstance().getMember().mobile);
            virtualGoodText.setText(getString(R.string.deliver_phone));
        } else if (deliverType == 3) {
            addressLayout.setVisibility(View.GONE);
            shippingTimeLayout.setVisibility(View.GONE);
            virtualGoodLayout.setVisibility(View.VISIBLE);
            virtualGoodLabel.setText(getString(R.string.deliver_card_label));
            cardOrPhoneEdit.setText(AppDataManager.getInstance().getMember().cardNo);
            virtualGoodText.setText(getString(R.string.deliver_card));
        }
        
        titleBarLeftButton.setOnClickListener(new OrderCreateBackClickListener(this));
        

        
        Member member = AppDataManager.getInstance().getMember();
        // Keeps the first three and last characters from index 7, e.g. "13800001234" becomes "138
        // **** 1234". A number shorter than 7 characters makes substring throw.
        phoneNumText.setText(member.mobile.substring(0, 3) + " **** " + member.mobile.substring(7));
        

        goodsNameText.setText(goodsName);// 显示商品名称
        SpannableString ss = new SpannableString(context.getString(
                R.string.goods_price_point, salePoint));
        // The size span covers only the first salePoint.length() characters. It therefore enlarges
        // just the number when the goods_price_point format places the value at the start.
        ss.setSpan(new AbsoluteSizeSpan(goodsImageSize), 0, salePoint.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        goodsPointText.setText(ss);

        titleText.setText("提交订单");
        goodsNumEdit.setText(goodsNum);
        // Multiplies quantity by unit points with DecimalCalc.multiply2, then drops trailing
        // zeros. For example, quantity "2" and 150 points give 300 before formatting.
        totalPoints = MoneyUtils.formatPriceWithoutZeros(DecimalCalc.multiply2(
                Double.valueOf(goodsNum), Double.valueOf(salePoint)));
        SpannableString payPointNum = new SpannableString(context.getString(
                R.string.goods_price_point, totalPoints));
        // Sized over totalPoints.length() characters, in the same way as the unit price above.
        payPointNum.setSpan(new AbsoluteSizeSpan(goodsImageSize), 0,
                totalPoints.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        payPointText.setText(payPointNum);
        
        
        // Each listener gets this activity and reads or updates its fields, such as goodsCount,
        // receiveTime, totalPoints and addressId, directly.
        goodsNumEdit.addTextChangedListener(new QuantityTextWatcher(this));

        goodsNumAddView.setOnClickListener(new QuantityIncreaseClickListener(this));
   
        goodsNumMinusView.setOnClickListener(new QuantityDecreaseClickListener(this));
        
        bothTimeRadio.setOnClickListener(new OptionZeroClickListener(this));
        workTimeRadio.setOnClickListener(new OptionOneClickListener(this));
        holidayTimeRadio.setOnClickListener(new SelectOptionTwoClickListener(this));
        verifyButton.setOnClickListener(new SendSmsClickListener(this));
        payButton.setOnClickListener(new SubmitOrderClickListener(this));
        
        // Only buildChangeIntent sets "1", so only a change of an existing order fetches its
        // details here, with OrderDetailCallback handling the reply.
        if(isChange.equals("1")){
            OrderDetailRequest request = new OrderDetailRequest(orderId);

            new HttpSubmitTask(request, new OrderDetailCallback(this));
            HttpManager.sendModelRequest(request);  
        }
    }


   
    /**
     * Builds the OrderIdRequest from the orderId field and sends it, with OrderUpdateCallback
     * handling the reply.
     */
    final void requestOrderInfo(final String orderId) {
        OrderIdRequest request = new OrderIdRequest(this.orderId);

        new HttpSubmitTask(request, new OrderUpdateCallback(this));

        HttpManager.sendModelRequest(request);
    }
    
    /**
     * New-order launch: quantity is fixed at "1", order_id is empty and is_change is "0", so no
     * order details are fetched.
     */
    public static Intent buildIntent(Context context,String goodsId,String goodsName,int deliverType, String salePoint,String categoryId,String goodsPic){
        Intent intent = new Intent(context,OrderCreateAndPayActivity.class);
        intent.putExtra("goods_id", goodsId);
        intent.putExtra("goods_name", goodsName);
        intent.putExtra("goods_num", "1");
        intent.putExtra("deliver_type", deliverType);
        intent.putExtra("sale_point", salePoint);
        intent.putExtra("order_id", "");
        intent.putExtra("category_id",categoryId);
        intent.putExtra("goods_pic",goodsPic);
        intent.putExtra("is_change", "0");
        
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        
        return intent;
    }
    
    /**
     * Change-order launch: carries the existing quantity and order id, and is_change "1" makes
     * initViews fetch that order's details.
     */
    public static Intent buildChangeIntent(Context context,String goodsId,String goodsName,String goodsNum,int deliverType, String salePoint,String categoryId,String orderId,String goodsPic){
        Intent intent = new Intent(context,OrderCreateAndPayActivity.class);
        intent.putExtra("goods_id", goodsId);
        intent.putExtra("goods_name", goodsName);
        intent.putExtra("goods_num", goodsNum);
        intent.putExtra("deliver_type", deliverType);
        intent.putExtra("sale_point", salePoint);
        intent.putExtra("order_id", orderId);
        intent.putExtra("category_id", categoryId);
        intent.putExtra("goods_pic",goodsPic);
        intent.putExtra("is_change", "1");
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        
        return intent;
    }
    
    @Override  
    protected void onActivityResult(int requestCode, int resultCode, Intent data) 
    {  
        // Any result with RESULT_OK is treated as an address choice, whatever its requestCode. Its
        // extras must carry address, name, mobile, zipcode and addressId.
        if(resultCode == RESULT_OK)  
        {  
            addressText.setText(data.getExtras().getString("address"));
            orderNameText.setText(data.getExtras().getString("name"));
            orderPhoneText.setText(data.getExtras().getString("mobile"));
            orderZipcodeText.setText(data.getExtras().getString("zipcode"));
            // The chosen address id is kept in addressId, which stays null until an address is
            // picked.
            addressId = data.getExtras().getString("addressId");
        }  
    }  
    
    
}
