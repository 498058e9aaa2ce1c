/*
 * Presenter for the amenity details screen. It routes tapped URLs by scheme, either to view
 * intents or to the router. It records a tracking event before it shows an amenity or opens the
 * share sheet. sendTrackingAction shows loading and launches a coroutine through CommonPresenter,
 * then hides loading and runs the follow-up on the main thread. The view is held as a nullable
 * reference, so bindView must come before onViewCreated for localization to load, and after
 * unbindView every view call does nothing.
 */
package com.brilatix.modules.amenitydetails.presenter

import android.content.Context
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.R
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.extensions.isMailTo
import com.brilatix.core.utils.extensions.isSms
import com.brilatix.core.utils.extensions.isTelPhoneNumber
import com.brilatix.entities.amenities.AmenityEntity
import com.brilatix.entities.track.TrackEntityV1
import com.brilatix.modules.amenitydetails.contract.AmenityDetailsContract
import com.brilatix.modules.main.entities.DeepLinkScreen
import com.brilatix.services.TrackRepository
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.ContentMetadata
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

class AmenityDetailsPresenter @Inject constructor(
    private val context: Context,
    private val router: AmenityDetailsContract.Router,
    private val trackRepository: TrackRepository,
    private val localizationProvider: LocalizedStringsProvider,
    @DefaultCoroutineScope private val defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider private val defaultDispatchersProvider: DispatchersProvider
) : AmenityDetailsContract.Presenter, CommonPresenter(
    coroutinesScope = defaultCoroutinesScope,
    dispatchersProvider = defaultDispatchersProvider,
    trackRepository = trackRepository
) {

    private var view: AmenityDetailsContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // The safe cast stores null if the view does not implement the contract's View, so every
        // later view call silently does nothing.
        this.view = view as? AmenityDetailsContract.View
    }

    override fun handleActionClick(url: String) {
        // The checks run in order: phone, then SMS, then mailto. Any URL matching none of them
        // goes to the router.
        when {
            url.isTelPhoneNumber() -> view?.launchIntentForPhone(url)
            url.isSms() -> view?.launchIntentForSms(url)
            url.isMailTo() -> view?.launchIntentForEmail(url.replace("mailto:", ""))
            else -> router.openAction(url)
        }
    }

    override fun handleAmenityEntity(amenity: AmenityEntity) {
        // The amenity is shown only after tracking finishes, but it is shown even if sending
        // fails.
        sendTrackingAction(
            TrackEntityV1(
                eventType = TrackEventType.AMENITY_POST_CLICKED,
                properties = mapOf(
                    "amenity_post_uuid" to amenity.uuid
                )
            )
        ) {
            view?.setAmenity(amenity = amenity)
        }
    }

    override fun loadLocalization(keys: List<String>?) {
        // Null keys skip the request. The callback reads the view when values arrive, so results
        // are dropped if the view was unbound by then.
        keys?.let {
            localizationProvider.getValues(keys = keys) { values -> view?.setLocalization(values) }
        }
    }

    override fun makeShareDeeplink(
        contentTitle: String?,
        contentDescription: String?,
        contextImageUrl: String?,
        contentUuid: String?,
        shareText: String?
    ) {
        // The share sheet opens only after the click event has been tracked, even if that fails.
        sendTrackingAction(
            TrackEntityV1(
                eventType = TrackEventType.SHARE_LINK_BUTTON_CLICKED,
                properties = mapOf(
                    "content_uuid" to contentUuid
                )
            )
        ) {
            val deeplink = BranchUniversalObject()
                .setCanonicalIdentifier(
                    `$InternalALPlugin`.getStringNoDefaultValue(
                        context,
                        R.string.branch_universal_object_identifier,
                        contentUuid
                    )
                )
                .setContentDescription(contentDescription)
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                .setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                .setContentMetadata(
                    ContentMetadata()
                        .addCustomMetadata(
                            "screen",
                            DeepLinkScreen.Amenities.screenName
                        )
                        .addCustomMetadata("referee_uuid", contentUuid)
                        .addCustomMetadata("amenity_uuid", contentUuid)
                        .addCustomMetadata("feature", "sharing")
                        .addCustomMetadata(
                            "campaign",
                            "content sharing"
                        )
                )
                .apply {
                    // Title and image are set only when present, so a null leaves the builder's
                    // values untouched.
                    contentTitle?.let { setTitle(it) }
                    contextImageUrl?.let { setContentImageUrl("$it?h=400&w=400") }
                }
            // The router gets the raw contentTitle, which may be null, not the title from the
            // built object.
            router.openShare(
                deeplink = deeplink,
                title = contentTitle,
                shareText = shareText
            )
        }
    }

    override fun onViewCreated() {
        // This depends on bindView having run, or the keys are null and no localization is
        // requested.
        loadLocalization(view?.getLocalizationKeys())
        onScreenLoaded(TrackScreensV2.AMENITY)
    }

    override fun onViewDestroyed() {
        // unused
    }

    override fun sendTrackingAction(
        trackEntity: TrackEntityV1,
        onComplete: () -> Unit
    ) {
        // Loading is shown before the coroutine starts, and trackingActionCoroutine hides it on
        // every path.
        view?.showLoading()
        launchCoroutine { trackingActionCoroutine(trackEntity, onComplete) }
    }

    override fun unbindView() {
        // Pending tracking callbacks still run after this, but their view calls become no-ops.
        view = null
    }

    // Sends the event, then always hides loading and completes on the main thread, even if sending failed
    private suspend fun CoroutineScope.trackingActionCoroutine(
        trackEntity: TrackEntityV1,
        onComplete: () -> Unit
    ) {
        try {
            // The catch below runs the same main-thread steps, so any error thrown here only skips
            // the event.
            trackRepository.sendHelixEventV1(trackEntity)
            inMain {
                view?.hideLoading()
                onComplete()
            }
        } catch (e: Throwable) {
            inMain {
                view?.hideLoading()
                onComplete()
            }
        }
    }
}
