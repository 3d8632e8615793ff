/*
 * Checks the new-address form and saves it only when every field passes.
 */
package com.mirero.app.pointunion.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.mirero.app.pointunion.utils.CommonUtils;

class CreateAddressSubmitListener implements OnClickListener {
  
  final CreateAddressActivity activity;

  CreateAddressSubmitListener(final CreateAddressActivity activity) {
    super();
    
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // Taps that CommonUtils.isRapidClick reports as too quick are ignored, with no toast.
    if(!CommonUtils.isRapidClick()){
        // The postal code is optional: an empty field passes, and only a non-empty value must
        // satisfy isPostalCode.
        if(!TextUtils.isEmpty(activity.zipcodeEdit.getText().toString()) && !CommonUtils.isPostalCode(activity.zipcodeEdit.getText().toString())){
            Toast.makeText(activity.context, "邮政编码输入不正确", Toast.LENGTH_LONG).show();
        }else if(TextUtils.isEmpty(activity.nameEdit.getText().toString())){
            Toast.makeText(activity.context, "请输入收货人姓名", Toast.LENGTH_LONG).show();
        }else if(TextUtils.isEmpty(activity.mobileEdit.getText().toString())){
            Toast.makeText(activity.context, "请输入手机号码", Toast.LENGTH_LONG).show();
        }else if(!CommonUtils.isMobileNumber(activity.mobileEdit.getText().toString())){
            Toast.makeText(activity.context, "手机号码输入不正确", Toast.LENGTH_LONG).show();
        }else if(TextUtils.isEmpty(activity.addressText.getText().toString())){
            Toast.makeText(activity.context, "请选择省，市，区", Toast.LENGTH_LONG).show();
        }else if(TextUtils.isEmpty(activity.detailEdit.getText().toString())){
            Toast.makeText(activity.context, "请输入详细地址", Toast.LENGTH_LONG).show();
        }else{
            activity.saveAddress();
        }
    }
  }
}
