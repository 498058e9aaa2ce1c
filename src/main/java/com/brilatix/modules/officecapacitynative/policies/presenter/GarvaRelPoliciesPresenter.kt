/*
 * Presenter for the policies screen: it keeps a nullable reference to the bound view, fetches
 * strings for the keys the view supplies once the view is created, and hands any policy entity it
 * receives straight back to the view.
 */
package com.brilatix.modules.officecapacitynative.policies.presenter

import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.entities.garvarel.OfficeAgreementPolicyEntity
import com.brilatix.modules.officecapacitynative.policies.contract.GarvaRelPoliciesContract
import com.brilatix.modules.officecapacitynative.policies.router.GarvaRelPoliciesRouter
import javax.inject.Inject

class GarvaRelPoliciesPresenter @Inject constructor(
    private val localizationProvider: LocalizedStringsProvider,
    router: GarvaRelPoliciesRouter,
) : GarvaRelPoliciesContract.Presenter {

    private var view: GarvaRelPoliciesContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that does not implement the contract leaves this null, so every later callback
        // silently does nothing.
        this.view = view as? GarvaRelPoliciesContract.View
    }

    override fun unbindView() {
        view = null
    }

    override fun loadLocalization(keys: List<String>?) {
        keys?.let {
            // The callback reads the view when the strings arrive, so strings delivered after
            // unbindView are dropped.
            localizationProvider.getValues(it) { localization ->
                view?.setLocalization(localization)
            }
        }
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun onViewDestroyed() {

    }

    override fun handlePolicyDetails(policyDetails: OfficeAgreementPolicyEntity) {
        view?.setPolicyDetails(policyDetails)
    }
}
