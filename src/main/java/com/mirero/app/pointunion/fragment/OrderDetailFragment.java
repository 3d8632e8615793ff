/*
 * Shows one order's details. createContentView reads the order id, status, picture, count, point
 * cost and order type from the fragment arguments and looks up the views; onResume then calls
 * loadData, which queries the DataProvider for the order's rows. When the base class delivers a
 * cursor, onCursorLoaded reads columns by fixed index into fields and fills the header views and
 * point total. bindOrderFields then picks a layout from the cursor's type code: a shipped item
 * with recipient and delivery details, or one of three virtual kinds that hide the address
 * section. Model responses arriving through onEvent go to onModelLoaded.
 */
package com.mirero.app.pointunion.fragment;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.common.app.BaseDetailModelFragment;
import com.mirero.app.pointunion.model.AppDataManager;
import com.mirero.app.pointunion.model.detail.OrderDetailModel;
import com.mirero.app.pointunion.provider.DataProvider;
import com.mirero.app.pointunion.utils.DecimalCalc;
import com.mirero.app.pointunion.utils.MoneyUtils;
import com.mirero.sdk.imageloader.DisplayOptions;
import com.mirero.sdk.imageloader.ImageLoader;

public class OrderDetailFragment  extends BaseDetailModelFragment {
    private Context context;
    
    /**
     * orderId, orderType, orderStatus, goodPic, goodPoint and goodNum come from the arguments;
     * prizeName and virtualMobile come from the cursor. orderType only decides whether points are
     * shown, while typeCode below decides which section bindOrderFields shows.
     */
    String orderId;
    private int orderType;
    private int orderStatus;
    private String prizeName;
    private String virtualMobile;
    private String goodPic;
    private String goodPoint;
    private String goodNum;
    
    /**
     * Set by onCursorLoaded and read by bindOrderFields. All of them are strings, including
     * typeCode, which is parsed as an integer.
     */
    private String typeCode;
    private String recipientName;
    private String recipientAddress;
    private String recipientMobile;
    private String recipientZipCode;
    private String receiveExplain;
    private String receiveTime;
    private String expressCompany;
    private String expressNum;
    
    private RelativeLayout paySuccessLayout,deliveryInfoLayout,orderAddressLayout;
    private LinearLayout virtualGoodsLayout,deliveryExplainLayout;
    
    private DisplayOptions imageOptions;
    
