/*
 * Provides a form for creating a shipping address: contact name, mobile, zipcode, detail text and
 * a default flag, plus a region chosen from three levels of list popups. Touching the address text
 * goes to AddressPopupTouchListener. Three item listeners handle the levels, and sendRequest tags
 * each region request with its level so that one AddressDataResponseListener class serves all
 * three. Setup also requests the member's saved addresses, and the save button calls saveAddress,
 * which submits uid, provinceCode, the form text and isDefault.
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
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.adapter.CategorySelectAdapter;
import com.mirero.app.pointunion.common.app.BaseActivity;
import com.mirero.app.pointunion.model.AppDataManager;
import com.mirero.app.pointunion.model.entity.Product;
import com.mirero.app.pointunion.net.ApiRequest;
import com.mirero.app.pointunion.net.AddressListRequest2;
import com.mirero.app.pointunion.net.AddressSubmitRequest;
import com.mirero.sdk.net.http.HttpManager;
import com.mirero.sdk.net.http.HttpSubmitTask;

import java.util.ArrayList;
import java.util.List;

public class CreateAddressActivity extends BaseActivity
{

    Context context;
    private ImageButton titleBarLeft;
    private TextView titleBarTitle;
    private TextView saveText;
    TextView addressText;

    Product addressEntity;

    EditText nameEdit;
    EditText mobileEdit;
    EditText zipcodeEdit;
    EditText detailEdit;
    CheckBox defaultCheckBox;
    /**
     * Overwritten on every saveAddress: 1 when the checkbox is checked and 0 otherwise.
     */
    private int isDefault;

    ListView districtList;
    CategorySelectAdapter provinceAdapter;
    CategorySelectAdapter cityAdapter;
    CategorySelectAdapter districtAdapter;

    /**
     * The data for the three region levels. Like the adapters and codes, these are package-visible
     * to the helper classes that receive this activity.
     */
    public List provinceData;
    public List cityData;
    public List districtData;
    /**
     * Starts as an empty list rather than null, before the address list reply arrives.
     */
    public List addressList = new ArrayList();

    String addressId;
    String provinceCode = "";
    String cityCode = "";

    Handler handler = new CreateAddressHandler(this);

    ListView provinceList;
    ListView cityList;

    PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_goods_address_create);
        initViews();

    }

    private void initViews()
    {
        titleBarLeft = (ImageButton) findViewById(R.id.title_bar_left);
        titleBarLeft.setOnClickListener(new CreateAddressBackListener(this));
        titleBarTitle = (TextView) findViewById(R.id.title_bar_title);
        saveText = (TextView) findViewById(R.id.title_bar_right);
        // 收货人信息
        nameEdit = (EditText) findViewById(R.id.et_consignee_name);
        mobileEdit = (EditText) findViewById(R.id.et_consignee_mobile);
        zipcodeEdit = (EditText) findViewById(R.id.et_consignee_zipcode);
        detailEdit = (EditText) findViewById(R.id.et_address_detail);
        defaultCheckBox = (CheckBox) findViewById(R.id.cb_is_default);
        // The request is asynchronous, so the title and listeners below are set before any reply
        // can be handled.
        loadAddressList();
        // 标题栏
        titleBarTitle.setText("新建收货地址");
        saveText.setVisibility(View.VISIBLE);
        saveText.setText("保存");
        saveText.setTextColor(getResources().getColor(R.color.c8_n));

        addressText = (TextView) findViewById(R.id.tv_address);
        // A touch listener rather than a click listener opens the picker, so the EditText-style
        // field does not need to take focus first.
        addressText.setOnTouchListener(addressTouchListener);
        saveText.setOnClickListener(new CreateAddressSubmitListener(this));
    }

    /**
     * Field initializers run when the activity is constructed, before onCreate, so this listener
     * already exists when initViews attaches it, even though it is declared below initViews.
     */
    private View.OnTouchListener addressTouchListener = new AddressPopupTouchListener(this);

    AdapterView.OnItemClickListener provinceItemListener = new FirstLevelItemClickListener(this);

    AdapterView.OnItemClickListener cityItemListener = new SecondLevelItemClickListener(this);

    AdapterView.OnItemClickListener districtItemListener = new ThirdLevelItemClickListener(this);

    /**
     * A new response listener is made for each call and carries level, so replies are told apart
     * by level rather than by request type.
     */
    final void sendRequest(ApiRequest request, int level)
    {
        new HttpSubmitTask(request, new AddressDataResponseListener(this, level));
        HttpManager.sendModelRequest(request);
    }

    /**
     * layoutId names the anchor view. width and height are passed to showAsDropDown as x and y
     * offsets, while the popup itself is sized MATCH_PARENT.
     */
    final void showPopup(int layoutId, View list, int width, int height)
    {
        popupWindow = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.showAsDropDown(findViewById(layoutId), width, height);
        // Focusable and outside-touch are set after showAsDropDown, so update() is needed to apply
        // them to the window already showing.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        // Each call replaces popupWindow with a new instance, which carries its own dismiss
        // listener.
        popupWindow.setOnDismissListener(new CreateAddressPopupDismissListener(this));
    }

    private void loadAddressList()
    {
        AddressListRequest2 request = new AddressListRequest2(AppDataManager.getInstance().getMember().uid);
        new HttpSubmitTask(request, new AddressListResponseListener(this));
        HttpManager.sendModelRequest(request);
    }

    /**
     * Reads every form field at call time. The region is sent as provinceCode.
     */
    final void saveAddress()
    {
        if (defaultCheckBox.isChecked()){
            isDefault = 1;
        }
        else {
            isDefault = 0;
        }
        AddressSubmitRequest request = new AddressSubmitRequest(AppDataManager
                .getInstance().getMember().uid, provinceCode, zipcodeEdit.getText().toString(), detailEdit
                .getText().toString(), nameEdit.getText().toString(), mobileEdit
                .getText().toString(),isDefault);
        new HttpSubmitTask(request, new SaveAddressResponseListener(this));
        HttpManager.sendModelRequest(request);
    }

    final void hideKeyboard()
    {
        // peekDecorView returns null if the window's decor has not been created, and the check
        // skips the hide in that case.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
