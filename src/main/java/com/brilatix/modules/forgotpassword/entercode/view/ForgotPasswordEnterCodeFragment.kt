/*
 * Shows the password-reset step where the user enters a code sent by email and passes their
 * actions to the presenter. Taps on Next and on the "did not get code" link read the email from
 * the fragment arguments set by newInstance, then call the presenter. The presenter answers
 * through the View methods for loading, the incorrect-code label and the resend dialog.
 * setLocalization stores the translated texts in localizedStrings, and showResendModal reads them
 * back later, so a dialog shown before localization arrives has null texts.
 */
package com.brilatix.modules.forgotpassword.entercode.view

import app.forgotpassword.ui.NextButtonEnabledSetter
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
import com.brilatix.core.utils.extensions.applyToDialog
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.mobileaccess.utils.extentions.getCornerDrawable
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.FragmentForgotPasswordEnterCodeBinding
import com.brilatix.modules.forgotpassword.entercode.contract.ForgotPasswordEnterCodeContract
import com.brilatix.modules.forgotpassword.entercode.di.DaggerForgotPasswordEnterCodeComponent
import com.brilatix.modules.forgotpassword.entercode.di.ForgotPasswordEnterCodeComponent
import com.brilatix.modules.forgotpassword.entercode.presenter.ForgotPasswordEnterCodePresenter
import com.brilatix.modules.signup.base.view.BaseSignUpFragment

