/*
 * A sign-up step where the user chooses a password and accepts the terms before continuing. The
 * SignUpEntity in the "sign_up_entity" argument is read once in onViewCreated and captured by both
 * submit paths. Every password edit and every toggle of the terms checkbox runs updateValidation,
 * which ticks the four rule rows and enables Next only when every rule passes and the terms are
 * accepted. Tapping Next, or the keyboard Done action while Next is enabled, runs submitEntity,
 * which copies the password and checkbox states into the entity and hands it to the presenter.
 * Localization builds the tappable terms, privacy and contact spans, and a remote flag decides
 * whether the email opt-in row is shown.
 */
package com.brilatix.modules.signup.password.v1.view

import app.ui.clicks2.FragmentClickListener
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.viewbinding.ViewBinding

import createpassword.CreatePasswordPrivacyLinkClick
import createpassword.CreatePasswordSupportLinkClick
import createpassword.CreatePasswordTermsLinkClick

import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.mobileaccess.utils.extentions.getCornerDrawable
import com.brilatix.core.utils.extensions.isMatchesRegexp
import com.brilatix.core.utils.extensions.onSubmit
import com.brilatix.core.utils.extensions.setColorToCheckedTextViews
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.core.utils.extensions.setHintSpannableString
import com.brilatix.core.utils.extensions.setSpannableText
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.FragmentSignUpCreatePasswordBinding
import com.brilatix.entities.signup.SignUpAuthUserEntity
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.modules.signup.base.view.BaseSignUpFragment
import com.brilatix.modules.signup.password.v1.contract.CreatePasswordContract
import com.brilatix.modules.signup.password.v1.di.CreatePasswordComponent
import com.brilatix.modules.signup.password.v1.di.DaggerCreatePasswordComponent
import com.brilatix.modules.signup.password.v1.presenter.CreatePasswordPresenter

import java.util.Locale

/**
 * Password-creation screen of the sign-up flow, bound to FragmentSignUpCreatePasswordBinding and
 * driven by CreatePasswordPresenter through CreatePasswordContract.
 */
