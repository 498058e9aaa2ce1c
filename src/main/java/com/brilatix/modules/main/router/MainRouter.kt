/*
 * Turns navigation requests from the main screen's router contract into screen changes, all
 * anchored on the single injected MainFragment. A few calls go straight to the fragment itself
 * (discover screen, bottom navigation, swapping in the splash fragment). Most build an argument
 * Bundle and pass it to a target activity's static navigate helper. The web routes all open the
 * same combined web-view activity and differ only in the URL and the flag values they put under
 * string keys. Routes that read fragment.activity pass a possibly null activity on, while those
 * calling requireContext throw IllegalStateException if the fragment is not attached.
 */
package com.brilatix.modules.main.router

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.brilatix.core.utils.extensions.putSerializableExtra
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.entities.trait.TraitEntity
import com.brilatix.mobileaccess.modules.MobileAccessActivity
import com.brilatix.mobileaccess.modules.dallanex.DallanexModuleActivity
import com.brilatix.modules.amenities.view.AmenitiesActivity
import com.brilatix.modules.articleview.ArticleViewActivity
import com.brilatix.modules.main.contract.MainContract
import com.brilatix.modules.main.entities.BranchDeepLink
import com.brilatix.modules.main.view.MainActivity
import com.brilatix.modules.main.view.MainFragment
import com.brilatix.modules.notificationssettings.v1.view.NotificationsSettingsV1Activity
import com.brilatix.modules.profile.view.ProfileActivity
import com.brilatix.modules.splash.view.SplashFragment
import com.brilatix.modules.webview.combined.view.CombinedWebViewActivity
import com.brilatix.orderahead.OrderAheadActivity
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.LinkProperties
import io.branch.referral.util.ShareSheetStyle
import javax.inject.Inject

