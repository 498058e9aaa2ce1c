/*
 * Drives the confirmation dialog's auto-close. Each tick rewrites the message with the seconds
 * left. When the countdown ends, it reports the result to the draft-mode listener and exits the
 * process, the same path the Close button takes. AbortClickListener cancels it to prevent that
 * exit.
 */
package com.sydalio.android;

import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

public class CloseCountdownTimer extends CountDownTimer{
    public final ConfirmationDialogTask task;
    public final TextView closeInXSecondsMessage;

    public CloseCountdownTimer(ConfirmationDialogTask task, long millisInFuture, long countDownInterval, TextView closeInXSecondsMessage) {
        super(millisInFuture, countDownInterval);
        this.task = task;
        this.closeInXSecondsMessage = closeInXSecondsMessage;
    }

    @Override
    public void onFinish()
    {
        final DraftModeListener listener = DraftModeDialog.getListener(task.draftModeDialog);
        boolean isDraftModeDisabled = task.draftModeDialog.draftModeDisabled;

        // A dialog that is not disabling reports true with the chosen branch; a disabling one
        // reports false and null.
        listener.onResult(!isDraftModeDisabled, isDraftModeDisabled ? null : task.branch);
        System.exit(0);
    }

    @Override
    public void onTick(long millisUntilFinished)
    {
        final String enableDisableWithoutCapital =
                DraftModeDialog.isDisabled(task.draftModeDialog) ? task.activity.getString(R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_DISABLE)
                : task.activity.getString(R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_ENABLE);

        // seconds remaining, counting down to 1
        final long xSecondsLeft = 1 + (millisUntilFinished / 1000);
        final String localizedString = task.activity.getString(R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_CONFIRMATION_WILL_CLOSE_IN_X_SECONDS, enableDisableWithoutCapital, xSecondsLeft);
        closeInXSecondsMessage.setText(HtmlCompat.fromHtml(localizedString, HtmlCompat.FROM_HTML_MODE_LEGACY));
    }
};
