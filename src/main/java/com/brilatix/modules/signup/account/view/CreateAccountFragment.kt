/*
 * Collects a first and last name and passes an updated SignUpEntity, with the SSO flag and
 * transaction id from its arguments, to presenter.handleNextClick. When opened from SSO with both
 * names already filled, onViewCreated forwards at once and never wires up the inputs. In every
 * other case, the Next button gets disabled and enabled backgrounds, and each edit in either field
 * recomputes nextEnabled. Both the button and the keyboard Done action go through submitAccount,
 * which checks the names again before sending. Back navigation is offered to the base class first
 * and otherwise goes to the presenter, which clears the session.
 */
package com.brilatix.modules.signup.account.view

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
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.mobileaccess.utils.extentions.getCornerDrawable
import com.brilatix.core.utils.extensions.onSubmit
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.databinding.FragmentSignUpCreateAccountBinding
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.modules.signup.account.contract.CreateAccountContract
import com.brilatix.modules.signup.account.di.CreateAccountComponent
import com.brilatix.modules.signup.account.di.DaggerCreateAccountComponent
import com.brilatix.modules.signup.account.presenter.CreateAccountPresenter
import com.brilatix.modules.signup.base.view.BaseSignUpFragment
import com.brilatix.utils.extensions.disableCopyPasteInRelease
import android.widget.TextView

/**
 * View of the sign-up create account screen:
 * - first name and last name inputs; Next is enabled only when both are not blank
 * - on SSO sign-up with both names already known, the screen is skipped
 */
