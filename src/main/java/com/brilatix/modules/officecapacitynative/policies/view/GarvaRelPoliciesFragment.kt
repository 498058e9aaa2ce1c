/*
 * Shows one office agreement policy under a localized toolbar. newInstance stores the policy
 * entity in the arguments. onViewCreated reads it back and hands it to the presenter, which calls
 * setPolicyDetails to show its description. The presenter also requests strings for the keys from
 * getLocalizationKeys and returns them through setLocalization. That method sets the activity
 * title, the toolbar back button and its accessibility label. Colors, fonts, the toolbar id and
 * the binding inflater are supplied to the base toolbar fragment.
 */
package com.brilatix.modules.officecapacitynative.policies.view

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.modules.view.fragments.FragmentNavigator
import com.brilatix.core.utils.extensions.enableBackButton
import com.brilatix.core.utils.extensions.getSerializableExtra
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.databinding.FragmentGarvaRelPoliciesBinding
import com.brilatix.entities.garvarel.OfficeAgreementPolicyEntity
import com.brilatix.modules.officecapacitynative.policies.contract.GarvaRelPoliciesContract
import com.brilatix.modules.officecapacitynative.policies.di.DaggerGarvaRelPoliciesComponent
import com.brilatix.modules.officecapacitynative.policies.di.GarvaRelPoliciesComponent
import com.brilatix.modules.officecapacitynative.policies.presenter.GarvaRelPoliciesPresenter

class GarvaRelPoliciesFragment :
        BaseToolbarFragment<GarvaRelPoliciesPresenter, GarvaRelPoliciesContract.View,
                FragmentGarvaRelPoliciesBinding>(), GarvaRelPoliciesContract.View {

    companion object {
        private const val ARG_POLICY_DETAILS = "argument_policy_details"
        private const val KEY_OFFICE_REQUESTS_POLICY = "Office_Requests_Policy"
        private const val KEY_TOOLBAR_CLOSE_BUTTON_LABEL = "Accessibility_back_button"

        fun newInstance(policyDetails: OfficeAgreementPolicyEntity): GarvaRelPoliciesFragment =
                GarvaRelPoliciesFragment().apply {
                    // The entity goes in under ARG_POLICY_DETAILS, the same key onViewCreated
                    // reads it back from.
                    arguments = bundleOf(ARG_POLICY_DETAILS to policyDetails)
                }
    }


    /**
     * Built on first access and then reused, with the application's AppComponent and this fragment
     * as the bound instance the router needs.
     */
    private val componentLazy: Lazy<GarvaRelPoliciesComponent> = lazy {
        DaggerGarvaRelPoliciesComponent
                .factory()
                .create((activity?.application as HqoApplication).component, this)
    }

    private var localization: Map<String, String>? = null

    override val viewForBind: GarvaRelPoliciesContract.View get() = this

    override fun applyColors() {
        binding.apply {
            colorsProvider.defaultTextColor.setColorToViews(title, policyDetails)
        }
    }

    override fun applyFonts() {
        fontsProvider.bodyBoldFont.applyToViews(binding.title)
        fontsProvider.bodyFont.applyToViews(binding.policyDetails)
    }

    override val backIconResId: Int get() = R.drawable.ic_toolbar_close

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentGarvaRelPoliciesBinding get() =
            FragmentGarvaRelPoliciesBinding::inflate

    override val toolbarId: Int get() = R.id.toolbar

    /**
     * Both keys are read back in setLocalization; a key missing from the returned map yields a
     * null title or label.
     */
    override fun getLocalizationKeys(): List<String> = listOf(KEY_OFFICE_REQUESTS_POLICY, KEY_TOOLBAR_CLOSE_BUTTON_LABEL)

    override fun hideLoading() = showActivityProgress(false)

    override fun injectDependencies() = componentLazy.value.inject(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets the description text view scroll by itself when the policy text is longer than the
        // view.
        binding.policyDetails.movementMethod = ScrollingMovementMethod()
        // If the argument is missing, the let block is skipped and setPolicyDetails is never
        // called.
        arguments?.getSerializableExtra(OfficeAgreementPolicyEntity::class.java, ARG_POLICY_DETAILS)?.let { policyDetails ->
            presenter.handlePolicyDetails(policyDetails)
        }
    }

    /**
     * The map is kept on the fragment and the title and label are reapplied on each call; a host
     * that is not an AppCompatActivity skips the title and back button steps.
     */
    override fun setLocalization(texts: Map<String, String>) {
        this.localization = texts
        (requireActivity() as? AppCompatActivity)?.setTitle(texts[KEY_OFFICE_REQUESTS_POLICY])
        binding.title.run { (requireActivity() as? AppCompatActivity)?.enableBackButton(binding.toolbar) }
        binding.toolbar.setNavigationContentDescription(texts[KEY_TOOLBAR_CLOSE_BUTTON_LABEL])
    }

    override fun setPolicyDetails(policyDetails: OfficeAgreementPolicyEntity) {
        binding.policyDetails.text = policyDetails.description
    }

    override fun showLoading() = showActivityProgress(true)
}
