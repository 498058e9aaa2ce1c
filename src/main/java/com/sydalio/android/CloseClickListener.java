/*
 * Handles the Close button of the confirmation dialog: it reports the outcome to the draft-mode
 * listener the same way the countdown's finish does, then ends the process with System.exit(0).
 */
package com.sydalio.android;

import android.view.View;

public class CloseClickListener implements View.OnClickListener
{
    public final ConfirmationDialogTask task;

    public CloseClickListener(ConfirmationDialogTask confirmationDialogTask) {
        this.task = confirmationDialogTask;
    }

    @Override
    public void onClick(View v) {
        final DraftModeListener listener = DraftModeDialog.getListener(task.draftModeDialog);
        // As in onFinish, disabling reports no branch.
        listener.onResult(!task.draftModeDialog.draftModeDisabled, task.draftModeDialog.draftModeDisabled ? null : task.branch);
        System.exit(0);
    }
}