class MainRouter @Inject constructor(
    private val fragment: MainFragment
) : MainContract.Router {

    override fun openDiscoverScreen(category: CategoryDataEntity, position: Int) {
        fragment.openDiscoverScreen(category, position)
    }

    override fun openBottomNavigationItem(position: Int) {
        fragment.openBottomNavigationItem(position)
    }

    override fun selectBottomNavigationItem(itemId: Int) {
        fragment.selectBottomNavigationItem(itemId)
    }

    override fun openAmenitiesModule(module: TraitEntity, title: String?, bundle: Bundle?) {
        // The title goes in first and the caller's bundle is merged over it afterwards.
        val arguments = bundleOf(
                "title" to title
        )
        // Because putAll runs last, a "title" entry in bundle replaces the title parameter: title
        // "Gym" with a bundle holding title "Pool" opens with "Pool". A null bundle leaves only
        // the title entry.
        bundle?.let { arguments.putAll(bundle) }
        AmenitiesActivity.navigate(fragment.activity, arguments)
    }

    override fun openMicroFrontendModule(entity: TraitEntity, isNavigationEnabled: Boolean) {
        // Opens the page as a micro frontend whose in-page navigation the caller switches on or
        // off, with entity.text as toolbar title and entity.headerTitle as a separate header
        // title.
        CombinedWebViewActivity.navigate(
                fragment.activity,
                bundleOf(
                    "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD" to entity.url,
                    "com.brilatix.modules.webview.combined.CombinedWebViewFragment.ARGUMENT_TOOLBAR_TITLE" to entity.text,
                    "BaseWebViewFragment.ARGUMENT_NEED_DEFAULT_SCRIPT" to false,
                    "BaseWebViewFragment.ARGUMENT_IS_NAVIGATION_ENABLED" to isNavigationEnabled,
                    "BaseWebViewFragment.ARGUMENT_IS_MICROFRONTEND" to true,
                    "BaseWebViewFragment.ARGUMENT_HEADER_TITLE" to entity.headerTitle
                )
        )
    }

    override fun openAuthorization(showTokenExpiredDialog: Boolean) {
        // Restarts MainActivity in a cleared task with goToEmail set to true, so its onCreate
        // shows the email screen instead of the splash screen, and forwards whether the
        // token-expired dialog should appear.
        MainActivity.navigate(fragment.activity, true, showTokenExpiredDialog)
    }

    override fun finish() {
        // Does nothing if the fragment is no longer attached to an activity.
        fragment.activity?.finish()
    }

    override fun openSplashScreen(
        backgroundBitmap: Bitmap?,
        logoBitmap: Bitmap?,
        selectedManually: Boolean,
        isEmptyBackgroundBitmap: Boolean,
        deepLinkParams: BranchDeepLink?
    ) {
        val splashFragment: Fragment = SplashFragment.newInstance()
        // Both bitmaps and the deep link may be null, and the bundle then holds null under those
        // keys. Bundle lookups match the exact key string, so any rename here must also be made
        // wherever these arguments are read.
        splashFragment.arguments = Bundle().apply {
            putParcelable("backroundBitmap", backgroundBitmap)
            putParcelable("logoBitmap", logoBitmap)
            putSerializableExtra(deepLinkParams, "deeplink_params")
            putBoolean("extra_manual_building_switch", selectedManually)
            putBoolean("extra_is_empty_background_bitmap", isEmptyBackgroundBitmap)
        }
        // Swaps the content inside the main fragment rather than starting a new activity.
        fragment.navigateToFragment(splashFragment)
    }

    override fun openDallanexMobileAccessModule() {
        DallanexModuleActivity.navigate(fragment.activity)
    }

    override fun openOrderAheadModule(title: String?, availableTabs: List<String>?) {
        OrderAheadActivity.navigate(fragment.activity, title, availableTabs)
    }

    override fun openMobileAccessModule() {
        MobileAccessActivity.navigate(fragment.activity)
    }

    override fun openProfileScreen() {
        ProfileActivity.navigate(fragment.activity)
    }

    override fun showBranchShareSheet(
            universalObject: BranchUniversalObject,
            linkProperties: LinkProperties,
            shareSheetStyle: ShareSheetStyle
    ) {
        // The short URL is produced asynchronously. requireContext throws if the fragment is
        // detached at the moment of the call.
        universalObject.generateShortUrl(
                fragment.requireContext(),
                linkProperties
        ) { url, error ->
            if (error == null) {
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, url)
                }
                // A null chooser title leaves the system default, and the plain-text intent
                // carries only the generated URL.
                fragment.startActivity(Intent.createChooser(shareIntent, null))
            }
        }
    }

    override fun openDeepLinkUrl(url: String) {
        // Loads an arbitrary deep-link URL as a plain web page: empty toolbar title and script, no
        // default script, navigation disabled and not treated as a micro frontend.
        CombinedWebViewActivity.navigate(
                fragment.requireContext(),
                bundleOf(
                    "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD" to url,
                    "com.brilatix.modules.webview.combined.CombinedWebViewFragment.ARGUMENT_TOOLBAR_TITLE" to "",
                    "BaseWebViewFragment.ARGUMENT_SCRIPT_TO_LOAD" to "",
                    "BaseWebViewFragment.ARGUMENT_NEED_DEFAULT_SCRIPT" to false,
                    "BaseWebViewFragment.ARGUMENT_IS_NAVIGATION_ENABLED" to false,
                    "BaseWebViewFragment.ARGUMENT_IS_MICROFRONTEND" to false
                )
        )
    }

    override fun openDeepLinkContent(type: String, uuid: String) {
        // The uuid comes first and the type second in the entity constructor, the reverse of this
        // method's parameter order.
        val categoryInfoEntity = CategoryInfoEntity(
                uuid,
                type
        )
        ArticleViewActivity.navigate(fragment.activity, categoryInfoEntity, true)
    }

    override fun openWebModule(module: TraitEntity, arguments: Bundle?) {
        // Uses the same plain web-page flags as openDeepLinkUrl, but titles the toolbar with
        // module.text.
        CombinedWebViewActivity.navigate(
                fragment.requireContext(),
                bundleOf(
                    "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD" to module.url,
                    "BaseWebViewFragment.ARGUMENT_NEED_DEFAULT_SCRIPT" to false,
                    "BaseWebViewFragment.ARGUMENT_SCRIPT_TO_LOAD" to "",
                    "com.brilatix.modules.webview.combined.CombinedWebViewFragment.ARGUMENT_TOOLBAR_TITLE" to module.text,
                    "BaseWebViewFragment.ARGUMENT_IS_NAVIGATION_ENABLED" to false,
                    "BaseWebViewFragment.ARGUMENT_IS_MICROFRONTEND" to false
                )
        )
    }

    override fun openVerticalDeepLinkUrl(entity: TraitEntity, absoluteVerticalUrl: String) {
        // Keeps the scheme, authority, query and fragment of entity.url and replaces its whole
        // path with absoluteVerticalUrl. For example, an entity URL with path /home and query
        // tab=1, plus absoluteVerticalUrl /spaces/list, gives the same host with path /spaces/list
        // and query tab=1.
        val updatedUrl = entity.url?.let { Uri.parse(it) }?.buildUpon()
                ?.path(absoluteVerticalUrl)
                ?.build()
                ?.toString()

        // A null entity.url makes updatedUrl null, and nothing opens. Otherwise the page opens as
        // a micro frontend with navigation enabled.
        updatedUrl?.let {
            CombinedWebViewActivity.navigate(
                    fragment.activity,
                    bundleOf(
                        "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD" to updatedUrl,
                        "com.brilatix.modules.webview.combined.CombinedWebViewFragment.ARGUMENT_TOOLBAR_TITLE" to entity.text,
                        "BaseWebViewFragment.ARGUMENT_NEED_DEFAULT_SCRIPT" to false,
                        "BaseWebViewFragment.ARGUMENT_IS_NAVIGATION_ENABLED" to true,
                        "BaseWebViewFragment.ARGUMENT_IS_MICROFRONTEND" to true,
                        "BaseWebViewFragment.ARGUMENT_HEADER_TITLE" to entity.headerTitle
                    )
            )
        }
    }

    override fun openNotificationsSettingsScreen() {
        NotificationsSettingsV1Activity.navigate(fragment.activity)
    }
}
