/*
 * Runs the PIN dialog that switches draft mode on or off and can pick a branch. start hands the
 * activity to an ActivityTimer, which calls showDialog after five seconds. A correct PIN, plus a
 * listed branch name when branches are available, dismisses the dialog and posts a
 * ConfirmationDialogTask through showConfirmation; its close path calls listener.onResult and
 * exits the process. draftModeDisabled selects the enable or disable wording and whether a branch
 * is reported. The branch helpers treat a null currentBranch like an empty list.
 */
package com.sydalio.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

public class DraftModeDialog
{
    /**
     * True makes the dialogs use the disable wording and hides the branch section. It also makes
     * the result report false with no branch.
     */
    public final boolean draftModeDisabled;
    @NonNull
    public final ActivityTimer timer;
    @Nullable
    public final List<Branch> branches;

    @Nullable
    public final String currentBranch;

    public final StringSource source;

    public final DraftModeListener listener;

    /**
     * Builds its own ActivityTimer and sets it up with this dialog, so start works at once.
     * Passing this before currentBranch is assigned is harmless, because setup only keeps the
     * reference for onFinish.
     */
    public DraftModeDialog(@NonNull StringSource source, boolean disabled, @Nullable String currentBranch,
                           @Nullable List<Branch> branches, @NonNull DraftModeListener listener)
    {
        this.source = source;
        assert source.isDraftMode();
        this.draftModeDisabled = disabled;
        this.branches = branches;
        this.listener = listener;
        this.timer = new ActivityTimer();
        this.timer.setup(this);
        this.currentBranch = currentBranch;
    }

    /**
     * Uses the given timer as is. setup is not called here, so the caller must have called it
     * before start; otherwise start fails on a null CountDownTimer.
     */
    public DraftModeDialog(@NonNull StringSource source, boolean disabled, @Nullable String currentBranch,
                    @Nullable List<Branch> branches, @NonNull DraftModeListener listener,
                    @NonNull ActivityTimer timer)
    {
        this.source = source;
        assert source.isDraftMode();
        this.draftModeDisabled = disabled;
        this.branches = branches;
        this.listener = listener;
        this.timer = timer;
        this.currentBranch = currentBranch;
    }

    public static DraftModeListener getListener(DraftModeDialog dialog) {
        return dialog.listener;
    }

    public static boolean isDisabled(DraftModeDialog dialog) {
        return dialog.draftModeDisabled;
    }

    /**
     * Shows the PIN entry Dialog.
     *
     * @param activity the activity that currently is active
     */
    public void showDialog(@NonNull final Activity activity)
    {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.al_enable_draft_mode_dialog);
        // title
        TextView title = (TextView) dialog.findViewById(R.id.enable_draft_mode_dialog_title);
        TextView text = (TextView) dialog.findViewById(R.id.enable_draft_mode_dialog_desc);
        final TextView closingNote = (TextView) dialog.findViewById(R.id.enable_draft_mode_dialog_note);
        final String enableDisableWithoutCapital =
                draftModeDisabled ? activity.getString(R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_DISABLE) :
                activity.getString(R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_ENABLE);
        // Upper-cases only the first character, so "abc" becomes "Abc". An empty resource string
        // would make substring throw.
        final String enableDisable = enableDisableWithoutCapital.substring(0, 1).toUpperCase() + enableDisableWithoutCapital.substring(1);
        title.setText(activity.getString(R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_TITLE, enableDisable));
        text.setText(activity.getString(R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_PIN_EXPLANATION, enableDisableWithoutCapital));

        closingNote.setText(HtmlCompat.fromHtml(activity.getString(R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_CLOSING_NOTE, enableDisableWithoutCapital), HtmlCompat.FROM_HTML_MODE_LEGACY));

        final EditText passwordField = (EditText) dialog.findViewById(R.id.sydalio_password);
        // Focus starts on the PIN field, and the soft-input mode set after show keeps the keyboard
        // up for it.
        passwordField.requestFocus();

