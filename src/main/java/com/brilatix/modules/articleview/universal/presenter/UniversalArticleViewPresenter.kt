/*
 * Presenter for the universal article screen. It turns link and call-to-action clicks into router
 * navigation or view intents, and loads article content, amenity details and user info from
 * repositories inside coroutines. Results are handed back through inMain. Most navigation that
 * follows a tap first sends a V1 (and in openContent also a V2) tracking event through
 * sendTrackingAction, which shows loading, hides it again and then runs the follow-up whether or
 * not the send succeeded. The view is attached with bindView and cleared with unbindView; every
 * view call is null-safe, so UI updates made while no view is bound are dropped, while router
 * calls still go through.
 */
package com.brilatix.modules.articleview.universal.presenter

import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.fragment.app.FragmentManager
import articleview.universal.async.ArticleDismissListener
import articleview.universal.async.sendTrackEventCoroutine
import com.brilatix.app.data.homecontent.entities.UniversalContentRequest
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.core.entities.track.v2.TrackEntityPropertiesContentV2
import com.brilatix.core.entities.track.v2.TrackEntityPropertiesV2
import com.brilatix.core.entities.track.v2.TrackEntityV2
import com.brilatix.core.entities.track.v2.TrackEventTypeEntityV2
import com.brilatix.core.entities.track.v2.TrackTypeEntityV2
import com.brilatix.core.modules.connectivity.noconnection.view.NoConnectionDialogFragment
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.FragmentNavigator
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.extensions.isMailTo
import com.brilatix.core.utils.extensions.isNoConnectionError
import com.brilatix.core.utils.extensions.isPdf
import com.brilatix.core.utils.extensions.isSms
import com.brilatix.core.utils.extensions.isTelPhoneNumber
import com.brilatix.core.utils.extensions.noCredentialsForContent
import com.brilatix.entities.company.CompanyEntity
import com.brilatix.entities.homecontent.UniversalContentEntity
import com.brilatix.entities.navigation.NavigationCommandEntity
import com.brilatix.entities.track.TrackEntityV1
import com.brilatix.modules.articleview.universal.contract.UniversalArticleViewContract
import com.brilatix.modules.navigation.command.NavigationCommandHandler
import com.brilatix.services.AmenitiesRepository
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.TrackRepository
import com.brilatix.services.UniversalContentRepository
import com.brilatix.services.UserInfoRepository
import com.brilatix.utils.extensions.isValidHttpUrlForDeeplink
import com.brilatix.utils.tokenprovider.TokenProvider
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.ContentMetadata
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.firstOrNull
import timber.log.Timber

/**
 * The coroutine scope, dispatchers and trackRepository are also passed to CommonPresenter, whose
 * launchCoroutine and inMain helpers this class uses throughout.
 */
