/*
 * Runs the password step of sign-up: it shows a password field with four rule checkmarks, enables
 * Next only when every rule passes, and sends the completed SignUpEntity to the presenter.
 * newInstance stores the entity and an optional code in the arguments, and onViewCreated reads
 * them back to wire the Next button, a text watcher and the keyboard Done action. Each edit calls
 * validatePassword, which sets the checkmarks and the Next button's enabled state. The shared
 * ColorStateList and StateListDrawable then restyle those views from their checked and enabled
 * states. Submitting writes the typed password into the entity and calls
 * presenter.handleNextClick.
 */
package com.brilatix.modules.signup.password.v2.view

import app.clicks.ViewClickListener
import android.content.res.ColorStateList
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.TextViewCompat

import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.mobileaccess.utils.extentions.getCornerDrawable
import com.brilatix.core.utils.extensions.isMatchesRegexp
import com.brilatix.core.utils.extensions.onSubmit
import com.brilatix.core.utils.extensions.setColorToCheckedTextViews
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.core.utils.extensions.setHintSpannableString
import com.brilatix.databinding.FragmentSignUpPasswordBinding
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.modules.signup.base.view.BaseSignUpFragment
import com.brilatix.modules.signup.password.v2.contract.SignupPasswordContract
import com.brilatix.modules.signup.password.v2.di.DaggerSignupPasswordComponent
import com.brilatix.modules.signup.password.v2.presenter.SignupPasswordPresenter

/**
 * Supplies the view side of SignupPasswordContract and fills the colour, font, localization and
 * injection hooks of BaseSignUpFragment.
 */
