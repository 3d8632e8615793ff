/*
 * Renders shopping-cart rows from a list of HashMaps with string values, plus a shared selectedMap
 * that marks the checked positions. Taps go to CheckChangeListener, MinusClickListener and
 * PlusClickListener, which read the adapter's package-visible fields and forward to the
 * SelectListener and NumberListener set by the caller. Nothing here writes to items or
 * selectedMap, so changes are only reported, never applied. When logged in, each row's stock, wnum
 * and status decide the status label, the text colors and which controls are enabled. Edit mode
 * swaps the quantity label for the quantity editor.
 */
package com.mirero.app.pointunion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.model.AppDataManager;
import com.mirero.sdk.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

public class CartAdapter extends BaseAdapter {

    private Context context;
    ArrayList items = new ArrayList();
    /**
     * A row counts as checked when get(position) returns non-null. The int position is boxed to an
     * Integer, so the keys must be Integers.
     */
    HashMap selectedMap = new HashMap();
    private Boolean editMode = false;
    /**
     * The listener classes call both listeners without a null check, so both must be set before
     * rows can be tapped.
     */
    SelectListener selectListener;
    NumberListener numberListener;
    /**
     * Scratch values that getView and the +/- listeners write just before calling numberListener.
     * A single set is shared by all rows.
     */
    int num;
    Double point;
    boolean selected;
    boolean increasing;
    /**
     * Set from the current row only when logged in, and read again by the enable-state block later
     * in the same getView call.
     */
    private Integer stock;
    private Integer warehouseNum;
    private String status;
    
    public CartAdapter(Context context, ArrayList items, HashMap selectedMap) {
        this.context = context;
        this.items = items;
        this.selectedMap = selectedMap;

    }

    @Override
    public int getCount() { 
    	if (items != null && items.size() == 0) {
            return 0;
        }
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if(convertView == null) {
        	final CartViewHolder holder = new CartViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_shoppingcart, null);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cart_good_select);

            holder.nameText = (TextView)convertView.findViewById(R.id.cart_good_name);
            holder.numText = (TextView)convertView.findViewById(R.id.cart_good_num);
            holder.pointText = (TextView)convertView.findViewById(R.id.cart_good_point);
            holder.picture = (ImageView)convertView.findViewById(R.id.cart_good_image);
            holder.editLayout = (RelativeLayout)convertView.findViewById(R.id.cart_good_num_edit);
            
            holder.numEdit = (EditText)convertView.findViewById(R.id.et_goods_num);
            holder.minusButton = (ImageView)convertView.findViewById(R.id.iv_goods_num_mins);
            holder.plusButton = (ImageView)convertView.findViewById(R.id.iv_goods_num_add);
            holder.statusText = (TextView)convertView.findViewById(R.id.cart_good_status);
            