class UniversalArticleViewPresenter @Inject constructor(
    internal val router: UniversalArticleViewContract.Router,
    private val navigationCommandHandler: NavigationCommandHandler,
    private val localizationProvider: LocalizedStringsProvider,
    private val tokenProvider: TokenProvider,
    private val universalContentRepository: UniversalContentRepository,
    private val buildingsPublicRepository: BuildingsPublicRepository,
    private val userInfoRepository: UserInfoRepository,
    internal val trackRepository: TrackRepository,
    private val amenitiesRepository: AmenitiesRepository,
    private val sharedPreferences: SharedPreferences,
    @DefaultCoroutineScope private val defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider private val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), UniversalArticleViewContract.Presenter {

    /**
     * Stays null until bindView succeeds and again after unbindView; all reads go through ?. so
     * late coroutine results never touch a detached view.
     */
    internal var view: UniversalArticleViewContract.View? = null


    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // Because of the as? cast, a view that does not implement
        // UniversalArticleViewContract.View leaves this null instead of throwing.
        this.view = view as? UniversalArticleViewContract.View
    }

    override fun handleActionClick(url: String, label: String?, title: String?) {
        // Branch order matters: a URL containing a {token} or {building_uuid} placeholder (matched
        // ignoring case) goes to the micro front end even if it would also pass the tel, sms or
        // mailto checks. A blank URL skips the first branch and ends in router.openAction unless
        // one of the scheme checks accepts it.
        when {
            url.isNotBlank() && (url.contains("{token}", true) || url.contains(
                    BUILDING_UUID_PATH_PART, true)) -> {
                handleMicroFrontEnd(url, label)
            }
            url.isTelPhoneNumber() -> view?.launchIntentForPhone(url)
            url.isSms() -> view?.launchIntentForSms(url)
            url.isMailTo() -> view?.launchIntentForEmail(url.replace("mailto:", ""))
            else -> router.openAction(url, title)
        }
    }

    override fun handleContentExpiredConfirmationClick() {
        router.finish()
    }

    override fun handleDeepLink(universalContentEntity: UniversalContentEntity) {
        // A missing or invalid ctaUrl makes this a no-op; nothing is shown to the user.
        if (universalContentEntity.ctaUrl?.isValidHttpUrlForDeeplink() == true) {
            router.openDeepLink(universalContentEntity.ctaUrl)
        }
    }

    override fun handleExternalUrl(universalContentEntity: UniversalContentEntity) {
        // A null ctaUrl becomes "", which then falls through to router.openAction. The title is
        // forwarded only for PDF links; every other URL gets an empty title.
        handleActionClick(
            universalContentEntity.ctaUrl.orEmpty(),
            universalContentEntity.ctaLabel,
            if (universalContentEntity.ctaUrl.orEmpty().isPdf()) universalContentEntity.title else ""
        )
    }

    override fun handleHideNoConnectionDialog(fragmentManager: FragmentManager) {
        router.hideNoConnectionDialog(fragmentManager)
    }

    override fun handleInternalLink(universalContentEntity: UniversalContentEntity) {
        // The first matching attachment wins, in this order: amenity, content, the three boolean
        // flags, company, service. An entity with none of them set does nothing.
        when {
            !universalContentEntity.attachableAmenityUuid.isNullOrBlank() -> {
                loadAmenityDetails(universalContentEntity.attachableAmenityUuid)
            }
            universalContentEntity.attachableContentUuid.isNullOrBlank().not() -> {
                // An attached content uuid without a type opens nothing.
                universalContentEntity.type?.let {
                    router.openContent(
                        it,
                        universalContentEntity.attachableContentUuid
                    )
                }
            }
            universalContentEntity.attachWelteLin == true -> router.openWelteLin()
            universalContentEntity.attachGarvaRelManager == true -> router.openGarvaRel()
            universalContentEntity.attachSecondaryContent == true -> router.openSecondaryContent()
            universalContentEntity.attachableCompanyUuid.isNullOrBlank().not() -> {
                // The second argument is read from the "merchant-directory-enhancements"
                // preference and defaults to false when the key is absent.
                router.openCompany(CompanyEntity(universalContentEntity.attachableCompanyUuid),
                    sharedPreferences.getBoolean("merchant-directory-enhancements", false))
            }
            universalContentEntity.attachableServiceUuid.isNullOrBlank().not() -> {
                // Nothing is opened for an attached service
            }
        }
    }

    override fun handleMicroFrontEnd(url: String?, label: String?) {
        launchCoroutine {
            try {
                // The default building is fetched on every call, so each opening substitutes the
                // current building uuid.
                val building = buildingsPublicRepository.getDefaultBuilding()
                inMain { router.openMicroFrontendModule(url?.replace("{token}", tokenProvider.token)
                    ?.replace(BUILDING_UUID_PATH_PART, building.uuid.orEmpty()), label) }
            } catch (error: Throwable) {
                // On failure the router is never called, so the tap has no visible effect beyond
                // the log.
                Timber.e(error, "Unable to handle micro front end")
            }
        }
    }

    override fun handleNativeLink(universalContentEntity: UniversalContentEntity) {
        universalContentEntity.ctaUrl?.let { link ->
            if (link.isNotEmpty()) {
                // Only a non-null, non-empty ctaUrl builds an ACTION_VIEW intent.
                router.openNativeLink(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            }
        }
    }

    override fun handleNavigationCommand(command: NavigationCommandEntity, fragmentNavigator: FragmentNavigator) {
        navigationCommandHandler.handleNavigationCommand(command, fragmentNavigator)
    }

    override fun handleShowNoConnectionDialog(
        dialogType: NoConnectionDialogFragment.DialogType,
        fragmentManager: FragmentManager,
        onDismissListener: DialogInterface.OnDismissListener?,
        repeatCallback: () -> Unit)
    {
        // The dismiss listener handed to the router is an ArticleDismissListener built on this
        // presenter; repeatCallback is forwarded unchanged.
        router.showNoConnectionDialog(
            dialogType,
            fragmentManager,
            ArticleDismissListener(this),
            repeatCallback)
    }

    override fun handleVirtualLink(link: String) {
        // Uri.parse does not validate the string; any link is wrapped as an ACTION_VIEW intent.
        router.openVirtualLink(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }

    override fun loadAmenityDetails(amenityUuid: String) {
        // Loading is hidden here only on failure. Each loaded amenity is handed to
        // OpenAmenityDetailsAction.
        view?.showLoading()
        launchCoroutine {
            try {
                // collect keeps running for every emission of the amenity flow, so a repeated
                // emission invokes the action again. The catch covers both the lookup and the
                // collection.
                amenitiesRepository.getAmenityByUuid(amenityUuid).collect { amenity ->
                    inMain { OpenAmenityDetailsAction(this@UniversalArticleViewPresenter, amenity)() }
                }
            } catch (error: Throwable) {
                Timber.e(error, "Unable to load the amenity with uuid $amenityUuid")
                inMain { view?.hideLoading() }
            }
        }
    }

    override fun loadContent(uuid: String, isFromDeeplink: Boolean) {
        launchCoroutine {
            try {
                // With no building uuid the coroutine returns silently, and no loading or error
                // state is touched.
                val buildingUuid = buildingsPublicRepository.getDefaultBuilding().uuid ?: return@launchCoroutine
                val contentRequest = UniversalContentRequest(buildingUuid, uuid)
                // Skip loading emissions until content or an error arrives
                universalContentRepository.loadContent(contentRequest).dropWhile {
                    (it.data == null || it.status == Status.LOADING) && it.error == null
                }.combine(universalContentRepository.getSanitizedTagsForBuilding(buildingUuid))
                { content, tags -> Pair(content, tags)
                }.collect {
                    // Errors are checked before data. Opened from a deeplink, a connection or
                    // credentials error only hides loading. Otherwise a connection error shows the
                    // retry dialog and a credentials error shows the credentials dialog. An
                    // emission with no error and null data does nothing.
                    when {
                        isFromDeeplink && (it.first.error.isNoConnectionError() || it.first.error.noCredentialsForContent()) -> {
                            Timber.e(it.first.error, "Unable to retrieve content")
                            inMain { view?.hideLoading() }
                        }
                        it.first.error.isNoConnectionError() -> {
                            Timber.e(it.first.error, "Unable to retrieve content")
                            inMain { ShowNoConnectionDialogAction(this@UniversalArticleViewPresenter, uuid, isFromDeeplink)() }
                        }
                        it.first.error.noCredentialsForContent() -> {
                            inMain { ShowMissingCredentialsDialogAction(this@UniversalArticleViewPresenter)() }
                        }
                        else -> {
                            // Because the two flows are combined, every later emission of either
                            // flow re-runs this branch. For example, a tag update after the
                            // content has loaded invokes TrackContentViewAction again with the
                            // same content.
                            val followedTags = it.second
                            val content = it.first.data
                            if (content != null) {
                                inMain {
                                    TrackContentViewAction(
                                        isFromDeeplink,
                                        content,
                                        this@UniversalArticleViewPresenter,
                                        uuid,
                                        followedTags
                                    )()
                                }
                            }
                        }
                    }
                }
            } catch (throwable: Throwable) {
                // Only connection failures thrown by the flow lead to UI. Their dialog retries by
                // calling loadContent again with the same arguments, and any other exception is
                // only logged.
                Timber.e(throwable, "Unable to load universal content")
                if (throwable.isNoConnectionError()) {
                    inMain {
                        view?.showNoConnectionDialog(
                            NoConnectionDialogFragment.DialogType.NO_CONNECTION_RETRY
                        ) { loadContent(uuid, isFromDeeplink) }
                    }
                }
            }
        }
    }

    override fun loadLocalization(keys: List<String>?) {
        keys?.let {
            // A null key list skips the lookup; the callback writes to whatever view is bound when
            // it fires.
            localizationProvider.getValues(it) { value -> view?.setLocalization(value) }
        }
    }

    override fun makeShareDeeplink(
        contentType: String?,
        title: String?,
        contentDescription: String?,
        imageUrl: String?,
        contentUuid: String?,
        shareMessage: String?)
    {
        launchCoroutine {
            try {
                val userInfoFlow = userInfoRepository.loadUserInfo()
                // Waits for the first emission that has data and is not LOADING. If the flow
                // completes without one, firstOrNull yields null and no share is started.
                userInfoFlow.firstOrNull {
                    it.data != null && it.status != Status.LOADING
                }?.let { resource ->
                    inMain {
                        // The share object is built only after the share tracking call completes.
                        // Since sendTrackingAction calls back on failure too, sharing is never
                        // blocked by tracking.
                        trackShareAction(contentType, contentUuid) {
                            // The canonical identifier is the prefix plus the content type, e.g.
                            // "event" gives "Shared_event". The referee uuid comes from the loaded
                            // user info.
                            val buo = BranchUniversalObject()
                                .setCanonicalIdentifier(BRANCH_TYPE_SHARED.plus(contentType))
                                .setContentDescription(contentDescription)
                                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                                .setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                                .setContentMetadata(
                                    ContentMetadata()
                                        .addCustomMetadata("content_type", contentType)
                                        .addCustomMetadata("content_uuid", contentUuid)
                                        .addCustomMetadata("referee_uuid", resource.data?.uuid)
                                        .addCustomMetadata("feature", "sharing")
                                        .addCustomMetadata("campaign", BRANCH_CAMPAIGN_VALUE)
                                )

                            title?.let { buo.setTitle(it) }
                            imageUrl?.let { buo.setContentImageUrl(imageUrl.plus("?h=400&w=400")) }
                            router.openShare(buo, title, shareMessage)
                        }
                    }
                }
            } catch (error: Throwable) {
                Timber.e(error, "Unable to load user info")
            }
        }
    }

    override fun onViewCreated() {
        // With no view bound the key list is null and nothing is requested.
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun openContent(
        trackContentType: String?,
        contentUuid: String?,
        articleType: String,
        articleUuid: String?)
    {
        // Two events are sent in sequence: the V1 click event first, then, in its completion, the
        // V2 event. OpenContentAction runs only after both have completed.
        sendTrackingAction(
            TrackEntityV1(
                TrackEventType.CONTENT_CLICKED,
                mapOf(
                    "content_type" to trackContentType,
                    "content_uuid" to contentUuid
                )
            )
        ) {
            val trackEntity = TrackEntityV2(
                TrackTypeEntityV2.TYPE_ACTION,
                TrackEventTypeEntityV2.CONTENT_CLICK,
                TrackEntityPropertiesV2(
                    content = TrackEntityPropertiesContentV2(contentUuid)
                )
            )
            // Loading is shown again because the V1 completion has just hidden it.
            view?.showLoading()
            launchCoroutine {
                sendTrackEventCoroutine(this@UniversalArticleViewPresenter, trackEntity,
                    OpenContentAction(this@UniversalArticleViewPresenter, articleType, articleUuid)::invoke
                )
            }
        }
    }

    override fun openRsvpFragment(entity: UniversalContentEntity, primaryColor: Int) {
        router.openRsvp(entity, primaryColor)
    }

    /**
     * Sends a V2 event; loading is hidden and onComplete runs on the main thread whether or not
     * the event was sent.
     */
    fun sendTrackingActionV2(trackEvent: TrackEntityV2, onComplete: () -> Unit) {
        view?.showLoading()
        launchCoroutine {
            sendTrackEventCoroutine(this@UniversalArticleViewPresenter, trackEvent, onComplete)
        }
    }

    /**
     * Loading is hidden and onComplete is run inside inMain on both the success and the failure
     * path. Callers can therefore rely on their follow-up running exactly once per call, whatever
     * the send outcome.
     */
    fun sendTrackingAction(trackEvent: TrackEntityV1, onComplete: () -> Unit) {
        view?.showLoading()
        launchCoroutine {
            try {
                trackRepository.sendHelixEventV1(trackEvent)
                inMain {
                    view?.hideLoading()
                    onComplete()
                }
            } catch (error: Throwable) {
                inMain {
                    view?.hideLoading()
                    onComplete()
                }
            }
        }
    }

    override fun trackActionButtonClick(universalContentEntity: UniversalContentEntity, onComplete: () -> Unit)
    {
        // Carries the entity's type and uuid; the caller's follow-up runs after the event has been
        // handled, even if it failed.
        sendTrackingAction(
            TrackEntityV1(
                TrackEventType.CONTENT_POST_CTA_CLICKED,
                mapOf(
                    "content_type" to universalContentEntity.type,
                    "content_uuid" to universalContentEntity.uuid
                )
            )
        ) {
            onComplete()
        }
    }


    override fun trackDescriptionLinkClick(universalContentEntity: UniversalContentEntity, onComplete: (() -> Unit)?)
    {
        // Same flow as the action-button event, except that a null onComplete just ends after
        // loading is hidden.
        sendTrackingAction(
            TrackEntityV1(
                TrackEventType.LINK_IN_POST_CLICKED,
                mapOf(
                    "content_type" to universalContentEntity.type,
                    "content_uuid" to universalContentEntity.uuid
                )
            )
        ) {
            onComplete?.invoke()
        }
    }

    override fun trackShareAction(contentType: String?, contentUuid: String?, onComplete: () -> Unit)
    {
        // makeShareDeeplink builds and opens the share sheet from this completion.
        sendTrackingAction(
            TrackEntityV1(
                TrackEventType.SHARE_LINK_BUTTON_CLICKED,
                mapOf(
                    "content_type" to contentType,
                    "content_uuid" to contentUuid
                )
            )
        ) {
            onComplete()
        }
    }

    override fun unbindView() {
        // Coroutines already running are not cancelled here; their view updates become no-ops.
        view = null
    }

    companion object {
        /**
         * The placeholder that handleActionClick detects and handleMicroFrontEnd replaces with the
         * default building's uuid.
         */
        const val BUILDING_UUID_PATH_PART = "{building_uuid}"
        /**
         * Prefixed to the content type to form the canonical identifier of shared content.
         */
        const val BRANCH_TYPE_SHARED = "Shared_"
        /**
         * Sent as the "campaign" custom metadata of every shared link.
         */
        const val BRANCH_CAMPAIGN_VALUE = "content sharing"
    }
}
