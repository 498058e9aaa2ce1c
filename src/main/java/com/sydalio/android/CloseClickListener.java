package com.sydalio.android;

import android.view.View;

/**
 * Closes the app immediately with the same result the countdown would report.
 */
public class CloseClickListener implements View.OnClickListener
{
    public final ConfirmationDialogTask task;

    public CloseClickListener(ConfirmationDialogTask confirmationDialogTask) {
        this.task = confirmationDialogTask;
    }

    @Override
    public void onClick(View v) {
        final DraftModeListener listener = DraftModeDialog.getListener(task.draftModeDialog);
        // Unlike onFinish, this passes task.branch even when draft mode is being disabled.
        listener.onResult(!task.draftModeDialog.draftModeDisabled, task.branch);
        System.exit(0);
    }
}
