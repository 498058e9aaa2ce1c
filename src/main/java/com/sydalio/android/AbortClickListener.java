/*
 * Handles the Abort button of the close confirmation: it cancels the countdown, so its onFinish
 * can no longer report a result and exit the process, then dismisses the dialog.
 */
package com.sydalio.android;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.View;

public class AbortClickListener implements View.OnClickListener {
    public final CountDownTimer timer;
    public final Dialog dialog;
    public final ConfirmationDialogTask task;

    public AbortClickListener(ConfirmationDialogTask confirmationDialogTask, CountDownTimer timer, Dialog dialog) {
        this.task = confirmationDialogTask;
        this.timer = timer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        timer.cancel();
        dialog.dismiss();
    }
}
