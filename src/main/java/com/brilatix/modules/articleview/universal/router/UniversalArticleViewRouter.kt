package com.brilatix.modules.articleview.universal.router

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.brilatix.core.modules.connectivity.noconnection.view.NoConnectionDialogFragment
import com.brilatix.entities.amenities.AmenityEntity
import com.brilatix.entities.company.CompanyEntity
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.entities.homecontent.UniversalContentEntity
import com.brilatix.entities.trait.TraitEntity
import com.brilatix.modules.amenitydetails.view.AmenityDetailsActivity
import com.brilatix.modules.articleview.ArticleViewActivity
import com.brilatix.modules.articleview.universal.contract.UniversalArticleViewContract
import com.brilatix.modules.articleview.universal.view.UniversalArticleViewFragment
import com.brilatix.modules.companydetails.view.CompanyDetailsFragment
import com.brilatix.modules.contentrsvp.view.ContentRsvpBottomSheet
import com.brilatix.modules.officecapacitynative.view.GarvaRelActivity
import com.brilatix.modules.webview.combined.view.CombinedWebViewActivity
import com.brilatix.modules.weltelin.view.WelteLinActivity
import com.brilatix.orderahead.OrderAheadActivity
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.R
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.LinkProperties
import javax.inject.Inject
import timber.log.Timber
import com.brilatix.orderahead.entities.company.CompanyEntity as OrderAheadCompanyEntity

/**
 * Navigation out of the content view: links, sharing, other content, the modules a content item
 * can be attached to, and the RSVP / claim sheet.
 */
class UniversalArticleViewRouter @Inject constructor(
    val fragment: UniversalArticleViewFragment
) : UniversalArticleViewContract.Router {

    override fun finish() {
        fragment.activity?.finish()
    }

    override fun openDeepLink(url: String) {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Branch builds the short link asynchronously, then the share chooser opens with the link as
     * plain text; on an error nothing is shared and the message is logged. (ReadyCallback's tag 5
     * holds the same steps but stays out of the build.)
     */
    override fun openShare(deeplink: BranchUniversalObject, title: String?, shareText: String?) {
        deeplink.generateShortUrl(fragment.requireContext(), LinkProperties()) { url, error ->
            if (error != null) {
                Timber.e(error.message)
            } else {
                val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, url)
                fragment.requireActivity().startActivity(
                    Intent.createChooser(
                        intent,
                        `$InternalALPlugin`.getStringNoDefaultValue(fragment.requireContext(), R.string.share_link_subject)
                    )
                )
            }
        }
    }

    override fun openContent(type: String, uuid: String?) {
        ArticleViewActivity.navigate(fragment.activity, CategoryInfoEntity(uuid, type))
    }

    /**
     * The main screen switches to the secondary-content tab when it receives this broadcast.
     */
    override fun openSecondaryContent() {
        fragment.activity?.let {
            LocalBroadcastManager.getInstance(it).sendBroadcast(Intent("open_secondary_content"))
            it.finish()
        }
    }

    override fun openGarvaRel(entity: TraitEntity?) {
        GarvaRelActivity.navigate(fragment.activity, entity?.text)
    }

    override fun openWelteLin() {
        WelteLinActivity.navigate(fragment.activity)
    }

    override fun openCompany(company: CompanyEntity, enableUiEnhancements: Boolean) {
        fragment.navigateToFragment(
            CompanyDetailsFragment.newInstance(company, enableUiEnhancements, null),
            addToBackStack = true
        )
    }

    override fun openOrderAheadCompany(entity: OrderAheadCompanyEntity) {
        OrderAheadActivity.navigate(fragment.activity, entity.name)
    }

    override fun openAmenityDetails(entity: AmenityEntity) {
        AmenityDetailsActivity.navigate(fragment.activity, entity)
    }

    /**
     * The sheet reports back to the content view, which implements its listener.
     */
    override fun openRsvp(entity: UniversalContentEntity, primaryColor: Int) {
        ContentRsvpBottomSheet.newInstance(entity, primaryColor)
            .show(fragment.childFragmentManager, ContentRsvpBottomSheet::class.java.simpleName)
    }

    override fun openAction(url: String, title: String?) {
        CombinedWebViewActivity.navigate(
            fragment.activity, bundleOf(
                "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD" to url,
                "com.brilatix.modules.webview.combined.CombinedWebViewFragment.ARGUMENT_TOOLBAR_TITLE" to title,
                "BaseWebViewFragment.ARGUMENT_NEED_DEFAULT_SCRIPT" to !url.contains("revel"),
                "BaseWebViewFragment.ARGUMENT_IS_NAVIGATION_ENABLED" to false,
                "BaseWebViewFragment.ARGUMENT_IS_MICROFRONTEND" to false
            )
        )
    }

    override fun openMicroFrontendModule(url: String?, title: String?) {
        CombinedWebViewActivity.navigate(
            fragment.activity, bundleOf(
                "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD" to url,
                "com.brilatix.modules.webview.combined.CombinedWebViewFragment.ARGUMENT_TOOLBAR_TITLE" to title,
                "BaseWebViewFragment.ARGUMENT_NEED_DEFAULT_SCRIPT" to false,
                "BaseWebViewFragment.ARGUMENT_IS_NAVIGATION_ENABLED" to true,
                "BaseWebViewFragment.ARGUMENT_IS_MICROFRONTEND" to true
            )
        )
    }

    override fun openNativeLink(intent: Intent) {
        fragment.startActivity(intent)
    }

    override fun openVirtualLink(intent: Intent) {
        fragment.startActivity(intent)
    }

    override fun showNoConnectionDialog(
        dialogType: NoConnectionDialogFragment.DialogType,
        fragmentManager: FragmentManager,
        onDismissListener: DialogInterface.OnDismissListener?,
        repeatCallback: () -> Unit
    ) {
        val noConnectionDialogFragment = NoConnectionDialogFragment.findInFragmentManager(fragmentManager)
        if (noConnectionDialogFragment == null) {
            NoConnectionDialogFragment.show(dialogType, fragmentManager, onDismissListener, repeatCallback)
        } else {
            noConnectionDialogFragment.hideLoading()
        }
    }

    override fun hideNoConnectionDialog(fragmentManager: FragmentManager) {
        NoConnectionDialogFragment.findInFragmentManager(fragmentManager)?.dismiss()
    }
}
