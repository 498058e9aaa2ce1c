/*
 * Loads the default building's utility buttons for display and sends each tapped button to a
 * destination. onViewCreated gets the default building and collects its utility buttons. It sorts
 * them by order and applies two removal filters, then passes the list to SetListLambda on the main
 * thread. A tap enters handleItemClick, which sends a click tracking event and then calls
 * handleItem. handleItem dispatches on the item's type, with link types going through openUrl and
 * openWebOrDeepLink, to either the router or intent launches on the view. The view is held from
 * bindView to unbindView, and unbindView also removes the app instance uuid that a tap stores in
 * shared preferences.
 */
package com.brilatix.modules.viewall.presenter

import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import androidx.fragment.app.FragmentManager
import app.viewall.coroutines.LoadUserInfoAction
import app.viewall.coroutines.OpenConciergeCoroutine
import com.brilatix.R
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.ZendeskCredentialsProvider
import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.connectivity.noconnection.view.NoConnectionDialogFragment
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseNoConnectionView
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.extensions.isMailTo
import com.brilatix.core.utils.extensions.isNoConnectionError
import com.brilatix.core.utils.extensions.isSms
import com.brilatix.core.utils.extensions.isTelPhoneNumber
import com.brilatix.entities.track.TrackEntityV1
import com.brilatix.entities.trait.TraitEntity
import com.brilatix.livesafe.utils.LivesafeImplementationChecker
import com.brilatix.modules.home.ModuleRoutes
import com.brilatix.modules.viewall.contract.ViewAllModulesContract
import com.brilatix.modules.viewall.router.ViewAllModulesRouter
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.MACRepository
import com.brilatix.services.TrackRepository
import com.brilatix.services.UserInfoRepository
import com.brilatix.services.UtilityButtonsRepository
import com.brilatix.utils.tokenprovider.TokenProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Needs bindView before any visible effect, since every view call goes through the nullable view
 * field and is skipped while it is null.
 */
