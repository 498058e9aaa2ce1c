/*
 * Turns home screen navigation requests into screen launches, each reading the hosting fragment's
 * activity or context at the moment of the call. Most targets get their arguments as a
 * string-keyed Bundle. Web-based modules share one combined web view screen and differ only in the
 * flags they set, while the token path can launch an SSO web view instead. The support path sets
 * up the Zendesk SDK and an anonymous identity before opening its request list. The no-connection
 * dialog is looked up in the given FragmentManager, so at most one copy is shown through this
 * router.
 */
package com.brilatix.modules.home.router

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
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.entities.trait.TraitEntity
import com.brilatix.livesafe.modules.LivesafeActivity
import com.brilatix.mobileaccess.modules.MobileAccessActivity
import com.brilatix.mobileaccess.modules.dallanex.DallanexModuleActivity
import com.brilatix.mobileaccess.modules.zalmelia.landingpage.view.ZalmeLiaLandActivity
import com.brilatix.modules.amenities.view.AmenitiesActivity
import com.brilatix.modules.articleview.ArticleViewActivity
import com.brilatix.modules.weltelin.view.WelteLinActivity
import com.brilatix.modules.companies.view.CompaniesActivity
import com.brilatix.modules.home.contract.HomeContract
import com.brilatix.modules.home.view.HomeFragment
import com.brilatix.modules.officecapacitynative.view.GarvaRelActivity
import com.brilatix.modules.shuttle.routes.view.ShuttleActivity
import com.brilatix.modules.viewall.view.ViewAllActivity
import com.brilatix.modules.viewall.view.ViewAllType
import com.brilatix.modules.webview.combined.view.CombinedWebViewActivity
import com.brilatix.modules.webview.sso.SsoWebViewActivity
import com.brilatix.orderahead.OrderAheadActivity
import javax.inject.Inject
import zendesk.core.AnonymousIdentity
import zendesk.core.Identity
import zendesk.core.Zendesk
import zendesk.support.Support
import zendesk.support.requestlist.RequestListActivity

/**
 * The injected fragment is the only source of activity and context, so every launch depends on the
 * fragment being attached at call time.
 */
class HomeRouter @Inject constructor(private val fragment: HomeFragment) : HomeContract.Router {
    override fun finish() {
        // Does nothing when the fragment is detached, because activity is null then.
        fragment.activity?.finish()
    }

    override fun hideNoConnectionDialog(fragmentManager: FragmentManager) {
        // Dismisses only a dialog already present in this FragmentManager and is a no-op
        // otherwise.
        NoConnectionDialogFragment.findInFragmentManager(fragmentManager)?.dismiss()
    }

    override fun openAllModules(arguments: Bundle?) {
        ViewAllActivity.navigate(fragment.activity, ViewAllType.MODULES, arguments = arguments)
    }

    override fun openAmenitiesModule(module: TraitEntity, title: String?) {
        AmenitiesActivity.navigate(fragment.activity, bundleOf("title" to title))
    }

    override fun openArticle(article: CategoryInfoEntity, sharedElements: Map<View, String>) {
        ArticleViewActivity.navigate(fragment.activity, article, false, sharedElements)
    }

    override fun openAttendanceRequestModule(module: TraitEntity) {
        // requireActivity throws IllegalStateException on a detached fragment, unlike the nullable
        // activity used by most other methods.
        GarvaRelActivity.navigate(fragment.requireActivity(), module.utilityName)
    }

    override fun openCategory(category: CategoryDataEntity) {
    }

    override fun openWelteLin() {
        WelteLinActivity.navigate(fragment.activity)
    }

    override fun openCompaniesModule(module: TraitEntity, filteredTypes: String?) {
        // A null filteredTypes is still stored under its key, and the screen title comes from the
        // module's text.
        CompaniesActivity.navigate(
            fragment.activity,
            bundleOf(
                "filteredTypes" to filteredTypes,
                "screenTitle" to module.text
            )
        )
    }

