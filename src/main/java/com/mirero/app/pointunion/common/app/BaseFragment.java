/*
 * Forwards loading-overlay requests to the host activity when the host implements IActivityHelper,
 * and builds an empty-state view each time the fragment attaches. The view is a FrameLayout with
 * the app background around the inflated empty layout, aligned by getAlignment. It is exposed
 * through emptyView, emptyText and emptyImage for subclasses to place, and clicks on it are
 * consumed.
 */
package com.mirero.app.pointunion.common.app;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.common.app.IActivityHelper.EmptyViewAlignment;
import com.mirero.app.pointunion.common.app.IActivityHelper.EmptyViewPlaceHolderType;

public class BaseFragment extends Fragment
{
    protected IActivityHelper activityHelper;

    protected Context context;
    protected ImageView emptyImage;
    protected TextView emptyText;
    protected ViewGroup emptyView;
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof IActivityHelper) {
            activityHelper = (IActivityHelper) activity;
        }
        // context must be set before initEmptyView, because both the frame and createEmptyView
        // inflate with it.
        context = activity;
        // Runs on every attach, so a fragment that is attached again gets new empty-view objects.
        initEmptyView();
    }
    
    @Override
    public void onDetach()
    {
        // With activityHelper null after detach, showLoading and hideLoading do nothing.
        activityHelper = null;
        super.onDetach();
    }

    protected void showLoading()
    {
        if (null != activityHelper) {
            activityHelper.showLoading();
        }
    }

    public void hideLoading()
    {
        if (null != activityHelper) {
            activityHelper.hideLoading();
        }
    }

    protected final void initEmptyView()
    {
        if (EmptyViewPlaceHolderType.PlaceHolderTypeNoNeedInsert == getPlaceHolderType()) {
            emptyView = createEmptyView();
            emptyText = (TextView) emptyView.findViewById(R.id.tv_empty_text);
            emptyImage = (ImageView) emptyView.findViewById(R.id.iv_empty_image);
            emptyView.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    // clicks on the empty view are consumed
                }
            });
        } else {

            emptyView = new FrameLayout(context);
            emptyView.setBackgroundColor(getResources().getColor(R.color.app_background_color));
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            // AlignmentBottom, for example, gives CENTER_HORIZONTAL|BOTTOM; any other value
            // centers the child.
            switch (getAlignment()) {
                case AlignmentTop:
                    layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                    break;
                case AlignmentBottom:
                    layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                    break;
                case AlignmentCenter:
                    layoutParams.gravity = Gravity.CENTER;
                    break;
                default:
                    layoutParams.gravity = Gravity.CENTER;
                    break;
            }
            ViewGroup emptyChildView = createEmptyView();
            emptyText = (TextView) emptyChildView.findViewById(R.id.tv_empty_text);
            emptyImage = (ImageView) emptyChildView.findViewById(R.id.iv_empty_image);
            emptyView.addView(emptyChildView, layoutParams);
            emptyChildView.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    // clicks on the empty view are consumed
                }
            });
        }
    }

    /**
     * The default InsertToView takes the FrameLayout branch of initEmptyView.
     */
    protected EmptyViewPlaceHolderType getPlaceHolderType()
    {
        return EmptyViewPlaceHolderType.PlaceHolderTypeInsertToView;
    }

    protected EmptyViewAlignment getAlignment()
    {
        return EmptyViewAlignment.AlignmentCenter;
    }

    /**
     * Called from onAttach before any fragment view exists; an override must return a ViewGroup
     * that holds tv_empty_text and iv_empty_image.
     */
    protected ViewGroup createEmptyView()
    {
        ViewGroup emptyView = (ViewGroup) LayoutInflater.from(context)
                .inflate(R.layout.common_empty_view, null);
        if (EmptyViewPlaceHolderType.PlaceHolderTypeNoNeedInsert == getPlaceHolderType()) {
            throw new IllegalArgumentException(
                    "PlaceHolderTypeNoNeedInsert type no need to inflate view");
        }
        return emptyView;
    }
    
}
