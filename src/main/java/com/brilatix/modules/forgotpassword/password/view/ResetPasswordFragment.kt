/*
 * Shows the second reset-password step. It has a password field with four live rule checks, a
 * terms and privacy checkbox, and a Next button that is enabled only when every rule holds and the
 * box is ticked. Each password edit and each checkbox change runs updateValidationState, which
 * rereads both inputs and updates the checklist and the button together. setLocalization keeps the
 * localized map for the later no-internet dialog and builds the tappable terms line, whose links
 * go to the presenter through openUrl. The contract View methods toggle the progress indicator,
 * show a reused-password error under the field, or open a no-internet dialog.
 */
package com.brilatix.modules.forgotpassword.password.view

import forgotpassword.listeners.FragmentCheckedChangeListener
import forgotpassword.listeners.ResetPasswordClickListener
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.mobileaccess.utils.extentions.getCornerDrawable
import com.brilatix.core.utils.extensions.isMatchesRegexp
import com.brilatix.core.utils.extensions.setColorToCheckedTextViews
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.core.utils.extensions.setSpannableText
import com.brilatix.databinding.FragmentForgotPasswordResetPasswordBinding
import com.brilatix.modules.forgotpassword.password.contract.ResetPasswordContract
import com.brilatix.modules.forgotpassword.password.di.DaggerResetPasswordComponent
import com.brilatix.modules.forgotpassword.password.di.ResetPasswordComponent
import com.brilatix.modules.forgotpassword.password.presenter.ResetPasswordPresenter
import com.brilatix.modules.signup.base.view.BaseSignUpFragment
import com.brilatix.modules.updatepassword.view.UpdatePasswordResultDialogFragment

/**
 * The fragment is its own contract View and hands itself to the base class through viewForBind.
 * Its layout comes from the generated reset-password binding.
 */
