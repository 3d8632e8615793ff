/*
 * Lock screen that asks for the saved gesture before the user can go on. The pattern view reports
 * to UnlockPatternListener, which counts wrong attempts in failCount and schedules resetRunnable
 * or, on the fifth counted failure, lockoutRunnable. Those runnables and RetryCountDownTimer read
 * and write this activity's package-private fields. The forget link opens a dialog whose confirm
 * button logs in by password through ForgetPasswordClickListener, and the change link opens
 * LoginActivity for a result. Each successful path checks the task's activity count to decide
 * whether HomeActivity must be started.
 */
package com.mirero.app.pointunion.activity.gestrue;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.mirero.app.pointunion.PointUnionApplication;
import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.activity.HomeActivity;
import com.mirero.app.pointunion.activity.LoginActivity;
import com.mirero.app.pointunion.common.app.BaseActivity;
import com.mirero.app.pointunion.model.AppDataManager;
import com.mirero.app.pointunion.net.networkobject.Member;
import com.mirero.app.pointunion.widget.LockPatternView;
import com.mirero.app.pointunion.widget.dialog.ConfirmDialog;

import java.util.List;

public class UnlockGesturePasswordActivity extends BaseActivity implements View.OnClickListener
{
    /**
     * Wrong attempts of four or more cells since the last lockout ended; the countdown's onFinish
     * sets it back to 0.
     */
    int failCount = 0;
    
    LockPatternView lockPatternView;

    TextView tipText;

    private TextView mobileText;

    private TextView forgetText;

    private TextView changeText;

    CountDownTimer countDownTimer = null;

    /**
     * Created on the main thread, so lockoutRunnable runs there; onDestroy removes it.
     */
    Handler handler = new Handler();

    /**
     * Posted on the pattern view itself, so removeCallbacks on that view cancels it.
     */
    Runnable resetRunnable = new ResetPatternRunnable(this);

    protected LockPatternView.OnPatternListener patternListener = new UnlockPatternListener(this);

    Runnable lockoutRunnable = new StartCountdownRunnable(this);

    Animation shakeAnimation;

    /**
     * Logged-in member from AppDataManager; its mobile is masked for display and sent with the
     * forgot-password login.
     */
    Member member;

    ConfirmDialog forgetDialog;
    
    /**
     * Text typed in the forgot dialog, used as the login password.
     */
    String password;

    /**
     * Latest value from countActivities, read by the success paths to choose between starting
     * HomeActivity and just finishing.
     */
    int taskActivityCount;

    private Toast toast;

    /**
     * Reuses a single Toast, so a new message replaces the text already shown instead of queueing
     * another toast.
     */
    void showToast(CharSequence text)
    {
        if (toast == null)
        {
            toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        else
        {
            toast.setText(text);
        }
        toast.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gesturepassword_unlock);

        member = AppDataManager.getInstance().getMember();
        lockPatternView = (LockPatternView) findViewById(R.id.gesturepwd_unlock_lockview);
        lockPatternView.setOnPatternListener(patternListener);
        lockPatternView.setTactileFeedbackEnabled(true);

        tipText = (TextView) findViewById(R.id.gesturepwd_unlock_text);

        mobileText = (TextView) findViewById(R.id.gesturepwd_unlock_face);
        // Masks the fourth to seventh characters, e.g. 12345678901 becomes 123****8901; a mobile
        // shorter than seven characters makes substring throw.
        mobileText.setText(member.mobile.substring(0, 3) + "****" + member.mobile.substring(7));

        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_x);

        forgetText = (TextView) findViewById(R.id.gesturepwd_unlock_forget);
        changeText = (TextView) findViewById(R.id.gesturepwd_unlock_change);
        forgetText.setOnClickListener(this);
        changeText.setOnClickListener(this);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // With no saved gesture there is nothing to check, so the screen opens HomeActivity and
        // closes itself.
        if (!PointUnionApplication.getInstance().getCache().hasSavedPattern()) {
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
            finish();
        }
        
    }
    
    /**
     * Back is swallowed so the lock cannot be dismissed without unlocking or logging in.
     */
    @Override
    public void onBackPressed() {
        return;
    }
    
    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // Cancels a pending lockout and a running countdown so neither touches the views after the
        // activity is gone.
        handler.removeCallbacks(lockoutRunnable);
        if (countDownTimer != null) countDownTimer.cancel();
    }

    /**
     * The intent to launch this activity.
     */
    public final static Intent newIntent(Context context)
    {
        Intent intent = new Intent(context, UnlockGesturePasswordActivity.class);
        // CLEAR_TOP removes the activities above an existing instance in the task, so the lock
        // screen ends up on top instead of being stacked again.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        return intent;
    }

    private DialogInterface.OnClickListener forgetClickListener = new ForgetPasswordClickListener(this);

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
        case R.id.gesturepwd_unlock_forget:
            this.forgetDialog = new ConfirmDialog(this);
            this.forgetDialog.setTitle("登录验证");
            this.forgetDialog.setMessage("登录手机号  " + member.mobile.substring(0, 3) + "****" + member.mobile.substring(7));
            this.forgetDialog.setInputVisibility(0);
            this.forgetDialog.setPositiveButton(R.string.confirm, forgetClickListener);
            this.forgetDialog.setNegativeButton(R.string.cancel, (android.content.DialogInterface.OnClickListener) null);
            this.forgetDialog.create().show();
            break;
        case R.id.gesturepwd_unlock_change:
            Intent intentLogin = new Intent(this, LoginActivity.class);
            // Request code 9999 is matched in onActivityResult.
            this.startActivityForResult(intentLogin, 9999);
            break;
        default:
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only a successful login from the change link is handled; any other result leaves the
        // lock screen up.
        if (9999 == requestCode && resultCode == RESULT_OK) {
            taskActivityCount = countActivities(this);
            // A count of exactly 2 starts HomeActivity and keeps this screen; any other count only
            // finishes this screen.
            if (taskActivityCount == 2) {
                Intent intent = new Intent(this, HomeActivity.class);
                startActivity(intent);
            }
            else {
                finish();
            }
        }
    }
    
    final void hideKeyboard()
    {
        // peekDecorView returns null while no window decor exists yet, and in that case there is
        // no keyboard to hide.
        View view = getWindow().peekDecorView();
        if (view != null)
        {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    int countActivities(Activity activity)
    {
        int result = 0;
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningTasks(1) returns the top task, whose numActivities is the count; 0 is returned
        // when the list is null.
        List<ActivityManager.RunningTaskInfo> cn = am.getRunningTasks(1);
        if (cn != null)
        {
            result = cn.get(0).numActivities;
        }
        return result;
    }
}
