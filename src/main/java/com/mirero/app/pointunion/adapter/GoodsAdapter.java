/*
 * Fills product rows from a list of Address objects through recycled GoodsViewHolder views. Each
 * row shows a name, a point price with an enlarged number, a market reference price in yuan and a
 * photo loaded by URL. The enlarged size comes from the h2 dimension, which is read once in the
 * constructor.
 */
package com.mirero.app.pointunion.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.model.AppDataManager;
import com.mirero.app.pointunion.model.entity.Address;
import com.mirero.sdk.imageloader.ImageLoader;

import java.util.List;

/**
 * Rows show name, point price, market reference price and a photo for each search result, an
 * Address from GoodsSearchRequest (city = name, mobile = points, nickname = market price,
 * province = picture).
 */
public class GoodsAdapter extends BaseAdapter{
    private List goods;
    private Context context;
    
    private int priceTextSize;
    
    public GoodsAdapter(Context context, List goods) {
        this.goods = goods;
        this.context = context;
        
        // Read once as pixels, because AbsoluteSizeSpan with a single argument treats its size as
        // pixels.
        priceTextSize = this.context.getResources().getDimensionPixelSize(R.dimen.h2);
    }


    @Override
    public int getCount() {
        return goods.size();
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
        GoodsViewHolder holder;
        if (convertView == null) {
        	holder = new GoodsViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_goods, null);
            holder.photo = (ImageView)convertView.findViewById(R.id.iv_photo);
            holder.nameText = (TextView)convertView.findViewById(R.id.tv_name);
            holder.priceText = (TextView)convertView.findViewById(R.id.tv_price);
            holder.marketPriceText = (TextView)convertView.findViewById(R.id.tv_market_price);

            convertView.setTag(holder);
        } else {
            holder = (GoodsViewHolder)convertView.getTag();
        }
           
        if (goods != null) {
        	holder.nameText.setText(((Address) goods.get(position)).getCity());
        	
        	String price = ((Address) goods.get(position)).getMobile();
        	
        	// The span covers characters 0 up to the price length, so the number is enlarged only
        	// if the format string puts the price first. With price "1200", the first four
        	// characters take the h2 size. price must not be null, since its length is read.
        	SpannableString spannableString = new SpannableString(context.getString(R.string.goods_price_point, price));
        	
        	spannableString.setSpan(new AbsoluteSizeSpan(priceTextSize), 0, price.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        	
        	holder.priceText.setText(spannableString);
		    // The market price is shown as stored, between "市场参考价： " and "元", with no conversion.
		    holder.marketPriceText.setText("市场参考价： "+((Address) goods.get(position)).getNickname()+"元");
        
        	// Loaded into the photo view with AppDataManager's shared middleOptions display
        	// settings.
        	ImageLoader.getInstance().displayImage(((Address) goods.get(position)).getProvince(), 
        			holder.photo, AppDataManager.getInstance().middleOptions);
        }   

        return convertView;
    }
    
	public static class GoodsViewHolder {

        private ImageView photo;
        
        private TextView nameText;
        
        private TextView priceText;
        
        private TextView marketPriceText;
        
        
    }
}
