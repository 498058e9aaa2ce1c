/*
 * Turns each navigation request from the view-all presenter into an Android screen launch, using
 * the injected fragment as its source of activity and context. Most methods start a module's
 * activity through that activity's navigate helper, passing bundle arguments under string keys.
 * Web content opens either in the combined web view or, for token-based pages on the Gecko engine,
 * in the SSO web view. Support requests first set up the Zendesk SDK with an anonymous identity
 * and then open its request list. Methods calling requireActivity or requireContext throw if the
 * fragment is detached, while those passing fragment.activity may pass null.
 */
package com.brilatix.modules.viewall.router

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.R
import com.brilatix.core.entities.zendesk.ZendeskCredentials
import com.brilatix.core.modules.connectivity.noconnection.view.NoConnectionDialogFragment
import com.brilatix.entities.trait.TraitEntity
import com.brilatix.livesafe.modules.LivesafeActivity
import com.brilatix.mobileaccess.modules.MobileAccessActivity
import com.brilatix.mobileaccess.modules.dallanex.DallanexModuleActivity
import com.brilatix.mobileaccess.modules.zalmelia.landingpage.view.ZalmeLiaLandActivity
import com.brilatix.modules.amenities.view.AmenitiesActivity
import com.brilatix.modules.weltelin.view.WelteLinActivity
import com.brilatix.modules.companies.view.CompaniesActivity
import com.brilatix.modules.officecapacitynative.view.GarvaRelActivity
import com.brilatix.modules.shuttle.routes.view.ShuttleActivity
import com.brilatix.modules.viewall.contract.ViewAllModulesContract
import com.brilatix.modules.viewall.view.ViewAllModuleFragment
import com.brilatix.modules.webview.combined.view.CombinedWebViewActivity
import com.brilatix.modules.webview.sso.SsoWebViewActivity
import com.brilatix.orderahead.OrderAheadActivity
import javax.inject.Inject
import timber.log.Timber
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.Support
import zendesk.support.requestlist.RequestListActivity

/**
 * Built by Dagger with the fragment bound in ViewAllModuleComponent's factory; it keeps that
 * fragment and holds no other state.
 */
