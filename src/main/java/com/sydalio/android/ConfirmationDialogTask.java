/*
 * Builds and shows the close-confirmation dialog on the UI thread, where
 * DraftModeDialog.showConfirmation posts it. It starts a 59-second CloseCountdownTimer that
 * updates the countdown text. It connects Close, Abort and dismissal to listeners that share this
 * task and the timer. Closing, or letting the timer run out, reports the result and exits the
 * process; Abort cancels the timer and dismisses the dialog.
 */
package com.sydalio.android;

import android.app.Activity;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class ConfirmationDialogTask implements Runnable
{
    public final DraftModeDialog draftModeDialog;
    public final Activity activity;
    /**
     * The branch chosen in the PIN dialog, or null; it is reported to the listener only when draft
     * mode is not being disabled.
     */
    public final Branch branch;

    public ConfirmationDialogTask(DraftModeDialog draftModeDialog, Activity activity, Branch branch)
    {
        this.draftModeDialog = draftModeDialog;
        this.activity = activity;
        this.branch = branch;
    }

    @Override
    public void run()
    {
        final Dialog dialog = new Dialog(activity);
        // Not cancelable, so Back or an outside tap cannot close it; only Abort, Close or the
        // timer's exit end it.
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.al_enable_draft_mode_dialog_confirmation);
        final TextView closeInXSecondsMessage = (TextView) dialog.findViewById(R.id.enableDraftModeDialogConfirmationWillCloseInXSeconds);

        // timer setup
        CountDownTimer timer = new CloseCountdownTimer(this, 59000, 1000, closeInXSecondsMessage);
        // Started before the dialog is shown, ticking every second, so the countdown text is
        // filled in by the timer's ticks rather than here.
        timer.start();

        final TextView closeQuestion = (TextView) dialog.findViewById(R.id.enable_draft_mode_confirmation_close_application_question);
        TextView reopenMessage = (TextView) dialog.findViewById(R.id.enable_draft_mode_dialog_confirmation_reopen_application);
        final String enableDisableWithoutCapital =
                DraftModeDialog.isDisabled(draftModeDialog) ? activity.getString(R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_DISABLE) : activity.getString(R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_ENABLE);
        closeQuestion.setText(activity.getString(R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_CONFIRMATION_CLOSE_APPLICATION_QUESTION, enableDisableWithoutCapital));
        final String reopenMessageForEnableDisable = activity.getString(R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_CONFIRMATION_REOPEN_APPLICATION, enableDisableWithoutCapital);
        reopenMessage.setText(R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_CONFIRMATION_REOPEN_APPLICATION);
        reopenMessage.setText(reopenMessageForEnableDisable);

        final Button closeButton = (Button) dialog.findViewById(R.id.sydalio_button_close);
        closeButton.setOnClickListener(new CloseClickListener(this));

        Button abortButton = (Button) dialog.findViewById(R.id.sydalio_button_abort);
        abortButton.setOnClickListener(new AbortClickListener(this, timer, dialog));

        dialog.setOnDismissListener(new DismissListener(this, timer));

        // let the listener know that a dialog has been shown
        draftModeDialog.listener.onDialogShown();
        dialog.show();
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}
