/*
 * Edits an existing delivery address that arrives in the launching intent under the key
 * "OrderAddressInfo". onCreate keeps that object and its district id, then initViews fills the
 * form from it and attaches listener objects built with this activity. saveAddress builds an
 * AddressRequest from the current form values, the logged-in member's uid, districtId and the
 * address id, and deleteAddress builds an AddressDeleteRequest from the uid and address id. Each
 * wraps its request in an HttpSubmitTask with a callback and then sends it through HttpManager.
 * executeRequest does the same for any ApiRequest and passes a type code to its callback, while
 * showAreaPopup and hideKeyboard support the area picker.
 */
package com.mirero.app.pointunion.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.adapter.CategorySelectAdapter;
import com.mirero.app.pointunion.common.app.BaseActivity;
import com.mirero.app.pointunion.model.AppDataManager;
import com.mirero.app.pointunion.model.entity.OrderAddressInfo;
import com.mirero.app.pointunion.net.AddressDeleteRequest;
import com.mirero.app.pointunion.net.AddressRequest;
import com.mirero.app.pointunion.net.ApiRequest;
import com.mirero.sdk.net.http.HttpManager;
import com.mirero.sdk.net.http.HttpSubmitTask;

import java.util.List;

public class EditAddressActivity extends BaseActivity {
    private LinearLayout deleteLayout;
    private TextView areaLabel;
    private TextView saveView;
    private TextView titleView;
    private ImageButton leftButton;
    private OrderAddressInfo addressInfo;
    
    /**
     * Fields without private are package-visible, so classes in this package, such as the listener
     * and callback classes created with this activity, can reach them.
     */
    Context context;
	EditText nameInput;
	EditText mobileInput; 
	EditText zipCodeInput;
	TextView addressView;
	EditText addressDetailInput;
	CheckBox defaultCheckBox;
    
    PopupWindow areaPopup;
	ListView provinceListView;
	ListView cityListView;
	ListView districtListView;
	
    CategorySelectAdapter provinceAdapter;
    CategorySelectAdapter cityAdapter;
    CategorySelectAdapter districtAdapter;
	
    public List provinceItems;
    public List cityItems;
    public List districtItems;
    
    String errorMessage;
    /**
     * Replaced in onCreate by the incoming address's district id, and sent as-is by saveAddress.
     */
    String districtId = "";
    String areaText = "";
    
    private int isDefault;
    
    Handler handler = new EditAddressHandler(this);
    
    
    private View.OnTouchListener touchListener = new EditAddressPopupTouchListener(this);
    
