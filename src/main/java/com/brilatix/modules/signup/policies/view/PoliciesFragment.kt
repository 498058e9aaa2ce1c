package com.brilatix.modules.signup.policies.view

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.signup.policies2.ContactUsClickAction
import app.signup.policies2.PrivacyPolicyClickAction
import app.signup.policies2.TermsClickAction
import app.ui.clicks2.FragmentClickListener
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.getRippleDrawable
import com.brilatix.core.utils.extensions.setSpannableText
import com.brilatix.databinding.FragmentSignUpPoliciesBinding
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.entities.userinfo.UserUpdateEntity
import com.brilatix.modules.signup.base.view.BaseSignUpFragment
import com.brilatix.modules.signup.policies.contract.PoliciesContract
import com.brilatix.modules.signup.policies.di.DaggerPoliciesComponent
import com.brilatix.modules.signup.policies.presenter.PoliciesPresenter
import forgotpassword.listeners.FragmentCheckedChangeListener

/**
 * Terms and privacy acceptance, with the e-mail opt-in, for sign-up, SSO sign-up and a login
 * whose user has not accepted the terms yet. Next stays disabled until the terms box is checked.
 */
class PoliciesFragment :
    BaseSignUpFragment<PoliciesPresenter, PoliciesContract.View, FragmentSignUpPoliciesBinding>(),
    PoliciesContract.View {

    override val viewForBind: PoliciesContract.View
        get() = this

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSignUpPoliciesBinding
        get() = FragmentSignUpPoliciesBinding::inflate

    override val cancelView: TextView?
        get() = binding.cancel

    override val toolbarId: Int
        get() = R.id.toolbar

    private val component by lazy {
        DaggerPoliciesComponent
            .factory()
            .create((activity?.application as HqoApplication).component, this)
    }

    override fun injectDependencies() {
        component.inject(this)
    }

    fun getSignUpEntity(): SignUpEntity? = arguments?.getSerializable(ARGUMENT_SIGN_UP_ENTITY) as? SignUpEntity

    fun isFromSso(): Boolean = arguments?.getBoolean(ARGUMENT_FROM_SSO) ?: false

    fun isLoginFlow(): Boolean = arguments?.getBoolean(ARGUMENT_IS_LOGIN_FLOW) ?: false

    override fun getLocalizationKeys(): List<String> = getLocalizationKeys(false).first

    override fun getLocalizationKeys(isCadillacOrConcierge: Boolean): Pair<List<String>, String> = Pair(
        listOf(
            "login_terms_and_conditions",
            "login_agree_to",
            "login_and_the",
            "settings_Privacy_Policy",
            "password_Contact_Us",
            "auth_Next",
            "Cancel",
            if (isCadillacOrConcierge) "login_cf_email_acceptance" else "login_email_acceptance"
        ),
        getSignUpEntity()?.buildingUuid.orEmpty()
    )

    override fun setLocalization(texts: Map<String, String>) = setLocalization(texts, false)

    override fun setLocalization(texts: Map<String, String>, isIvanhoeBuilding: Boolean) {
        localizedStrings = texts
        with(binding) {
            cancel.text = texts["Cancel"]
            title.text = texts["login_terms_and_conditions"]
            next.text = texts["auth_Next"]
            val terms = texts["login_terms_and_conditions"]
            val policy = texts["settings_Privacy_Policy"]
            val spannable = SpannableString("${texts["login_agree_to"]} $terms ${texts["login_and_the"]} $policy")
            terms?.let { spannable.setSpannableText(it, TermsClickAction(this@PoliciesFragment)) }
            policy?.let { spannable.setSpannableText(it, PrivacyPolicyClickAction(this@PoliciesFragment)) }
            termsConditionsPrivacyPolicyText.text = spannable
            termsConditionsPrivacyPolicyText.movementMethod = LinkMovementMethod.getInstance()

            val optInEnabled = darklyListener
                .getLaunchDarkly(this@PoliciesFragment as BaseFragment<BasePresenter, BaseView, ViewBinding>)
                ?.boolVariation("signup-email-opt-in-checkbox", false) ?: false
            signinOptInCheckbox.isVisible = optInEnabled
            signinOptInText.isVisible = optInEnabled
            val contactUs = texts["password_Contact_Us"]
            val acceptance = texts["login_cf_email_acceptance"] ?: texts["login_email_acceptance"]
            if (optInEnabled && contactUs != null && acceptance != null) {
                val optIn = SpannableString(acceptance.replace("{link}", contactUs).replace("{appBrand}", "SAMPLEBRAND"))
                optIn.setSpannableText(contactUs, ContactUsClickAction(this@PoliciesFragment))
                signinOptInText.text = optIn
                signinOptInText.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            next.background = requireContext().getRippleDrawable(primaryColor)
            next.isEnabled = termsConditionsPrivacyPolicyCheckbox.isChecked
            termsConditionsPrivacyPolicyCheckbox.setOnCheckedChangeListener(
                FragmentCheckedChangeListener(this@PoliciesFragment, POLICIES_CHECKBOX)
            )
            next.setOnClickListener(FragmentClickListener(this@PoliciesFragment, FragmentClickListener.POLICIES))
        }
    }

    override fun showError() {
        Toast.makeText(requireContext(), localizedStrings?.get("constants_went_wrong"), Toast.LENGTH_SHORT).show()
    }

    override fun sendBrazeIdentify(signUpEntity: SignUpEntity) {
        signUpEntity.userUuid?.let {
            sendRegisterBrazeIdentify(
                it,
                signUpEntity.firstName,
                signUpEntity.lastName,
                signUpEntity.email,
                if (binding.signinOptInCheckbox.isVisible) binding.signinOptInCheckbox.isChecked else null
            )
        }
    }

    override fun collectUserInfoAndAcceptPolicies(signUpEntity: SignUpEntity) {
        presenter.handleNextClickInUpdatedSignup(
            UserUpdateEntity(
                termsAccepted = binding.termsConditionsPrivacyPolicyCheckbox.isChecked,
                emailAccepted = binding.signinOptInCheckbox.takeIf { it.isVisible }?.isChecked
            ),
            signUpEntity
        )
    }

    override fun sendMailToSupport(intent: Intent) {
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(intent)
        }
    }

    override fun showLoading() {
        showActivityProgress(true)
    }

    override fun hideLoading() {
        showActivityProgress(false)
    }

    override fun onNavigateBack() {
        presenter.handleNavigationBack()
    }

    companion object {
        // FragmentCheckedChangeListener's policies branch (any type but 0, 1 and 2)
        private const val POLICIES_CHECKBOX = 3

        fun newInstance(arguments: Bundle): PoliciesFragment =
            PoliciesFragment().apply { this.arguments = arguments }
    }
}
