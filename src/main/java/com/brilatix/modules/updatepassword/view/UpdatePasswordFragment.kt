/*
 * Runs a password change form with three masked fields: the current password, the new password and
 * its confirmation. Text watchers and focus listeners rerun the validators. The validators tick
 * four rule checkmarks, show or hide the confirmation warning and enable the submit button only
 * when every check passes. Submitting passes the current and new text to the presenter. The View
 * contract methods below handle loading, success, error and reused-password replies, and success
 * and error open a result dialog whose button clears the form. Toggles, dialogs and the
 * confirmation message read from the map stored by setLocalization, so they show null or empty
 * text until it has run.
 */
package com.brilatix.modules.updatepassword.view

import android.content.res.ColorStateList
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import com.google.android.material.textfield.TextInputLayout
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.TextWatcherAdapter
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.mobileaccess.utils.extentions.getCornerDrawable
import com.brilatix.core.utils.extensions.getIfOrElse
import com.brilatix.core.utils.extensions.isMatchesRegexp
import com.brilatix.core.utils.extensions.onSubmit
import com.brilatix.core.utils.extensions.setColorToCheckedTextViews
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.core.utils.extensions.setHintSpannableString
import com.brilatix.databinding.FragmentUpdatePasswordBinding
import com.brilatix.entities.shared.StatusResponseEntity
import com.brilatix.modules.localloggerswitch.view.LocalLoggerSwitchDialogFragment
import com.brilatix.modules.updatepassword.contract.UpdatePasswordContract
import com.brilatix.modules.updatepassword.di.DaggerUpdatePasswordComponent
import com.brilatix.modules.updatepassword.presenter.UpdatePasswordPresenter
import com.brilatix.utils.extensions.disableCopyPasteInRelease

