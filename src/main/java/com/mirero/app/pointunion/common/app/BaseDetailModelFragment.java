/*
 * Provides a base for detail fragments built on DetailModelFragment. It registers itself as the
 * model listener and forwards loading requests to the host activity when that host implements
 * IActivityHelper. It also builds and places the error/empty view that the superclass shows and
 * hides. initViews fills the inherited contentContainer, messageView and emptyImageView fields.
 * showErrorView sets their text and image and attaches the container either to the decor view or
 * to a container named by the subclass, and hideErrorView detaches it again.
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
import com.mirero.app.pointunion.common.app.IActivityHelper.EmptyViewAlignment;
import com.mirero.app.pointunion.common.app.IActivityHelper.EmptyViewPlaceHolderType;
import com.mirero.sdk.model.RefreshStatus;
import com.mirero.uicomp.fragment.DetailModelFragment;

public abstract class BaseDetailModelFragment extends DetailModelFragment implements RefreshStatus.Listener
{
    protected IActivityHelper activityHelper;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        View ret = super.onCreateView(inflater, container, savedInstanceState);
        // Registered after the superclass has built the view, so the model reports its refresh
        // status to this fragment.
        setModelListener(this);
        return ret;
    }
    
    @Override
    protected void initViews(LayoutInflater inflater, View fragmentRootView)
    {
        // Builds the error/empty view that showErrorView later fills and attaches.
        initEmptyView();
    }
    
    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // A host that does not implement IActivityHelper leaves activityHelper null, and
        // showLoading and hideLoading then do nothing.
        if(activity instanceof IActivityHelper){
            activityHelper = (IActivityHelper)activity;
        }
        // hostContext is static, so every instance shares it, and it keeps the most recently
        // attached activity.
        hostContext = activity;
    }
    
    @Override
    public void onDetach()
    {
        // Cleared on detach, so loading calls made afterwards are ignored instead of reaching the
        // old host.
        activityHelper = null;
        super.onDetach();
    }
    
    protected void showLoading()
    {
        if(null != activityHelper){
            activityHelper.showLoading();
        }
    }
    
    protected void hideLoading()
    {
        if(null != activityHelper){
            activityHelper.hideLoading();
        }
    }
    
    @Override
    protected void onTabCallback(int what)
    {
        try{
            switch(what){
                case 0:
                    showLoading();
                    break;
                case 1:
                    hideLoading();
                    break;
                default:
                    break;
            }
        }
        catch(Exception e){
            // failures of the loading indicator are ignored
        }
    }
    
    @Override
    public int getLoadErrorTextId()
    {
        return R.string.errcode_network_load_data_failure;
    }
    
    @Override
    public int getLoadErrorImageId()
    {
        // An image id of 0 from these getters means no image, because showErrorView sets an image
        // only when the id is positive.
        return 0;
    }
    
    @Override
    public int getNetworkErrorTextId()
    {
        return R.string.errcode_network_load_data_failure;
    }
    
    @Override
    public int getNetworkErrorImageId()
    {
        return 0;
    }
    
    @Override
    public int getNoDataTextId()
    {
        return R.string.errcode_network_no_data;
    }
    
    @Override
    public int getNoDataImageId()
    {
        return 0;
    }
    
    @Override
    public int getEmptyTextId()
    {
        return R.string.errcode_network_no_data;
    }
    
    @Override
    public int getEmptyImageId()
    {
        return 0;
    }
    
    @Override
    public int getPlaceHolderImageId()
    {
        return 0;
    }
    
    public static Context hostContext; 
    
    protected final void initEmptyView()
    {
        // NoNeedInsert uses the inflated view as contentContainer; other types wrap it in a
        // FrameLayout with the app background, aligned by getAlignment.
        if(EmptyViewPlaceHolderType.PlaceHolderTypeNoNeedInsert == getPlaceHolderType()){
            contentContainer = createEmptyView();
            messageView = (TextView)contentContainer.findViewById(R.id.tv_empty_text);
            emptyImageView = (ImageView)contentContainer.findViewById(R.id.iv_empty_image);
            contentContainer.setOnClickListener(new BaseDetailFragmentClickListener(this));
        }
        else{
            
            contentContainer = new FrameLayout(getActivity());
            contentContainer.setBackgroundColor(getResources().getColor(R.color.app_background_color));
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                                                                 FrameLayout.LayoutParams.WRAP_CONTENT,
                                                                                 FrameLayout.LayoutParams.WRAP_CONTENT);
            switch(getAlignment()){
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
            messageView = (TextView)emptyChildView.findViewById(R.id.tv_empty_text);
            emptyImageView = (ImageView)emptyChildView.findViewById(R.id.iv_empty_image);
            contentContainer.addView(emptyChildView, layoutParams);
            emptyChildView.setOnClickListener(new BaseDetailFragmentClickListenerTwo(this));
        }
    }
    
    @SuppressWarnings("deprecation")
    @Override
    protected void showErrorView(int code, int emptyImageId, String msg) {
        // Does nothing when the container was never built, the activity is gone or finishing, or
        // the fragment is not added.
        if(null != contentContainer && null != getActivity() && !getActivity().isFinishing() && isAdded()){
            boolean succeeded = true;
            // 0 or a negative emptyImageId keeps the current image.
            if(0 < emptyImageId){
                emptyImageView.setImageResource(emptyImageId);
            }
            if(!TextUtils.isEmpty(msg)){
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(msg);
            }
            else{
                messageView.setVisibility(View.GONE);
            }
            // The container is attached only once; later calls just refresh its text, image and
            // visibility.
            if(null == contentContainer.getParent()){
                ViewGroup rootView = (ViewGroup)(getActivity().getWindow().getDecorView());
                View root = rootView;
                switch(getPlaceHolderType()){
                    case PlaceHolderTypeInsertToDecor:
                        
                        rootView.addView(contentContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        break;
                    case PlaceHolderTypeInsertToView:
                        // Example: getPlaceHolderContainerId returns 0 by default, so under
                        // InsertToView the container is never attached, succeeded becomes false,
                        // and nothing shows until a subclass returns a positive id.
                        if(0 < getPlaceHolderContainerId()){
                            // The container id is looked up in the fragment's own view, falling
                            // back to the decor view when the fragment has none.
                            root = (null != getView() ? getView() : root);
                            ViewGroup containerView = (ViewGroup)root.findViewById(getPlaceHolderContainerId());
                            if(null != containerView){
                                // Any container type other than FrameLayout or RelativeLayout
                                // throws IllegalArgumentException.
                                if(containerView instanceof FrameLayout || containerView instanceof RelativeLayout){
                                    containerView.addView(contentContainer, new ViewGroup.LayoutParams(
                                                                                                      ViewGroup.LayoutParams.MATCH_PARENT,
                                                                                                      ViewGroup.LayoutParams.MATCH_PARENT));
                                }
                                else{
                                    throw new IllegalArgumentException("EmptyView place holder must be FrameLayout\\RelativeLayout");
                                }
                            }
                            else{
                                succeeded = false;
                            }
                        }
                        else{
                            succeeded = false;
                        }
                        break;
                    default:
                        // NoNeedInsert attaches nothing here; the container is only made visible.
                        break;
                }
            }
            // When no container was found, the view stays hidden instead of being made visible
            // while unattached.
            if(succeeded){
                contentContainer.setVisibility(View.VISIBLE);
            }
        }
    }
    
    @Override
    protected void hideErrorView() {
        if(null != contentContainer){
            contentContainer.setVisibility(View.GONE);
            // Under NoNeedInsert the container stays in its parent and is only hidden; other types
            // are detached, so the next showErrorView attaches them again.
            if(EmptyViewPlaceHolderType.PlaceHolderTypeNoNeedInsert != getPlaceHolderType()){
                if(null != contentContainer.getParent()){
                    ((ViewGroup)contentContainer.getParent()).removeView(contentContainer);
                }
            }
        }
    }
    
    protected EmptyViewPlaceHolderType getPlaceHolderType()
    {
        return EmptyViewPlaceHolderType.PlaceHolderTypeInsertToView;
    }
    
    /**
     * A positive id for the FrameLayout or RelativeLayout, inside the fragment's view, that holds
     * the error view under InsertToView; 0 turns placement off.
     */
    protected int getPlaceHolderContainerId()
    {
        return 0;
    }
    
    protected EmptyViewAlignment getAlignment()
    {
        return EmptyViewAlignment.AlignmentCenter;
    }
    
    protected ViewGroup createEmptyView()
    {
        ViewGroup emptyView = (ViewGroup)LayoutInflater.from(getActivity()).inflate(R.layout.common_empty_view, null);
        if(EmptyViewPlaceHolderType.PlaceHolderTypeNoNeedInsert == getPlaceHolderType()){
            throw new IllegalArgumentException("PlaceHolderTypeNoNeedInsert type no need to inflate view");
        }
        return emptyView;
    }
}