    override fun openConciergeItem(context: Context, zendeskCredentials: ZendeskCredentials) {
        // Order matters here: Zendesk is initialised first, Support is then built on that
        // instance, and the identity is set before the request list opens; all of it runs again on
        // every call.
        Zendesk.INSTANCE.init(
            context,
            zendeskCredentials.zendeskUrl,
            zendeskCredentials.zendeskAppId,
            zendeskCredentials.zendeskClientId
        )

        Support.INSTANCE.init(Zendesk.INSTANCE)

        val identity: Identity = AnonymousIdentity.Builder()
            .withNameIdentifier(
                zendeskCredentials.let {
                    // The name identifier is built from the support_user_name resource together
                    // with the credentials' first and last name.
                    `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.support_user_name, it.firstName, it.lastName)
                }
            )
            .withEmailIdentifier(zendeskCredentials.email)
            .build()
        // The anonymous identity carries only the name and email from the credentials.
        Zendesk.INSTANCE.setIdentity(identity)

        // Opens the Zendesk request list on top of the host activity, which must be attached.
        RequestListActivity.builder().show(fragment.requireActivity())
    }

    override fun openDeepLink(module: TraitEntity) {
        // An implicit VIEW intent, so the system picks whichever app handles the URL's scheme.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(module.url))
        fragment.startActivity(intent)
    }

    override fun openDallanexMobileAccessModule(module: TraitEntity) {
        DallanexModuleActivity.navigate(fragment.activity)
    }

    override fun openLivesafeModule(module: TraitEntity) {
        LivesafeActivity.navigate(fragment.activity, module.text)
    }

    override fun openMicroFrontendModule(module: TraitEntity, isNavigationEnabled: Boolean) {
        // Unlike the other web launches, this one marks the page as a micro frontend, turns the
        // default script off, passes the caller's navigation flag and adds the module's header
        // title.
        CombinedWebViewActivity.navigate(
            fragment.activity, bundleOf(
                "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD" to module.url,
                "com.brilatix.modules.webview.combined.CombinedWebViewFragment.ARGUMENT_TOOLBAR_TITLE" to module.text,
                "BaseWebViewFragment.ARGUMENT_NEED_DEFAULT_SCRIPT" to false,
                "BaseWebViewFragment.ARGUMENT_IS_NAVIGATION_ENABLED" to isNavigationEnabled,
                "BaseWebViewFragment.ARGUMENT_IS_MICROFRONTEND" to true,
                "BaseWebViewFragment.ARGUMENT_HEADER_TITLE" to module.headerTitle
            )
        )
    }

    override fun openMobileAccessModule(module: TraitEntity) {
        MobileAccessActivity.navigate(fragment.activity)
    }

    override fun openOrderAheadModule(title: String?, availableTabs: List<String>?) {
        OrderAheadActivity.navigate(fragment.activity, title, availableTabs)
    }

    override fun openPromotedArticle(article: CategoryInfoEntity, sharedElements: Map<View, String>) {
        // The same launch as openArticle; the shared elements are handed on for the transition
        // into the article screen.
        ArticleViewActivity.navigate(fragment.activity, article, false, sharedElements)
    }

    override fun openShuttleModule() {
        ShuttleActivity.navigate(fragment.activity)
    }

    override fun openZalmeLiaLandScreen() {
        ZalmeLiaLandActivity.navigate(fragment.activity)
    }

    override fun openTermsOfUse(url: String?) {
        // Terms of use open with no toolbar title, navigation disabled and without the
        // micro-frontend flag; a null url is passed on unchanged.
        CombinedWebViewActivity.navigate(
            fragment.activity, bundleOf(
                "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD" to url,
                "BaseWebViewFragment.ARGUMENT_IS_NAVIGATION_ENABLED" to false,
                "BaseWebViewFragment.ARGUMENT_IS_MICROFRONTEND" to false
            )
        )
    }

    override fun openWebModule(module: TraitEntity, arguments: Bundle?) {
        val needDefaultScript = module.url?.contains("revel") == false

        // Uses requireContext rather than the activity, so a detached fragment throws here instead
        // of passing null.
        CombinedWebViewActivity.navigate(
            fragment.requireContext(), bundleOf(
                "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD" to module.url,
                "BaseWebViewFragment.ARGUMENT_NEED_DEFAULT_SCRIPT" to needDefaultScript,
                "BaseWebViewFragment.ARGUMENT_SCRIPT_TO_LOAD" to "",
                "com.brilatix.modules.webview.combined.CombinedWebViewFragment.ARGUMENT_TOOLBAR_TITLE" to module.text,
                "BaseWebViewFragment.ARGUMENT_IS_NAVIGATION_ENABLED" to false,
                "BaseWebViewFragment.ARGUMENT_IS_MICROFRONTEND" to false
            )
        )
    }

    override fun openWebModuleWithToken(url: String, title: String?, useGeckoWebEngine: Boolean) {
        // The Gecko path builds the intent itself; it has no redirect URL to wait for.
        if (useGeckoWebEngine) {
            // The intent is built from the nullable activity but started through requireActivity;
            // the redirect URL is explicitly null and Gecko is forced on.
            fragment.requireActivity().startActivity(
                SsoWebViewActivity.getIntent(
                    fragment.activity, bundleOf(
                        "SsoWebViewFragment.ARGUMENT_URL_TO_LOAD" to url,
                        "SsoWebViewFragment.ARGUMENT_REDIRECT_URL_TO_LOAD" to null,
                        "SsoWebViewFragment.ARGUMENT_USE_GECKO_WEB_ENGINE" to true,
                        "SsoWebViewFragment.ARGUMENT_TOOLBAR_TITLE" to title
                    )
                )
            )
        } else {
            // The non-Gecko path reuses the combined web view with navigation off and not as a
            // micro frontend, and leaves the default-script flag unset.
            CombinedWebViewActivity.navigate(
                fragment.requireContext(), bundleOf(
                    "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD" to url,
                    "com.brilatix.modules.webview.combined.CombinedWebViewFragment.ARGUMENT_TOOLBAR_TITLE" to title,
                    "BaseWebViewFragment.ARGUMENT_IS_NAVIGATION_ENABLED" to false,
                    "BaseWebViewFragment.ARGUMENT_IS_MICROFRONTEND" to false
                )
            )
        }
    }

    override fun showNoConnectionDialog(
        dialogType: NoConnectionDialogFragment.DialogType,
        fragmentManager: FragmentManager,
        onDismissListener: DialogInterface.OnDismissListener?,
        repeatCallback: () -> Unit
    ) {
        // The lookup decides between creating a dialog and reusing the one already shown.
        val noConnectionDialogFragment = NoConnectionDialogFragment.findInFragmentManager(fragmentManager)
        if (noConnectionDialogFragment == null) {
            // Only a newly shown dialog receives dialogType, the dismiss listener and the repeat
            // callback.
            NoConnectionDialogFragment.show(dialogType, fragmentManager, onDismissListener, repeatCallback)
        } else {
            // When a dialog already exists, only its loading state is cleared; the new dialogType,
            // listener and callback are not applied to it.
            noConnectionDialogFragment.hideLoading()
        }
    }
}