class ResetPasswordFragment :
    BaseSignUpFragment<ResetPasswordPresenter, ResetPasswordContract.View, FragmentForgotPasswordResetPasswordBinding>(),
    ResetPasswordContract.View {

    /**
     * Both flags are overwritten on each updateValidationState run and read only there, so they
     * always hold the result of the last run.
     */
    private var termsAccepted: Boolean = false
    private var allRulesMet: Boolean = false

    /**
     * The component is built lazily on the first injectDependencies call. The cast requires an
     * attached activity whose application is HqoApplication; a null activity makes the cast throw.
     */
    private val componentLazy = lazy {
        DaggerResetPasswordComponent.factory()
            .create((activity?.application as HqoApplication).component, this)
    }

    override val viewForBind: ResetPasswordContract.View
        get() = this@ResetPasswordFragment
    override val cancelView: TextView?
        get() = binding.cancel
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentForgotPasswordResetPasswordBinding
        get() = FragmentForgotPasswordResetPasswordBinding::inflate
    override val toolbarId: Int
        get() = R.id.toolbar

    /**
     * This list holds the texts that setLocalization and showNoInternetDialog look up by key.
     */
    override fun getLocalizationKeys(): List<String> {
        return listOf(
            "signup_Reset_password",
            "signup_Step",
            "signup_of",
            "auth_Password",
            "auth_tap_to_type_password",
            "auth_upper_and_lower_cases",
            "auth_one_number",
            "auth_one_special_character",
            "auth_8_characters",
            "login_agree_to",
            "login_terms_and_conditions",
            "login_and_the",
            "settings_Privacy_Policy",
            "auth_Next",
            "Cancel",
            "auth_show",
            "auth_hide",
            "constants_Uh_Oh",
            "work_order_try_later_error_message",
            "OK"
        )
    }

    override fun setLocalization(texts: Map<String, String>) {
        // The map is kept for showNoInternetDialog. Until this method runs, localizedStrings can
        // be null, and the dialog then gets null title, message and button texts.
        localizedStrings = texts
        with(binding) {
            cancel.text = texts["Cancel"]
            title?.text = texts["signup_Reset_password"]
            // The step numbers are fixed. With "Step" and "of" as the localized words, this yields
            // "Step 2 of 2".
            stepInfo?.text = with(texts) {
                "${get("signup_Step")} 2 ${get("signup_of")} 2"
            }
            password?.text = texts["auth_Password"]
            passwordInput?.hint = texts["auth_tap_to_type_password"]
            lettersCaseVerify?.text = texts["auth_upper_and_lower_cases"]
            oneNumberVerify?.text = texts["auth_one_number"]
            oneSpecialSymbolVerify?.text = texts["auth_one_special_character"]
            charactersCountVerify?.text = texts["auth_8_characters"]
            next?.text = texts["auth_Next"]
            passwordToggleButton?.text = texts["auth_show"]
        }
        with(texts) {
            val agreeTo = get("login_agree_to")
            val terms = get("login_terms_and_conditions")
            val and = get("login_and_the")
            val privacyPolicy = get("settings_Privacy_Policy")
            val spannableText =
                SpannableString("$agreeTo $terms $and $privacyPolicy")
            // A tap on the terms text, or on the privacy text below, calls openUrl with a fixed
            // address.
            if (terms != null) {
                spannableText.setSpannableText(terms) { openUrl("https://www.workplace-app.example/partner-building-end-user-license-agreement/") }
            }
            if (privacyPolicy != null) {
                spannableText.setSpannableText(privacyPolicy) { openUrl("https://www.workplace-app.example/partner-building-privacy-policy/") }
            }
            binding.termsConditionsPrivacyPolicyText.apply {
                text = spannableText
                // Without LinkMovementMethod the clickable spans would render but ignore taps.
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    /**
     * Link taps go through the presenter instead of opening a page directly, so the presenter
     * decides how the URL is handled.
     */
    internal fun openUrl(url: String) {
        presenter.handleUrl(url)
    }

    override fun applyColors() {
        super.applyColors()

        val defaultTextColor = colorsProvider.defaultTextColor

        binding.apply {
            defaultTextColor.setColorToViews(title,
                stepInfo,
                password,
                passwordToggleButton,
                termsConditionsPrivacyPolicyText
            )

            // The four rule rows receive the default text color and the checked-state color
            // resource, so a met rule can look different from an unmet one.
            colorsProvider.defaultTextColor.setColorToCheckedTextViews(arrayOf(lettersCaseVerify, oneNumberVerify, oneSpecialSymbolVerify, charactersCountVerify),
                requireContext().getColor(R.color.sign_up_verify_text_checked)
            )
        }
    }

    override fun injectDependencies() {
        // The first call here creates the component; every later call reuses the same instance.
        componentLazy.value.inject(this)
    }

    override fun hideLoading() {
        showActivityProgress(false)
    }

    override fun onNavigateBack() {
        // The host activity is finished only when handleBackButtonClick reports that it did not
        // handle the back press.
        if (handleBackButtonClick().not()) {
            activity?.finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            next.apply {
                // The button appears in the inactive color while disabled and in primaryColor
                // while enabled. updateValidationState flips the state, so no redraw code is
                // needed.
                background = StateListDrawable().apply {
                    addState(
                        intArrayOf(-android.R.attr.state_enabled),
                        requireContext().getCornerDrawable(R.dimen.default_corners_radius,
                            ContextCompat.getColor(requireContext(), R.color.signin_next_button_inactive),
                        )
                    )
                    addState(
                        intArrayOf(android.R.attr.state_enabled),
                        requireContext().getCornerDrawable(R.dimen.default_corners_radius,
                            primaryColor,
                        )
                    )
                }
                // Next and the password toggle (set below) both use ResetPasswordClickListener
                // with this fragment; Next passes 0 and the toggle passes 1.
                setOnClickListener(ResetPasswordClickListener(this@ResetPasswordFragment, 0))
            }
            // A checkbox change recomputes the button state.
            termsConditionsPrivacyPolicyCheckbox.setOnCheckedChangeListener(FragmentCheckedChangeListener(this@ResetPasswordFragment, 0))

            passwordInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // No-op
                }

                // Rules are checked after every edit, so the checklist and the button follow each
                // keystroke.
                override fun afterTextChanged(s: Editable?) {
                    updateValidationState()

                    // Hide the error message on text change
                    binding.errorText.visibility = View.GONE
                }
            })

            passwordToggleButton?.setOnClickListener(ResetPasswordClickListener(this@ResetPasswordFragment, 1))
        }
    }

    internal fun updateValidationState() {
        // Surrounding whitespace is trimmed before any check. For example, "  Abc1234 " is checked
        // as "Abc1234", which is 7 characters and fails the length rule.
        val password = binding.passwordInput.text?.trim().toString()
        val hasCaseMix = hasPasswordLettersMix(password)
        val hasNumbers = hasPasswordNumbersMix(password)
        val hasSpecialSymbol = hasPasswordSpecialSymbolsMix(password)
        val isLengthOverEight = isPasswordLengthOverEight(password)

        updateLettersCaseVerify(hasCaseMix)
        updateNumbersVerify(hasNumbers)
        updateSpecialSymbolVerify(hasSpecialSymbol)
        updatePasswordLengthVerify(isLengthOverEight)

        // All four rules must hold; a password that misses any one of them keeps Next disabled,
        // even with the terms accepted.
        allRulesMet = hasCaseMix && hasNumbers && hasSpecialSymbol && isLengthOverEight
        // The checkbox is read again on every run, so a password edit and a checkbox change
        // produce the same button state.
        termsAccepted = binding.termsConditionsPrivacyPolicyCheckbox.isChecked

        binding.next.isEnabled = termsAccepted && allRulesMet
    }

    private fun updateLettersCaseVerify(isValid: Boolean) {
        with(binding.lettersCaseVerify) {
            isChecked = isValid
        }
    }

    private fun updateNumbersVerify(isValid: Boolean) {
        with(binding.oneNumberVerify) {
            isChecked = isValid
        }
    }

    private fun updateSpecialSymbolVerify(isValid: Boolean) {
        with(binding.oneSpecialSymbolVerify) {
            isChecked = isValid
        }
    }

    private fun updatePasswordLengthVerify(isValid: Boolean) {
        with(binding.charactersCountVerify) {
            isChecked = isValid
        }
    }

    /**
     * The two lookaheads search for at least one ASCII lowercase letter and at least one ASCII
     * uppercase letter anywhere in the text.
     */
    private fun hasPasswordLettersMix(password: String) =
        password.isMatchesRegexp("(?=.*[a-z])(?=.*[A-Z])")

    /**
     * At least one digit is required, and the text must not be empty.
     */
    private fun hasPasswordNumbersMix(password: String) =
        password.isMatchesRegexp("^(?=.*\\d).+\$")

    /**
     * At least one character must come from this fixed set of punctuation and symbol characters. A
     * character outside the set, such as an inner space, does not count.
     */
    private fun hasPasswordSpecialSymbolsMix(password: String) =
        password.isMatchesRegexp("(?=.*[@#\$&+()\\/*\"':;!?.,~`\\-\\_\\[\\]|\u2022\u221a\u03c0\u00f7\u00d7\u00b6\u2206\u00a3\u00a2\u20ac\u00a5^\u00b0={}\\%\u00a9\u00ae\u2122\u2713])"
        )

    /**
     * The check passes at eight or more characters, so a trimmed length of exactly 8 is accepted.
     */
    private fun isPasswordLengthOverEight(password: String) =
        password.isMatchesRegexp(".{8,}")

    override fun showNewPasswordAlreadyUsedError(message: String) {
        // unsafeBinding is nullable, so this call does nothing when it is null instead of failing
        // like binding would. The next password edit hides the message again.
        unsafeBinding?.errorText?.apply {
            text = message
            visibility = View.VISIBLE
        }
    }

    /**
     * Every text comes from the stored localization map, and primaryColor colors the dialog. It is
     * shown on the child fragment manager under a fixed tag.
     */
    override fun showNoInternetDialog() {
        val title = localizedStrings?.get("constants_Uh_Oh")
        val message = localizedStrings?.get("work_order_try_later_error_message")
        val buttonText = localizedStrings?.get("OK")
        UpdatePasswordResultDialogFragment.newInstance(
            title,
            message,
            buttonText,
            primaryColor,
            false
        ).show(childFragmentManager, "dialogTag")
    }

    override fun showLoading() {
        showActivityProgress(true)
    }

    override fun applyFonts() {
        super.applyFonts()

        val headerFont = fontsProvider.headerFont
        val bodyFont = fontsProvider.bodyFont

        binding.apply {
            headerFont.applyToViews(title)
            bodyFont.applyToViews(stepInfo,
                password,
                passwordInput,
                lettersCaseVerify,
                oneNumberVerify,
                oneSpecialSymbolVerify,
                charactersCountVerify,
                termsConditionsPrivacyPolicyCheckbox,
                termsConditionsPrivacyPolicyText,
                next
            )
        }
    }

    companion object {
        /**
         * The email and the numeric code are stored in the fragment arguments under the keys
         * "email" and "code"; this class does not read them.
         */
        fun newInstance(email: String, code: Int): ResetPasswordFragment {
            return ResetPasswordFragment().apply {
                arguments = bundleOf("email" to email, "code" to code)
            }
        }
    }
}