class CreateAccountFragment :
    BaseSignUpFragment<CreateAccountPresenter, CreateAccountContract.View, FragmentSignUpCreateAccountBinding>(),
    CreateAccountContract.View {

        companion object {
        /**
         * onViewCreated and submitAccount read these keys back, the entity through
         * getSerializable, so the names must stay in step.
         */
        fun newInstance(signUpEntity: SignUpEntity, fromSso: Boolean, ssoTransactionUuid: String) =
            CreateAccountFragment().apply {
                arguments = bundleOf(
                    "sign_up_entity" to signUpEntity,
                    Pair("from_sso", fromSso),
                    Pair("sso_transaction_uuid", ssoTransactionUuid)
                )
            }
    }
    /**
     * Set only by updateNextButton; submitAccount refreshes it before relying on it.
     */
    private var nextEnabled = false

    /**
     * Built on first use in injectDependencies; it needs the fragment attached, since a null
     * activity fails the cast.
     */
    private val component: CreateAccountComponent by lazy {
        DaggerCreateAccountComponent.factory()
            .create((activity?.application as HqoApplication).component, this)
    }

    /**
     * These keys must match those read in setLocalization; a key missing from the result sets that
     * text or hint to null.
     */
    override fun getLocalizationKeys(): List<String> = listOf(
        "signup_Create_account",
        "auth_First_name",
        "auth_tap_to_type_first_name",
        "auth_Last_name",
        "auth_tap_to_type_last_name",
        "auth_Next",
        "Cancel"
    )

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSignUpCreateAccountBinding get() =
        FragmentSignUpCreateAccountBinding::inflate

    override fun injectDependencies() {
        component.inject(this)
    }

    override val cancelView: TextView? get() = binding.cancel

    override val toolbarId: Int get() = R.id.toolbar

    override val viewForBind get() = this as CreateAccountContract.View

    /**
     * This keeps the map in localizedStrings and then fills each label and hint from it.
     */
    override fun setLocalization(texts: Map<String, String>) {
        localizedStrings = texts
        binding.apply {
            cancel.text = texts["Cancel"]
            title?.text = texts["signup_Create_account"]
            firstName?.text = texts["auth_First_name"]
            firstNameInput?.hint = texts["auth_tap_to_type_first_name"]
            lastName?.text = texts["auth_Last_name"]
            lastNameInput?.hint = texts["auth_tap_to_type_last_name"]
            next?.text = texts["auth_Next"]
        }
    }

    override fun showLoading() {
        showActivityProgress(true)
    }

    override fun hideLoading() {
        showActivityProgress(false)
    }

    /**
     * Only when the base class does not consume the back press does the presenter clear the token
     * and open login.
     */
    override fun onNavigateBack() {
        if (!handleBackButtonClick()) {
            presenter.handleNavigationBack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // as? gives null when the entity is missing or of another type; then the skip below cannot
        // apply and submitAccount never sends.
        val signUpEntity = arguments?.getSerializable("sign_up_entity") as? SignUpEntity
        val fromSSO = arguments?.getBoolean("from_sso") ?: false

        // SSO already provided both names: skip this screen
        if (fromSSO && signUpEntity != null) {
            // isNullOrBlank treats a name of only spaces as missing, so the screen is shown for
            // it.
            if (!signUpEntity.firstName.isNullOrBlank() && !signUpEntity.lastName.isNullOrBlank()) {
                // isUserNameSkipped marks that the names came from SSO rather than from this screen.
                val signUpEntityUpdated = signUpEntity.copy(isUserNameSkipped = true)
                val fromSSO = arguments?.getBoolean("from_sso") ?: false
                val ssoTransactionUuid = arguments?.getString("sso_transaction_uuid")
                // A missing transaction id is passed as an empty string.
                presenter.handleNextClick(signUpEntityUpdated, fromSSO, ssoTransactionUuid.orEmpty())
                disableCopyPasteInRelease(binding.firstNameInput, binding.lastNameInput)
                // Returning here leaves the button and fields without listeners.
                return
            }
        }

        binding.next.apply {
            // StateListDrawable uses the first state that matches, so the disabled entry, with its
            // negated attribute, comes before the enabled one.
            val stateDrawable = StateListDrawable().apply {
                addState(
                    intArrayOf(-android.R.attr.state_enabled),
                    requireContext().getCornerDrawable(
                        R.dimen.default_corners_radius,
                        ContextCompat.getColor(requireContext(), R.color.signin_next_button_inactive)
                    )
                )
                addState(
                    intArrayOf(android.R.attr.state_enabled),
                    requireContext().getCornerDrawable(
                        R.dimen.default_corners_radius,
                        primaryColor
                    )
                )
            }
            background = stateDrawable
            // The click still goes through submitAccount, so the enabled state is not the only
            // guard.
            setOnClickListener {
                submitAccount(signUpEntity)
            }
        }

        binding.firstNameInput.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(editable: Editable?) {
                    // Each keystroke recomputes nextEnabled from both fields, not just this one.
                    updateNextButton()
                }
            })

            // The keyboard Next action moves focus to the last name field.
            onSubmit(EditorInfo.IME_ACTION_NEXT) { binding.lastNameInput.requestFocus() }
        }

        binding.lastNameInput.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(editable: Editable?) = updateNextButton()
            })

            // The keyboard Done action submits regardless of the button's state, so
            // submitAccount's own check is what blocks blank names here.
            onSubmit(EditorInfo.IME_ACTION_DONE) { submitAccount(signUpEntity) }
        }

        disableCopyPasteInRelease(binding.firstNameInput, binding.lastNameInput)
    }

    override fun applyColors() {
        super.applyColors()
        // Title and both labels take the default text color; the base class colors the rest.
        setColorToViews(
            colorsProvider.defaultTextColor,
            binding.title,
            binding.firstName,
            binding.lastName
        )
    }

    override fun applyFonts() {
        super.applyFonts()

        binding.apply {
            // Only the title gets the title font; labels, inputs and the button get the body font.
            applyToViews(fontsProvider.titleFont, title)
            applyToViews(
                fontsProvider.bodyFont,
                firstName,
                firstNameInput,
                lastName,
                lastNameInput,
                next
            )
        }
    }

    private fun submitAccount(signUpEntity: SignUpEntity?) {
        // Recomputed here so that an IME submit sees the current text. For example, "Ann" and "  "
        // give nextEnabled false, and nothing is sent.
        this.updateNextButton()
        if (nextEnabled && signUpEntity != null) {
            // The typed text is sent untrimmed, so " Ann " keeps its spaces; isUserNameSkipped
            // false marks names entered on this screen.
            val updatedEntity = signUpEntity.copy(
                firstName = binding.firstNameInput.text.toString(),
                lastName = binding.lastNameInput.text.toString(),
                isUserNameSkipped = false
            )
            val fromSSO = arguments?.getBoolean("from_sso") ?: false
            val ssoTransactionUuid = arguments?.getString("sso_transaction_uuid")
            presenter.handleNextClick(updatedEntity, fromSSO, ssoTransactionUuid.orEmpty())
        }
    }

    private fun updateNextButton() {
        // Both fields must hold a non-whitespace character; an empty or all-space field disables
        // Next.
        nextEnabled = binding.firstNameInput.text.isNotBlank() && binding.lastNameInput.text.isNotBlank()
        binding.next?.isEnabled = nextEnabled
    }
}
