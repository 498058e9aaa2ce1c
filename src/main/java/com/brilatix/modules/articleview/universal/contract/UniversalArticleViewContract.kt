/*
 * Declares the three roles of the universal article screen as nested interfaces. View shows
 * content and dialogs and launches email, phone and SMS intents. Router opens the destinations an
 * article can lead to. Presenter takes the screen's requests: loading content by uuid, link and
 * action clicks, sharing and tracking. Each role also extends a no-connection base contract, and
 * Presenter extends NavigationCommandHandler as well.
 */
package com.brilatix.modules.articleview.universal.contract

import android.content.Intent
import com.brilatix.core.modules.presenter.BaseNoConnectionPresenter
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseNoConnectionRouter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseNoConnectionView
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.amenities.AmenityEntity
import com.brilatix.entities.company.CompanyEntity
import com.brilatix.entities.homecontent.UniversalContentEntity
import com.brilatix.entities.richtext.SanitizedTagEntity
import com.brilatix.entities.trait.TraitEntity
import com.brilatix.modules.navigation.command.NavigationCommandHandler
import com.brilatix.modules.nopermissions.view.MissingCredentialsDialogFragment
import com.brilatix.orderahead.entities.company.CompanyEntity as OrderAheadCompanyEntity
import io.branch.indexing.BranchUniversalObject

interface UniversalArticleViewContract {

    interface View : BaseView, BaseNoConnectionView {
        fun loadArticle()
        /**
         * The content arrives together with its tags as a separate list, so the view gets both in
         * one call.
         */
        fun setContent(content: UniversalContentEntity, tags: List<SanitizedTagEntity>)
        fun showMissingCredentialsDialog(type: MissingCredentialsDialogFragment.DialogType)
        fun showContentExpiredDialog()
        fun launchIntentForEmail(email: String)
        fun launchIntentForPhone(number: String)
        fun launchIntentForSms(number: String)
    }

    /**
     * openNativeLink and openVirtualLink receive an intent that is already built, while the other
     * methods take urls, ids or entities.
     */
    interface Router : BaseRouter, BaseNoConnectionRouter {
        fun openDeepLink(url: String)
        fun openShare(deeplink: BranchUniversalObject, title: String?, shareText: String?)
        fun openContent(type: String, uuid: String?)
        fun openSecondaryContent()
        /**
         * Defaults declared in an interface bind every implementation, because an override cannot
         * declare its own default. So openGarvaRel() called with no argument always passes null,
         * and openAction(url) always passes a null title.
         */
        fun openGarvaRel(entity: TraitEntity? = null)
        fun openWelteLin()
        fun openCompany(company: CompanyEntity, enableUiEnhancements: Boolean)
        fun openOrderAheadCompany(entity: OrderAheadCompanyEntity)
        fun openAmenityDetails(entity: AmenityEntity)
        fun openRsvp(entity: UniversalContentEntity, primaryColor: Int)
        fun openAction(url: String, title: String? = null)
        fun openMicroFrontendModule(url: String?, title: String?)
        fun openNativeLink(intent: Intent)
        fun openVirtualLink(intent: Intent)
    }

    interface Presenter: BasePresenter, BaseNoConnectionPresenter, NavigationCommandHandler {
        /**
         * Takes two type and uuid pairs: the nullable tracking pair and the article pair, in which
         * only articleType is required.
         */
        fun openContent(trackContentType: String?, trackContentUuid: String?, articleType: String, articleUuid: String?)
        fun loadContent(uuid: String, isFromDeeplink: Boolean)
        fun handleDeepLink(universalContentEntity: UniversalContentEntity)
        fun handleInternalLink(universalContentEntity: UniversalContentEntity)
        fun handleExternalUrl(universalContentEntity: UniversalContentEntity)
        fun handleNativeLink(universalContentEntity: UniversalContentEntity)
        /**
         * Unlike the other handle methods, this one takes a bare link string instead of a content
         * entity.
         */
        fun handleVirtualLink(link:String)
        /**
         * label and title default to null, and overrides inherit these values.
         */
        fun handleActionClick(url: String, label: String? = null, title: String? = null)
        fun loadAmenityDetails(amenityUuid: String)
        fun openRsvpFragment(entity: UniversalContentEntity, primaryColor: Int)
        /**
         * The tracking calls differ in their callbacks: onComplete is required here and in
         * trackShareAction, but it is optional and null by default in trackDescriptionLinkClick.
         */
        fun trackActionButtonClick(universalContentEntity: UniversalContentEntity, onComplete: () -> Unit)
        fun trackDescriptionLinkClick(universalContentEntity: UniversalContentEntity, onComplete: (() -> Unit)? = null)
        fun trackShareAction(contentType: String?, contentUuid: String?, onComplete: () -> Unit)
        /**
         * Returns Unit, so the built link is not handed back to the caller. The router's openShare
         * is the member that takes a BranchUniversalObject.
         */
        fun makeShareDeeplink(
            contentType: String?,
            contentTitle: String?,
            contentDescription: String?,
            contextImageUrl: String?,
            contentUuid: String?,
            shareText: String?
        )
        fun handleContentExpiredConfirmationClick()
        /**
         * Both url and label may be null, matching openMicroFrontendModule, which takes a nullable
         * url and title.
         */
        fun handleMicroFrontEnd(url: String?, label: String?)
    }
}