class CreatePasswordFragment():
    BaseSignUpFragment<CreatePasswordPresenter,
            CreatePasswordContract.View,
            FragmentSignUpCreatePasswordBinding>(),
    CreatePasswordContract.View {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSignUpCreatePasswordBinding
        get() = FragmentSignUpCreatePasswordBinding::inflate
    override fun getLocalizationKeys(): List<String> = listOf()
    override val viewForBind: CreatePasswordContract.View
        get() = this

    /**
     * Builds the Dagger component on first use, from injectDependencies; it needs an attached
     * activity whose application is an HqoApplication, or the cast throws.
     */
    private val componentLazy: Lazy<CreatePasswordComponent> = lazy {
        DaggerCreatePasswordComponent.factory().create(
            (activity?.application as HqoApplication).component,
            this
        )
    }

    /**
     * Recomputed on every updateValidation call; together with termsAccepted it decides whether
     * Next is enabled.
     */
    private var passwordValid: Boolean = false
    private var termsAccepted: Boolean = false

    /**
     * The last key depends on the flag: with isCadillacOrConcierge true the list ends with
     * "login_cf_email_acceptance", otherwise with "login_email_acceptance", and setLocalization
     * later checks which of the two came back.
     */
    override fun getLocalizationKeys(isCadillacOrConcierge: Boolean): Pair<List<String>, String?> {
        val signUpEntity = arguments?.getSerializable("sign_up_entity") as? SignUpEntity
        val keys = listOf(
            "signup_Create_password",
            "auth_Password",
            "auth_tap_to_type_password",
            "auth_upper_and_lower_cases",
            "auth_one_number",
            "auth_8_characters",
            "auth_one_special_character",
            "login_agree_to",
            "login_and_the",
            "login_terms_and_conditions",
            "settings_Privacy_Policy",
            "auth_Next",
            "Cancel",
            "auth_show",
            "auth_hide",
            "password_Contact_Us",
            "Accessibility_back_button",
            if (isCadillacOrConcierge) {
                "login_cf_email_acceptance"
            } else {
                "login_email_acceptance"
            }
        )
        // The building UUID is null when the argument is missing or is not a SignUpEntity.
        return Pair(keys, signUpEntity?.buildingUuid)
    }

    /**
     * This overload only sets the content description of the toolbar's back button.
     */
    override fun setLocalization(texts: Map<String, String>) {
        binding.toolbar.setNavigationContentDescription(
            texts["Accessibility_back_button"]
        )
    }

    override fun setLocalization(
        texts: Map<String, String>,
        isIvanhoeBuilding: Boolean
    ) {
        // The map is kept in localizedStrings so the texts stay available after this call.
        localizedStrings = texts

        binding.cancel.text = texts["Cancel"]
        binding.title?.text = texts["signup_Create_password"]
        binding.password?.text = texts["auth_Password"]
        binding.passwordInput?.hint = texts["auth_tap_to_type_password"]
        // The plain hint set just above is replaced here by a sized span, and the bundled resource
        // string is used when the key is missing.
        binding.passwordInput?.setHintSpannableString(texts["auth_tap_to_type_password"]
            ?: getString(R.string.auth_tap_to_type_password), R.dimen.text_size_14)
        binding.lettersCaseVerify?.text = texts["auth_upper_and_lower_cases"]
        binding.oneNumberVerify?.text = texts["auth_one_number"]
        binding.oneSpecialSymbolVerify?.text = texts["auth_one_special_character"]
        binding.charactersCountVerify?.text = texts["auth_8_characters"]

        binding.next?.text = texts["auth_Next"]
        binding.passwordToggleButton?.text = texts["auth_show"]

        val agreeTo = texts["login_agree_to"]
        val termsAndConditions = texts["login_terms_and_conditions"]
        val and = texts["login_and_the"]
        val policy = texts["settings_Privacy_Policy"]

        val termsAndConditionsText = "$agreeTo $termsAndConditions $and $policy"

        val spannable = SpannableString(termsAndConditionsText)

        // A click handler is attached to the terms and privacy words only when those keys are
        // present, so a missing word gets no link.
        if (termsAndConditions != null) {
            spannable.setSpannableText(termsAndConditions, CreatePasswordTermsLinkClick(this))
        }
        if (policy != null) {
            spannable.setSpannableText(policy, CreatePasswordPrivacyLinkClick(this))
        }

        with(binding.termsConditionsPrivacyPolicyText) {
            text = spannable
            // Without LinkMovementMethod the clickable spans would not receive taps.
            movementMethod = LinkMovementMethod.getInstance()
        }

        // The concierge variant is chosen by which acceptance key getLocalizationKeys requested,
        // so both methods must keep the same key names.
        val emailAcceptanceText = if (texts.containsKey("login_cf_email_acceptance")) {
            texts["login_cf_email_acceptance"]
        } else {
            texts["login_email_acceptance"]
        }
        // Lowercased with the default locale, so the word substituted for "{link}" is the same
        // string that is then made clickable.
        val contactUs = texts["password_Contact_Us"]?.lowercase(Locale.getDefault())

        val isConcierge = texts.containsKey("login_cf_email_acceptance")

        // Falls back to false when no flag client is available or the flag is absent, which hides
        // the opt-in row.
        val isCheckboxEnabled = darklyListener
            .getLaunchDarkly(this@CreatePasswordFragment as BaseFragment<BasePresenter, BaseView, ViewBinding>)
            ?.boolVariation("signup-email-opt-in-checkbox", false) ?: false

        // Hiding the checkbox makes submitEntity and sendBrazeIdentify send null for the email
        // choice. When the flag is on but "password_Contact_Us" is missing, the opt-in text is
        // left as it is.
        if (!isCheckboxEnabled) {
            binding.signinOptInText.setVisible(false)
            binding.signinOptInCheckbox.setVisible(false)
        } else contactUs?.let {
            val contactUsText = if (isConcierge) {
                // The concierge text only fills "{link}", while the other text also replaces
                // "{appBrand}" with a fixed brand name.
                emailAcceptanceText?.replace("{link}", it)
            } else {
                emailAcceptanceText
                    ?.replace("{link}", it)
                    ?.replace("{appBrand}", "SAMPLEBRAND")
            }
            val spannableOptIn = SpannableString(contactUsText)
            spannableOptIn.setSpannableText(
                it,
                CreatePasswordSupportLinkClick(isConcierge, isIvanhoeBuilding, this),
            )
            binding.signinOptInText.text = spannableOptIn
            binding.signinOptInText.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Opens the URL in whatever app handles ACTION_VIEW for it.
     */
    fun openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun applyColors() {
        super.applyColors()

        setColorToViews(
            colorsProvider.defaultTextColor,
            binding.title,
            binding.password,
            binding.passwordToggleButton,
            binding.termsConditionsPrivacyPolicyText,
            binding.signinOptInText
        )

        // Rule rows use the default text color when checked and the conditions color when
        // unchecked.
        colorsProvider.defaultTextColor.setColorToCheckedTextViews(
            arrayOf(
                binding.lettersCaseVerify,
                binding.oneNumberVerify,
                binding.oneSpecialSymbolVerify,
                binding.charactersCountVerify,
            ),
            requireContext().getColor(R.color.signup_create_password_conditions_text_color),
        )

        // The first matching state wins, so checked rows and checkboxes take primaryColor and
        // unchecked ones the inactive color.
        val checkMarksColorStateList = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_checked)),
            intArrayOf(primaryColor,
                requireContext().getColor(R.color.signup_create_password_checkmarks_inactive_color))
        )

        TextViewCompat.setCompoundDrawableTintList(binding.lettersCaseVerify, checkMarksColorStateList)
        TextViewCompat.setCompoundDrawableTintList(binding.oneNumberVerify, checkMarksColorStateList)
        TextViewCompat.setCompoundDrawableTintList(binding.oneSpecialSymbolVerify, checkMarksColorStateList)
        TextViewCompat.setCompoundDrawableTintList(binding.charactersCountVerify, checkMarksColorStateList)

        // Both checkboxes share the same checked and unchecked tint as the rule check marks.
        binding.signinOptInCheckbox.buttonTintList = checkMarksColorStateList
        binding.termsConditionsPrivacyPolicyCheckbox.buttonTintList = checkMarksColorStateList
    }

    override fun applyFonts() {
        super.applyFonts()

        binding.apply {
            applyToViews(fontsProvider.titleFont, title)
            applyToViews(
                fontsProvider.bodyFont,
                password,
                passwordInput,
                lettersCaseVerify,
                oneNumberVerify,
                oneSpecialSymbolVerify,
                charactersCountVerify,
                termsConditionsPrivacyPolicyCheckbox,
                termsConditionsPrivacyPolicyText,
                signinOptInCheckbox,
                signinOptInText,
                next)
        }
    }

    override fun injectDependencies() = componentLazy.value.inject(this)

    /**
     * The base class gets the first chance at the back press, and the presenter navigates back
     * only if it did not handle it.
     */
    override fun onNavigateBack() {
        if (!handleBackButtonClick()) {
            presenter.handleNavigationBack()
        }
    }

    override val cancelView: TextView? get() = binding.cancel
    override val toolbarId: Int get() = R.id.toolbar

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val signUpEntity = arguments?.getSerializable("sign_up_entity") as? SignUpEntity

        with(binding.next) {
            // The disabled state gets the inactive color and the enabled state gets primaryColor,
            // so the button's look follows the isEnabled value set by updateValidation.
            background = StateListDrawable().apply {
                addState(intArrayOf(-android.R.attr.state_enabled),
                    requireContext().getCornerDrawable(radiusRes = R.dimen.default_corners_radius,
                        color = ContextCompat.getColor(
                            requireContext(),
                            R.color.signin_next_button_inactive
                        )))
                addState(intArrayOf(android.R.attr.state_enabled),
                    requireContext().getCornerDrawable(R.dimen.default_corners_radius,
                        color = primaryColor))
            }
            setOnClickListener {
                // Uses the entity read when the view was created, not a fresh read of the
                // arguments.
                submitEntity(signUpEntity)
            }
        }

        binding.termsConditionsPrivacyPolicyCheckbox.setOnCheckedChangeListener { _, _ ->
            updateValidation()
        }

        // Only afterTextChanged does work, so the checks run once per edit on the final text.
        binding.passwordInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateValidation()
            }

            override fun beforeTextChanged(s: CharSequence?,
                                           start: Int,
                                           count: Int,
                                           after: Int) {
            }

            override fun onTextChanged(s: CharSequence?,
                                       start: Int,
                                       before: Int,
                                       count: Int) {
            }
        })

        binding.passwordToggleButton?.setOnClickListener(
            FragmentClickListener(this, FragmentClickListener.TOGGLE_PASSWORD)
        )

        // Done submits only when Next is enabled, so the keyboard path follows the same
        // validation. The nullable unsafeBinding makes the check false once the view is gone.
        binding.passwordInput.onSubmit(EditorInfo.IME_ACTION_DONE) {
            if (unsafeBinding?.next?.isEnabled == true) {
                submitEntity(signUpEntity)
            }
        }
    }

    /**
     * The tracking call is skipped when the user or its uuid is null, but the presenter is asked
     * for the next screen in every case.
     */
    override fun sendBrazeIdentify(user: SignUpAuthUserEntity?) {
        user?.uuid?.let {
            sendRegisterBrazeIdentify(
                it,
                user.firstName,
                user.lastName,
                user.email,
                if (binding.signinOptInCheckbox.isVisible)
                    binding.signinOptInCheckbox.isChecked else null
            )
        }
        // "from_sso" defaults to false when there are no arguments.
        presenter.goToNextScreen(
            user,
            arguments?.getBoolean("from_sso") ?: false
        )
    }

    /**
     * Does nothing when the entity is null. Otherwise it changes the passed entity in place before
     * giving it to the presenter.
     */
    fun submitEntity(entity: SignUpEntity?) {
        entity?.apply {
            password = binding.passwordInput.text.toString()
            isTermAccepted = binding.termsConditionsPrivacyPolicyCheckbox.isChecked
            // isEmailAccepted stays null while the opt-in checkbox is hidden by the remote flag.
            isEmailAccepted = if (binding.signinOptInCheckbox.isVisible)
                binding.signinOptInCheckbox.isChecked else null
            presenter.handleNextClick(this)
        }
    }

    override fun showLoading() = showActivityProgress(true)

    override fun hideLoading() = showActivityProgress(false)

    /**
     * The text is trimmed first, so spaces at the ends do not count: "  Ab1!  " is checked as
     * "Ab1!", which has only 4 characters. A null text becomes the string "null".
     */
    fun matchesPattern(pattern: String) =
        binding.passwordInput.text?.trim().toString().isMatchesRegexp(pattern)

    // Checks the password rules and enables "Next" only when all pass and the terms are accepted
    fun updateValidation() {
        // Two lookaheads: at least one lowercase and one uppercase ASCII letter somewhere in the
        // text.
        val isContainsUpperAndLowerCase = matchesPattern("(?=.*[a-z])(?=.*[A-Z])")
        binding.lettersCaseVerify.isChecked = isContainsUpperAndLowerCase
        val isContainsOneNumber = matchesPattern("^(?=.*\\d).+\$")
        binding.oneNumberVerify.isChecked = isContainsOneNumber
        // The special-character rule passes when any one character from this fixed set is present.
        val isContainsOneSpecialCharacter = matchesPattern(
            "(?=.*[@#\$&+()\\/*\"':;!?.,~`\\-\\_\\[\\]|•√π÷×¶∆£¢€¥^°={}\\%©®™✓])"
        )
        binding.oneSpecialSymbolVerify.isChecked = isContainsOneSpecialCharacter
        val isContainsNumberOfCharacters = matchesPattern(".{8,}")
        binding.charactersCountVerify.isChecked = isContainsNumberOfCharacters

        // For "Passw0rd!" the letters P and a, the digit 0, the "!" and the 9 characters meet all
        // four rules, so passwordValid is true.
        passwordValid = isContainsUpperAndLowerCase && isContainsOneNumber &&
                isContainsOneSpecialCharacter && isContainsNumberOfCharacters
        termsAccepted = binding.termsConditionsPrivacyPolicyCheckbox.isChecked
        // Next stays disabled until both the password rules and the terms checkbox pass, and it is
        // disabled again as soon as either fails.
        binding.next.isEnabled = termsAccepted && passwordValid
    }

    /**
     * When no app can handle the mail intent, nothing is started and nothing is shown.
     */
    override fun sendMailToSupport(intent: Intent) {
        intent.takeIf { it.resolveActivity(requireActivity().packageManager) != null }?.run {
            startActivity(this)
        }
    }

    companion object {
        /**
         * The argument keys set here are the ones read in getLocalizationKeys, onViewCreated and
         * sendBrazeIdentify.
         */
        fun newInstance(signUpEntity: SignUpEntity,
                        fromSso: Boolean) = CreatePasswordFragment().apply {
            arguments = bundleOf("sign_up_entity" to signUpEntity,
                "from_sso" to fromSso)
        }
    }

}