class ViewAllModulesRouter @Inject constructor(private val fragment: ViewAllModuleFragment) :
    ViewAllModulesContract.Router {

    /**
     * Only the title reaches the amenities screen, under the key "title"; a null title is still
     * put into the bundle as null.
     */
    override fun openAmenitiesModule(entity: TraitEntity, title: String?) {
        AmenitiesActivity.navigate(
            fragment.activity,
            bundleOf(
                "title" to title
            )
        )
    }

    /**
     * Dismisses the no-connection dialog only if one is currently found in the given manager;
     * otherwise nothing happens.
     */
    override fun hideNoConnectionDialog(fragmentManager: FragmentManager) {
        NoConnectionDialogFragment.findInFragmentManager(fragmentManager)?.dismiss()
    }

    /**
     * requireActivity throws IllegalStateException if the fragment is no longer attached; the
     * trait's utilityName is forwarded as is.
     */
    override fun openAttendanceRequestModule(entity: TraitEntity) {
        GarvaRelActivity.navigate(fragment.requireActivity(), entity.utilityName)
    }

    override fun openWelteLin() {
        WelteLinActivity.navigate(fragment.activity)
    }

    /**
     * Sends the caller's filteredTypes string and the trait's text as the screen title, under the
     * keys "filteredTypes" and "screenTitle".
     */
    override fun openCompaniesModule(entity: TraitEntity, filteredTypes: String?) {
        CompaniesActivity.navigate(fragment.activity, bundleOf(
            "filteredTypes" to filteredTypes,
            "screenTitle" to entity.text
        ))
    }

    /**
     * Zendesk is initialised on every call with the credentials' URL, app id and client id before
     * anything else uses it.
     */
    override fun openConciergeItem(context: Context, zendeskCredentials: ZendeskCredentials) {
        val zendesk = Zendesk.INSTANCE
        zendesk.init(
            context,
            zendeskCredentials.zendeskUrl,
            zendeskCredentials.zendeskAppId,
            zendeskCredentials.zendeskClientId
        )
        // Support is initialised after Zendesk because it takes the configured Zendesk instance.
        Support.INSTANCE.init(zendesk)
        // The name identifier comes from the plugin helper applied to the support_user_name
        // resource with the first and last names; the email comes straight from the credentials.
        val identity = AnonymousIdentity.Builder()
            .withNameIdentifier(`$InternalALPlugin`.getStringNoDefaultValue(
                context,
                R.string.support_user_name,
                zendeskCredentials.firstName,
                zendeskCredentials.lastName
            ))
            .withEmailIdentifier(zendeskCredentials.email)
            .build()
        // The identity is set before the request list starts, so that screen opens with it already
        // in place.
        zendesk.setIdentity(identity)
        // start zendesk activity
        RequestListActivity.builder().show(fragment.requireActivity())
    }

    override fun openDeepLink(module: TraitEntity) {
        // Any app handling ACTION_VIEW for this URI may open it; startActivity throws
        // ActivityNotFoundException if none does.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(module.url))
        fragment.startActivity(intent)
    }

    override fun openDallanexMobileAccessModule(module: TraitEntity) {
        DallanexModuleActivity.navigate(fragment.activity)
    }

    override fun openLivesafeModule(entity: TraitEntity) {
        LivesafeActivity.navigate(fragment.activity, entity.text)
    }

    override fun openMicroFrontendItem(
        module: TraitEntity,
        isNavigationEnabled: Boolean
    ) {
        // Microfrontend pages get the default script turned off and the microfrontend flag on, and
        // the caller decides whether navigation is enabled.
        CombinedWebViewActivity.navigate(
            fragment.activity,
            bundleOf(
                "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD" to module.url,
                "com.brilatix.modules.webview.combined.CombinedWebViewFragment.ARGUMENT_TOOLBAR_TITLE" to module.text,
                "BaseWebViewFragment.ARGUMENT_NEED_DEFAULT_SCRIPT" to false,
                "BaseWebViewFragment.ARGUMENT_IS_NAVIGATION_ENABLED" to isNavigationEnabled,
                "BaseWebViewFragment.ARGUMENT_IS_MICROFRONTEND" to true
            )
        )
    }

    override fun openMobileAccessModule(entity: TraitEntity) {
        MobileAccessActivity.navigate(fragment.activity)
    }

    override fun openOrderAheadModule(title: String?, availableTabs: List<String>?) {
        OrderAheadActivity.navigate(fragment.activity, title, availableTabs)
    }

    override fun openShuttleModule() {
        ShuttleActivity.navigate(fragment.activity)
    }

    override fun openZalmeLiaLandScreen(entity: TraitEntity) {
        ZalmeLiaLandActivity.navigate(fragment.activity)
    }

    override fun openNativeItem(item: TraitEntity, arguments: Bundle?, sharedElements: Map<View, String>) {
        Timber.i("openNativeItem")
    }

    /**
     * Closes the whole host activity, not only this fragment; nothing happens when the fragment is
     * detached.
     */
    override fun finish() {
        fragment.activity?.finish()
    }

    override fun showNoConnectionDialog(
        dialogType: NoConnectionDialogFragment.DialogType,
        fragmentManager: FragmentManager,
        onDismissListener: DialogInterface.OnDismissListener?,
        repeatCallback: () -> Unit,
    ) {
        val dialog = NoConnectionDialogFragment.findInFragmentManager(fragmentManager)

        // An existing dialog is only told to stop its loading state, so a failed retry reuses it,
        // and the new dialogType, listener and callback are ignored; a fresh dialog is shown with
        // them only when none exists.
        if (dialog != null) {
            dialog.hideLoading()
        } else {
            NoConnectionDialogFragment.show(dialogType, fragmentManager, onDismissListener, repeatCallback)
        }
    }

    override fun openWebItem(item: TraitEntity, arguments: Bundle?, sharedElements: Map<View, String>) {
        fragment.requireContext().let {
            val url = item.url
            CombinedWebViewActivity.navigate(
                it,
                bundleOf(
                    "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD" to url,
                    "BaseWebViewFragment.ARGUMENT_NEED_DEFAULT_SCRIPT" to (url != null && !url.contains("revel")),
                    "BaseWebViewFragment.ARGUMENT_SCRIPT_TO_LOAD" to "",
                    "com.brilatix.modules.webview.combined.CombinedWebViewFragment.ARGUMENT_TOOLBAR_TITLE" to item.text,
                    "BaseWebViewFragment.ARGUMENT_IS_NAVIGATION_ENABLED" to false,
                    "BaseWebViewFragment.ARGUMENT_IS_MICROFRONTEND" to false)
            )
        }
    }

    override fun openWebModuleWithToken(
        url: String,
        title: String?,
        useGeckoWebEngine: Boolean
    ) {
        with(fragment) {
            // The Gecko path opens the SSO web view with no redirect URL; the other path opens the
            // combined web view with navigation and microfrontend both off.
            if (useGeckoWebEngine) {
                // requireActivity starts the intent while this.activity builds it; both refer to
                // the same host while the fragment is attached.
                requireActivity().startActivity(
                    SsoWebViewActivity.getIntent(
                        this.activity,
                        bundleOf(
                            "SsoWebViewFragment.ARGUMENT_URL_TO_LOAD" to url,
                            "SsoWebViewFragment.ARGUMENT_REDIRECT_URL_TO_LOAD" to null,
                            "SsoWebViewFragment.ARGUMENT_USE_GECKO_WEB_ENGINE" to true,
                            "SsoWebViewFragment.ARGUMENT_TOOLBAR_TITLE" to title
                        )
                    )
                )
            } else {
                requireContext().let {
                    CombinedWebViewActivity.navigate(
                        it,
                        bundleOf(
                            "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD" to url,
                            "com.brilatix.modules.webview.combined.CombinedWebViewFragment.ARGUMENT_TOOLBAR_TITLE" to title,
                            "BaseWebViewFragment.ARGUMENT_IS_NAVIGATION_ENABLED" to false,
                            "BaseWebViewFragment.ARGUMENT_IS_MICROFRONTEND" to false
                        )
                    )
                }
            }
        }
    }
}
