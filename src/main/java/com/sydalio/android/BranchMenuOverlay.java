/*
 * Shows a draft-menu overlay listing the host's branches in a spinner, with the current branch
 * first. On confirm it hides the overlay and opens a non-cancelable dialog on the current
 * activity's UI thread. The dialog counts down 59 seconds; when the timer finishes or the close
 * button is pressed, the chosen branch is looked up by name, passed to the screen tag provider's
 * onLanguageChange, and the process exits. Abort, or any dismissal, cancels the timer instead. The
 * nested classes reach shared state through runner.listener.overlay.host.
 */
package com.sydalio.android;

import android.app.Activity;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.content.DialogInterface;

import androidx.core.text.HtmlCompat;

import app.localization.LanguageManager;

public class BranchMenuOverlay extends BaseOverlay {

    public BranchMenuOverlay(OverlayManager manager) {
        super(manager);
    }

    @Override
    public boolean show() {
        // A non-null container means the overlay is showing; hide must succeed in clearing it
        // before show can run again.
        if (container != null) {
            Logger.info("Branch Menu Overlay is already active! Can't add!");
            return false;
        }
        // A null result from the host leaves the overlay inactive, nothing is wired, and show
        // reports false.
        container = host.addDraftMenuOverlay(R.layout.sydalio_overlay_branch_menu);

        if (container == null) {
            Logger.info("Branch Menu Overlay couldn't be added.");
            return false;
        }

        Spinner spinner = (Spinner) container.findViewById(R.id.sydalio_spinner_branch_select);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(container.getContext(), R.layout.sydalio_spinner_item);
        // Two passes put the branch whose id equals host.branchKey at position 0, so the spinner
        // selects it by default, and then add the rest in host order; e.g. branches A, B, C with
        // key B give B, A, C.
        for (Branch branch : host.getBranches()) {
            // Asserts are usually disabled on Android, so a null branchKey would throw in
            // equals instead.
            assert host.branchKey != null;
            if (host.branchKey.equals(branch.branchId))
                adapter.add(branch.branchName);
        }
        for (Branch branch : host.getBranches()) {
            assert host.branchKey != null;
            if (!host.branchKey.equals(branch.branchId))
                adapter.add(branch.branchName);
        }

        adapter.setDropDownViewResource(R.layout.sydalio_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        // dismiss the branch menu
        Button cancel = container.findViewById(R.id.sydalio_button_cancel_branch);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                host.dismissBranchMenu();
            }
        });

        Button confirm = container.findViewById(R.id.sydalio_button_confirm_branch);
        // The listener keeps the spinner so it reads the selection at tap time, not when show ran.
        confirm.setOnClickListener(new ConfirmBranchListener(this, spinner));

        return true;
    }

    @Override
    public void hide() {
        Logger.info("Removing Issue Overlay");
        // container is cleared only if the host reports the removal; otherwise it stays set and
        // show keeps refusing.
        if (host.removeDraftMenuOverlay(container)) {
            container = null;
        }
    }

    private class ConfirmBranchListener implements View.OnClickListener {

        private final BranchMenuOverlay overlay;
        private final Spinner spinner;

        ConfirmBranchListener(BranchMenuOverlay overlay, Spinner spinner) {
            this.overlay = overlay;
            this.spinner = spinner;
        }

        @Override
        public void onClick(View v) {
            // The spinner holds branch names, not ids, so the timer and close listener resolve the
            // branch with findBranch by name.
            String selectedBranch = (String) spinner.getSelectedItem();
            overlay.hide();
            overlay.host.getSettings();
            Activity activity = LanguageManager.getCurrentActivity();
            // Views and dialogs must be built on the activity's main thread, so the dialog is
            // created inside runOnUiThread.
            activity.runOnUiThread(new ConfirmDialogRunner(this, activity, selectedBranch));
        }
    }

    /**
     * Builds and shows the confirmation dialog and starts its countdown; the timer and the close
     * listener use this runner to reach the selected branch, the activity and the host.
     */
    private class ConfirmDialogRunner implements Runnable {

        private final ConfirmBranchListener listener;
        private final Activity activity;
        private final String selectedBranch;

        ConfirmDialogRunner(ConfirmBranchListener listener, Activity activity, String branch) {
            this.listener = listener;
            this.activity = activity;
            this.selectedBranch = branch;
        }

        @Override
        public void run() {
            Dialog dialogEnableDraftModeConfirmation = new Dialog(activity);
            // Non-cancelable, so back presses and outside taps don't dismiss it; the abort button
            // is the shown way to close it without exiting.
            dialogEnableDraftModeConfirmation.setCancelable(false);
            dialogEnableDraftModeConfirmation.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogEnableDraftModeConfirmation.setContentView(R.layout.al_enable_draft_mode_dialog_confirmation);

            TextView applicationWillCloseInXSeconds = (TextView) dialogEnableDraftModeConfirmation.findViewById(R.id.enableDraftModeDialogConfirmationWillCloseInXSeconds);
            // 59000 ms counted in 1000 ms steps: the message updates about once a second, and
            // onFinish runs after 59 seconds unless the timer is cancelled first.
            int duration = 59000;
            final CountDownTimer countDownTimer = new CloseCountdownTimer(this, duration, 1000, applicationWillCloseInXSeconds);
            countDownTimer.start();

            TextView body = (TextView) dialogEnableDraftModeConfirmation.findViewById(R.id.enable_draft_mode_confirmation_close_application_question);
            TextView reopenApplicationText = (TextView) dialogEnableDraftModeConfirmation.findViewById(R.id.enable_draft_mode_dialog_confirmation_reopen_application);

            String title = activity.getString(R.string.ID_SYDALIO_DRAFTMENU_BRANCH_DIALOG_TITLE, selectedBranch);
            String description = activity.getString(R.string.ID_SYDALIO_DRAFTMENU_BRANCH_DIALOG_BODY);
            body.setText(title);
            reopenApplicationText.setText(R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_CONFIRMATION_REOPEN_APPLICATION);
            reopenApplicationText.setText(description);

            Button keepDraftModeOnHome = (Button) dialogEnableDraftModeConfirmation.findViewById(R.id.sydalio_button_close);
            keepDraftModeOnHome.setOnClickListener(new CloseClickListener(this));

            Button disableDraftMode = (Button) dialogEnableDraftModeConfirmation.findViewById(R.id.sydalio_button_abort);
            disableDraftMode.setOnClickListener(new AbortClickListener(this, countDownTimer, dialogEnableDraftModeConfirmation));

            // Whatever dismisses the dialog, this listener cancels the timer so the exit in
            // onFinish can't fire afterward.
            dialogEnableDraftModeConfirmation.setOnDismissListener(new DialogDismissListener(this, countDownTimer));
            dialogEnableDraftModeConfirmation.show();
            Window window = dialogEnableDraftModeConfirmation.getWindow();
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Drives the dialog's countdown text and, on finish, does the same as the close button: apply
     * the selected branch and exit the process.
     */
    private class CloseCountdownTimer extends CountDownTimer {
        private final ConfirmDialogRunner runner;
        private final TextView messageView;

        CloseCountdownTimer(ConfirmDialogRunner runner, int duration, int interval, TextView messageView) {
            super(duration, interval);
            this.runner = runner;
            this.messageView = messageView;
        }

        @Override
        public void onFinish() {
            // set new branch as persistent branch
            runner.listener.overlay.host.getScreenTagProvider().onLanguageChange(runner.listener.overlay.host.findBranch(runner.selectedBranch));

            runner.listener.overlay.host.getSettings();
            // close the application
            System.exit(0);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Seconds are rounded up: 4300 ms left gives 4300 / 1000 + 1 = 5, so the label shows 1
            // during the last second rather than 0. The branch name and that number fill the
            // string, which is then parsed as HTML.
            messageView.setText(HtmlCompat.fromHtml(runner.activity.getString(R.string.ID_SYDALIO_DRAFTMENU_BRANCH_DIALOG_CONFIRMATION_WILL_CLOSE_IN_X_SECONDS, runner.selectedBranch, (millisUntilFinished / 1000) + 1), HtmlCompat.FROM_HTML_MODE_LEGACY));
        }
    }

    /**
     * Lets the user apply the branch and exit at once instead of waiting for the countdown.
     */
    private class CloseClickListener implements View.OnClickListener {
        private final ConfirmDialogRunner runner;

        CloseClickListener(ConfirmDialogRunner runner) {
            this.runner = runner;
        }

        @Override
        public void onClick(View view) {
            // set new branch as persistent branch
            runner.listener.overlay.host.getScreenTagProvider().onLanguageChange(runner.listener.overlay.host.findBranch(runner.selectedBranch));

            runner.listener.overlay.host.getSettings();
            // close the application
            System.exit(0);
        }
    }

    private class AbortClickListener implements View.OnClickListener {
        private final ConfirmDialogRunner runner;
        private final CountDownTimer countDownTimer;
        private final Dialog dialogEnableDraftModeConfirmation;

        AbortClickListener(ConfirmDialogRunner runner, CountDownTimer countDownTimer, Dialog dialog) {
            this.runner = runner;
            this.countDownTimer = countDownTimer;
            this.dialogEnableDraftModeConfirmation = dialog;
        }

        @Override
        public void onClick(View view) {
            // Cancelling before dismiss stops onFinish from applying the branch and exiting; the
            // dismiss listener cancels again, which has no further effect.
            countDownTimer.cancel();
            dialogEnableDraftModeConfirmation.dismiss();
        }
    }

    private class DialogDismissListener implements DialogInterface.OnDismissListener {
        private final ConfirmDialogRunner runner;
        private final CountDownTimer countDownTimer;

        DialogDismissListener(ConfirmDialogRunner runner, CountDownTimer countDownTimer) {
            this.runner = runner;
            this.countDownTimer = countDownTimer;
        }

        @Override
        public void onDismiss(DialogInterface dialogInterface) {
            countDownTimer.cancel();
        }
    }
}
