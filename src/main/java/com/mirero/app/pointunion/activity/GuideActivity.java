/*
 * Shows four full-screen guide images that the user swipes through in a ViewPager, with a
 * CirclePageIndicator tracking the page. createGuidePages inflates every page view up front; each
 * page but the last also gets a dot image, and the last page hides its dot and shows a start
 * button. GuidePagerAdapter does not inflate views itself; it adds and removes the prebuilt views
 * in pageViews by position. The page count comes from guidePageImages, so the adapter, the loop
 * and the last-page check all follow that array's length.
 */
package com.mirero.app.pointunion.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.common.app.BaseActivity;
import com.mirero.uicomp.widget.pageindicator.CirclePageIndicator;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /** content  and dots **/
    private static final int[] guidePageImages = new int[] { R.drawable.guide_page1,
            R.drawable.guide_page2, R.drawable.guide_page3, R.drawable.guide_page4 };
    /**
     * Holds one entry fewer than guidePageImages, because the last page shows a button instead of
     * a dot image.
     */
    private static final int[] guideDotImages = new int[] { R.drawable.guide_dots1,
            R.drawable.guide_dots2, R.drawable.guide_dots3 };

    private ViewPager viewPager;
    private ArrayList pageViews;
    private CirclePageIndicator pageIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_layout);
        // Pages must exist before the adapter is set, since instantiateItem reads pageViews by
        // position.
        pageViews = createGuidePages();
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new GuidePagerAdapter());
        pageIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
        pageIndicator.setViewPager(viewPager);
        pageIndicator.setCurrentItem(0);
        pageIndicator.setSnap(true);
        viewPager.setOnPageChangeListener(this);
    }

    private ArrayList createGuidePages() {
        ArrayList views = new ArrayList();

        LayoutInflater inflater = LayoutInflater.from(this);

        for (int i = 0; i < guidePageImages.length; i++) {
            View guidePageItem = inflater.inflate(R.layout.activity_guide_item, null);
            ImageView ivGuidePage = (ImageView) guidePageItem.findViewById(R.id.iv_guide_bg);
            ImageView ivGuideDot = (ImageView) guidePageItem.findViewById(R.id.iv_guide_dots);
            ivGuidePage.setImageResource(guidePageImages[i]);
            // Guards the shorter dot array: with 4 pages, pages 0 to 2 take dots 0 to 2, and page
            // 3 skips this step and gets the start button below.
            if (i < (guidePageImages.length - 1)) {
                ivGuideDot.setImageResource(guideDotImages[i]);
            }
            if (i == guidePageImages.length - 1) {
                Button btnStart = (Button) guidePageItem.findViewById(R.id.btn_guide_start);
                ivGuideDot.setVisibility(View.GONE);
                btnStart.setVisibility(View.VISIBLE);
                btnStart.setOnClickListener(new GuideStartClickListener(this));
            }
            views.add(guidePageItem);
        }

        return views;
    }

    /**
     * Reuses one view per page: instantiateItem returns the view itself as the page key, and
     * destroyItem takes it off the pager again.
     */
    class GuidePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return guidePageImages.length;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Identity comparison works because the key object instantiateItem returns is the page
            // view itself.
            return arg0 == arg1;
        }

        @Override
        public void startUpdate(View arg0) {
        }

        @Override
        public Object instantiateItem(View containerView, int position) {
            ((ViewPager) containerView).addView((View) pageViews.get(position),
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            return pageViews.get(position);
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            // Removes through the viewPager field rather than the container argument; both refer
            // to the same pager.
            viewPager.removeView((View) pageViews.get(position));
        }

        @Override
        public void finishUpdate(View arg0) {

        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {

        }

        @Override
        public Parcelable saveState() {
            // No pager state is saved, so restoreState has nothing to read.
            return null;
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float next, int nextIndex) {

    }

    @Override
    public void onPageSelected(int arg0) {
        // Every page index falls through to break, so changing pages has no effect here.
        switch (arg0) {
        case 1:
        case 2:
        default:
            break;
        }
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, GuideActivity.class);
        // setFlags replaces any flags already on the intent rather than adding to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);

        return intent;
    }
}
