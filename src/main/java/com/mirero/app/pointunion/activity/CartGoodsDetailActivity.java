/*
 * Shows the goods of a cart as a list with a count label in the title bar. createCartGoodsIntent
 * stores names, counts, points and picture references as four lists under keys that onCreate reads
 * back. initViews sums the count strings for the label and hands all four lists to
 * CartDetailAdapter for the rows.
 */
package com.mirero.app.pointunion.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.adapter.CartDetailAdapter;
import com.mirero.app.pointunion.common.app.BaseActivity;

import java.util.ArrayList;
import java.util.Iterator;

public class CartGoodsDetailActivity extends BaseActivity {

    private Context context;
    
    private ImageButton backButton;
    private TextView titleView;
    private TextView totalPointsView;

    private ListView goodsListView;
	private CartDetailAdapter goodsAdapter;
	
	/**
	 * The four lists are read from the same intent and passed together to the adapter.
	 */
	private ArrayList goodsNums;
	private ArrayList goodsNames;
	private ArrayList goodsPoints;
	private ArrayList goodsPics;
	
	/**
	 * Accumulates the goods_num counts, not point values, and is added to only once, in initViews.
	 */
	private int totalPoints = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        setContentView(R.layout.activity_cart_goods_detail);

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();

        // Needs the intent to carry extras, and these keys must match the ones written in
        // createCartGoodsIntent.
        goodsNames = extras.getStringArrayList("goods_name");
        goodsPoints = extras.getStringArrayList("goods_point");
        goodsNums = extras.getStringArrayList("goods_num");
        goodsPics = extras.getStringArrayList("goods_pic");
        
        initViews();

    }

    private void initViews() {
    	
    	backButton = (ImageButton) findViewById(R.id.title_bar_left);
    	titleView = (TextView)findViewById(R.id.title_bar_title);
    	titleView.setText("商品明细");
    	backButton.setOnClickListener(new CartGoodsDetailBackListener(this));
    	
    	totalPointsView = (TextView)findViewById(R.id.title_bar_right);
    	totalPointsView.setVisibility(View.VISIBLE);
    	totalPointsView.setTextColor(getResources().getColor(R.color.c3_n));
    	
    	if (goodsNums != null) {
    		Iterator<String> iterator = goodsNums.iterator();
    		while (iterator.hasNext()) {
    			// Each count must parse as an integer or valueOf throws; example: counts ["2","3"]
    			// give 5, shown in the count label. A null list leaves the total at 0.
    			totalPoints += Integer.valueOf(iterator.next());
    		}
    	}
    	
    	totalPointsView.setText("共" + totalPoints + "件");
    	
        goodsListView = (ListView)findViewById(R.id.lv_cart_goods_list);
		goodsAdapter = new CartDetailAdapter(context, goodsNames, goodsNums, goodsPoints, goodsPics);
		goodsAdapter.notifyDataSetChanged();
		goodsListView.setAdapter(goodsAdapter);
    }
    
    public static Intent createCartGoodsIntent(Context context, ArrayList goodsNames,
    		ArrayList goodsNums, ArrayList goodsPoints, ArrayList goodsPics) {
        Intent intent = new Intent(context, CartGoodsDetailActivity.class);
        intent.putExtra("goods_name", goodsNames);
        intent.putExtra("goods_num", goodsNums);
        intent.putExtra("goods_point", goodsPoints);
        intent.putExtra("goods_pic", goodsPics);
        // setFlags replaces all flags on the intent with this single one.
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        return intent;
    }

    
}
