/*
 * Runs an activity through up to two gate screens before its content loads: an optional login
 * screen and an optional pre-execute screen passed in the launching intent. onCreate records which
 * gates are already satisfied, and onStart opens the next unsatisfied one with
 * startActivityForResult. onActivityResult then marks that gate passed, or finishes the activity
 * when the gate is cancelled. Only when loginPassed and preExecuteDone are both true does
 * startLoad let loadData and onReady run. The class also owns a full-screen loading overlay on the
 * window's decor view and an empty-state view built the same way as in BaseFragmentGroup.
 */
package com.mirero.app.pointunion.common.app;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.activity.LoginActivity;
import com.mirero.app.pointunion.model.AppDataManager;
import com.mirero.uicomp.activity.FragmentGroupActivity;

public abstract class BaseFragmentGroupActivity extends FragmentGroupActivity
    implements IActivityHelper {
  
    protected LayoutInflater inflater;
    protected ViewGroup loadingView;
    protected TextView loadingText;
    protected TextView emptyText;
    protected ImageView emptyImage;
    protected ViewGroup emptyView;

    protected Intent preExecuteIntent = null;
    protected Intent postExecuteIntent = null;
    protected boolean loginPassed = false;
    protected boolean preExecuteDone = false;
    private boolean loadingShown = false;
    /**
     * True while a login or pre-execute screen started for a result has not yet answered; it stops
     * onStart from launching the same screen again.
     */
    private boolean gateRequestPending = false;
  
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
      
        // Must be assigned before initLoadingView below, which inflates the overlay through this
        // field.
        inflater = getWindow().getLayoutInflater();
      
        initLoadingView();
        initEmptyView();
      
        Intent intent = getIntent();
        // getParcelableExtra yields null when the extra is absent, and a null pre-execute intent
        // counts as having no pre-execute gate.
        preExecuteIntent = intent.getParcelableExtra("extra_pre_excute_activity_intent");
        postExecuteIntent = intent.getParcelableExtra("extra_post_excute_activity_intent");
        if (preExecuteIntent == null) {
            preExecuteDone = true;
        }
        // The login gate counts as passed at creation when the subclass does not need login or the
        // user is already signed in.
        if (!needsLogin() || AppDataManager.getInstance().isLoggedIn()) {
            loginPassed = true;
        }
    
    }
  
    @Override
    protected void onStart() {
        // On return from a gate screen the platform calls onStart before onActivityResult, so
        // without this flag the login screen would be started a second time before its result
        // cleared the gate.
        if (gateRequestPending) {
            // A gate screen is already open; its result arrives in onActivityResult.
        } else if (!loginPassed && needsLogin()) {
            Intent intent = LoginActivity.getLoginIntent(getBaseContext());
            startActivityForResult(intent, 1001);
            gateRequestPending = true;
        } else {
            if (!preExecuteDone && null != preExecuteIntent) {
                startActivityForResult(preExecuteIntent, 1002);
                gateRequestPending = true;
            }
        }
        // Example: with no pre-execute intent and no login needed, both flags are already true
        // from onCreate, so loading starts on the first onStart; otherwise startLoad is left to
        // onActivityResult.
        if (preExecuteDone && loginPassed) {
            startLoad();
        }
        
        super.onStart();
    }
  
    @Override
    protected void onLoadContent() {
        // These overrides repeat the gate check, so a call made before both gates pass does
        // nothing.
        if (preExecuteDone && loginPassed) {
            loadData();
        }
    }

    protected abstract void loadData();
  
    @Override
    protected void notifyReady() {
        
        if (preExecuteDone && loginPassed) {
            onReady();
        }
    }
  
    protected void onReady() {
        
    }
  
    protected boolean needsLogin() {
        return false;
    }
  
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Example with both gates: 1001 with RESULT_OK sets loginPassed and opens the pre-execute
        // screen as 1002; 1002 with RESULT_OK sets preExecuteDone and startLoad runs. Any other
        // result code for either request finishes the activity, and other request codes only reach
        // super.
        switch (requestCode) {
            case 1001:
                gateRequestPending = false;
                if (RESULT_OK == resultCode) {
                    loginPassed = true;
                    if (null != preExecuteIntent) {
                        startActivityForResult(preExecuteIntent, 1002);
                        gateRequestPending = true;
                    } else {
                        startLoad();
                    }
                } else {
                    finish();
                }
                break;
              
            case 1002:
                gateRequestPending = false;
                if (RESULT_OK == resultCode) {
                    preExecuteDone = true;
                    startLoad(); 
                } else {
                    finish();
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
  
    protected final void initLoadingView() {
        loadingView = (ViewGroup) inflater.inflate(R.layout.common_loading_new_view, null);
        loadingText = (TextView)loadingView.findViewById(R.id.tv_loading_text);
        loadingText.setText(R.string.loading);
        loadingView.setOnTouchListener(new BaseFragmentGroupActivityTouchListener(this));
    }


    protected final void initEmptyView() {
        if (EmptyViewPlaceHolderType.PlaceHolderTypeNoNeedInsert == getPlaceHolderType()) {
            //empty view alreay in layout, we just need to findviewbyid there
            emptyView = inflateEmptyView();
            emptyText = (TextView) emptyView.findViewById(R.id.tv_empty_text);
            emptyImage = (ImageView) emptyView.findViewById(R.id.iv_empty_image);
            emptyView.setOnClickListener(new BaseFragmentGroupActivityClickListener(this));
        } else {
            //empty view will added to view tree 
            emptyView = new FrameLayout(this);
            emptyView.setBackgroundColor(getResources().getColor(R.color.app_background_color));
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
            emptyText = (TextView) emptyContent.findViewById(R.id.tv_empty_text);
            emptyImage = (ImageView) emptyContent.findViewById(R.id.iv_empty_image);
          
            emptyView.addView(emptyContent, params);
            emptyContent.setOnClickListener(new BaseFragmentGroupActivityClickListenerTwo(this));
  
        }
    }
  
    @Override
    public void showLoading() {
        showLoading(getString(R.string.loading));
    }
  
    public void showLoading(String hint) {
        if (null != loadingView) {
            // An empty or null hint hides the text line, but the overlay itself is still shown.
            if (TextUtils.isEmpty(hint)) {
                loadingText.setVisibility(View.GONE);
            }else {
                loadingText.setVisibility(View.VISIBLE);
                loadingText.setText(hint);
            }
            // Attaches the overlay only when it is detached, because adding a view that already
            // has a parent throws IllegalStateException; repeated showLoading calls therefore just
            // refresh the hint.
            if (null == loadingView.getParent()) {
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                        ViewGroup.LayoutParams.FILL_PARENT);
                ((ViewGroup)getWindow().getDecorView()).addView(loadingView, params);
            }
            loadingView.setVisibility(View.VISIBLE);
            loadingShown = true;
        }
    }
  
    @Override
    public void hideLoading() {
        // loadingShown makes a hide without a prior show a no-op.
        if (null != loadingView && loadingShown) {
            loadingView.setVisibility(View.GONE);
            if (null != loadingView.getParent()) {
                ((ViewGroup)getWindow().getDecorView()).removeView(loadingView);
            }
            loadingShown = false;
        }
    }

  
    protected EmptyViewPlaceHolderType getPlaceHolderType() {
        return EmptyViewPlaceHolderType.PlaceHolderTypeInsertToView;
    }
    protected EmptyViewAlignment getAlignment() {
        return EmptyViewAlignment.AlignmentCenter;
    }
    
    protected ViewGroup inflateEmptyView() {
        ViewGroup group;
        final LayoutInflater inflater = LayoutInflater.from(this);
        group = (ViewGroup) inflater.inflate(R.layout.common_empty_view, null);
        if (EmptyViewPlaceHolderType.PlaceHolderTypeNoNeedInsert == getPlaceHolderType()) {
            throw new IllegalArgumentException("PlaceHolderTypeNoNeedInsert type no need to inflate view");
        }
        return group;
    }

    protected void startLoad() {
        if (preExecuteDone && loginPassed) {
            // loadedContent and readyContent are inherited fields; each step runs only while its
            // field is still null, so calling startLoad from both onStart and onActivityResult
            // skips any step whose field is already set.
            if (loadedContent == null) {
                onLoadContent();
            }
            if (readyContent == null) {
                notifyReady();
            }
        }
    }
}