            convertView.setTag(holder);
        }

        CartViewHolder holder = (CartViewHolder)convertView.getTag();
        
        holder.nameText.setText((CharSequence)((HashMap)(items.get(position))).get("name"));
        holder.numText.setText("数量："+(String)((HashMap)(items.get(position))).get("num"));
        holder.numEdit.setText((CharSequence)((HashMap)(items.get(position))).get("num"));
        holder.pointText.setText((String)((HashMap)(items.get(position))).get("point")+"积分");
        ImageLoader.getInstance().displayImage((String)((HashMap)(items.get(position))).get("pic"), 
			   holder.picture, AppDataManager.getInstance().middleOptions);
        
        if(AppDataManager.getInstance().isLoggedIn()){
	        
	        // The stock, wnum and status strings are parsed here, and non-numeric stock or wnum
	        // throws. For example, stock "5", wnum "10" and status "2" fail stock > wnum, so the
	        // label shows "库存紧张". With stock "0" it shows "已过期".
	        stock = Integer.valueOf((String)((HashMap)(items.get(position))).get("stock"));
	        warehouseNum = Integer.valueOf((String)((HashMap)(items.get(position))).get("wnum"));
	        status = (String)((HashMap)(items.get(position))).get("status");
	        //库存不大于wnum或状态为6时，显示库存紧张或已过期
			if(stock > warehouseNum && (!status.equals("6"))){
				holder.statusText.setVisibility(View.GONE);
				
			}else {
				holder.statusText.setVisibility(View.VISIBLE);
				if(stock > 0){
					holder.statusText.setText("库存紧张");
				}else {
					holder.statusText.setText("已过期");
				}
				//当状态为6的时候，则显示已经过期了
				if(status.equals("6")){
					holder.statusText.setText("已过期");
				}
			}
	        
			//如果商品过期或已经售罄了，则字体统一使用c4_n颜色
	        if(stock >0 && (!status.equals("6"))){
		        holder.nameText.setTextColor(context.getResources().getColor(R.color.c3_n));
		        holder.numText.setTextColor(context.getResources().getColor(R.color.c4_n));
	            holder.pointText.setTextColor(context.getResources().getColor(R.color.c3_n));
	            holder.statusText.setTextColor(context.getResources().getColor(R.color.c5_n));
	            holder.numEdit.setTextColor(context.getResources().getColor(R.color.c3_n));
	        }else {
		        holder.nameText.setTextColor(context.getResources().getColor(R.color.c4_n));
		        holder.numText.setTextColor(context.getResources().getColor(R.color.c4_n));
	            holder.pointText.setTextColor(context.getResources().getColor(R.color.c4_n));
	            holder.statusText.setTextColor(context.getResources().getColor(R.color.c4_n));
	            holder.numEdit.setTextColor(context.getResources().getColor(R.color.c4_n));
		   
	        }
	        
        }

        // Detaching first stops setChecked on a recycled view from firing the old listener. That
        // listener still holds the previous row's position and would report the change for the
        // wrong row.
        holder.checkBox.setOnCheckedChangeListener(null);// 先设置setOnCheckedChangeListener为null
        holder.checkBox.setChecked(selectedMap.get(position) != null);
        // 设置setOnCheckedChangeListener防止出现checkBox乱选的情况。
        holder.checkBox.setOnCheckedChangeListener(new CheckChangeListener(this, position));

        // 判断是否是编辑模式
        if (editMode) {
            holder.editLayout.setVisibility(View.VISIBLE);
            holder.numText.setVisibility(View.GONE);
        } else {
            holder.editLayout.setVisibility(View.GONE);
            holder.numText.setVisibility(View.VISIBLE);
        }
        // New listeners capture this row's position on every bind and replace the ones left on a
        // recycled view.
        holder.minusButton.setOnClickListener(new MinusClickListener(this, position));

        holder.plusButton.setOnClickListener(new PlusClickListener(this, position));
        
        // Parsed here as well because the logged-out branch also needs the quantity.
        num = Integer.valueOf((String)((HashMap)(items.get(position))).get("num"));
       
        if(AppDataManager.getInstance().isLoggedIn()){
	        //如果仓库库存大于0，数量大于1则显示减号可用，否则显示减号不可用
	        if(stock > 0 && (!status.equals("6"))){
	        	
	        	// Available rows get plus and the checkbox enabled. Minus is enabled only when num
	        	// exceeds 1, so a quantity of 1 cannot be lowered by tapping.
	        	holder.plusButton.setEnabled(true);
	        	holder.checkBox.setEnabled(true);
	        	
                if (num > 1) {
                    holder.minusButton.setEnabled(true);
                }else{
                	holder.minusButton.setEnabled(false);
                }
	        	
	        }else{
	        	holder.minusButton.setEnabled(false);
	        	holder.plusButton.setEnabled(false);
	        	if(!editMode){
	        		holder.checkBox.setEnabled(false);
	        		// The listener is already attached at this point. Unchecking an unavailable
	        		// row outside edit mode therefore reports onSelectChanged(position, false). In
	        		// edit mode such rows stay checkable.
	        		holder.checkBox.setChecked(false);
	        	}else{
	        		holder.checkBox.setEnabled(true);
	        	}
	        }
        }else{
        	
        	//未登录不验证库存等，但数量也是不可小于1
        	if (num > 1) {
                holder.minusButton.setEnabled(true);
            }else{
            	holder.minusButton.setEnabled(false);
            }
        }
        
        return convertView;
    }

    public class CartViewHolder {
        CheckBox checkBox;
        TextView nameText;
        TextView numText;
        TextView pointText;
        ImageView picture;
        RelativeLayout editLayout;
        EditText numEdit;
        ImageView minusButton;
        ImageView plusButton;
        TextView statusText;
    }
    

   public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface SelectListener {
    	void onSelectChanged(int position, boolean isChecked);
    }



   public void setNumberListener(NumberListener numberListener) {
        this.numberListener = numberListener;
    }

    public interface NumberListener {
    	/**
    	 * num is the proposed quantity (the current one plus or minus 1), point is the row's point
    	 * string parsed as a Double, selected tells whether the row is checked, and increasing
    	 * gives the direction.
    	 */
    	void onNumberChanged(int position, int num, Double point, boolean selected, boolean increasing);
    }
    
    /**
     * Takes effect the next time the rows are drawn through getView.
     */
    public void setEditMode(Boolean editMode) {
        this.editMode = editMode;
    }
}