class ViewAllModulesPresenter @Inject constructor(
        internal val context: Context,
        internal val router: ViewAllModulesRouter,
        internal val buildingsPublicRepository: BuildingsPublicRepository,
        private val utilityButtonsRepository: UtilityButtonsRepository,
        private val tokenProvider: TokenProvider,
        internal val sharedPreferences: SharedPreferences,
        private val localizationProvider: LocalizedStringsProvider,
        private val trackRepository: TrackRepository,
        internal val zendeskCredentialsProvider: ZendeskCredentialsProvider,
        internal val userInfoRepository: UserInfoRepository,
        internal val macRepository: MACRepository,
        @DefaultCoroutineScope private val defaultCoroutinesScope: CoroutineScope,
        @DefaultDispatchersProvider private val defaultDispatchersProvider: DispatchersProvider) :
        CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository),
        ViewAllModulesContract.Presenter {

    /**
     * Null before bindView, after unbindView, and when the bound view does not implement
     * ViewAllModulesContract.View.
     */
    internal var view: ViewAllModulesContract.View? = null

    /**
     * Tracking comes first and navigation second, so a failed tracking call never blocks the
     * destination unless the retry dialog is shown instead.
     */
    override fun handleItemClick(item: TraitEntity, sharedElements: Map<android.view.View, String>, isConnectionRequired: Boolean) {
        view?.showLoading()

        launchCoroutine {
            try {
                trackRepository.sendHelixEventV1(
                        TrackEntityV1(
                                TrackEventType.UTILITY_BUTTON_CLICKED,
                                mapOf("utility_button_uuid" to item.uuid)
                        )
                )

                inMain {
                    view?.hideLoading()
                    handleItem(item, sharedElements)
                }
            } catch (throwable: Throwable) {
                inMain {
                    view?.hideLoading()
                    // Copied into a local so the is-check can smart cast it, which the mutable
                    // view property cannot be.
                    val currentView = view
                    // The retry dialog appears only when all three conditions hold. Its callback
                    // reruns the whole click, including the tracking event and the loading
                    // indicator.
                    if (isConnectionRequired && throwable.isNoConnectionError() && currentView is BaseNoConnectionView) {
                        currentView.showNoConnectionDialog(NoConnectionDialogFragment.DialogType.NO_CONNECTION_RETRY, null) {
                            handleItemClick(item, sharedElements, isConnectionRequired)
                        }
                    } else {
                        (currentView as? BaseNoConnectionView)?.hideNoConnectionDialog()
                        Timber.e(throwable)
                        handleItem(item, sharedElements)
                    }
                }
            }
        }
    }

    /**
     * Stores a non-blank appInstanceUuid before routing. A null or blank one leaves the previously
     * stored value in place. Type names are matched ignoring case, and an unknown type does
     * nothing.
     */
    private fun handleItem(entity: TraitEntity, sharedElements: Map<android.view.View, String>) {
        entity.appInstanceUuid
                ?.takeIf { it.isNotBlank() }
                ?.let { appInstanceUuid ->
                    sharedPreferences.edit().putString(APP_INSTANCE_UUID, appInstanceUuid).apply()
                }

        when {
            entity.type.equals(TEXT_TYPE_WEBVIEW, true) -> when {
                // Special schemes go through openUrl, so a WEBVIEW item with a tel: or mailto: url
                // launches the matching intent instead of a web page.
                isNonStandardUrlScheme(entity.url) -> openUrl(entity, sharedElements)
                else -> openWebOrDeepLink(entity, sharedElements)
            }
            entity.type.equals(TEXT_TYPE_NATIVE, true) -> {
                // Branches are checked top to bottom and the first match wins. Concierge is
                // matched on name, utilityName or route, while every other case checks route only.
                when {
                    (entity.name == ModuleRoutes.CONCIERGE.routeName
                            || entity.utilityName == ModuleRoutes.CONCIERGE.routeName
                            || entity.route == ModuleRoutes.CONCIERGE.routeName) -> launchCoroutine {
                        OpenConciergeCoroutine(this@ViewAllModulesPresenter).invoke(this)
                    }

                    entity.route == ModuleRoutes.AMENITIES.routeName -> router.openAmenitiesModule(entity, entity.text)

                    // The company names become the label, for example ["A", "B"] gives "A, B". A
                    // null list passes null.
                    entity.route == ModuleRoutes.COMPANIES.routeName -> router.openCompaniesModule(
                            entity,
                            entity.companyNames?.joinToString(separator = ", ")
                    )

                    entity.route == ModuleRoutes.MERCHANTS.routeName -> router.openCompaniesModule(
                            entity,
                            "VENDOR"
                    )

                    entity.route == ModuleRoutes.MOBILE_ACCESS.routeName -> {
                        launchCoroutine {
                            LoadUserInfoAction(this@ViewAllModulesPresenter, entity).invoke(this)
                        }
                    }


                    entity.route == ModuleRoutes.ATTENDANCE_REQUEST.routeName -> router.openAttendanceRequestModule(entity)

                    entity.route == ModuleRoutes.LIVESAFE.routeName -> router.openLivesafeModule(entity)

                    entity.route == ModuleRoutes.COMMUNITY_FORUM.routeName -> router.openWelteLin()

                    entity.route == ModuleRoutes.ORDER_AHEAD.routeName -> router.openOrderAheadModule(entity.text, entity.availableTabs)

                    entity.route == ModuleRoutes.SHUTTLE.routeName -> router.openShuttleModule()

                    else -> router.openNativeItem(item = entity, sharedElements = sharedElements)
                }
            }
            // The check ignores case, so text "Visitor Registration Desk" makes isPreRegistration
            // true and the router receives false.
            entity.type.equals(TEXT_TYPE_MICROFRONTEND, true) -> {
                val isPreRegistration =
                        entity.text?.contains(
                                PRE_REGISTRATION_TEXT,
                                true
                        ) == true || entity.utilityName?.contains(PRE_REGISTRATION_TEXT, true) == true

                router.openMicroFrontendItem(entity, !isPreRegistration)
            }
            entity.type.equals(TEXT_TYPE_DEEPLINK, true) -> router.openDeepLink(entity)
            entity.type.equals(TEXT_TYPE_NATIVELINK, true) -> openUrl(entity, sharedElements)
        }
    }

    /**
     * Checks run in order: tel, sms, mailto, then the general scheme list. A url not caught by any
     * of them falls through to web or deep link handling.
     */
    private fun openUrl(entity: TraitEntity, sharedElements: Map<android.view.View, String>) {
        when {
            entity.url.isTelPhoneNumber() -> view?.launchIntentForPhone(entity.url
                    .orEmpty())
            entity.url.isSms() -> view?.launchIntentForSms(entity.url
                    .orEmpty())
            entity.url.isMailTo() -> view?.launchIntentForEmail(entity.url
                    .orEmpty()
                    .replace(MAIL_TO_SCHEME, ""))
            // Empty or null urls are dropped here without notifying the view.
            isNonStandardUrlScheme(entity.url) -> {
                entity.url
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { view?.handleNonStandardUrl(it) }
            }
            else -> openWebOrDeepLink(entity, sharedElements)
        }
    }

    /**
     * A token placeholder takes priority over the app-link domain check, so a tokenised link on
     * one of those domains still opens as a web module.
     */
    private fun openWebOrDeepLink(entity: TraitEntity, sharedElements: Map<android.view.View, String>) {
        val entityUrl = entity.url
        when {
            entityUrl?.contains(TOKEN_PLACEHOLDER, true) == true -> {
                // Replace token placeholder if URL contains it.
                val webUrl = entityUrl.replace(TOKEN_PLACEHOLDER, tokenProvider.token)
                // The third router flag is true only when the preference is set, default false,
                // and the token-filled url begins with one of the two SAML response prefixes.
                val openInFirefox = sharedPreferences.getBoolean(ENABLE_FIREFOX_FOR_SAML_SSO_KEY, false)
                        && (webUrl.startsWith(SAML_SSO_URL_MAIN) || webUrl.startsWith(SAML_SSO_URL_SECONDARY))

                router.openWebModuleWithToken(
                        webUrl,
                        entity.text,
                        openInFirefox
                )
            }

            (entityUrl?.contains(BRANCH_IO_DOMAIN, true) == true || entityUrl?.contains(BRANCH_IO_DOMAIN_PARTNER, true) == true) ->
                router.openDeepLink(entity)

            else -> router.openWebItem(entity, sharedElements = sharedElements)
        }
    }

    fun isNonStandardUrlScheme(url: String?): Boolean {
        return nonStandardSchemes.any { url?.startsWith(it) == true }
    }

    /**
     * Casts softly, so binding an unrelated BaseView clears the field rather than throwing.
     */
    override fun <ViewType : BaseView> bindView(view: ViewType) {
        this.view = view as? ViewAllModulesContract.View
    }

    /**
     * Forwards to the router, which owns dialog display for this screen.
     */
    override fun handleShowNoConnectionDialog(
            dialogType: NoConnectionDialogFragment.DialogType,
            fragmentManager: FragmentManager,
            onDismissListener: DialogInterface.OnDismissListener?,
            repeatCallback: () -> Unit
    ) {
        router.showNoConnectionDialog(dialogType, fragmentManager, onDismissListener, repeatCallback)
    }

    override fun handleHideNoConnectionDialog(fragmentManager: FragmentManager) {
        router.hideNoConnectionDialog(fragmentManager)
    }

    /**
     * Localization is requested before the load starts. The loading indicator is hidden on each
     * early exit and failure path below, and on success the list goes to SetListLambda.
     */
    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
        view?.showLoading()

        launchCoroutine {
            try {
                val defaultBuilding = buildingsPublicRepository.getDefaultBuilding()
                // A building without a uuid ends the load after hiding the loading indicator.
                val buildingUuid = defaultBuilding.uuid ?: run {
                    inMain { view?.hideLoading() }
                    return@launchCoroutine
                }

                // True when the building uuid appears in the string-array resource. It is computed
                // once and applied to every emitted list.
                val isPartnerBuilding = context.resources.getStringArray(R.array.gecina_buildings_uuids)
                        .contains(buildingUuid)

                try {
                    // Each emission is handled separately. Emissions with null data are skipped,
                    // and the rest are sorted by order and copied to a mutable list so removeIf
                    // can run.
                    utilityButtonsRepository.loadUtilityButtons(buildingUuid)
                            .collect { result ->
                                result.data
                                        ?.sortedBy { it.order }
                                        ?.toMutableList()?.apply {
                                            // remove NATIVE MOBILE ACCESS option if MAC is disabled
                                            if (sharedPreferences.getInt(MAC_IMPLEMENTATION_ENABLED, 0) == 0) {
                                                this.removeIf { entity -> NativeMobileAccessFilter(entity) }
                                            }
                                            // remove NATIVE LIVESAFE option if LIVESAFE is not operational
                                            if (LivesafeImplementationChecker().isOperationalImplementation().not()) {
                                                removeIf { entity -> entity.isLivesafe() }
                                            }
                                        }
                                        ?.let { list ->
                                                inMain { SetListLambda(this@ViewAllModulesPresenter, list, isPartnerBuilding)() }
                                        }
                            }
                } catch (exception: Throwable) {
                    // This inner catch handles collection failures. The outer catch below sees
                    // only failures in getting the building or reading the resource array.
                    Timber.e(exception, "Unable to load utility buttons")
                    inMain {
                        view?.hideLoading()
                    }
                }
            } catch (exception: Throwable) {
                // Logged as a warning, while button failures are logged as errors.
                Timber.w(exception, "Unable to load default building")

                inMain {
                    view?.hideLoading()
                }
            }
        }

        // Called in onViewCreated itself, outside the coroutine, so it does not depend on the load
        // succeeding.
        onScreenLoaded(TrackScreensV2.UTILITY_LIST)
    }

    override fun onViewDestroyed() = Unit

    /**
     * The stored app instance uuid lasts only while a view is bound.
     */
    override fun unbindView() {
        sharedPreferences.edit().remove(APP_INSTANCE_UUID).apply()
        view = null
    }

    /**
     * Null keys request nothing. The callback reads the current view field, so a result arriving
     * after unbind is dropped.
     */
    override fun loadLocalization(keys: List<String>?) {
        keys?.let {
            localizationProvider.getValues(it) { localization ->
                view?.setLocalization(localization)
            }
        }
    }

    companion object {
        /**
         * Prefix list used by isNonStandardUrlScheme. The two maps entries match only urls that
         * begin with those hosts.
         */
        private val nonStandardSchemes = arrayOf("tel:", "sms:", "mailto:", "smsto:", "intent:", "geo:", "google.com/maps", "market:", "maps.google.com")

        /**
         * Shared preferences key written in handleItem and removed in unbindView.
         */
        private const val APP_INSTANCE_UUID = "HqOAppInstanceUUID"
        private const val ENABLE_FIREFOX_FOR_SAML_SSO_KEY = "enable_firefox_for_saml_sso"
        private const val MAC_IMPLEMENTATION_ENABLED = "macImplementationEnabled"
        /**
         * The following type values are compared with equals ignoring case in handleItem.
         */
        private const val TEXT_TYPE_WEBVIEW = "WEBVIEW"
        private const val TEXT_TYPE_NATIVE = "NATIVE"
        private const val TEXT_TYPE_MICROFRONTEND = "MICROFRONTEND"
        private const val TEXT_TYPE_DEEPLINK = "DEEPLINK"
        private const val TEXT_TYPE_NATIVELINK = "NATIVELINK"
        /**
         * Detected ignoring case in openWebOrDeepLink, then replaced with the current token from
         * tokenProvider.
         */
        private const val TOKEN_PLACEHOLDER = "{token}"
        private const val BRANCH_IO_DOMAIN = "mainapp.app.link"
        private const val BRANCH_IO_DOMAIN_PARTNER = "partnerapp.app.link"
        private const val PRE_REGISTRATION_TEXT = "visitor registration"
        private const val SAML_SSO_URL_MAIN = "https://www.platform.example/api/user-verification/samlResponse?serviceprovider="
        private const val SAML_SSO_URL_SECONDARY = "https://secondary.platform.example/api/user-verification/samlResponse?serviceprovider="
        private const val MAIL_TO_SCHEME = "mailto:"
    }
}