class SignupPasswordFragment :
    BaseSignUpFragment<SignupPasswordPresenter, SignupPasswordContract.View, FragmentSignUpPasswordBinding>(),
    SignupPasswordContract.View {

    /**
     * Builds the Dagger component once, on first use, from the application-wide component; the
     * cast throws if the fragment has no activity at that moment.
     */
    private val componentLazy = lazy {
        DaggerSignupPasswordComponent
            .factory()
            .create((activity?.application as HqoApplication).component, this)
    }

    override fun applyColors() {
        super.applyColors()
        colorsProvider.run {
            this.defaultTextColor.setColorToViews(binding.title, binding.password, binding.passwordToggleButton)
            // The checked and unchecked text colours come from defaultTextColor and the conditions
            // colour resource, so rule labels can differ by state.
            this.defaultTextColor.setColorToCheckedTextViews(
                arrayOf(
                    binding.lettersCaseVerify,
                    binding.oneNumberVerify,
                    binding.oneSpecialSymbolVerify,
                    binding.charactersCountVerify
                ),
                requireContext().getColor(R.color.signup_create_password_conditions_text_color)
            )

            // Checked rules get primaryColor and unchecked ones the inactive colour; one shared
            // list tints all four checkmark drawables, so a tick recolours as soon as
            // validatePassword flips isChecked.
            ColorStateList(
                arrayOf(
                    kotlin.intArrayOf(
                        android.R.attr.state_checked
                    ),
                    kotlin.intArrayOf(
                        -android.R.attr.state_checked
                    )
                ),
                kotlin.intArrayOf(
                    primaryColor,
                    requireContext().getColor(R.color.signup_create_password_checkmarks_inactive_color)
                )
            ).also {
                TextViewCompat.setCompoundDrawableTintList(binding.lettersCaseVerify, it)
                TextViewCompat.setCompoundDrawableTintList(binding.oneNumberVerify, it)
                TextViewCompat.setCompoundDrawableTintList(binding.oneSpecialSymbolVerify, it)
                TextViewCompat.setCompoundDrawableTintList(binding.charactersCountVerify, it)
            }
        }
    }

    override fun applyFonts() {
        super.applyFonts()
        fontsProvider.run {
            titleFont.applyToViews(binding.title)
            binding.also {
                bodyFont.applyToViews(
                    it.password,
                    it.passwordInput,
                    it.lettersCaseVerify,
                    it.oneNumberVerify,
                    it.oneSpecialSymbolVerify,
                    it.charactersCountVerify,
                    it.next
                )
            }
        }
    }

    /**
     * Must run before presenter is used, since the component's inject fills it.
     */
    override fun injectDependencies() = componentLazy.value.inject(this)


    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSignUpPasswordBinding
        get() = FragmentSignUpPasswordBinding::inflate

    override val viewForBind get() = this

    /**
     * KEY_HIDE is requested even though setLocalization only reads KEY_SHOW; it still lands in
     * localizedStrings with the rest.
     */
    override fun getLocalizationKeys() = listOf(
        KEY_TITLE,
        KEY_PASSWORD,
        KEY_PASSWORD_HINT,
        KEY_PASSWORD_VERIFY_UP_LOW,
        KEY_PASSWORD_VERIFY_ONE_NUMBER,
        KEY_PASSWORD_VERIFY_COUNT,
        KEY_PASSWORD_VERIFY_SPECIAL_SYMBOL,
        KEY_NEXT,
        KEY_CANCEL,
        KEY_SHOW,
        KEY_HIDE
    )

    /**
     * A key missing from texts sets that view's text to null, except the hint, which falls back to
     * the bundled string resource.
     */
    override fun setLocalization(texts: Map<String, String>) {
        localizedStrings = texts
        binding.let {
            it.cancel.text = texts[KEY_CANCEL]
            it.title?.text = texts[KEY_TITLE]
            it.password?.text = texts[KEY_PASSWORD]
            it.passwordInput?.hint = texts[KEY_PASSWORD_HINT]
            // Replaces the plain hint set just above with a spannable one at the 14 size
            // dimension.
            it.passwordInput?.setHintSpannableString(
                texts[KEY_PASSWORD_HINT] ?: getString(R.string.auth_tap_to_type_password),
                R.dimen.text_size_14
            )
            it.lettersCaseVerify?.text = texts[KEY_PASSWORD_VERIFY_UP_LOW]
            it.oneNumberVerify?.text = texts[KEY_PASSWORD_VERIFY_ONE_NUMBER]
            it.oneSpecialSymbolVerify?.text = texts[KEY_PASSWORD_VERIFY_SPECIAL_SYMBOL]
            it.charactersCountVerify?.text = texts[KEY_PASSWORD_VERIFY_COUNT]
            it.next?.text = texts[KEY_NEXT]
            it.passwordToggleButton?.text = texts[KEY_SHOW]
        }
    }

    override fun showLoading() {
        showActivityProgress(true)
    }

    override fun hideLoading() {
        showActivityProgress(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when the arguments are absent or hold something other than a SignUpEntity, in which
        // case submitSignUp does nothing.
        val args = arguments?.getSerializable(ARG_ENTITY) as? SignUpEntity
        binding.next.also {
            // Disabled shows the inactive rounded background and enabled the primaryColor one; the
            // two states exclude each other, so the order they are added does not change which one
            // is drawn.
            it.background = StateListDrawable().apply {
                this.addState(
                    intArrayOf(-android.R.attr.state_enabled),
                    requireContext().getCornerDrawable(R.dimen.default_corners_radius, ContextCompat.getColor(requireContext(), R.color.signin_next_button_inactive))
                )
                this.addState(
                    intArrayOf(android.R.attr.state_enabled),
                    requireContext().getCornerDrawable(R.dimen.default_corners_radius, primaryColor)
                )
            }
            it.setOnClickListener {
                // Bundle.getInt returns 0 when newInstance stored a null code, so the presenter
                // gets 0 rather than null unless arguments itself is null.
                submitSignUp(args, arguments?.getInt(ARG_CODE))
            }
        }
        // Only afterTextChanged acts, so the rules are re-checked after every edit, including
        // deletions and pastes.
        binding.passwordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                validatePassword()
            }
        })
        binding.passwordToggleButton?.setOnClickListener(ViewClickListener(this, 7))
        binding.passwordInput.onSubmit(EditorInfo.IME_ACTION_DONE) {
            // Checking Next's enabled state keeps the keyboard Done action from submitting a
            // password that fails any rule.
            if (unsafeBinding?.next?.isEnabled == true) submitSignUp(args, arguments?.getInt(ARG_CODE))
        }
    }

    override fun onNavigateBack() {
        // The presenter is called only if handleBackButtonClick reports the back press as
        // unhandled.
        if (!handleBackButtonClick()) presenter.handleNavigationBack()
    }

    override val cancelView get() = binding.cancel

    override val toolbarId: Int get() = R.id.toolbar

    // Every rule is evaluated so each checkmark is updated; Next is enabled only when all pass
    private fun validatePassword() {
        val upperAndLowerCases = matchesRegex(PASSWORD_UPPER_AND_LOWER_CASES)
        binding.lettersCaseVerify.isChecked = upperAndLowerCases
        val oneNumber = matchesRegex(PASSWORD_ONE_NUMBER)
        binding.oneNumberVerify.isChecked = oneNumber
        val oneSpecialSymbol = matchesRegex(PASSWORD_ONE_SPECIAL_SYMBOL)
        binding.oneSpecialSymbolVerify.isChecked = oneSpecialSymbol
        val eightCharacters = matchesRegex(PASSWORD_NO_LESS_EIGHT_CHARACTERS)
        binding.charactersCountVerify.isChecked = eightCharacters
        // For example, "Ab1!" is four characters, so the eight-character rule fails and Next stays
        // disabled whatever the other checks return.
        binding.next.isEnabled = upperAndLowerCases and oneNumber and oneSpecialSymbol and eightCharacters
    }

    /**
     * Changes the given entity in place and passes that same object on; the password is read
     * untrimmed here, while matchesRegex checks the trimmed text, so leading or trailing spaces
     * count toward validation differently than they are submitted.
     */
    fun submitSignUp(entity: SignUpEntity?, code: Int?) {
        entity?.apply {
            password = binding.passwordInput.text.toString()
            presenter.handleNextClick(this, code)
        }
    }

    /**
     * Trims the current input before matching, so spaces at either end do not count toward the
     * length rule.
     */
    fun matchesRegex(regex: String) = binding.passwordInput.text?.trim().toString().isMatchesRegexp(regex)

    companion object {
        // Most localization keys share this prefix; the title and cancel keys are written out in
        // full.
        private const val AUTH_STRING_CONTRACT_PREFIX = "auth_"
        private const val KEY_TITLE = "signup_Create_password"
        private const val KEY_PASSWORD = AUTH_STRING_CONTRACT_PREFIX + "Password"
        private const val KEY_PASSWORD_HINT = AUTH_STRING_CONTRACT_PREFIX + "tap_to_type_password"
        private const val KEY_PASSWORD_VERIFY_UP_LOW = AUTH_STRING_CONTRACT_PREFIX + "upper_and_lower_cases"
        private const val KEY_PASSWORD_VERIFY_ONE_NUMBER = AUTH_STRING_CONTRACT_PREFIX + "one_number"
        private const val KEY_PASSWORD_VERIFY_COUNT = AUTH_STRING_CONTRACT_PREFIX + "8_characters"
        private const val KEY_PASSWORD_VERIFY_SPECIAL_SYMBOL = AUTH_STRING_CONTRACT_PREFIX + "one_special_character"
        private const val KEY_NEXT = AUTH_STRING_CONTRACT_PREFIX + "Next"
        private const val KEY_CANCEL = "Cancel"
        private const val KEY_SHOW = AUTH_STRING_CONTRACT_PREFIX + "show"
        private const val KEY_HIDE = AUTH_STRING_CONTRACT_PREFIX + "hide"

        // Bundle keys shared by newInstance, which writes them, and onViewCreated, which reads
        // them.
        private const val ARG_ENTITY = "sign_up_entity"
        private const val ARG_CODE = "argument_sign_up_code"

        // Rule patterns handed to isMatchesRegexp; the special-character rule accepts any one of
        // the symbols listed in its single character class.
        private const val PASSWORD_UPPER_AND_LOWER_CASES = "(?=.*[a-z])(?=.*[A-Z])"
        private const val PASSWORD_ONE_NUMBER = "^(?=.*\\d).+$"
        private const val PASSWORD_ONE_SPECIAL_SYMBOL = "(?=.*[@#\$&+()\\/*\"\':;!?.,~`\\-\\_\\[\\]|•√π÷×¶∆£¢€¥^°={}\\%©®™✓])"
        private const val PASSWORD_NO_LESS_EIGHT_CHARACTERS = ".{8,}"

        // The only shown way to supply the entity and code; a fragment built any other way has no
        // entity, so Next does nothing.
        fun newInstance(signUpEntity: SignUpEntity, code: Int? = null) =
            SignupPasswordFragment().apply {
                arguments = bundleOf(ARG_ENTITY to signUpEntity, ARG_CODE to code)
            }
    }
}
