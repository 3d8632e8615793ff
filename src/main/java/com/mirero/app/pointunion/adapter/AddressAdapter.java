/*
 * Binds OrderAddressInfo entries to rows with a radio button and the recipient name plus address,
 * and prefixes default addresses with "[默认]". setSelectable switches between two modes. In the
 * plain mode the radio marks the default address, and getView records that row as
 * selectedPosition. In selectable mode the radio follows selectedPosition, which the caller sets
 * with setSelectedPosition and reads with getSelectedPosition. Rows reuse their views through
 * AddressViewHolder tags.
 */
package com.mirero.app.pointunion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.model.entity.OrderAddressInfo;

import java.util.List;

public class AddressAdapter extends BaseAdapter{
    private List addresses;
    private Context context;
    private Boolean selectable = false;
    /**
     * -1 means no row is selected. In plain mode it is rewritten while the default row is drawn,
     * so it reflects only rows that have already been rendered.
     */
    private int selectedPosition = -1;// 选中的位置


    public AddressAdapter(Context context, List addresses) {
        this.addresses = addresses;
        this.context = context;
    }

    /**
     * Only swaps the list reference; the rows show the new list once the adapter's data-change
     * notification makes getView run again.
     */
    public void setAddresses(List addresses) {
        this.addresses = addresses;
    }

    @Override
    public int getCount() {
        return addresses.size();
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
        AddressViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_order_address, null);
            holder = new AddressViewHolder();
            holder.container = (RelativeLayout)convertView.findViewById(R.id.rl_order_address);
            holder.addressText = (TextView)convertView.findViewById(R.id.tv_order_address);
            holder.checkBox = (RadioButton)convertView.findViewById(R.id.rb_address_check);

            convertView.setTag(holder);
        } else {
            holder = (AddressViewHolder)convertView.getTag();
        }
           
        if (addresses != null) {
        	// An is_default of 1 marks the default entry. Its text becomes "[默认]  " followed by
        	// the full name, two spaces and the address.
        	if(((OrderAddressInfo) addresses.get(position)).getIs_default()==1){
                holder.checkBox.setChecked(true);
                holder.checkBox.setBackgroundResource(R.drawable.rb_selected);
                holder.addressText.setText("[默认]  "+((OrderAddressInfo) addresses.get(position)).getFull_name()+"  "+((OrderAddressInfo) addresses.get(position)).getAddress());
                
                if(!selectable){
                	//当选为选择地址模式下 ，它则不执行
                	selectedPosition = position;
                }
        	}else{
                holder.checkBox.setChecked(false);
                holder.checkBox.setBackgroundResource(R.drawable.rb_no_select);
                holder.addressText.setText(((OrderAddressInfo) addresses.get(position)).getFull_name()+"  "+((OrderAddressInfo) addresses.get(position)).getAddress());
        	}
        }   
        
        // Runs after the default branch and overrides its radio state. For example, with
        // selectedPosition 2 and the default at row 0, row 0 keeps its "[默认]" label but shows
        // unchecked, and row 2 shows checked.
        if(selectable){
        	if(selectedPosition == position){
        		holder.checkBox.setChecked(true);
        		holder.checkBox.setBackgroundResource(R.drawable.rb_selected);
        		
        	}else{
        		holder.checkBox.setChecked(false);
        		holder.checkBox.setBackgroundResource(R.drawable.rb_no_select);
        	}
        }

        return convertView;
    }
    
	public static class AddressViewHolder {

        private TextView addressText;
        
        private RadioButton checkBox;
        
        private RelativeLayout container;
        
    }
	
	public void setSelectedPosition(int pos) {
		selectedPosition = pos;
	}
	
	public int getSelectedPosition() {
		return selectedPosition;
	}
	
	public void setSelectable(boolean isSelect){
		selectable = isSelect;
	}
  
  
}