    private TextView statusText;
    private TextView contentText;
    private TextView numText;
    private TextView pointText;
    private ImageView goodsImage;
    private TextView orderIdText,orderTimeText,expressCompanyText,expressNumText;
    private TextView recipientNameText,phoneText,addressText,zipCodeText;
    private TextView receiveTimeText,receiveExplainText;
    private TextView virtualGoodsTitleText,messageExplainText,virtualMobileText,virtualLabelText;
    private Button supplyAddressButton;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        // The shared middle-size display options from AppDataManager, used when showing the goods
        // picture.
        imageOptions = AppDataManager.getInstance().middleOptions;
    }

    @Override
    protected View createContentView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout root's layout parameters are not resolved
        // against a container.
        View v = inflater.inflate(R.layout.fragment_order_detail,null);
        
        // getArguments() must be non-null, so the fragment has to be created with a bundle. A
        // missing int key reads as 0 and a missing string key as null, which later parsing of
        // good_point or good_num would not accept.
        orderId=getArguments().getString("order_id");
        orderStatus=getArguments().getInt("order_status");
        goodPic=getArguments().getString("good_pic");
        goodNum=getArguments().getString("good_num");
        goodPoint=getArguments().getString("good_point");
        orderType = getArguments().getInt("order_type");
        
        statusText=(TextView)v.findViewById(R.id.order_status);
        goodsImage=(ImageView)v.findViewById(R.id.order_image);
        contentText=(TextView)v.findViewById(R.id.order_content);
        goodsImage=(ImageView)v.findViewById(R.id.order_image);
        numText=(TextView)v.findViewById(R.id.order_num);
        pointText=(TextView)v.findViewById(R.id.order_point);
        
        orderAddressLayout=(RelativeLayout)v.findViewById(R.id.rl_order_address);
        deliveryInfoLayout=(RelativeLayout)v.findViewById(R.id.ll_delivery_info);
        paySuccessLayout=(RelativeLayout)v.findViewById(R.id.rl_pay_success);
        deliveryExplainLayout=(LinearLayout)v.findViewById(R.id.ll_delivery_explain);
        virtualGoodsLayout=(LinearLayout)v.findViewById(R.id.ll_virtual_goods);
        
        orderIdText=(TextView)v.findViewById(R.id.tv_order_id);
        orderTimeText=(TextView)v.findViewById(R.id.tv_order_time);
        expressCompanyText=(TextView)v.findViewById(R.id.tv_express_company);
        expressNumText=(TextView)v.findViewById(R.id.tv_express_num);
        
        recipientNameText=(TextView)v.findViewById(R.id.tv_order_name);
        addressText=(TextView)v.findViewById(R.id.tv_order_address);
        phoneText=(TextView)v.findViewById(R.id.tv_order_phone_number);
        zipCodeText=(TextView)v.findViewById(R.id.tv_order_zipcode);
        receiveTimeText=(TextView)v.findViewById(R.id.tv_recive_time);
        receiveExplainText=(TextView)v.findViewById(R.id.tv_receive_explain);
        messageExplainText=(TextView)v.findViewById(R.id.tv_message_explain);
        
        virtualGoodsTitleText=(TextView)v.findViewById(R.id.tv_virtual_goods_title);
        virtualMobileText=(TextView)v.findViewById(R.id.tv_virtual_mobile);
        virtualLabelText=(TextView)v.findViewById(R.id.tv_virtual_label);
        supplyAddressButton=(Button)v.findViewById(R.id.btn_order_supply_address);
       
        return v;
    }

    @Override
    protected void loadData(boolean fromRefresh, boolean isSilent) {
        // The refresh path matches the orderId column with a null projection and no sort order.
        // The other path matches OrderItemId with OrderDetailModel.PROJECTIONS. Both bind the same
        // orderId value as the only selection argument.
        if (fromRefresh) {
            StringBuffer selection = new StringBuffer();
            selection.append("orderId").append(" =?");
            String[] selectionArgs = {orderId};
            startQueryOrUpdate(
                    fromRefresh,
                    false,
                    DataProvider.getUri(OrderDetailModel.class, false),
                    null,
                    selection.toString(),
                    selectionArgs,
                    null);
        } else {
            StringBuffer selection = new StringBuffer();
            selection.append("OrderItemId").append(" =?");
            String[] selectionArgs = {orderId};
            
            StringBuffer orderBy = new StringBuffer();
            
            // LIMIT 1 rides on the sort-order string, so the query returns at most the first row
            // by _ID: the clause becomes "_id ASC LIMIT 1".
            orderBy.append(BaseColumns._ID).append(" ASC").append(" LIMIT 1");
            
            startQueryOrUpdate(
                    fromRefresh,
                    false,
                    DataProvider.getUri(OrderDetailModel.class, false, isSilent),
                    OrderDetailModel.PROJECTIONS,
                    selection.toString(),
                    selectionArgs,
                    orderBy.toString());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        // Every resume calls loadData(true, false), so the refresh path runs each time the screen
        // is shown.
        loadData(true, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    protected void onCursorLoaded(Cursor cursor) {
        // Columns are read by fixed position, so these indexes must match the column order of the
        // cursor the base class passes in; adding or reordering columns shifts every value shown.
        statusText.setText(cursor.getString(9));
        contentText.setText(cursor.getString(4));
        // The count comes from the arguments, not the cursor: good_num "3" displays as "x3".
        numText.setText("x"+goodNum);
        ImageLoader.getInstance().display(goodPic, goodsImage, imageOptions);
        
        orderIdText.setText(orderId);
        orderTimeText.setText(cursor.getString(5));
     
        // These values are only stored here; bindOrderFields, called at the end, decides which of
        // them reach the views.
        typeCode = cursor.getString(7);
        expressCompany = cursor.getString(18);
        expressNum = cursor.getString(17);
        recipientName =cursor.getString(19);
        recipientAddress =cursor.getString(14);
        recipientMobile= cursor.getString(12);
        recipientZipCode=cursor.getString(20);
        receiveTime = cursor.getString(15);
        receiveExplain = cursor.getString(13);
        virtualMobile = cursor.getString(11);
        
        // Order type 2 has no point cost to show
        if(orderType == 2){
        	pointText.setText("");
        }else{
        	// Total points are the per-item points times the count, both parsed from argument
        	// strings, so a null or non-numeric value throws. For example, good_point "50" and
        	// good_num "2" give 100.0, which MoneyUtils formats before a fixed suffix is appended.
        	pointText.setText(MoneyUtils.formatPriceWithoutZeros(DecimalCalc.multiply2(Double.valueOf(goodPoint).doubleValue(),Double.valueOf(goodNum).doubleValue()))+"  \u79ef\u5206");
        }
        prizeName = cursor.getString(6);
        // Must run after every field above is set, since it reads typeCode, the recipient values,
        // virtualMobile and prizeName.
        bindOrderFields();
    }
    
    
    private void bindOrderFields() {
        // Integer.valueOf throws if typeCode is null or not numeric. Codes other than 1 to 4 match
        // no case and leave every section as inflated.
        switch(Integer.valueOf(typeCode)) {
        case 1:
            // A null name or address throws here. The supply button ends up visible when
            // either the name or the address is empty.
            if(!recipientName.equals("")){
            	recipientNameText.setText(recipientName);
            	supplyAddressButton.setVisibility(View.GONE);
            }else{
            	recipientNameText.setText("\u672a\u586b\u5199");
            	supplyAddressButton.setVisibility(View.VISIBLE);
            }
            if(!recipientAddress.equals("")){
            	addressText.setText(recipientAddress);
            	supplyAddressButton.setVisibility(recipientName.equals("") ? View.VISIBLE : View.GONE);
            }else{
            	addressText.setText("\u672a\u586b\u5199");
            	supplyAddressButton.setVisibility(View.VISIBLE);
            }
            
            // The listener is attached whatever the button's visibility, so it works whenever the
            // button is shown.
            supplyAddressButton.setOnClickListener(new OrderSupplyAddressClickListener(OrderDetailFragment.this));
            phoneText.setText(recipientMobile);
            zipCodeText.setText(recipientZipCode);
            
            // Status 2 hides the delivery info and explanation and shows the pay-success section.
            // Other statuses only fill the delivery texts and leave those sections' visibility
            // unchanged.
            if(orderStatus==2){
            	deliveryInfoLayout.setVisibility(View.GONE);
            	paySuccessLayout.setVisibility(View.VISIBLE);
                deliveryExplainLayout.setVisibility(View.GONE);
            }else{ 
		      	expressCompanyText.setText(expressCompany);
		      	expressNumText.setText(expressNum);
		      	receiveTimeText.setText(receiveTime);
		      	receiveExplainText.setText(receiveExplain);
            }
            
            break;
        // Cases 2 to 4 all show the virtual section and hide the address and delivery explanation.
        // They differ in which value fills virtualMobileText and in the fixed title text.
        case 2:
        	virtualGoodsLayout.setVisibility(View.VISIBLE);
        	orderAddressLayout.setVisibility(View.GONE);
        	deliveryExplainLayout.setVisibility(View.GONE);
        	// Case 2 shows the message explanation and puts the recipient mobile in the virtual
        	// mobile field.
        	messageExplainText.setVisibility(View.VISIBLE);
        	virtualMobileText.setText(recipientMobile);
        	virtualGoodsTitleText.setText("\u60a8\u5151\u6362\u7684\u865a\u62df\u5546\u54c1\u5c06\u901a\u8fc7\u77ed\u4fe1\u53d1\u9001\u5230\u60a8\u7684\u624b\u673a\u4e0a");
        	break;
        case 3:
        	virtualGoodsLayout.setVisibility(View.VISIBLE);
        	orderAddressLayout.setVisibility(View.GONE);
        	deliveryExplainLayout.setVisibility(View.GONE);
        	// Case 3 leaves the message explanation's visibility unchanged. It prefers
        	// virtualMobile and falls back to recipientMobile when virtualMobile is empty; a null
        	// virtualMobile throws at equals.
        	virtualLabelText.setText("\u4f1a\u5458\u5361\u53f7/\u624b\u673a\u53f7");
        	if(!virtualMobile.equals("")){
        		virtualMobileText.setText(virtualMobile);
        	}else{
        		virtualMobileText.setText(recipientMobile);
        	}
        	virtualGoodsTitleText.setText("\u60a8\u5151\u6362\u7684\u5546\u54c1\u5df2\u5145\u5165\u4f1a\u5458\u5361");
        	break;
        case 4:
        	virtualGoodsLayout.setVisibility(View.VISIBLE);
        	orderAddressLayout.setVisibility(View.GONE);
        	deliveryExplainLayout.setVisibility(View.GONE);
        	// Case 4 hides the message explanation and shows the prize name in the virtual mobile
        	// field.
        	messageExplainText.setVisibility(View.GONE);
        	virtualMobileText.setText(prizeName);
        	virtualGoodsTitleText.setText("\u60a8\u62bd\u4e2d\u7684\u5956\u54c1\u5df2\u7ecf\u5b58\u5165\u60a8\u7684\u8d26\u6237");
        	break;
        }
    }
    

    
    @Override
    protected Class getModelClass() {
        // Names the response type this fragment works with, the same type onEvent receives.
        return OrderDetailModel.Response.class;
    }

    /**
     * Hands a loaded OrderDetailModel response to the base class through onModelLoaded.
     */
    public void onEvent(OrderDetailModel.Response m) {
        onModelLoaded(m);
    }

    @Override
    protected void initViews(LayoutInflater inflater, View contentView) {
    }

}
