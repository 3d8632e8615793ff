/*
 * Drives the two-step gesture creation on CreateGesturePasswordActivity. A first drawing of at
 * least four cells is stored as the chosen pattern, and a second drawing must equal it. The
 * activity's uiStage decides which step a finished drawing belongs to, and each outcome moves the
 * stage through activity.updateStage. Starting or clearing a drawing cancels any pending
 * clearPatternRunnable, so a delayed clear cannot wipe a new drawing.
 */
package com.mirero.app.pointunion.activity.gestrue;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.widget.LockPatternView;

import java.util.ArrayList;
import java.util.List;

class CreatePatternListener implements LockPatternView.OnPatternListener
{
    final CreateGesturePasswordActivity activity;
    
    CreatePatternListener(CreateGesturePasswordActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPatternStart()
    {
        activity.lockPatternView.removeCallbacks(activity.clearPatternRunnable);
        showPatternInProgress();
    }

    @Override
    public void onPatternCleared()
    {
        activity.lockPatternView.removeCallbacks(activity.clearPatternRunnable);
    }

    @Override
    public void onPatternDetected(List pattern)
    {
        // A null pattern is ignored and the stage stays as it is.
        if (pattern != null)
            if ((activity.uiStage == CreateGesturePasswordActivity.Stage.NeedToConfirm)|| (activity.uiStage == CreateGesturePasswordActivity.Stage.ConfirmWrong))
            {
                // A confirm stage is only reached after a first choice has been stored, so a
                // missing one throws IllegalStateException.
                if (activity.chosenPattern == null) {
                    throw new IllegalStateException("null chosen pattern in stage 'need to confirm");
                }
                // List equality is order-sensitive, so the same cells drawn in a different order
                // count as a mismatch and lead to ConfirmWrong.
                if (activity.chosenPattern.equals(pattern))
                {
                    activity.updateStage(CreateGesturePasswordActivity.Stage.ChoiceConfirmed);
                }
                else
                {
                    activity.updateStage(CreateGesturePasswordActivity.Stage.ConfirmWrong);
                }
            }
            else if ((activity.uiStage == CreateGesturePasswordActivity.Stage.Introduction) || (activity.uiStage == CreateGesturePasswordActivity.Stage.ChoiceTooShort))
            {
                // A three-cell stroke, for example, is rejected with ChoiceTooShort, which still
                // accepts a new first drawing on the next try.
                if (pattern.size() < 4)
                {
                    activity.updateStage(CreateGesturePasswordActivity.Stage.ChoiceTooShort);
                }
                else
                {
                    // Copies the list so later changes to the view's own list cannot alter the
                    // stored choice.
                    activity.chosenPattern = new ArrayList<>(pattern);
                    activity.updateStage(CreateGesturePasswordActivity.Stage.FirstChoiceValid);
                }
            }
            else {
                // Any other stage, such as FirstChoiceValid or ChoiceConfirmed, should not be
                // taking drawings, so it throws.
                throw new IllegalStateException("Unexpected stage " + activity.uiStage
                        + " when " + "entering the pattern.");
            }
    }

    @Override
    public void onPatternCellAdded(List pattern)
    {
        
    }

    /**
     * Shows the recording header and disables both buttons while the finger is still drawing.
     */
    private void showPatternInProgress()
    {
        activity.headerText.setText(R.string.lockpattern_recording_inprogress);
        activity.leftButton.setEnabled(false);
        activity.rightButton.setEnabled(false);
    }
}
