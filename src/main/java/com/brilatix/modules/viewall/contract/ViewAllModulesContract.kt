/*
 * Specializes the generic view-all contract to TraitEntity and adds the no-connection router,
 * presenter and view. The Router lists one destination per kind of module, plus concierge, deep
 * link and tokenized web openers. The View adds launchers for email, phone and SMS and a handler
 * for non-standard URLs. Presenter only combines its two parents and adds no members.
 */
package com.brilatix.modules.viewall.contract

import android.content.Context
import com.brilatix.core.entities.zendesk.ZendeskCredentials
import com.brilatix.core.modules.presenter.BaseNoConnectionPresenter
import com.brilatix.core.modules.router.BaseNoConnectionRouter
import com.brilatix.core.modules.view.BaseNoConnectionView
import com.brilatix.entities.trait.TraitEntity

interface ViewAllModulesContract {

    interface Router : BaseViewAllContract.Router<TraitEntity>, BaseNoConnectionRouter {

        fun openMobileAccessModule(entity: TraitEntity)
        fun openAmenitiesModule(entity: TraitEntity, title: String?)
        /**
         * filteredTypes defaults to null.
         */
        fun openCompaniesModule(entity: TraitEntity, filteredTypes: String? = null)
        /**
         * Unlike most openers, this one takes no entity, only a title and an optional tab list.
         */
        fun openOrderAheadModule(title: String?, availableTabs: List<String>?)
        fun openShuttleModule()
        fun openZalmeLiaLandScreen(entity: TraitEntity)
        fun openAttendanceRequestModule(entity: TraitEntity)
        fun openMicroFrontendItem(module: TraitEntity, isNavigationEnabled: Boolean)

        /**
         * This is the only opener that needs a Context, which it uses together with Zendesk
         * credentials.
         */
        fun openConciergeItem(context: Context, zendeskCredentials: ZendeskCredentials)
        fun openDeepLink(module: TraitEntity)
        fun openLivesafeModule(entity: TraitEntity)
        /**
         * useGeckoWebEngine selects which web engine renders the tokenized URL.
         */
        fun openWebModuleWithToken(url: String, title: String?, useGeckoWebEngine: Boolean)
        fun openDallanexMobileAccessModule(module: TraitEntity)
        fun openWelteLin()
    }

    interface Presenter : BaseViewAllContract.Presenter<TraitEntity>, BaseNoConnectionPresenter

    interface View : BaseViewAllContract.View<TraitEntity>, BaseNoConnectionView {

        fun launchIntentForEmail(email: String)
        fun launchIntentForPhone(number: String)
        fun launchIntentForSms(number: String)
        /**
         * Receives URLs that are not handled as plain web links.
         */
        fun handleNonStandardUrl(url: String)
    }
}
