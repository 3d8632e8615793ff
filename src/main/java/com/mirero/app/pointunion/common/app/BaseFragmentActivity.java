/*
 * Gates this activity behind login and pre-execute screens in the same way as BaseActivity, and it
 * also holds a loading overlay and an empty-state view, but it is built on a FragmentActivity
 * base. onCreate reads the pre-execute and post-execute intents and sets the gate flags. onStart
 * opens the next open gate, using request code 1001 for login and 1002 for pre-execute.
 * onActivityResult then advances the gates, calls onReady, or finishes the activity on a non-OK
 * result.
 */
package com.mirero.app.pointunion.common.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.activity.LoginActivity;
import com.mirero.app.pointunion.model.AppDataManager;
import com.mirero.sdk.activitylifecyclecallbackscompat.app.LifecycleDispatchFragmentActivity;

public abstract class BaseFragmentActivity extends LifecycleDispatchFragmentActivity implements IActivityHelper {

	protected Intent preExecuteIntent = null;
	protected Intent postExecuteIntent = null;
	protected boolean authorized = false;
	protected boolean preExecuteFinished = false;
	/**
	 * Keeps the onStart that follows a returning gate screen from launching that gate again.
	 */
	private boolean gateRequestPending = false;
	
	protected LayoutInflater layoutInflater;
	protected ViewGroup loadingView;
	protected TextView loadingText;
	protected TextView emptyText;
	protected ImageView emptyImage;
	protected ViewGroup emptyView;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutInflater = this.getWindow().getLayoutInflater();
        initLoadingView();
        initEmptyView();
        Intent intent = getIntent();
        preExecuteIntent = intent.getParcelableExtra("extra_pre_excute_activity_intent");
        postExecuteIntent = (Intent)intent.getParcelableExtra("extra_post_excute_activity_intent");
        // No pre-execute extra means the second gate counts as passed from the start.
        if (null == preExecuteIntent) {
        	preExecuteFinished = true;
        }
        
        // The empty branch leaves authorized false so onStart opens login; every other case
        // authorizes immediately.
        if (requiresLogin() && !AppDataManager.getInstance().isLoggedIn()) {
        } else {
        	authorized = true;
        }
    }
	
	@Override
	protected void onStart() {
		
		// Login is checked before pre-execute, so at most one gate screen opens per onStart.
		if (gateRequestPending) {
			// A gate screen is already open; its result arrives in onActivityResult.
		} else if (!authorized && requiresLogin()) {
			//start login
			startActivityForResult(LoginActivity.getLoginIntent(getBaseContext()), 1001);
			gateRequestPending = true;
		} else if (!preExecuteFinished && null != preExecuteIntent){
			startActivityForResult(preExecuteIntent, 1002);
			gateRequestPending = true;
		}
		
		// onReady runs on every onStart where both flags hold, not just the first.
		if (preExecuteFinished && authorized) {
			onReady();
		}
		super.onStart();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		switch(requestCode) {
		// login request
		case 1001: {
			gateRequestPending = false;
			// A successful login opens the pre-execute screen next if there is one, otherwise it
			// calls onReady; a non-OK result finishes the activity.
			if (android.app.Activity.RESULT_OK == resultCode) {
				authorized = true;
				if (null != preExecuteIntent) {
					startActivityForResult(preExecuteIntent, 1002);
					gateRequestPending = true;
				} else {
					onReady();
				}
			}  else {
				finish();
			}
			break;
		}
		// pre-execute request
		case 1002: {
			gateRequestPending = false;
			// onReady runs only after pre-execute returns RESULT_OK; any other result finishes the
			// activity.
			if (android.app.Activity.RESULT_OK == resultCode) {
				preExecuteFinished = true;
				onReady();
			} else {
				finish();
			}
			break;
		}
		default:
				break;

		
		}
		// All request codes, the gate codes included, still reach the superclass.
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	
	
	protected void onReady(){
		
	}
	
	protected boolean requiresLogin() {
		return false;
	}
	
	protected final void initLoadingView()
    {
        // Inflated once without a parent, so it can later be attached to the window.
        loadingView = (ViewGroup)layoutInflater.inflate(R.layout.common_loading_new_view, null);
        loadingText = (TextView)loadingView.findViewById(R.id.tv_loading_text);
        loadingText.setText(R.string.loading);
        loadingView.setOnTouchListener(new View.OnTouchListener(){
            
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // the loading overlay swallows touches meant for the views below
                return true;
            }
            
        });
    }
    
    protected final void initEmptyView()
    {
        // NoNeedInsert uses the inflated view itself; every other type wraps it in a FrameLayout
        // with the app background, positioned by getAlignment.
        if(EmptyViewPlaceHolderType.PlaceHolderTypeNoNeedInsert == getPlaceHolderType()){
            emptyView = createEmptyView();
            emptyText = (TextView)emptyView.findViewById(R.id.tv_empty_text);
            emptyImage = (ImageView)emptyView.findViewById(R.id.iv_empty_image);
            emptyView.setOnClickListener(new BaseFragmentActivityClickListener(this));
        }
        else{
            emptyView = new FrameLayout(this/*activity*/);
            emptyView.setBackgroundColor(getResources().getColor(R.color.app_background_color));
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                                                                 FrameLayout.LayoutParams.WRAP_CONTENT,
                                                                                 FrameLayout.LayoutParams.WRAP_CONTENT);
            // Example: AlignmentTop gives CENTER_HORIZONTAL|TOP; unknown values fall back to
            // CENTER.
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
            emptyText = (TextView)emptyChildView.findViewById(R.id.tv_empty_text);
            emptyImage = (ImageView)emptyChildView.findViewById(R.id.iv_empty_image);
            emptyView.addView(emptyChildView, layoutParams);
            emptyChildView.setOnClickListener(new BaseFragmentActivityClickListenerTwo(this));
        }
    }
    
    protected EmptyViewPlaceHolderType getPlaceHolderType()
    {
        return EmptyViewPlaceHolderType.PlaceHolderTypeInsertToView;
    }
    
    protected EmptyViewAlignment getAlignment()
    {
        return EmptyViewAlignment.AlignmentCenter;
    }
    
    /**
     * An override must return a ViewGroup that holds tv_empty_text and iv_empty_image, since
     * initEmptyView looks both up.
     */
    protected ViewGroup createEmptyView()
    {
        ViewGroup emptyView = (ViewGroup)LayoutInflater.from(this/*activity*/).inflate(R.layout.common_empty_view, null);
        if(EmptyViewPlaceHolderType.PlaceHolderTypeNoNeedInsert == getPlaceHolderType()){
            throw new IllegalArgumentException("PlaceHolderTypeNoNeedInsert type no need to inflate view");
        }
        return emptyView;
    }
}