class UpdatePasswordFragment : BaseToolbarFragment<UpdatePasswordPresenter, UpdatePasswordContract.View, FragmentUpdatePasswordBinding>(),
    UpdatePasswordContract.View {

    override val toolbarId: Int = R.id.toolbar

    /**
     * setLocalization, the toggles, the dialogs and the confirmation message look values up by
     * these exact strings, so renaming a key here means changing each matching lookup too.
     */
    override fun getLocalizationKeys(): List<String> = listOf(
            "password_Update_Password",
            "password_Current_Password",
            "password_enter_current_password",
            "Valid_input",
            "password_New_Password",
            "password_Confirm_New_Password",
            "password_minimum_characters",
            "auth_show",
            "auth_hide",
            "auth_upper_and_lower_cases",
            "auth_one_number",
            "auth_8_characters",
            "auth_one_special_character",
            "password_Success",
            "password_password_updated",
            "Close",
            "constants_Uh_Oh",
            "work_order_try_later_error_message",
            "OK",
            "password_enter_new_password_old_password_cant_reused",
            "password_new_password_not_valid",
            "password_current_password_not_valid",
            "Accessibility_back_button"
        )

    override val viewForBind get() = this

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentUpdatePasswordBinding get() =
        FragmentUpdatePasswordBinding::inflate

    /**
     * Built on first use from injectDependencies. The fragment must be attached to an activity
     * whose application is HqoApplication, because a null activity or another application type
     * makes the cast throw.
     */
    private val componentLazy by lazy {
        DaggerUpdatePasswordComponent.factory().create(
            (activity?.application as HqoApplication).component,
            this
        )
    }
    /**
     * Stays null until setLocalization runs. Until then every lookup below yields null, so dialogs
     * receive null texts and togglePasswordVisibility never matches its "show" label.
     */
    private var localizedTexts: Map<String, String>? = null

    override fun injectDependencies() {
        componentLazy.inject(this)
    }

    override fun setLocalization(texts: Map<String, String>) {
        localizedTexts = texts
        binding.apply {
            title?.apply {
                text = texts["password_Update_Password"]
            }
            currentPasswordTitle?.apply {
                text = texts["password_Current_Password"]
            }
            inputField?.apply {
                // A missing hint key falls back to an empty string rather than passing null on.
                setHintSpannableString((texts["password_enter_current_password"] ?: ""), R.dimen.text_size_14)
            }
            newPasswordTitle?.apply {
                text = texts["password_New_Password"]
            }
            confirmNewPasswordTitle?.apply {
                text = texts["password_Confirm_New_Password"]
            }
            confirmNewPasswordError?.apply {
                // Starting text for the confirmation error. isRepeatPasswordValid writes this same
                // value back, which replaces any message set by showNewPasswordAlreadyUsedError.
                text = texts["Valid_input"]
            }
            next?.apply {
                text = texts["password_Update_Password"]
            }
            inputFieldNew?.apply {
                setHintSpannableString((texts["password_minimum_characters"] ?: ""), R.dimen.text_size_14)
            }
            inputFieldRepeat?.apply {
                setHintSpannableString((texts["password_minimum_characters"] ?: ""), R.dimen.text_size_14)
            }

            currentPasswordToggleButton?.apply {
                // All three toggles start with the "show" label because every field starts masked,
                // and togglePasswordVisibility reads the current state from this label.
                text = texts["auth_show"]
            }
            newPasswordToggleButton?.apply {
                text = texts["auth_show"]
            }
            confirmNewPasswordToggleButton?.apply {
                text = texts["auth_show"]
            }

            lettersCaseVerify?.apply {
                text = texts["auth_upper_and_lower_cases"]
            }

            oneNumberVerify?.apply {
                text = texts["auth_one_number"]
            }

            oneSpecialSymbolVerify?.apply {
                text = texts["auth_one_special_character"]
            }

            charactersCountVerify?.apply {
                text = texts["auth_8_characters"]
            }



        }

        binding.toolbar.setNavigationContentDescription(texts["Accessibility_back_button"])

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.next) {
            // The disabled state draws the inactive color and the enabled state draws
            // primaryColor, so each isEnabled assignment made by the validators visibly switches
            // the button.
            background = StateListDrawable().apply {
                addState(
                    intArrayOf(-android.R.attr.state_enabled),
                    requireContext().getCornerDrawable(
                        R.dimen.default_corners_radius,
                        ContextCompat.getColor(requireContext(), R.color.signin_next_button_inactive)
                    )
                )
                addState(
                    intArrayOf(android.R.attr.state_enabled),
                    requireContext().getCornerDrawable(R.dimen.default_corners_radius, primaryColor)
                )
            }
            setOnClickListener(getUpdatePasswordClickListener())
        }

        binding.apply {
            // One shared watcher on all three fields re-gates the button on any edit, and through
            // allPasswordFieldsValid it refreshes every checkmark and the confirmation warning.
            inputField.addTextChangedListener(fieldWatcher)
            inputFieldNew.addTextChangedListener(fieldWatcher)
            inputFieldRepeat.addTextChangedListener(fieldWatcher)

            // Refreshes the four rule checkmarks on every change to the new password.
            inputFieldNew.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    isNewPasswordValid()
                }
            })

            // When a field loses focus, only the current-password field recomputes the button
            // state. The other two fields rerun their own validator and leave the button as the
            // last text change set it.
            inputField.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) binding.next.isEnabled = allPasswordFieldsValid()
            }
            inputFieldNew.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) isNewPasswordValid()
            }
            inputFieldRepeat.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) isRepeatPasswordValid()
            }

            currentPasswordToggleButton?.setOnClickListener(getCurrentPasswordToggleClickListener())
            newPasswordToggleButton?.setOnClickListener(getNewPasswordToggleClickListener())
            confirmNewPasswordToggleButton?.setOnClickListener(getRepeatPasswordToggleClickListener())

            // The keyboard's Next action moves focus from the current field to the new field, then
            // from the new field to the confirmation.
            inputField.onSubmit(EditorInfo.IME_ACTION_NEXT) {
                inputFieldNew.requestFocus()
            }
            inputFieldNew.onSubmit(EditorInfo.IME_ACTION_NEXT) {
                inputFieldRepeat.requestFocus()
            }
            // Pressing Done on the last field submits through performClick. Only an enabled button
            // is clicked, so an invalid form is not sent.
            inputFieldRepeat.onSubmit(EditorInfo.IME_ACTION_DONE) {
                if (next.isEnabled) next.performClick()
            }
        }
        disableCopyPasteInRelease(binding.inputField, binding.inputFieldNew, binding.inputFieldRepeat)
    }

    private val fieldWatcher = object : TextWatcherAdapter {
        // Runs after every edit in any of the three fields. It recomputes the button, hides
        // errorText and checks the edited text for the dialog trigger.
        override fun afterTextChanged(s: Editable) {

            binding.next.apply {
                isEnabled = allPasswordFieldsValid()
            }
            binding.errorText.visibility = View.GONE

            s.let {
                // The dialog opens only when the whole untrimmed text of the edited field equals
                // this exact string.
                if (it.toString() == "!FARM") {
                    LocalLoggerSwitchDialogFragment
                        .newInstance()
                        .show(parentFragmentManager, "LocalLoggerSwitchDialogFragment")
                }
            }
        }
    }

    // All validators are evaluated so that every checkmark and warning is refreshed.
    internal fun allPasswordFieldsValid(): Boolean =
        !binding.inputField.text.toString().isBlank() and isNewPasswordValid() and isRepeatPasswordValid()

    /**
     * setText fires the text watchers, so clearing unticks the checkmarks and, with the current
     * field blank, disables the submit button.
     */
    private fun clearPasswordFields() {
        binding.inputField.setText("")
        binding.inputFieldNew.setText("")
        binding.inputFieldRepeat.setText("")
    }

    private fun getUpdatePasswordClickListener(): View.OnClickListener {
        return View.OnClickListener { clickPasswordUpdate() }
    }

    private fun getCurrentPasswordToggleClickListener(): View.OnClickListener {
        return View.OnClickListener { clickCurrentPasswordToggle() }
    }

    private fun getNewPasswordToggleClickListener(): View.OnClickListener {
        return View.OnClickListener {
            togglePasswordVisibility(binding.newPasswordToggleButton, binding.inputFieldNew, binding.newPasswordInputLayout)
        }
    }

    private fun getRepeatPasswordToggleClickListener(): View.OnClickListener {
        return View.OnClickListener { clickRepeatPasswordToggle() }
    }

    private fun clickPasswordUpdate() {
        // Sends the raw text of the current and new fields, while isNewPasswordValid checked a
        // trimmed copy. The confirmation field is used only to gate the button and is never sent.
        presenter?.handleUpdatePasswordClick(binding.inputField.text.toString(), binding.inputFieldNew.text.toString())
    }

    private fun clickCurrentPasswordToggle() {
        togglePasswordVisibility(binding.currentPasswordToggleButton, binding.inputField, binding.currentPasswordInputLayout)
    }

    private fun clickRepeatPasswordToggle() {
        togglePasswordVisibility(binding.confirmNewPasswordToggleButton, binding.inputFieldRepeat, binding.confirmNewPasswordInputLayout)
    }

    override fun applyColors() {
        binding.apply {
            colorsProvider.defaultTextColor.setColorToViews(
                *arrayOf(
                    this.title,
                    this.currentPasswordToggleButton,
                    this.newPasswordToggleButton,
                    this.confirmNewPasswordToggleButton,
                    this.currentPasswordTitle,
                    this.newPasswordTitle,
                    this.confirmNewPasswordTitle
                )
            )

            // The four rule rows get a separate condition text color, passed as the second
            // argument, on top of the default text color.
            colorsProvider.defaultTextColor.setColorToCheckedTextViews(
                arrayOf(
                    this.lettersCaseVerify,
                    this.oneNumberVerify,
                    this.oneSpecialSymbolVerify,
                    this.charactersCountVerify
                ),
                requireContext().getColor(R.color.signup_create_password_conditions_text_color)
            )

            backIconColorId = colorsProvider.defaultTextColor

            // Checked rows tint their compound drawable with primaryColor and unchecked rows use
            // the inactive checkmark color. isNewPasswordValid sets isChecked, so each rule's icon
            // follows its check.
            val states = arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_checked)
            )
            val colors = intArrayOf(
                primaryColor,
                requireContext().getColor(R.color.signup_create_password_checkmarks_inactive_color)
            )
            val myList = ColorStateList(states, colors)
            TextViewCompat.setCompoundDrawableTintList(lettersCaseVerify, myList)
            TextViewCompat.setCompoundDrawableTintList(oneNumberVerify, myList)
            TextViewCompat.setCompoundDrawableTintList(oneSpecialSymbolVerify, myList)
            TextViewCompat.setCompoundDrawableTintList(charactersCountVerify, myList)
        }
    }

    override fun applyFonts() {
        binding.apply {
            fontsProvider.bodyBoldFont.applyToViews(
                title,
                currentPasswordTitle,
                newPasswordTitle,
                confirmNewPasswordTitle
            )
            fontsProvider.bodyRegularFont.applyToViews(
                inputField,
                currentPasswordToggleButton,
                inputFieldNew,
                newPasswordToggleButton,
                inputFieldRepeat,
                confirmNewPasswordToggleButton,
                confirmNewPasswordError,
                next
            )
            fontsProvider.bodyFont.applyToViews(
                lettersCaseVerify,
                oneNumberVerify,
                oneSpecialSymbolVerify,
                charactersCountVerify
            )
        }
    }

    /**
     * Checks the trimmed new password against four patterns: mixed case, a digit, one of the
     * listed special characters, and at least eight characters. Each result sets its own
     * checkmark, and all four always run, so every checkmark is refreshed even after an earlier
     * failure. For example, "  Abc1!  " trims to the 5-character "Abc1!", which leaves
     * charactersCountVerify unchecked and returns false.
     */
    internal fun isNewPasswordValid(): Boolean {
        var isValid = true

        binding.inputFieldNew.text.toString().also {
            it.matchesRegexTrimmed("(?=.*[a-z])(?=.*[A-Z])").also { matches ->
                isValid = isValid and matches
                binding.lettersCaseVerify.isChecked = matches
            }
            it.matchesRegexTrimmed("^(?=.*\\d).+$").also { matches ->
                isValid = isValid and matches
                binding.oneNumberVerify.isChecked = matches
            }
            // Inside the character class, the dash, underscore, brackets and slash are escaped so
            // they are read as literal characters.
            it.matchesRegexTrimmed("(?=.*[@#$&+()\\/*\"':;!?.,~`\\-\\_\\[\\]|\u2022\u221a\u03c0\u00f7\u00d7\u00b6\u2206\u00a3\u00a2\u20ac\u00a5^\u00b0={}\\%\u00a9\u00ae\u2122\u2713])").also { matches ->
                isValid = isValid and matches
                binding.oneSpecialSymbolVerify.isChecked = matches
            }
            it.matchesRegexTrimmed(".{8,}").also { matches ->
                isValid = isValid and matches
                binding.charactersCountVerify.isChecked = matches
            }
        }

        return isValid
    }

    internal fun isRepeatPasswordValid(): Boolean {

        // Applies the same four patterns to the untrimmed confirmation text, stopping at the first
        // failure, and then requires it to equal the raw new-password text. For example, new
        // "Abcdef1!" with confirmation "Abcdef1?" fails the equality and is invalid.
        var isValid = binding.inputFieldRepeat.text.toString().run {
            isMatchesRegexp("(?=.*[a-z])(?=.*[A-Z])") &&
            isMatchesRegexp("^(?=.*\\d).+$") &&
            isMatchesRegexp("(?=.*[@#$&+()\\/*\"':;!?.,~`\\-\\_\\[\\]|\u2022\u221a\u03c0\u00f7\u00d7\u00b6\u2206\u00a3\u00a2\u20ac\u00a5^\u00b0={}\\%\u00a9\u00ae\u2122\u2713])") &&
            isMatchesRegexp(".{8,}") &&
            binding.inputFieldNew.text.toString() == binding.inputFieldRepeat.text.toString()
        }

        // The warning shows only when both the new and the confirmation fields are non-blank and
        // the check failed. Otherwise it becomes INVISIBLE, which keeps its layout space.
        binding.inputWarnRepeat.visibility = (
            binding.inputFieldNew.text.isNotBlank() &&
                    !isValid &&
                    binding.inputFieldRepeat.text.isNotBlank()
        ).getIfOrElse(View.VISIBLE, View.INVISIBLE)

        // Restores the generic message on every run, and any edit reruns this through
        // fieldWatcher, so a server message stays only until the next edit.
        binding.confirmNewPasswordError.text =  localizedTexts?.get("Valid_input") ?: ""
        return isValid
    }

    override fun showLoading() {
        showActivityProgress(true)
    }

    override fun hideLoading() {
        showActivityProgress(false)
    }

    /**
     * The success dialog takes the success title, message and "Close" label. Its last argument is
     * true here and false in onPasswordUpdateError.
     */
    override fun onPasswordUpdateSuccess(result: StatusResponseEntity) {
        UpdatePasswordResultDialogFragment
            .newInstance(
                localizedTexts?.get("password_Success"),
                localizedTexts?.get("password_password_updated"),
                localizedTexts?.get("Close"),
                primaryColor,
                true
            )
            .apply {
                // Dismissing through the button clears all three fields, which also disables
                // submit as described for clearPasswordFields.
                buttonCallback = {
                    clearPasswordFields()
                }
            }
            .show(childFragmentManager, "dialogTag")
    }

    /**
     * Shows the same dialog type with the generic error texts and an "OK" label, and its button
     * also clears the form.
     */
    override fun onPasswordUpdateError() {
        UpdatePasswordResultDialogFragment
            .newInstance(
                localizedTexts?.get("constants_Uh_Oh"),
                localizedTexts?.get("work_order_try_later_error_message"),
                localizedTexts?.get("OK"),
                primaryColor,
                false
            )
            .apply {
                buttonCallback = {
                    clearPasswordFields()
                }
            }
            .show(childFragmentManager, "dialogTag")
    }

    /**
     * A blank message is ignored. A non-blank one replaces the confirmation error text and shows
     * the warning until the next edit revalidates.
     */
    override fun showNewPasswordAlreadyUsedError(message: String) {
        if (!message.isBlank()) {
            binding.inputWarnRepeat.visibility = View.VISIBLE
            binding.confirmNewPasswordError.text = message
        }
    }

    /**
     * Flips one field between masked and plain text and swaps the button label to match.
     */
    internal fun togglePasswordVisibility(toggleButton: TextView, passwordField: EditText, inputLayout: TextInputLayout) {
        // Gives the layout's end icon an empty click listener.
        inputLayout.setEndIconOnClickListener { }
        val start = passwordField.selectionStart
        val end = passwordField.selectionEnd
        // The current state comes from the label. If localizedTexts is null the comparison never
        // matches, so the field is masked and the label is set to null.
        if (toggleButton.text.toString() == localizedTexts?.get("auth_show")) {
            toggleButton.text = localizedTexts?.get("auth_hide")
            passwordField.transformationMethod = null
        } else {
            toggleButton.text = localizedTexts?.get("auth_show")
            passwordField.transformationMethod = android.text.method.PasswordTransformationMethod.getInstance()
        }

        // Puts back the selection saved before the transformation method changed, so the cursor
        // stays where the user left it.
        passwordField.setSelection(start, end)
    }

    /**
     * Trims before matching. A null receiver would become the string "null", but every caller here
     * passes a non-null string.
     */
    private fun String?.matchesRegexTrimmed(regex: String): Boolean {
        return this?.trim().toString().isMatchesRegexp(regex)
    }

    companion object {
        fun getInstance(): UpdatePasswordFragment = UpdatePasswordFragment()
    }

}
