/*
 * Gives fragment groups a shared empty-state view, built once when the fragment attaches. onAttach
 * keeps the host activity as a context, and also as an IActivityHelper when it implements that
 * interface, then calls initEmptyView. initEmptyView asks the overridable getPlaceHolderType,
 * getAlignment and inflateEmptyView hooks how to build the view, and stores the container, its
 * text and its image in protected fields. Because these hooks run inside onAttach, subclass
 * overrides must not rely on state that is set up later in the lifecycle.
 */
package com.mirero.app.pointunion.common.app;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirero.app.pointunion.R;
import com.mirero.uicomp.fragment.FragmentGroup;

public abstract class BaseFragmentGroup extends FragmentGroup {
    
    /**
     * Null when the host activity does not implement IActivityHelper, and cleared again in
     * onDetach, so callers must check it before use.
     */
    protected IActivityHelper activityHelper;
  
    protected Context context;
    
    protected TextView emptyText;
    protected ImageView emptyImage;
    protected ViewGroup emptyView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof IActivityHelper) {
            activityHelper = (IActivityHelper)activity;
        }
        // Set before initEmptyView because that method builds its views from this context.
        this.context = activity;
        initEmptyView();
    }

    @Override
    public void onDetach() {
        activityHelper = null;
        super.onDetach();
    }

    /**
     * With the default placeholder type the else branch runs; a subclass that returns
     * PlaceHolderTypeNoNeedInsert must also override inflateEmptyView, since the default version
     * throws for that type.
     */
    protected final void initEmptyView() {
        if (IActivityHelper.EmptyViewPlaceHolderType.PlaceHolderTypeNoNeedInsert == getPlaceHolderType()) {
            //empty view alreay in layout, we just need to findviewbyid there
            emptyView = inflateEmptyView();
            emptyText = (TextView) emptyView.findViewById(R.id.tv_empty_text);
            emptyImage = (ImageView) emptyView.findViewById(R.id.iv_empty_image);
            emptyView.setOnClickListener(new BaseFragmentGroupClickListener(this));
        } else {
            //empty view will added to view tree 
            emptyView = new FrameLayout(context);
            emptyView.setBackgroundColor(getResources().getColor(R.color.app_background_color));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
       
            // Picks where the inflated content sits inside the full frame: AlignmentTop gives
            // CENTER_HORIZONTAL|TOP, so the hint is centred across and pinned to the top edge; any
            // value other than top or bottom centres it both ways.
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
            emptyText = (TextView) emptyContent.findViewById(R.id.tv_empty_text);
            emptyImage = (ImageView) emptyContent.findViewById(R.id.iv_empty_image);
          
            emptyView.addView(emptyContent, params);
            // Here the click listener goes on the inner content, not on the outer frame, so taps
            // on the background around the content are not handled.
            emptyContent.setOnClickListener(new BaseFragmentGroupClickListenerTwo(this));
  
        }
    }

    protected IActivityHelper.EmptyViewPlaceHolderType getPlaceHolderType() {
        return IActivityHelper.EmptyViewPlaceHolderType.PlaceHolderTypeInsertToView;
    }
    protected IActivityHelper.EmptyViewAlignment getAlignment() {
        return IActivityHelper.EmptyViewAlignment.AlignmentCenter;
    }
    
    protected ViewGroup inflateEmptyView() {
        ViewGroup group;
        final LayoutInflater inflater = LayoutInflater.from(context);
        group = (ViewGroup) inflater.inflate(R.layout.common_empty_view, null);
        if (IActivityHelper.EmptyViewPlaceHolderType.PlaceHolderTypeNoNeedInsert == getPlaceHolderType()) {
            throw new IllegalArgumentException("PlaceHolderTypeNoNeedInsert type no need to inflate view");
        }
        return group;
    }
      
}
