/*
 * Hosts three order-list tabs that share one container. A click on a tab label first resets all
 * labels to black with hidden indicators, then highlights the clicked label and its indicator and
 * asks the base class to switch to that tab's position. getFragmentClass maps positions 0, 1 and 2
 * to the all, point-exchange and lottery list fragments, all placed in R.id.fragment_stub with no
 * arguments.
 */
package com.mirero.app.pointunion.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.common.app.BaseFragmentGroup;

public class OrderListFragmentGroup extends BaseFragmentGroup implements OnClickListener {
    /**
     * Positions passed to switchTab and getFragmentClass; any other value makes getFragmentClass
     * throw IllegalArgumentException.
     */
    private static final int TAB_1_INDEX       = 0;
    private static final int TAB_2_INDEX       = 1;
    private static final int TAB_3_INDEX       = 2;
    
	private ImageView allIndicator;
	private ImageView exchangeIndicator;
	private ImageView lotteryIndicator;
	private TextView allTab;
	private TextView exchangeTab;
	private TextView lotteryTab;
        
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_order_list, container, false);
        allTab = (TextView) v.findViewById(R.id.tv_all);
    	allTab.setOnClickListener(this);
    	exchangeTab = (TextView) v.findViewById(R.id.tv_exchange);
    	exchangeTab.setOnClickListener(this);
    	lotteryTab = (TextView) v.findViewById(R.id.tv_lottery);
    	lotteryTab.setOnClickListener(this);
    	
    	allIndicator = (ImageView) v.findViewById(R.id.iv_part_1);
    	exchangeIndicator = (ImageView) v.findViewById(R.id.iv_part_2);
    	lotteryIndicator = (ImageView) v.findViewById(R.id.iv_part_3);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }
    @Override
    protected void selectDefaultTab() {
        // Shows the first tab's fragment but leaves label colors and indicators as inflated.
        switchTab(TAB_1_INDEX);
    }

    @Override
    protected Class getFragmentClass(int position) {
        Class cls;
        switch (position) {
            case TAB_1_INDEX: 
                cls = AllOrderListFramgent.class;
                break;
            case TAB_2_INDEX:
                cls = PointExchangeOrderListFramgent.class;
                break;
            case TAB_3_INDEX:
                cls = LotteryOrderListFramgent.class;
                break;
            default:
                throw new IllegalArgumentException();
        }
        return cls;
    }
    
    @Override
    protected Bundle getFragmentArgs(int position) {
        return null;
    }

    @Override
    protected int getFragmentContainerId(int position) {
        return R.id.fragment_stub;
    }

	@Override
	public void onClick(View view) {
		// The reset runs before the switch so only the clicked tab ends up highlighted. For
		// example, clicking exchange after all turns the all label black and hides its indicator.
		resetTabs();
		switch (view.getId()) {
		case R.id.tv_all:
			// getResources needs the fragment attached to an activity, so while detached a click
			// only runs resetTabs, which is guarded the same way, and changes nothing.
			if (isAdded()) {
				allTab.setTextColor(getResources().getColor(R.color.txt_orange_n));
				allIndicator.setVisibility(View.VISIBLE);
				switchTab(TAB_1_INDEX);
			}
			break;
		case R.id.tv_exchange:
			if (isAdded()) {
				exchangeTab.setTextColor(getResources().getColor(R.color.txt_orange_n));
				exchangeIndicator.setVisibility(View.VISIBLE);
				switchTab(TAB_2_INDEX);
			}
			break;
		case R.id.tv_lottery:
			if (isAdded()) {
				lotteryTab.setTextColor(getResources().getColor(R.color.txt_orange_n));
				lotteryIndicator.setVisibility(View.VISIBLE);
				switchTab(TAB_3_INDEX);
			}
			break;
		}

	}
	public void resetTabs() {
		// Same attachment guard: while detached, resetTabs leaves colors and indicators as they
		// are.
		if (isAdded()) {
			allTab.setTextColor(getResources().getColor(R.color.black));
			exchangeTab.setTextColor(getResources().getColor(R.color.black));
			lotteryTab.setTextColor(getResources().getColor(R.color.black));
			allIndicator.setVisibility(View.INVISIBLE);
			exchangeIndicator.setVisibility(View.INVISIBLE);
			lotteryIndicator.setVisibility(View.INVISIBLE);
		}
	}
}
