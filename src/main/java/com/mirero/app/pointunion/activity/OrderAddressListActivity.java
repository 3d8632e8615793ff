/*
 * Shows the signed-in member's delivery addresses and lets the user switch an edit mode on and off
 * or open CreateAddressActivity to add an address. Every onResume reads the member uid again and
 * sends an AddressListRequest, whose reply goes to AddressListCallback. The edit state lives in
 * editMode together with the title-bar label, and each change is passed on as a message to the
 * handler. selectMode is taken from the launching intent.
 */
package com.mirero.app.pointunion.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.adapter.AddressEditAdapter;
import com.mirero.app.pointunion.adapter.AddressSelectAdapter;
import com.mirero.app.pointunion.common.app.BaseActivity;
import com.mirero.app.pointunion.model.AppDataManager;
import com.mirero.app.pointunion.net.AddressListRequest;
import com.mirero.app.pointunion.net.ApiRequest;
import com.mirero.sdk.net.http.HttpManager;
import com.mirero.sdk.net.http.HttpSubmitTask;

import java.util.ArrayList;
import java.util.List;

public class OrderAddressListActivity extends BaseActivity implements
        View.OnClickListener {

    private ImageButton titleBarLeftButton;
    private TextView titleText;
    private TextView titleBarRightText;
    private Button createAddressButton;
    Context context;
    Handler handler = new OrderAddressListHandler(this);
    
    AddressEditAdapter addressLoader;
    AddressSelectAdapter addressAdapter;
    ListView addressListView;
    List addressList;
    private boolean editMode = false;
    /**
     * Stays true when the activity starts with no extras. When extras are present it takes the
     * "isSelect" value, and Bundle.getBoolean gives false if that key is absent.
     */
    boolean selectMode = true;
    private String memberUid;
    
    AdapterView.OnItemClickListener itemClickListener = new OrderAddressItemClickListener(this);
    AdapterView.OnItemClickListener itemSelectListener = new AddressItemClickListener(this);
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_order_address_list);

        initViews();
        
        // Read after initViews, so the views and memberUid are set before selectMode is decided.
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
        selectMode = bundle.getBoolean("isSelect");        
        }
        
    }

    private void initViews() {
        titleBarLeftButton = (ImageButton) findViewById(R.id.title_bar_left);
        titleText = (TextView) findViewById(R.id.title_bar_title);
        titleText.setText("收货地址");
        titleBarRightText = (TextView) findViewById(R.id.title_bar_right);
        titleBarRightText.setVisibility(View.VISIBLE);
        titleBarRightText.setText("编辑");
        titleBarRightText.setTextColor(getResources().getColor(R.color.c8_n));
        
        titleBarLeftButton.setOnClickListener(this);
        titleBarRightText.setOnClickListener(this);
        
        createAddressButton = (Button) findViewById(R.id.btn_create_new_address);
        createAddressButton.setOnClickListener(this);
        
        addressListView = (ListView) findViewById(R.id.lv_address_list);

        memberUid = AppDataManager.getInstance().getMember().uid;
        
        addressList = new ArrayList();
    }
    /**
     * The HttpSubmitTask that pairs the request with AddressListCallback is built first and not
     * kept. Only then is the request handed to HttpManager.
     */
    private void sendRequest(final ApiRequest request) {
        new HttpSubmitTask(request, new AddressListCallback(this));
        HttpManager.sendModelRequest(request);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.title_bar_left:
            onBackPressed();
            break;
        case R.id.title_bar_right:
            // Entering edit mode sends message 3 and relabels the right text as cancel. Leaving
            // sends message 1 and restores the edit label, so editMode and the label always flip
            // together.
            if(!editMode){
                handler.sendEmptyMessage(3);
                titleBarRightText.setText("取消");
                editMode = true;
            }else{
                handler.sendEmptyMessage(1);
                titleBarRightText.setText("编辑");
                editMode = false;
            }
            break;
        case R.id.btn_create_new_address:
            // Caps addresses at five. With 5 entries in addressList a long toast is shown instead;
            // with 4 entries CreateAddressActivity is opened.
            if(addressList.size() >= 5){
                Toast.makeText(context, "您最多新建5个收货地址",Toast.LENGTH_LONG).show();
            }else{
                Intent intent = new Intent(context, CreateAddressActivity.class);
                startActivity(intent);
            }
            break;
        default:
            break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on each resume rather than reusing the value from initViews, so the request
        // uses the member who is current at that moment.
        memberUid = AppDataManager.getInstance().getMember().uid;
        // Reloads the list on every resume, so an address added in CreateAddressActivity shows up
        // on return.
        sendRequest(new AddressListRequest(memberUid));
        // Coming back to the screen ends edit mode with the same message and label as tapping
        // cancel.
        if(editMode){
            handler.sendEmptyMessage(1);
            titleBarRightText.setText("编辑");
            editMode = false;
        }
    }


}