        // Branches Spinner
        final View branchSection = dialog.findViewById(R.id.draft_mode_dialog_branch_section);
        // The section is hidden when disabling, but the setup below and the OK check still depend
        // only on hasBranches. The name prefilled from currentBranch is therefore what lets OK
        // pass while the section is hidden.
        branchSection.setVisibility(hasBranches() && !draftModeDisabled ? View.VISIBLE : View.GONE);
        final AutoCompleteTextView autoCompleteTextView = dialog.findViewById(R.id.draft_menu_branching_auto_complete_tv);
        if (hasBranches())
        {
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(dialog.getContext(),
                    R.layout.al_draft_mode_dialog_autocomplete_dropdown, getBranchNames());

            assert branches != null;
            assert currentBranch != null;
            for(Branch branch: branches)
            {
                // Matches by id but shows the name. With no matching id the field stays empty; if
                // several ids match, the last one wins.
                if(currentBranch.equals(branch.branchId))
                {
                    autoCompleteTextView.setText(branch.branchName);
                }
            }
            autoCompleteTextView.setDropDownBackgroundResource(R.drawable.sydalio_spinner_selector);
            autoCompleteTextView.setAdapter(arrayAdapter);
            // The field is only filled from the list, so no keyboard appears when it gains focus.
            autoCompleteTextView.setShowSoftInputOnFocus(false);
            autoCompleteTextView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Hides a keyboard that is still open for the PIN field before the list drops
                    // down.
                    View currentFocus = dialog.getCurrentFocus();
                    if(currentFocus != null) {
                        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    }
                    // A null constraint resets the adapter filter, so tapping shows every branch
                    // rather than only names matching the current text.
                    arrayAdapter.getFilter().filter(null);
                }
            });
            final TextInputLayout changeBranchThroughPinErrorIL = dialog.findViewById(R.id.draft_menu_branching_auto_complete_tv_text_input_layout);

            // Added after the prefill above, so the initial text does not trigger this check.
            autoCompleteTextView.addTextChangedListener(new TextWatcher()
            {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) { }

                @Override
                public void afterTextChanged(Editable s)
                {
                    // Uses an exact, case-sensitive match against the branch names, so a name that
                    // differs only in case is flagged as missing.
                    if(!isBranchListed(s.toString()))
                    {
                        // data is wrong
                        changeBranchThroughPinErrorIL.setError(dialog.getContext().getString(R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_CHANGE_BRANCH_ERROR_BRANCH_DOES_NOT_EXIST));
                    }
                    else
                    {
                        // data is correct, clear error
                        changeBranchThroughPinErrorIL.setError("");
                    }
                }
            });
        }

        final Button okButton = (Button) dialog.findViewById(R.id.enable_draft_mode_dialog_action_ok);
        okButton.setText(activity.getString(R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_ACTION_ENABLE_DRAFT_MODE, enableDisableWithoutCapital));
        okButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String enteredPIN = passwordField.getText().toString();
                boolean isPINCorrect = checkPin(enteredPIN);
                String enteredBranchName = autoCompleteTextView.getText().toString();
                boolean branchExists = isBranchListed(enteredBranchName);

                // With branches, the typed name must be listed; without them (null or empty list,
                // or null currentBranch), the PIN alone is enough. A correct PIN with an unlisted
                // name matches neither branch, so the dialog stays open and the only feedback is
                // the watcher's error.
                if(isPINCorrect && (!hasBranches() || hasBranches() && branchExists))
                {
                    dialog.dismiss();
                    // findBranch returns the first branch with that name, or null when there are
                    // no branches. That value is what onResult later reports.
                    showConfirmation(activity, findBranch(enteredBranchName));
                }
                else if (!isPINCorrect)
                {
                    TextInputLayout pinInputLayout = dialog.findViewById(R.id.text_input_layout);
                    pinInputLayout.requestFocus();
                    pinInputLayout.setError(passwordField.getContext().getString(R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_WRONG_PIN));
                }
            }
        });

        Button abortButton = (Button) dialog.findViewById(R.id.enable_draft_mode_dialog_action_abort);
        abortButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });


        // Called before show(), once for each PIN dialog.
        listener.onDialogShown();
        dialog.show();
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * Starts the timer that shows the dialog on the given activity.
     *
     * @param activity the activity that currently is active
     */
    public void start(@NonNull final Activity activity) {
        // Starts the countdown only if it is not already running. A repeat call while it runs only
        // swaps the activity the dialog will appear on.
        timer.start(activity);
    }

    public void stop() {
        // Cancels a pending countdown; a dialog that has already appeared stays open.
        timer.stop();
    }

    /**
     * shows a confirmation dialog after a successful PIN entry.
     * This dialog shows the user that changes take effect after a restart (user needs to kill the app) and are now enabled or disabled.
     * When not aborted, the app is closed automatically after 59 seconds.
     * @param activity the activity that currently is active
     * @param branch the selected branch or null
     */
    public final void showConfirmation(@NonNull final Activity activity, @Nullable final Branch branch)
    {
        // runOnUiThread runs the task at once when called on the UI thread, as from the OK button,
        // and posts it otherwise.
        activity.runOnUiThread(new ConfirmationDialogTask(this, activity, branch));
    }

    /**
     * Returns names in list order. The list is empty whenever hasBranches is false, even if
     * branches is non-empty but currentBranch is null.
     */
    public List<String> getBranchNames()
    {
        List<String> branchList = new ArrayList<>();
        if(hasBranches())
        {
            assert branches != null;
            for(Branch branch: branches)
            {
                branchList.add(branch.branchName);
            }
        }
        return branchList;
    }

    public boolean hasBranches()
    {
        // Requiring currentBranch as well lets showDialog compare against it without a null check.
        return branches != null && !branches.isEmpty() && currentBranch != null;
    }

    @Nullable
    public Branch findBranch(final String branchName)
    {
        if(hasBranches())
        {
            for(Branch branch: branches)
            {
                // The first match wins, and the comparison is exact and case-sensitive.
                if(branch.branchName.equals(branchName))
                {
                    return branch;
                }
            }
        }
        return null;
    }

    /**
     * checks if the entered pin is correct
     */
    public final boolean checkPin(final String pin) {
        return pin.equalsIgnoreCase( source.getLanguage().substring(0,4) );
    }

    public final boolean isBranchListed(final String branchName) {
        // Rebuilds the name list on each call, and is false whenever hasBranches is false.
        return getBranchNames().contains(branchName);
    }

}
