package com.sydalio.android;

import android.content.DialogInterface;
import android.os.CountDownTimer;

/**
 * Stops the close countdown whenever the draft-mode confirmation dialog is dismissed.
 */
public class DismissListener implements DialogInterface.OnDismissListener {

    public final ConfirmationDialogTask task;
    public final CountDownTimer countDownTimer;

    public DismissListener(ConfirmationDialogTask task, CountDownTimer countDownTimer) {
        this.task = task;
        this.countDownTimer = countDownTimer;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        countDownTimer.cancel();
    }
}