    AdapterView.OnItemClickListener provinceClickListener = new EditAddressProvinceClickListener(this);
    AdapterView.OnItemClickListener cityClickListener = new EditAddressCityClickListener(this);
    AdapterView.OnItemClickListener districtClickListener = new EditAddressDistrictClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_goods_address_create);
        // Precondition: the caller must put an OrderAddressInfo under this key, because it is used
        // on the next line with no null check.
        addressInfo = (OrderAddressInfo)getIntent().getSerializableExtra("OrderAddressInfo");
        // String.valueOf turns the id into the string form the requests take, so a district id of
        // 42 becomes "42".
        districtId=String.valueOf(addressInfo.getDistrict_id());
        initViews();
    }
    private void initViews() {
        leftButton = (ImageButton) findViewById(R.id.title_bar_left);
        leftButton.setOnClickListener(new EditAddressBackClickListener(this));
        
        titleView = (TextView) findViewById(R.id.title_bar_title);
        titleView.setText("编辑收货地址");
        
        saveView = (TextView) findViewById(R.id.title_bar_right);
        saveView.setVisibility(View.VISIBLE);
        saveView.setText("保存");
        saveView.setTextColor(getResources().getColor(R.color.c8_n));
        saveView.setOnClickListener(new EditAddressSaveClickListener(this));
        
        nameInput = (EditText)findViewById(R.id.et_consignee_name);
        mobileInput = (EditText)findViewById(R.id.et_consignee_mobile);
        zipCodeInput = (EditText)findViewById(R.id.et_consignee_zipcode);
        addressView = (TextView)findViewById(R.id.tv_address);
        addressDetailInput = (EditText)findViewById(R.id.et_address_detail);
        defaultCheckBox = (CheckBox) findViewById(R.id.cb_is_default);
        
        nameInput.setText(addressInfo.getName());
        mobileInput.setText(addressInfo.getMobile());
        zipCodeInput.setText(addressInfo.getZip_code());
        addressView.setText(addressInfo.getFull_name());
        addressDetailInput.setText(addressInfo.getAddress());
        
        addressView.setOnTouchListener(touchListener);
        
        // Only 0 means "not default"; any other value, such as 1 or 2, checks the box.
        if(addressInfo.getIs_default() == 0) {
            defaultCheckBox.setChecked(false);
        }else{
            defaultCheckBox.setChecked(true);
        }
        
        areaLabel = (TextView) findViewById(R.id.tv_area_label);
        areaLabel.setText("所在地区");
        areaLabel.setTextColor(getResources().getColor(R.color.light_gray_color));
        
        deleteLayout = (LinearLayout) findViewById(R.id.rl_delete_address);
        deleteLayout.setVisibility(View.VISIBLE);
        deleteLayout.setOnClickListener(new EditAddressRetryClickListener(this));
    }
    
    /**
     * The HttpSubmitTask is not stored; it is created with the request before the request is sent,
     * the same order saveAddress and deleteAddress use. The type value goes only to the callback.
     */
    final void executeRequest(final ApiRequest request,final int type) {
        new HttpSubmitTask(request, new EditAddressRegionCallback(this,type));
        HttpManager.sendModelRequest(request);
    }
    
    final void saveAddress(){
        // Turns the checkbox into the 1 or 0 flag that AddressRequest takes.
        if(defaultCheckBox.isChecked()){
            isDefault=1;
        }else{
            isDefault=0;
        }
        
        // Argument order matters: uid, districtId, zip code, detail address, name, mobile, default
        // flag, then this address's id as a string. Field values are read at save time, so they
        // reflect any edits.
        AddressRequest request = new AddressRequest(AppDataManager.getInstance()
                .getMember().uid,districtId, zipCodeInput.getText().toString(), 
                addressDetailInput.getText().toString(), nameInput.getText().toString(),
                mobileInput.getText().toString(),isDefault,String.valueOf(addressInfo.getId()));

        new HttpSubmitTask(request, new EditAddressSubmitCallback(this));
        HttpManager.sendModelRequest(request);
    }
    
    final void deleteAddress(){
        AddressDeleteRequest deleteRequest =  new AddressDeleteRequest(AppDataManager.getInstance()
                .getMember().uid, String.valueOf(addressInfo.getId()));
        
        new HttpSubmitTask(deleteRequest, new EditAddressRemoveCallback(this));
        HttpManager.sendModelRequest(deleteRequest);
    }

    /**
     * A new PopupWindow replaces the stored reference on every call. It fills the screen and is
     * shown below the view with id AddLayoutId, offset by x and y.
     */
    final void showAreaPopup(int AddLayoutId,View inflate ,int x ,int y) {
        areaPopup = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// ARGB colour with alpha 0xb0 (176 of 255), so the screen behind shows through a dark
		// tint.
		areaPopup.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        areaPopup.showAsDropDown(findViewById(AddLayoutId),x,y);	
        // These setters come after showing, so update() is needed to apply them to the visible
        // popup.
        areaPopup.setFocusable(true);
        areaPopup.setOutsideTouchable(true);
        areaPopup.update();
        areaPopup.setOnDismissListener(new EditAddressPopupDismissListener(this));
    }
    
    final void hideKeyboard(){
        // peekDecorView returns null if the window's decor view does not exist yet, and then the
        // keyboard is left as it is.
        View v = getWindow().peekDecorView();
        if(v != null)
        {
            ((InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE) ).hideSoftInputFromWindow(v.getWindowToken(),0);
        }
    }
}
