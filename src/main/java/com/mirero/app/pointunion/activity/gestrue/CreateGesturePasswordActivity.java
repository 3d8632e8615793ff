package com.mirero.app.pointunion.activity.gestrue;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mirero.app.pointunion.PointUnionApplication;
import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.common.app.BaseActivity;
import com.mirero.app.pointunion.utils.PreferenceUtils;
import com.mirero.app.pointunion.widget.LockPatternView;

import java.util.List;

/**
 * Sets a new gesture pattern: the user draws a pattern of at least 4 cells, taps continue, and
 * draws it again. A matching repeat is saved, the lock is switched on and RESULT_OK is returned.
 * Cancel (or back) returns RESULT_CANCELED and leaves the saved pattern as it was.
 */
public class CreateGesturePasswordActivity extends BaseActivity implements View.OnClickListener
{
    /**
     * The steps of the create flow. Each one sets the header text, the two buttons and whether the
     * grid accepts drawing.
     */
    enum Stage
    {
        Introduction("绘制解锁图案", "取消", true),
        ChoiceTooShort("至少连接4个点，请重新绘制", "取消", true),
        FirstChoiceValid("图案已记录，点击继续", "重试", false),
        NeedToConfirm("请再次绘制解锁图案", "取消", true),
        ConfirmWrong("与上次绘制不一致，请重新绘制", "取消", true),
        ChoiceConfirmed("手势密码设置成功", "取消", false);

        final String headerMessage;
        final String leftText;
        final boolean patternEnabled;

        Stage(String headerMessage, String leftText, boolean patternEnabled)
        {
            this.headerMessage = headerMessage;
            this.leftText = leftText;
            this.patternEnabled = patternEnabled;
        }
    }

    LockPatternView lockPatternView;

    TextView headerText;

    Button leftButton;

    Button rightButton;

    Stage uiStage = Stage.Introduction;

    /**
     * The first valid pattern, kept until the repeat is checked against it.
     */
    List<LockPatternView.Cell> chosenPattern = null;

    Runnable clearPatternRunnable = new ClearPatternRunnable(this);

    protected LockPatternView.OnPatternListener patternListener = new CreatePatternListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gesturepassword_create);

        lockPatternView = (LockPatternView) findViewById(R.id.gesturepwd_create_lockview);
        lockPatternView.setOnPatternListener(patternListener);

        headerText = (TextView) findViewById(R.id.gesturepwd_create_text);

        leftButton = (Button) findViewById(R.id.gesturepwd_create_left_btn);
        rightButton = (Button) findViewById(R.id.gesturepwd_create_right_btn);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);

        updateStage(Stage.Introduction);
    }

    /**
     * Moves the flow to the given stage and updates the screen for it.
     */
    void updateStage(Stage stage)
    {
        uiStage = stage;

        headerText.setText(stage.headerMessage);
        leftButton.setText(stage.leftText);
        leftButton.setEnabled(true);
        // Continue is only possible once a first pattern has been accepted.
        rightButton.setEnabled(stage == Stage.FirstChoiceValid);
        lockPatternView.setEnabled(stage.patternEnabled);

        switch (stage)
        {
        case Introduction:
        case NeedToConfirm:
            lockPatternView.clearPattern();
            break;
        case ChoiceTooShort:
        case ConfirmWrong:
            // The wrong pattern stays visible for 2 s, unless a new drawing starts first.
            lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
            lockPatternView.postDelayed(clearPatternRunnable, 2000L);
            break;
        case FirstChoiceValid:
            lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Correct);
            break;
        case ChoiceConfirmed:
            saveChosenPatternAndFinish();
            break;
        default:
            break;
        }
    }

    private void saveChosenPatternAndFinish()
    {
        PointUnionApplication.getInstance().getCache().saveLockPattern(chosenPattern);
        PreferenceUtils.setLocked(true);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
        case R.id.gesturepwd_create_left_btn:
            if (uiStage == Stage.FirstChoiceValid)
            {
                // Retry: the first pattern is dropped and drawing starts over.
                chosenPattern = null;
                updateStage(Stage.Introduction);
            }
            else
            {
                setResult(RESULT_CANCELED);
                finish();
            }
            break;
        case R.id.gesturepwd_create_right_btn:
            if (uiStage == Stage.FirstChoiceValid)
            {
                updateStage(Stage.NeedToConfirm);
            }
            break;
        default:
            break;
        }
    }
}
