/*
 * Lets the member choose a delivery address and receive time for an existing order, then submits
 * them. Each onResume reads the member id and reloads the address list, so addresses added in the
 * create screen or changed in the edit screen appear on return. List results go to
 * SupplyAddressListCallback. The ok button sends the user id, order id, chosen address id and
 * receiveTime in an update request whose result goes to SupplyAddressSupplementCallback. The list,
 * the selection and the receive time are package-level fields that the handler and listener
 * classes, each given this activity, can reach.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.adapter.AddressAdapter;
import com.mirero.app.pointunion.common.app.BaseActivity;
import com.mirero.app.pointunion.model.AppDataManager;
import com.mirero.app.pointunion.model.entity.OrderAddressInfo;
import com.mirero.app.pointunion.net.AddressListRequest;
import com.mirero.app.pointunion.net.ApiRequest;
import com.mirero.app.pointunion.net.OrderAddressUpdateRequest;
import com.mirero.app.pointunion.net.networkobject.Member;
import com.mirero.app.pointunion.utils.CommonUtils;
import com.mirero.sdk.net.http.HttpManager;
import com.mirero.sdk.net.http.HttpSubmitTask;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderSupplyAddressActivity extends BaseActivity
        implements View.OnClickListener {

    Context activityContext;

    private ImageButton titleLeftButton;
    private TextView titleText;
    private TextView titleRightText;

    ListView addressListView;
    AddressAdapter addressAdapter;

    private Button okButton;
    private RadioButton workTimeRadio;
    private RadioButton holidayTimeRadio;
    private RadioButton bothTimeRadio;

    private LinearLayout newAddressLayout;
    /**
     * Raw list whose elements are cast to OrderAddressInfo and to Serializable; its size gates
     * submit, edit and create.
     */
    List addressList;
    private String userId;
    private String orderId;
    /**
     * 0 means no address has been chosen yet; submitAddress then takes the adapter's selected
     * entry.
     */
    int selectedAddressId = 0;
    /**
     * Starts at 0 and is sent as-is in the update request; the three radio buttons each have a
     * listener class given this activity.
     */
    int receiveTime = 0;

    /**
     * Public handler built around this activity at field initialisation.
     */
    public Handler handler = new SupplyAddressHandler(this);


    AdapterView.OnItemClickListener itemClickListener = new SupplyAddressItemClick(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = this;
        setContentView(R.layout.activity_order_supply_address);

        // orderId comes only from the intent; userId is set later, in onResume.
        orderId = getIntent().getStringExtra("orderId");
        addressList = new ArrayList();

        initViews();


    }

    private void initViews() {
        titleLeftButton = (ImageButton) findViewById(R.id.title_bar_left);
        titleText = (TextView) findViewById(R.id.title_bar_title);
        titleText.setText("补充收奖地址");
        titleRightText = (TextView) findViewById(R.id.title_bar_right);
        titleRightText.setVisibility(View.VISIBLE);
        titleRightText.setText("编辑");
        titleRightText.setTextColor(getResources().getColor(R.color.c8_n));



        addressListView = (ListView) findViewById(R.id.order_address_list);

        newAddressLayout = (LinearLayout) findViewById(R.id.useNewAddress);
        okButton = (Button) findViewById(R.id.btn_ok);
        titleLeftButton.setOnClickListener(this);
        titleRightText.setOnClickListener(this);
        newAddressLayout.setOnClickListener(this);
        okButton.setOnClickListener(this);
        workTimeRadio = (RadioButton) findViewById(R.id.rb_time_work);
        holidayTimeRadio = (RadioButton) findViewById(R.id.rb_time_holiday);
        bothTimeRadio = (RadioButton) findViewById(R.id.rb_time_both);
        bothTimeRadio.setOnClickListener(new SupplyAddressModeZeroClick(this));
        workTimeRadio.setOnClickListener(new SupplyAddressModeOneClick(this));
        holidayTimeRadio.setOnClickListener(new SupplyAddressModeTwoClick(this));

    }


    /**
     * Whatever request is passed, its result goes to SupplyAddressListCallback; onResume is the
     * only caller here.
     */
    private void sendRequest(ApiRequest request) {
        new HttpSubmitTask(
                request,
                new SupplyAddressListCallback(this));
        HttpManager.sendModelRequest(request);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.title_bar_left:
            onBackPressed();
            break;
        case R.id.btn_ok:
            // Submitting needs at least one address; with none, a toast asks the member to create
            // one.
            if(addressList.size() > 0)
                submitAddress();
            else
                CommonUtils.showToast("请新建收货地址");
            break;
        case R.id.title_bar_right:
            if(addressList.size() > 0) {
                Bundle addressbund = new Bundle();
                // Passes the entry at the adapter's selected position, so that position must lie
                // within addressList.
                addressbund.putSerializable("OrderAddressInfo",
                        (Serializable) addressList.get(addressAdapter.getSelectedPosition()));
                Intent addressintent = new Intent(activityContext, EditAddressActivity.class);
                addressintent.putExtras(addressbund);
                startActivity(addressintent);
            }
            else
                CommonUtils.showToast("请新建收货地址");
            break;
        case R.id.useNewAddress:
            // Up to 4 existing addresses allow a new one; at 5 or more the limit toast shows
            // instead.
            if(addressList.size() < 5)
                startActivity(new Intent(activityContext, CreateAddressActivity.class));
            else
                Toast.makeText(activityContext, "您最多新建5个收货地址", Toast.LENGTH_LONG).show();
            break;
        default:

            break;
        }

    }

    private void submitAddress() {
        // Fall back to the address selected in the list when none was chosen explicitly
        if (selectedAddressId == 0){
        	// With selectedAddressId 0 and the adapter at position 1, the id of the second list
        	// entry is used. The id stays in the field, so later submits reuse it.
        	selectedAddressId = ((OrderAddressInfo)addressList.get(addressAdapter.getSelectedPosition())).getId();
        }

        // userId is set in onResume, which runs before any click can reach this method.
        OrderAddressUpdateRequest addressUpdateRequest = new OrderAddressUpdateRequest(
                userId,
                orderId,
                selectedAddressId,
                receiveTime
                );
        new HttpSubmitTask(addressUpdateRequest, new SupplyAddressSupplementCallback(this));
        HttpManager.sendModelRequest(addressUpdateRequest);
    }
    public static Intent newIntent(final Context context, final String orderId) {
        final Intent intent = new Intent(context, OrderSupplyAddressActivity.class);
        intent.putExtra("orderId", orderId);
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        return intent;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Member myMember = AppDataManager.getInstance().getMember();
        userId = myMember.uid;
        sendRequest(new AddressListRequest(userId));
    }
}
