/*
 * Abstract base for fragment-group screens that configure a shared title bar instead of hosting a
 * browser. It answers the parent's browser hooks with empty values and leaves onLoadContent empty,
 * so subclasses only need their layout and a setTitleBar call. setTitleBar shows or hides the left
 * icon and right text from its arguments and installs a default back listener when none is given.
 * The lifecycle overrides only delegate to the parent.
 */
package com.mirero.app.pointunion.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.common.app.BaseFragmentGroupActivity;

/*
 * BaseActivity that can set navi.
 */
public abstract class BaseNaviFragmentGroupActivity extends BaseFragmentGroupActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /*
     * leftIconRes: if 0 set gone, else set visible with the given image.
     * rightTitle: if empty set gone, else set visible. title: always
     * visible, text set only if not empty. leftOnClickListener: if null give
     * a default back listener, else set given leftOnClickListener.
     * rightOnClickListener: set right view's OnClickListener.
     */
    public void setTitleBar(int leftIconRes, String rightTitle, String title,
            View.OnClickListener rightOnClickListener, View.OnClickListener leftOnClickListener) {
        // The views are looked up on every call, so the subclass must have set a layout containing
        // these ids before calling; otherwise findViewById returns null.
        ImageButton leftIvImageButton = (ImageButton) this.findViewById(R.id.title_bar_left);
        TextView rightTextView = (TextView) this.findViewById(R.id.title_bar_right);
        TextView titleTextView = (TextView) this.findViewById(R.id.title_bar_title);
        if (leftIconRes == 0) {
            leftIvImageButton.setVisibility(View.GONE);
        } else {
            leftIvImageButton.setVisibility(View.VISIBLE);
            leftIvImageButton.setImageResource(leftIconRes);
        }
        if (TextUtils.isEmpty(rightTitle)) {
            rightTextView.setVisibility(View.GONE);
        } else {
            rightTextView.setVisibility(View.VISIBLE);
            rightTextView.setText(rightTitle);
        }
        if (TextUtils.isEmpty(title)) {
            titleTextView.setVisibility(View.VISIBLE);
        } else {
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText(title);
        }
        if (leftOnClickListener == null) {
            // The default listener receives this activity so it can act on it when the left icon
            // is tapped.
            leftIvImageButton.setOnClickListener(new NaviBackClickListener(this));
        } else {
            leftIvImageButton.setOnClickListener(leftOnClickListener);
        }
        // A null rightOnClickListener clears any earlier handler on the right view.
        rightTextView.setOnClickListener(rightOnClickListener);
    }

    /**
     * Routes through onBackPressed so any subclass override of back handling also applies here.
     */
    protected void goBack(){
        this.onBackPressed();
    }


    @Override
    public void onStart() {
        super.onStart();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onLoadContent() {
    }

	/**
	 * No browser fragment: a null class, null arguments and container id 0 are returned to the
	 * parent's hooks.
	 */
	@Override
	protected Class getBrowserClass(int id) {
		return null;
	}

	@Override
	protected Bundle getBrowserArgs(int id) {
		return null;
	}

	@Override
	protected int getContainerId(int id) {
		return 0;
	}
}