class ForgotPasswordEnterCodeFragment : BaseSignUpFragment<ForgotPasswordEnterCodePresenter,
        ForgotPasswordEnterCodeContract.View, FragmentForgotPasswordEnterCodeBinding>(),
    ForgotPasswordEnterCodeContract.View {

    override val toolbarId: Int
        get() = R.id.toolbar
    override val cancelView: TextView?
        get() = binding.cancel

    override val viewForBind: ForgotPasswordEnterCodeContract.View
        get() = this

    override val bindingInflater: (inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> FragmentForgotPasswordEnterCodeBinding
        get() = FragmentForgotPasswordEnterCodeBinding::inflate

    /**
     * The component is built on first access from injectDependencies, using the application-wide
     * component. The cast to HqoApplication fails if the fragment has no activity at that point.
     */
    private val componentLazy = lazy {
        DaggerForgotPasswordEnterCodeComponent.factory().create((activity?.application as HqoApplication).component, this)
    }

    /**
     * Each key here is read in setLocalization or showResendModal. Removing one leaves the
     * matching text null.
     */
    override fun getLocalizationKeys(): List<String> = listOf(
            "auth_Enter_code",
            "signup_Step",
            "signup_of",
            "auth_Enter_the_four_digit_code",
            "auth_Next",
            "auth_not_get_code",
            "Success",
            "auth_Check_email_four_digit_code",
            "OK",
            "Oops",
            "mobile_access_screen_went_wrong",
            "auth_try_later",
            "Cancel",
            "auth_Code_incorrect",
            "auth_Codes_expire_after_5_minutes"
        )

    override fun injectDependencies() {
        componentLazy.value.inject(this)
    }

    override fun onNavigateBack() {
        // When handleBackButtonClick returns false, the whole activity is closed instead of
        // leaving the back press to this screen.
        if (!handleBackButtonClick()) {
            activity?.finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Next is enabled only while every cell is filled.
            codeView.setCodeFilledListener(NextButtonEnabledSetter(this@ForgotPasswordEnterCodeFragment))

            // The button's background follows its enabled flag, which the code-filled listener
            // toggles. Disabled shows the inactive colour, and enabled shows primaryColor, both
            // with the default corner radius.
            next.background = StateListDrawable().apply {
                addState(intArrayOf(-android.R.attr.state_enabled),
                    requireContext().getCornerDrawable(
                        R.dimen.default_corners_radius, ContextCompat.getColor(requireContext(), R.color.signin_next_button_inactive)
                    ))
                addState(intArrayOf(android.R.attr.state_enabled),
                    requireContext().getCornerDrawable(R.dimen.default_corners_radius, primaryColor))
            }
            next.setOnClickListener {
                // A missing email becomes an empty string. The code is parsed with toInt, so
                // leading zeros are dropped, e.g. "0042" is sent as 42. Text that is not a number
                // would throw, which is why the button stays disabled until the code is filled.
                presenter.handleNextClick(arguments?.getString("email") ?: "", codeView.code.toInt())
            }
            doNotGetCode.setOnClickListener {
                // Sends the same argument email, or an empty string, to ask for a new code. The
                // presenter answers through showResendModal.
                presenter.handleDidNotGetCodeClick(arguments?.getString("email") ?: "")
            }
        }
    }

    override fun setLocalization(texts: Map<String, String>) {
        localizedStrings = texts
        with(binding) {
            cancel.text = texts["Cancel"]
            title?.text = texts["auth_Enter_code"]
            // This screen is always shown as step 1. With TOTAL_STEPS = 2 it reads "<Step> 1 <of>
            // 2".
            stepInfo?.text = "${texts["signup_Step"]} 1 ${texts["signup_of"]} $TOTAL_STEPS"
            // Joins the instruction and the expiry notice on two lines.
            description?.text = "${texts["auth_Enter_the_four_digit_code"]}\n${texts["auth_Codes_expire_after_5_minutes"]}"
            next?.text = texts["auth_Next"]
            doNotGetCode?.text = texts["auth_not_get_code"]
            codeIncorrect?.text = texts["auth_Code_incorrect"]
        }
    }

    override fun applyColors() {
        super.applyColors()
        // Sets the default text colour on the title, step and description. The other views keep
        // whatever the base class applied.
        colorsProvider.defaultTextColor.setColorToViews(binding.title, binding.stepInfo, binding.description)
    }

    override fun applyFonts() {
        super.applyFonts()
        fontsProvider.headerFont.applyToViews(binding.title)
        fontsProvider.bodyFont.applyToViews(binding.stepInfo, binding.description, binding.next, binding.doNotGetCode)
    }

    override fun showLoading() {
        // Uses the host-wide progress indicator rather than a view inside this layout.
        showActivityProgress(true)
    }

    override fun hideLoading() {
        showActivityProgress(false)
    }

    override fun showWrongVerificationCode(show: Boolean) {
        // Called with false to hide the label again, for example before a new attempt.
        binding.codeIncorrect.setVisible(show)
    }

    override fun showResendModal(success: Boolean) {
        // Re-enables the resend link whatever the result, so the user can ask again.
        binding.doNotGetCode.isEnabled = true
        // success chooses the title, the icon and the message. The failure message formats
        // R.string.auth_resend_error_message with two localized phrases. The dialog can be
        // dismissed by OK or by cancelling.
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(if (success) localizedStrings?.get("Success") else localizedStrings?.get("Oops"))
            .setIcon(if (success) R.drawable.ic_card_action_done_mark else R.drawable.ic_close_error)
            .setMessage(
                if (success) localizedStrings?.get("auth_Check_email_four_digit_code")
                else getString(
                    R.string.auth_resend_error_message,
                    localizedStrings?.get("mobile_access_screen_went_wrong"),
                    localizedStrings?.get("auth_try_later")
                )
            )
            .setPositiveButton(localizedStrings?.get("OK")) { dialog, _ ->
                dialog.dismiss()
            }
            .setCancelable(true)
            .create()
        // The body font is applied to the dialog before it is shown.
        fontsProvider.bodyFont.applyToDialog(dialog)
        dialog.show()
    }

    companion object {
        const val TOTAL_STEPS = 2

        /**
         * The email is stored under "email", the key both click listeners read. A null email is
         * read back as an empty string.
         */
        fun newInstance(email: String?) = ForgotPasswordEnterCodeFragment().apply {
            arguments = bundleOf("email" to email)
        }
    }
}
