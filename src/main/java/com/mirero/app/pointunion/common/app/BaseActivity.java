/*
 * Gates this activity behind up to two screens opened for result, then calls onReady once both
 * have passed. The first is a login screen, used when the subclass requires login and the user is
 * not logged in. The second is an optional pre-execute activity passed in the launch intent.
 * onCreate reads the intent extras and sets the authorized and preExecuteFinished flags, onStart
 * opens whichever gate is still open, and onActivityResult clears each gate or finishes the
 * activity on a non-OK result. The class also owns a loading overlay that covers the window and an
 * empty-state view, and it runs GestureService while the app is in the background.
 */
package com.mirero.app.pointunion.common.app;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.mirero.app.pointunion.service.GestureService;
import com.mirero.sdk.activitylifecyclecallbackscompat.app.LifecycleDispatchActivity;

import java.util.List;

public abstract class BaseActivity extends LifecycleDispatchActivity implements IActivityHelper {

	/**
	 * Read from the launch intent in onCreate; null means there is no pre-execute step.
	 */
	protected Intent preExecuteIntent = null;
	protected Intent postExecuteIntent = null;
	/**
	 * Becomes true when login is not required, when the user is already logged in, or when the
	 * login screen returns RESULT_OK; onReady needs both this flag and preExecuteFinished.
	 */
	protected boolean authorized = false;
	protected boolean preExecuteFinished = false;
	/**
	 * Set while a login or pre-execute screen is open, so the onStart that runs when the user
	 * comes back does not launch that screen a second time.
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
        // Must be assigned before initLoadingView, which inflates with it.
        layoutInflater = this.getWindow().getLayoutInflater();
        initLoadingView();
        initEmptyView();
        Intent intent = getIntent();
        preExecuteIntent = intent.getParcelableExtra("extra_pre_excute_activity_intent");
        postExecuteIntent = (Intent)intent.getParcelableExtra("extra_post_excute_activity_intent");
        // With no pre-execute intent in the extras, the second gate counts as already passed.
        if (null == preExecuteIntent) {
        	preExecuteFinished = true;
        }
        
        // The empty branch leaves authorized false so onStart opens login; every other case
        // authorizes at once.
        if (requiresLogin() && !AppDataManager.getInstance().isLoggedIn()) {
        } else {
        	authorized = true;
        }
    }
	
	@Override
	protected void onStart() {
		
		// Login is checked before pre-execute, so at most one gate screen opens per onStart;
		// request code 1001 marks login and 1002 marks pre-execute in onActivityResult.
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
		
		// onReady runs on each onStart where both flags hold, so a subclass sees it on every
		// return to the started state, not just once.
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
			// After a successful login the pre-execute screen, if any, opens next, and onReady
			// runs only when no gate remains; any other result code, including the user backing
			// out, finishes the activity.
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
			// A non-OK pre-execute result finishes the activity without ever calling onReady.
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
		// Every request code, the gate codes included, is still passed on to the superclass.
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	
	
	/**
	 * Subclass hook called once both the login and pre-execute gates have passed; empty by
	 * default.
	 */
	protected void onReady(){
		
	}
	
	/**
	 * Subclasses return true to put the screen behind login; the default lets every user in.
	 */
	protected boolean requiresLogin() {
		return false;
	}
	
	protected final void initLoadingView()
    {
        // Inflated without a parent; showLoadingWithText attaches it to the decor view when it is
        // needed.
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
        // with the app background, so getAlignment can position the child.
        if(EmptyViewPlaceHolderType.PlaceHolderTypeNoNeedInsert == getPlaceHolderType()){
            emptyView = createEmptyView();
            emptyText = (TextView)emptyView.findViewById(R.id.tv_empty_text);
            emptyImage = (ImageView)emptyView.findViewById(R.id.iv_empty_image);
            emptyView.setOnClickListener(new BaseActivityClickListener(this));
        }
        else{
            emptyView = new FrameLayout(this/*activity*/);
            emptyView.setBackgroundColor(getResources().getColor(R.color.app_background_color));
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                                                                 FrameLayout.LayoutParams.WRAP_CONTENT,
                                                                                 FrameLayout.LayoutParams.WRAP_CONTENT);
            // Example: AlignmentTop gives CENTER_HORIZONTAL|TOP, so the empty content sits
            // centered along the top of the frame; unknown values fall back to CENTER.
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
            emptyChildView.setOnClickListener(new BaseActivityClickListenerTwo(this));
        }
    }
    
    @Override
    public void showLoading()
    {
        showLoadingWithText(getString(R.string.loading));
    }
    
    /**
     * Null or empty text hides the label. The overlay is added to the decor view, filling it, only
     * when it has no parent, so repeated calls never add it twice.
     */
    public void showLoadingWithText(String text)
    {
        if(null != loadingView){
            if(TextUtils.isEmpty(text)){
                loadingText.setVisibility(View.GONE);
            }
            else{
                loadingText.setVisibility(View.VISIBLE);
                loadingText.setText(text);
            }
            
            if(null == loadingView.getParent()){
                ViewGroup root = (ViewGroup)(getWindow().getDecorView());
                root.addView(loadingView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
            }
            loadingView.setVisibility(View.VISIBLE);
        }
    }
    
    @Override
    public void hideLoading()
    {
        // The overlay is removed from the decor view, not only hidden, so the next show adds it
        // again as the last child.
        if(null != loadingView){
            loadingView.setVisibility(View.GONE);
            if(null != (loadingView.getParent())){
                ViewGroup root = (ViewGroup)(getWindow().getDecorView());
                root.removeView(loadingView);
                root.requestLayout();
            }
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
     * An override must return a ViewGroup that holds tv_empty_text and iv_empty_image, because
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

    @Override
    protected void onStop() {
        super.onStop();
        
        // Runs on every stop, but GestureService starts only when no process named after the
        // package is in the foreground, not merely when this screen stops.
        if(!isAppForeground()) {
            startService(new Intent(this, GestureService.class));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume stops the service, so it runs only while the app is away.
        stopService(new Intent(this, GestureService.class));
    }

    /**
     * Scans the running processes for one whose name equals the package name with
     * IMPORTANCE_FOREGROUND; a null process list counts as not foreground.
     */
    public boolean isAppForeground() {
        ActivityManager activityManager = (ActivityManager)getApplicationContext().getSystemService
                (Context.ACTIVITY_SERVICE);
        String package_name = getApplicationContext().getPackageName();
        List<RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
        if (procInfos != null) {
            for (RunningAppProcessInfo appProcess : procInfos) {
                if (appProcess.processName.equals(package_name) && appProcess.importance ==
                        RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
            }
        }
        return false;
    }
}
