/*
 * Shows the sign-up step where a four-digit code is typed in, wiring the code field and buttons to
 * the presenter and showing its results. Arguments set by newInstance carry the SSO flag and
 * sign-up entity, which are read back on each click and passed to the presenter. Localized texts
 * arrive through setLocalization and are kept in localizedStrings, which showResendModal later
 * reads for the dialog text, so that dialog needs localization to have run first. Dependencies
 * come from a lazily built Dagger component.
 */
package com.brilatix.modules.signup.entercode.view

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.mobileaccess.utils.extentions.getCornerDrawable
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.FragmentSignUpEnterCodeBinding
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.modules.signup.base.view.BaseSignUpFragment
import com.brilatix.modules.signup.entercode.contract.EnterCodeContract
import com.brilatix.modules.signup.entercode.di.DaggerEnterCodeComponent
import com.brilatix.modules.signup.entercode.di.EnterCodeComponent
import com.brilatix.modules.signup.entercode.presenter.EnterCodePresenter
import io.embrace.android.embracesdk.Embrace

class EnterCodeFragment : BaseSignUpFragment<EnterCodePresenter, EnterCodeContract.View, FragmentSignUpEnterCodeBinding>(), EnterCodeContract.View {
    /**
     * Built on first use from the host activity's application component; fails if the fragment is
     * not attached or the application is not HqoApplication.
     */
    private val component: EnterCodeComponent by lazy {
        DaggerEnterCodeComponent.factory()
            .create((activity?.application as HqoApplication).component, this)
    }

    override val viewForBind: EnterCodeContract.View
        get() = this

    override fun applyColors() {
        super.applyColors()
        setColorToViews(colorsProvider.defaultTextColor, binding.title, binding.description)
    }

    override fun applyFonts() {
        super.applyFonts()

        applyToViews(fontsProvider.titleFont, binding.title)
        applyToViews(fontsProvider.bodyFont, binding.description, binding.next, binding.doNotGetCode)
    }

    /**
     * Returns null when no entity was passed to newInstance or the arguments are missing.
     */
    fun getSignUpEntity(): SignUpEntity? =
        arguments?.getSerializable("sign_up_entity") as SignUpEntity?

    override fun hideLoading() {
        showActivityProgress(false)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSignUpEnterCodeBinding
        get() = FragmentSignUpEnterCodeBinding::inflate
    /**
     * Every key that setLocalization and showResendModal look up in the localized map.
     */
    override fun getLocalizationKeys(): List<String> = listOf(
            "auth_Enter_code",
            "auth_Enter_the_four_digit_code",
            "auth_Codes_expire_after_24_hours",
            "auth_not_get_code",
            "auth_Code_incorrect",
            "auth_Next",
            "Success",
            "auth_Check_email_four_digit_code",
            "OK",
            "Oops",
            "mobile_access_screen_went_wrong",
            "auth_try_later",
            "Cancel",
        )
    override val toolbarId: Int
        get() = R.id.toolbar
    override val cancelView: TextView?
        get() = binding.cancel
    companion object {
        /**
         * Keys here must match those read by getSignUpEntity and isUserNameFragmentSkipped.
         */
        fun newInstance(fromSSO: Boolean, signUpEntity: SignUpEntity? = null) = EnterCodeFragment().apply {
            arguments = bundleOf(
                "from_sso" to fromSSO,
                "sign_up_entity" to signUpEntity
            )
        }
    }

    /**
     * True only when both hold: the screen was opened from SSO and the entity marks the user name
     * as skipped; missing arguments or a null entity give false.
     */
    override fun isUserNameFragmentSkipped(): Boolean =
        arguments?.getBoolean("from_sso") == true && getSignUpEntity()?.isUserNameSkipped == true

    override fun injectDependencies() {
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Next is only enabled once the full code has been entered
            codeView.setCodeFilledListener { isFilled -> next.isEnabled = isFilled }
            // Colors the button by its enabled state, which the code-filled listener toggles: the
            // inactive color when disabled, the primary color when enabled.
            next.background = StateListDrawable().apply {
                addState(
                    intArrayOf(-android.R.attr.state_enabled),
                    requireContext().getCornerDrawable(
                        R.dimen.default_corners_radius,
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.signin_next_button_inactive
                        )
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
            next.setOnClickListener {
                // Non-numeric or overflowing input makes toIntOrNull return null, so the click
                // does nothing; leading zeros are lost, so "0042" reaches the presenter as 42.
                codeView.code.toIntOrNull()?.let { code ->
                    presenter.handleNextClick(code, getSignUpEntity())
                }
            }
            doNotGetCode.setOnClickListener { presenter.handleDidNotGetCodeClick(getSignUpEntity()) }
        }
    }

    override fun setLocalization(texts: Map<String, String>) {
        // Kept for showResendModal, which builds its dialog later from this map.
        localizedStrings = texts
        binding.cancel.text = texts["Cancel"]
        binding.title?.text = texts["auth_Enter_code"]
        binding.description?.text =
            "${texts["auth_Enter_the_four_digit_code"]}\n${texts["auth_Codes_expire_after_24_hours"]}"
        binding.next?.text = texts["auth_Next"]
        binding.doNotGetCode?.text = texts["auth_not_get_code"]
        binding.codeIncorrect?.text = texts["auth_Code_incorrect"]
    }

    override fun onNavigateBack() {
        // The presenter only handles back navigation when the base handling returns false.
        if (!handleBackButtonClick()) {
            presenter.handleNavigationBack()
        }
    }

    override fun setIncorrectCodeVisible(isVisible: Boolean) {
        // Shows or hides the incorrect-code hint as the presenter decides.
        binding.codeIncorrect.setVisible(isVisible)
    }

    override fun showLoading() {
        showActivityProgress(true)
    }

    override fun showResendModal(success: Boolean) {
        // The resend link is enabled again before the dialog shows, on success and on failure
        // alike.
        binding.doNotGetCode.isEnabled = true

        // Success picks the check-email message and the done icon; failure picks the error icon
        // and a message formatted from two localized parts.
        AlertDialog.Builder(requireContext())
            .setTitle(if (success) localizedStrings?.get("Success") else localizedStrings?.get("Oops"))
            .setIcon(if (success) R.drawable.ic_card_action_done_mark else R.drawable.ic_close_error)
            .setMessage(
                if (success) localizedStrings?.get("auth_Check_email_four_digit_code")
                else {
                    getString(
                        R.string.auth_resend_error_message,
                        localizedStrings?.get("mobile_access_screen_went_wrong"),
                        localizedStrings?.get("auth_try_later")
                    )
                }
            )
            .setPositiveButton(localizedStrings?.get("OK")) { dialog, _ -> dialog.dismiss() }
            .setCancelable(true)
            .show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Reports the end of app startup to Embrace each time this fragment attaches.
        Embrace.getInstance().endAppStartup()
    }
}
