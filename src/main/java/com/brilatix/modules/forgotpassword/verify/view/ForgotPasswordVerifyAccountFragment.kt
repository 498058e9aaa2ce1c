/*
 * Shows the verify-account screen, applying theme colors, fonts and localized texts to its bound
 * layout. Next taps go to the presenter along with the email stored in the fragment's arguments.
 * The fragment builds its Dagger component on demand when injectDependencies runs. It also lists
 * the localization keys the presenter fetches, and the resulting strings come back through
 * setLocalization. A back press finishes the activity unless the base class's handler consumes it.
 */
package com.brilatix.modules.forgotpassword.verify.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.os.bundleOf
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.getRippleDrawable
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.databinding.FragmentSignUpVerifyAccountBinding
import com.brilatix.modules.forgotpassword.verify.contract.ForgotPasswordVerifyAccountContract
import com.brilatix.modules.forgotpassword.verify.di.DaggerForgotPasswordVerifyAccountComponent
import com.brilatix.modules.forgotpassword.verify.presenter.ForgotPasswordVerifyAccountPresenter
import com.brilatix.modules.signup.base.view.BaseSignUpFragment

class ForgotPasswordVerifyAccountFragment :
    BaseSignUpFragment<ForgotPasswordVerifyAccountPresenter, ForgotPasswordVerifyAccountContract.View, FragmentSignUpVerifyAccountBinding>(),
    ForgotPasswordVerifyAccountContract.View {

    /**
     * Built once, on first access. It needs the fragment attached to an activity whose application
     * is an HqoApplication, or the cast throws.
     */
    private val componentLazy = lazy {
        DaggerForgotPasswordVerifyAccountComponent.factory()
            .create((activity?.application as HqoApplication).component, this)
    }

    companion object {
        private const val EMAIL_EXTRA = "email"

        /**
         * A null email is stored as is; the Next handler later reads it back as an empty string.
         */
        fun newInstance(email: String?): ForgotPasswordVerifyAccountFragment {
            val newFragment = ForgotPasswordVerifyAccountFragment()
            newFragment.arguments = bundleOf(EMAIL_EXTRA to email)
            return newFragment
        }
    }

    override fun injectDependencies() {
        componentLazy.value.inject(this)
    }

    /**
     * Gives the base class the generated binding's inflate method.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSignUpVerifyAccountBinding
        get() = FragmentSignUpVerifyAccountBinding::inflate

    override fun applyColors() {
        super.applyColors()
        colorsProvider.defaultTextColor.setColorToViews(
            binding.title,
            binding.description
        )
    }

    override fun applyFonts() {
        super.applyFonts()

        fontsProvider.headerFont.applyToViews(
            binding.title
        )

        fontsProvider.bodyFont.applyToViews(
            binding.description,
            binding.next
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives the Next button a ripple background tinted with the primary color.
        binding.next.background = requireContext().getRippleDrawable(primaryColor)

        binding.next.setOnClickListener {
            // orEmpty turns a missing or null email argument into "", so the presenter always
            // receives a non-null string.
            presenter?.handleNextClick(arguments?.getString(EMAIL_EXTRA).orEmpty())
        }
    }

    override fun setLocalization(texts: Map<String, String>) {
        // Keeps the whole map in the base class's localizedStrings before updating the views.
        localizedStrings = texts

        // A key absent from the map gives null text here and in the lines below.
        binding.cancel.text = texts["Cancel"]

        binding.title?.text = texts["auth_Verify_account"]
        // The description comes from getStringNoDefaultValue, called with this fragment, the
        // verify_account_description resource and the two localized email texts as arguments.
        binding.description?.text = `$InternalALPlugin`.getStringNoDefaultValue(this@ForgotPasswordVerifyAccountFragment,
            R.string.verify_account_description, texts["auth_We_sent_you_email"], texts["auth_Check_email_four_digit_code"]
        )

        binding.next?.text = texts["auth_Next"]
    }

    override fun getLocalizationKeys(): List<String> {
        // setLocalization reads exactly these five keys, so any key it starts reading must be
        // added here too.
        return listOf(
            "auth_Verify_account",
            "auth_We_sent_you_email",
            "auth_Check_email_four_digit_code",
            "auth_Next",
            "Cancel"
        )
    }

    override val toolbarId: Int get() {
        return R.id.toolbar
    }

    override fun showLoading() {
        showActivityProgress(true)
    }

    override fun hideLoading() {
        showActivityProgress(false)
    }

    override fun onNavigateBack() {
        // When the base handler reports the back press as consumed, the activity stays open.
        if (handleBackButtonClick()) {
            return
        }

        activity?.finish()
    }

    /**
     * The fragment itself serves as the contract View.
     */
    override val viewForBind: ForgotPasswordVerifyAccountContract.View get() {
        return this
    }

    override val cancelView: TextView?
        get() = binding.cancel

}
