/*
 * Adapts the list model fragment so that its error and empty states appear in a shared empty view
 * with this app's hint strings. Views are built in initViews through initEmptyView, which fills
 * the inherited contentContainer, messageView and emptyImageView fields. showErrorView then
 * attaches contentContainer to the window decor or to a placeholder inside the fragment's layout,
 * and hideErrorView hides it and detaches it again. The fragment registers itself as the model
 * listener, and the placeholder type, alignment, placeholder id and inflated layout are
 * overridable hooks.
 */
package com.mirero.app.pointunion.common.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirero.app.pointunion.R;
import com.mirero.sdk.model.RefreshStatus;
import com.mirero.uicomp.fragment.ListAbstractModelFragment;

public abstract class BaseListAbstractModelFragment extends ListAbstractModelFragment
    implements RefreshStatus.ModelListener {

    protected IActivityHelper activityHelper;
    protected Context context;

    @Override
    protected void initViews(LayoutInflater inflater, View container) {
        // Relies on context, which onAttach sets earlier in the fragment lifecycle.
        initEmptyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Registered before super.onActivityCreated so the listener is already in place during
        // that call.
        setModelListener(this);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof IActivityHelper) {
            activityHelper = (IActivityHelper)activity;
        }
        this.context = activity;
    }

    @Override
    public void onDetach() {
        activityHelper = null;
        super.onDetach();
    }

    @Override
    public int getLoadFailureHintResId() {
        return R.string.errcode_network_load_data_failure;
    }

    /**
     * Image ids of 0 leave the current image unchanged, since showErrorView only applies an id
     * greater than zero.
     */
    @Override
    public int getLoadFailureImageResId() {
        return 0;
    }

    @Override
    public int getLoadMoreFailureHintResId() {
        return R.string.errcode_network_load_data_failure;
    }

    @Override
    public int getLoadMoreFailureImageResId() {
        return 0;
    }

    @Override
    public int getNoDataHintResId() {
        return R.string.errcode_network_no_data;
    }

    @Override
    public int getNoDataImageResId() {
        return 0;
    }

    @Override
    public int getNoMoreDataHintResId() {
        return R.string.errcode_network_no_data;
    }

    @Override
    public int getNoMoreDataImageResId() {
        return 0;
    }

    @Override
    public int getDefaultHintResId() {
        return 0;
    }

    /**
     * Same two-branch construction as in BaseFragmentGroup, but the results go into the inherited
     * contentContainer, messageView and emptyImageView; with the default hooks, contentContainer
     * is a FrameLayout with the app background that wraps the inflated content.
     */
    protected final void initEmptyView() {
        if (IActivityHelper.EmptyViewPlaceHolderType.PlaceHolderTypeNoNeedInsert == getPlaceHolderType()) {
            //empty view alreay in layout, we just need to findviewbyid there
            contentContainer = inflateEmptyView();
            messageView = (TextView) contentContainer.findViewById(R.id.tv_empty_text);
            emptyImageView = (ImageView) contentContainer.findViewById(R.id.iv_empty_image);
            contentContainer.setOnClickListener(new BaseListAbstractFragmentClickListener(this));
        }else {
            //empty view will added to view tree 
            contentContainer = new FrameLayout(context);
            contentContainer.setBackgroundColor(getResources().getColor(R.color.app_background_color));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
       
            switch (getAlignment()) {
                case AlignmentTop:
                    params.gravity = Gravity.CENTER_HORIZONTAL|Gravity.TOP;
                    break;
                case AlignmentBottom:
                    params.gravity = Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM;
                    break;
                case AlignmentCenter:
                    default:
                        params.gravity = Gravity.CENTER;
                   
                        break;
            }
  
            ViewGroup emptyContent = inflateEmptyView();
            messageView = (TextView) emptyContent.findViewById(R.id.tv_empty_text);
            emptyImageView = (ImageView) emptyContent.findViewById(R.id.iv_empty_image);
          
            contentContainer.addView(emptyContent, params);
            emptyContent.setOnClickListener(new BaseListAbstractFragmentClickListenerTwo(this));
  
        }
    }

    @Override
    protected void showErrorView(int errorCode, int emptyImageId, String emptyHint) {
  
        if (null != contentContainer) {
            // Skips all view work once the fragment is detached or its activity is finishing,
            // because the decor lookup below needs a live activity.
            if (null == getActivity() || getActivity().isFinishing() || !isAdded()) {
                return;
            }
            // Example: with the default getLoadFailureImageResId of 0, the image already in
            // emptyImageView is kept.
            if (emptyImageId > 0) {
                emptyImageView.setImageResource(emptyImageId);
            }
            if (!TextUtils.isEmpty(emptyHint)) {
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(emptyHint);
            } else {
                messageView.setVisibility(View.GONE);
            }
      
            // Records whether contentContainer ended up in the view tree; it stays false when no
            // placeholder could be found, and then the container is not made visible.
            boolean visible = false;
            if (null == contentContainer.getParent()) {
                View targetView = getActivity().getWindow().getDecorView();
                int placeHoderId = 0;
                switch(getPlaceHolderType()) {
                    // Covers the whole window by adding the container to the decor view at full
                    // size.
                    case PlaceHolderTypeInsertToDecor:
                        visible = true;
                        ((ViewGroup)targetView).addView(contentContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                                ViewGroup.LayoutParams.FILL_PARENT));
                        break;
                    case PlaceHolderTypeInsertToView:
                        placeHoderId = getEmptyViewPlaceHolderId();
                        if (placeHoderId > 0) {
                            // Looks up the placeholder in the fragment's own view, falling back to
                            // the decor view when getView() is null; a placeholder id of 0 or
                            // less, or an id that is not found, leaves the container detached.
                            targetView = getView() != null ? getView() : targetView;
                            targetView = targetView.findViewById(placeHoderId);
                            if (null != targetView) {
                                // Only FrameLayout or RelativeLayout placeholders are accepted;
                                // any other view type throws IllegalArgumentException.
                                if (targetView instanceof FrameLayout || targetView instanceof RelativeLayout) {
                                    ((ViewGroup)targetView).addView(contentContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                                            ViewGroup.LayoutParams.FILL_PARENT));
                                    visible = true;
                                } else {
                                    throw new IllegalArgumentException("EmptyView place holder must be FrameLayout\\RelativeLayout");
                                }
                            }
                        }
                        break;
                    // Any other type, such as PlaceHolderTypeNoNeedInsert, is shown without being
                    // attached here.
                    default:
                        visible = true;
                        break;
                }
            } else {
                visible = true;
            }
            if (visible) {
                contentContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void hideErrorView() {
        if (null != contentContainer) {
            contentContainer.setVisibility(View.GONE);
            // Detaching lets the next showErrorView re-attach the container through the branch
            // above; with PlaceHolderTypeNoNeedInsert it is only hidden and stays where it is.
            if (IActivityHelper.EmptyViewPlaceHolderType.PlaceHolderTypeNoNeedInsert != getPlaceHolderType()){
                if (null != contentContainer.getParent()) {
                    ViewGroup p = (ViewGroup) contentContainer.getParent();
                    p.removeView(contentContainer);
                }
            }
        }
    }
  
    protected IActivityHelper.EmptyViewPlaceHolderType getPlaceHolderType() {
        return IActivityHelper.EmptyViewPlaceHolderType.PlaceHolderTypeInsertToView;
    }
    protected IActivityHelper.EmptyViewAlignment getAlignment() {
        return IActivityHelper.EmptyViewAlignment.AlignmentCenter;
    }
    /**
     * Return 0 or less to keep PlaceHolderTypeInsertToView from attaching the empty view anywhere.
     */
    protected int getEmptyViewPlaceHolderId() {
        return R.id.fl_empty_view_place_holder;
    }
    
    protected ViewGroup inflateEmptyView() {
        ViewGroup group;
        final LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent; initEmptyView and showErrorView supply the layout params
        // when they attach it.
        group = (ViewGroup) inflater.inflate(R.layout.common_empty_view, null);
        if (IActivityHelper.EmptyViewPlaceHolderType.PlaceHolderTypeNoNeedInsert == getPlaceHolderType()) {
            throw new IllegalArgumentException("PlaceHolderTypeNoNeedInsert type no need to inflate view");
        }
        return group;
    }
  
}
