/*
 * Shows the sign-up step that asks the user to verify their account, built on BaseSignUpFragment
 * with a view binding from the generated inflate function. A Dagger component made from the
 * application's component injects the presenter. Texts come in as a map of localization keys,
 * while fonts and colors come from the base providers. The Next button passes the SSO flag and
 * sign-up entity from the arguments to the presenter, and back navigation also goes to the
 * presenter.
 */
package com.brilatix.modules.signup.verify.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.getRippleDrawable
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.databinding.FragmentSignUpVerifyAccountBinding
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.modules.signup.base.view.BaseSignUpFragment
import com.brilatix.modules.signup.verify.contract.VerifyAccountContract
import com.brilatix.modules.signup.verify.di.DaggerVerifyAccountComponent
import com.brilatix.modules.signup.verify.presenter.VerifyAccountPresenter

class VerifyAccountFragment :
    BaseSignUpFragment<VerifyAccountPresenter, VerifyAccountContract.View, FragmentSignUpVerifyAccountBinding>(),
    VerifyAccountContract.View {

    override val viewForBind: VerifyAccountContract.View
        get() = this

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSignUpVerifyAccountBinding
        get() = FragmentSignUpVerifyAccountBinding::inflate

    override val cancelView: TextView?
        get() = binding.cancel

    override val toolbarId: Int
        get() = R.id.toolbar

    /**
     * Built on first use, so the fragment must then be attached to an activity whose application
     * is HqoApplication, or the cast throws.
     */
    private val component by lazy {
        DaggerVerifyAccountComponent
            .factory()
            .create((activity?.application as HqoApplication).component, this)
    }

    override fun injectDependencies() {
        component.inject(this)
    }

    override fun getLocalizationKeys(): List<String> = listOf(
            "auth_Verify_account",
            "auth_We_sent_you_email",
            "auth_Check_email_four_digit_code",
            "auth_Next",
            "Cancel",
        )

    /**
     * A key missing from the map leaves a null text. The description joins two localized strings
     * through a string resource format, so that resource sets their order.
     */
    override fun setLocalization(texts: Map<String, String>) {
        localizedStrings = texts
        with(binding) {
            cancel.text = texts["Cancel"]
            title?.text = texts["auth_Verify_account"]
            description?.text = getString(
                R.string.verify_account_description,
                texts["auth_We_sent_you_email"],
                texts["auth_Check_email_four_digit_code"]
            )
            next?.text = texts["auth_Next"]
        }
    }

    override fun applyFonts() {
        super.applyFonts()
        with(binding) {
            fontsProvider.titleFont.applyToViews(title)
            fontsProvider.bodyFont.applyToViews(description, next)
        }
    }

    /**
     * Only the title and description take the default text color; the Next button's look comes
     * from the ripple set in onViewCreated.
     */
    override fun applyColors() {
        super.applyColors()
        binding.let {
            setColorToViews(
                color = colorsProvider.defaultTextColor,
                it.title,
                it.description
            )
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
        with(binding) {
            next.background = requireContext().getRippleDrawable(primaryColor)
            next.setOnClickListener {
                // Arguments are read at click time. With no bundle the SSO flag is false, and the
                // entity is null when it is absent or not a SignUpEntity.
                presenter.handleNextClick(
                    arguments?.getBoolean(ARGUMENT_FROM_SSO) ?: false,
                    arguments?.getSerializable(ARGUMENT_SIGN_UP_ENTITY) as? SignUpEntity
                )
            }
        }
    }

    override fun onNavigateBack() {
        presenter.handleNavigationBack()
    }

    /**
     * Always returns false and does not call the presenter.
     */
    override fun handleBackButtonClick(isMenuHomeButton: Boolean) = false

    companion object {

        /**
         * Both values go into the arguments bundle, so they survive fragment recreation; a null
         * entity is stored as null.
         */
        fun newInstance(fromSso: Boolean, signUpEntity: SignUpEntity?): VerifyAccountFragment {
            val fragment = VerifyAccountFragment()
            fragment.arguments = bundleOf(
                "from_sso" to fromSso,
                "sign_up_entity" to signUpEntity
            )
            return fragment
        }
    }
}
