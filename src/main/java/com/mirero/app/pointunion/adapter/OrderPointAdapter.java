/*
 * Renders point-history rows from UserInfo records using recycled OrderPointViewHolder views. Each
 * row shows a remark, taken from the detail or built from the status and the order number in
 * createdAt. It also shows the subtitle as the time, and the summary converted by
 * MoneyUtils.centsToYuan as a signed point amount. The sign and color of the amount depend on the
 * remark field.
 */
package com.mirero.app.pointunion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.model.entity.UserInfo;
import com.mirero.app.pointunion.utils.MoneyUtils;

import java.util.List;

public class OrderPointAdapter extends BaseAdapter{
    public List records;
    private Context context;


    public OrderPointAdapter(Context context, List records) {
        this.records = records;
        this.context = context;
    }


    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderPointViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_order_point, null);
            holder = new OrderPointViewHolder();
           
            holder.remarkText = (TextView)convertView.findViewById(R.id.tv_point_remark);
            holder.timeText = (TextView)convertView.findViewById(R.id.tv_orderTime);
            holder.amountText = (TextView)convertView.findViewById(R.id.tv_pointAmount);

            convertView.setTag(holder);
        } else {
            holder = (OrderPointViewHolder)convertView.getTag();
        }
           
        if (records != null) {
	         UserInfo obj = (UserInfo)records.get(position);
	         // The fallback is chosen when the detail's text is "null". A Java null detail or
	         // subtitle would throw here, outside the try block.
	         if(obj.getDetail().toString().equals("null")){
	        	 holder.remarkText.setText(obj.getStatus()+"  "+"订单号："+obj.getCreatedAt());
	         }else {
	        	 holder.remarkText.setText(obj.getDetail().toString());
	         }
	         
	         holder.timeText.setText(obj.getSubtitle().toString());
	         
	         
	         // If anything here throws, such as a null remark or summary or a failed conversion,
	         // the error is printed and the amount text is cleared, so nothing from a recycled
	         // row stays shown.
	         try{
		         // Only a remark of exactly "01" gets "+" and color c6_n. Every other value,
		         // including one that differs only in case or spacing, gets "-" and c5.
		         if(obj.getRemark().equals("01")){
		        	 holder.amountText.setText("+"+MoneyUtils.centsToYuan(obj.getSummary().toString())+"积分");
					 holder.amountText.setTextColor(context.getResources().getColor(R.color.c6_n));
		         }else {
		        	 holder.amountText.setText("-"+MoneyUtils.centsToYuan(obj.getSummary().toString())+"积分");
					 holder.amountText.setTextColor(context.getResources().getColor(R.color.c5));
		         }
	         }catch(Exception e){
	        	 holder.amountText.setText("");
	        	 e.printStackTrace();
	         }
        }   

        return convertView;
    }
    
	public static class OrderPointViewHolder {

        private TextView remarkText;
        
        private TextView timeText;
        
        private TextView amountText;
        
        
    }
	

}
