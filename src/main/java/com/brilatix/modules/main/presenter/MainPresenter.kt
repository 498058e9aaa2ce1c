/*
 * Drives the main screen: it builds the bottom navigation items, loads buildings, theme and user
 * info, routes deep links to screens, and signs the user out when a token refresh fails. Work runs
 * in coroutines started with launchCoroutine, and results reach the view and router through
 * inMain. Several values are shared between calls: the bound view, currentScreenItems,
 * currentBuildingUuid and the buildings cache. bindView must come before onViewCreated, and
 * setCurrentScreenItems before any bottom-navigation lookup, or view calls do nothing and indices
 * come back as -1.
 */
package com.brilatix.modules.main.presenter

import app.deeplink.DeepLinkScreenCoroutine
import app.deeplink.loadBuildings
import app.deeplink.loadUtilityButtons
import app.deeplink.trackDeepLink
import app.deeplink.trackEventWithCallback
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import com.brilatix.R
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.FragmentNavigator
import com.brilatix.core.services.GecinaIconsProvider
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.entities.navigation.NavigationCommandEntity
import com.brilatix.entities.track.TrackEntityV1
import com.brilatix.entities.trait.TraitEntity
import com.brilatix.macmanager.data.MACInterface
import com.brilatix.modules.discover.view.DiscoverFragment
import com.brilatix.modules.home.ModuleRoutes
import com.brilatix.modules.home.view.HomeFragment
import com.brilatix.modules.main.ScreenItem
import com.brilatix.modules.main.ScreenItemPosition
import com.brilatix.modules.main.contract.MainContract
import com.brilatix.modules.main.entities.BranchDeepLink
import com.brilatix.modules.main.entities.DeepLinkScreen
import com.brilatix.modules.maintenance.view.MaintenanceFragment
import com.brilatix.modules.navigation.command.NavigationCommandHandler
import com.brilatix.modules.nopermissions.view.MissingCredentialsDialogFragment
import com.brilatix.modules.profile.v2.view.ProfileV2Fragment
import com.brilatix.modules.spotlight.view.SpotlightFragment
import com.brilatix.modules.updateblocker.view.UpdateBlockerFragment
import com.brilatix.services.AuthRepository
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.CompaniesRepository
import com.brilatix.services.HomeScreenContentRepository
import com.brilatix.services.ThemeRepository
import com.brilatix.services.TrackRepository
import com.brilatix.services.UserInfoRepository
import com.brilatix.services.UtilityButtonsRepository
import com.brilatix.utils.extensions.isLocalLoggingEnabled
import com.brilatix.utils.extensions.getDeepLinkBuildingUuids
import com.brilatix.utils.extensions.parseBranchDeepLink
import com.brilatix.utils.tokenprovider.TokenProvider
import io.branch.referral.BranchError
import java.util.SortedSet
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.dropWhile
import org.json.JSONObject
import timber.log.Timber

/**
 * The coroutine scope and dispatchers are passed to CommonPresenter, which supplies the
 * launchCoroutine and inMain calls that every asynchronous step below uses.
 */
class MainPresenter @Inject constructor(
    val context: Context,
    val router: MainContract.Router,
    private val navigationCommandHandler: NavigationCommandHandler,
    private val sharedPreferences: SharedPreferences,
    val buildingsRepository: BuildingsPublicRepository,
    private val themeRepository: ThemeRepository,
    val userInfoRepository: UserInfoRepository,
    internal val companiesRepository: CompaniesRepository,
    val localizationProvider: LocalizedStringsProvider,
    val trackRepository : TrackRepository,
    val utilityButtonsRepository: UtilityButtonsRepository,
    private val gecinaIconsProvider: GecinaIconsProvider,
    private val authRepository: AuthRepository,
    private val macManager: MACInterface,
    private val tokenProvider: TokenProvider,
    internal val homeScreenContentRepository: HomeScreenContentRepository,
    @DefaultCoroutineScope private val defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider private val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), MainContract.Presenter {

    /**
     * Null until bindView receives a MainContract.View and again after unbindView, so every
     * view?.call in this class does nothing while no view is bound.
     */
    var view: MainContract.View? = null
    /**
     * Built once, on first use, and then changed in place by setupScreenItems, so the spotlight
     * and profile items added there stay in this set for later calls; the order comes from
     * ScreenItem's own comparison. The home item's ui-refresh flag is read from preferences at
     * that first use.
     */
    private val defaultScreenItems: SortedSet<ScreenItem> by lazy {
        sortedSetOf(
            ScreenItem(
                R.id.bottom_nav_home,
                context.getString(R.string.nav_bottom_HOME),
                drawable = null,
                icon = R.drawable.ic_home,
                fragmentName = HomeFragment::class.qualifiedName!!,
                fragmentArguments = bundleOf(
                    "homescreen-ui-refresh" to
                            sharedPreferences.getBoolean("homescreen-ui-refresh", false)
                ),
                position = ScreenItemPosition.HOME
            ),
            ScreenItem(
                R.id.bottom_nav_discover,
                context.getString(R.string.nav_bottom_Discover),
                drawable = null,
                icon = R.drawable.ic_discover,
                fragmentName = DiscoverFragment::class.qualifiedName!!,
                position = ScreenItemPosition.DISCOVER
            )
        )
    }
    /**
     * Holds the items the view actually shows; bottom-navigation and view-all clicks turn a menu
     * id into an index within this set.
     */
    private var currentScreenItems = setOf<ScreenItem>()
    /**
     * Starts as an empty string, not null, so a deep-link building uuid never equals it until
     * loadDefaultBuilding or a successful sdk-module switch sets it.
     */
    internal var currentBuildingUuid: String? = ""
    /**
     * Cache for selectBuildingFromList: while it is empty, that method loads the buildings from
     * the remote source and stores them here.
     */
    internal var buildings: List<BuildingEntity> = emptyList()

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // The safe cast leaves view null when the bound view does not implement MainContract.View.
        this.view = view as? MainContract.View
    }

    override fun loadLocalization(keys: List<String>?) {
        // A null key list skips the lookup, so the view receives no localization.
        keys?.let {
            localizationProvider.getValues(keys) {
                view?.setLocalization(it)
            }
        }
    }

    override fun unbindView() {
        view = null
    }

    override fun onViewCreated() {
        // Runs before the buildings load, and uses the localization keys the view asks for.
        loadLocalization(view?.getLocalizationKeys())
        // The user info is loaded only once the theme callback fires, so it always follows a theme
        // load attempt.
        val loadThemeAction = {
            loadTheme { loadUserInfo() }
        }
        // The buildings go to the view (drawer menu and building list); the theme loads after
        // each load, and after a failure too.
        launchCoroutine {
            loadBuildings(this@MainPresenter, loadThemeAction)
        }

        sharedPreferences.edit().remove("HqOAppInstanceUUID").apply()
        view?.requestNotificationPermission()
    }

    override fun onViewDestroyed() {
    }

    override fun loadScreens(bundle: Bundle?, skipApiCalls: Boolean) {
        // Maintenance mode comes before the update blocker, and both come before the normal items.
        // In both blocking modes the incoming bundle is cleared and a single item is shown.
        val isMaintenanceModeEnabled = sharedPreferences.getBoolean("MAINTENANCE_MODE", false)
        if (isMaintenanceModeEnabled) {
            bundle?.clear()
            setupMaintenance()
        } else if (sharedPreferences.getBoolean("UPDATE-BLOCKER", false)) {
            bundle?.clear()
            setupUpdateBlocker()
        } else {
            // With skipApiCalls, the building is the one parcelled in the bundle. Otherwise the
            // default building from the repository replaces it, and if that call fails the
            // bundle's value is kept.
            var secondaryContent = bundle?.getParcelable<BuildingEntity>("secondaryContent")
            if (skipApiCalls) {
                setupScreenItems(bundle, secondaryContent)
            } else {
                launchCoroutine {
                    runCatching {
                        secondaryContent = buildingsRepository.getDefaultBuilding()
                    }
                    inMain {
                        setupScreenItems(bundle, secondaryContent)
                    }
                }
            }
        }
    }

    override fun handleJwtRefreshFailed(throwable: Throwable?) {
        launchCoroutine {
            // A failed logout is only logged: clearUserData runs in finally either way, and then
            // the authorization screen is opened with true.
            try {
                authRepository.logout()
            } catch (e: Exception) {
                Timber.e(e, "Unable to log out")
            } finally {
                clearUserData()
            }
            inMain {
                router.openAuthorization(true)
            }
        }
    }

    // Local session data is cleared even when the MAC user could not be cleared.
    internal suspend fun clearUserData() {
        try {
            // collect() takes no action on the values; it only waits until the clear-user flow
            // completes.
            macManager.clearUser().collect()
        } finally {
            tokenProvider.clear()
            sharedPreferences.edit().remove("is_user_authorized_via_sso").apply()
        }
    }

    override fun openSplash(
        backgroundBitmap: Bitmap?,
        logoBitmap: Bitmap?,
        selectedManually: Boolean,
        isEmptyBackgroundBitmap: Boolean,
        deepLinkParams: BranchDeepLink?
    ) {
        // Loading is hidden before the splash opens; this also ends the loading shown by
        // handleSelectedBuilding.
        view?.hideLoading()
        router.openSplashScreen(
            backgroundBitmap,
            logoBitmap,
            selectedManually,
            isEmptyBackgroundBitmap,
            deepLinkParams
        )
    }

    override fun setCurrentScreenItems(items: Set<ScreenItem>) {
        this.currentScreenItems = items
    }

    override fun handleBottomNavigationClick(@IdRes menuItemId: Int) {
        // indexOfFirst gives -1 when the id is not among the current items. For example, with
        // items home, discover, spotlight, a spotlight click gives position 2.
        val position = currentScreenItems.indexOfFirst { it.id == menuItemId }
        router.openBottomNavigationItem(position)
    }

    override fun handleViewAllClick(category: CategoryDataEntity) {
        // The category is passed together with the discover tab's index, which is -1 when no
        // discover item is currently shown.
        val discoverScreenPosition = currentScreenItems.indexOfFirst {
            it.id == R.id.bottom_nav_discover
        }
        router.openDiscoverScreen(category, discoverScreenPosition)
    }

    override fun handleNavigationCommand(
        command: NavigationCommandEntity,
        fragmentNavigator: FragmentNavigator
    ) {
        navigationCommandHandler.handleNavigationCommand(command, fragmentNavigator)
    }

    override fun createReferralLink() {
        launchCoroutine {
            runCatching {
                userInfoRepository.loadUserInfo()
                    .dropWhile {resource ->
                        resource.data == null || resource.status == Status.LOADING
                    }
                    .collect { resource ->
                        val userInfoEntity = resource.data ?: return@collect
                        // An emission with no user data or no uuid is skipped without raising an
                        // error.
                        val refereeUuid = userInfoEntity.uuid ?: return@collect
                        inMain {
                            // Called with the current user's uuid as the referee, once for each
                            // emission that gets past the checks above.
                            ReferralLinkLoader(this@MainPresenter, refereeUuid)()
                        }
                    }
            }.onFailure {
                Timber.e(it, "Unable to load user info")
            }
        }
    }

    fun trackReferralLink(onTracked: () -> Unit) {
        val trackEntity = TrackEntityV1(TrackEventType.SHARE_LINK_BUTTON_CLICKED, emptyMap())
        view?.showLoading()
        // Sharing goes ahead even if tracking fails: trackEventWithCallback always calls back.
        launchCoroutine {
            trackEventWithCallback(this@MainPresenter, trackEntity, onTracked)
        }
    }

    override fun handleDeeplinkError(error: BranchError?) {
        // Only a non-null error shows the connection-error dialog; a null error does nothing.
        error?.let {
            view?.showMissingCredentialsDialog(MissingCredentialsDialogFragment.DialogType.CONNECTION_ERROR)
        }
    }

    @Suppress("NestedBlockDepth")
    override fun handleDeepLink(referringParams: JSONObject?, fragmentNavigator: FragmentNavigator) {
        // When the params cannot be parsed into a BranchDeepLink, no tracking or navigation
        // happens.
        referringParams.parseBranchDeepLink()?.let { branchDeepLink ->
            if (branchDeepLink.clickedBranchLink) {
                // Only opened links are tracked. content_type and content_uuid are added only when
                // they are non-blank, so a blank uuid never reaches the event.
                val params = mutableMapOf<String, Any?>(
                    "referee_uuid" to branchDeepLink.refereeUuid,
                    "app_install" to branchDeepLink.isFirstSession
                )
                branchDeepLink.contentType
                    ?.takeIf { type -> type.isNotBlank() }
                    ?.let { type -> params["content_type"] = type }
                branchDeepLink.contentUuid
                    ?.takeIf { uuid -> uuid.isNotBlank() }
                    ?.let { uuid -> params["content_uuid"] = uuid }

                view?.showLoading()
                launchCoroutine {
                    trackDeepLink(this@MainPresenter, params, branchDeepLink)
                }
            }

            // A link with no building uuids acts in the current building. A link with building
            // uuids acts only when matchGuaranteed is set; otherwise it is dropped.
            val buildingUuids = branchDeepLink.getDeepLinkBuildingUuids()
            if (buildingUuids.isEmpty()) {
                handleDeeplinkAction(branchDeepLink, fragmentNavigator)
            } else if (branchDeepLink.matchGuaranteed) {
                if (buildingUuids.isNotEmpty()) {
                    // A building the user does not have shows the missing-building dialog. The
                    // current building runs the action directly. Another building is switched to
                    // first, and the link travels on to the splash screen.
                    selectBuildingFromList(
                        uuids = buildingUuids,
                        onSelected = { buildingUuid ->
                            if (buildingUuid.isNullOrBlank()) {
                                view?.showMissingCredentialsDialog(MissingCredentialsDialogFragment.DialogType.MISSING_BUILDING)
                            } else if (buildingUuid == currentBuildingUuid) {
                                handleDeeplinkAction(branchDeepLink, fragmentNavigator)
                            } else {
                                handleSelectedBuilding(buildingUuid, false, branchDeepLink)
                            }
                        }
                    )
                } else {
                    Timber.d("Unable to get deeplink building UUID")
                }
            }
        }
    }

    override fun handleDeeplinkAction(
        deepLinkParams: BranchDeepLink,
        fragmentNavigator: FragmentNavigator
    ) {
        // The checks run in order: navigation command, content uuid, screen, sdk module, vertical
        // module. The first one present handles the link and returns. A navigation command counts
        // only while enable-direct-link-for-content is on; otherwise the link falls through to the
        // later checks.
        val command = deepLinkParams.navigationCommand
        if (command != null && sharedPreferences.getBoolean("enable-direct-link-for-content", false)) {
            navigationCommandHandler.handleNavigationCommand(command.toDomainEntity(), fragmentNavigator)
            return
        }

        val contentUuid = deepLinkParams.contentUuid
        if (!contentUuid.isNullOrBlank()) {
            // The article screen loads the content itself.
            router.openDeepLinkContent("", contentUuid)
            return
        }

        val screen = deepLinkParams.screen
        if (screen != null) {
            // The amenity bundle is built for every screen but is used only by the coroutine in
            // the fallback branch.
            val args = bundleOf("amenity_uuid" to deepLinkParams.amenityUuid)
            when (screen) {
                DeepLinkScreen.Notifications -> router.openNotificationsSettingsScreen()
                DeepLinkScreen.Discover -> {
                    // Each tab is opened by index through the router and then marked as selected
                    // in the bottom bar.
                    handleBottomNavigationClick(R.id.bottom_nav_discover)
                    router.selectBottomNavigationItem(R.id.bottom_nav_discover)
                }
                DeepLinkScreen.Spotlight -> {
                    handleBottomNavigationClick(R.id.bottom_nav_spotlight)
                    router.selectBottomNavigationItem(R.id.bottom_nav_spotlight)
                }
                DeepLinkScreen.Drawer -> view?.openDrawer()
                DeepLinkScreen.Profile -> router.openProfileScreen()
                DeepLinkScreen.MobileAccess -> openMobileAccessScreen()
                else -> launchCoroutine {
                    DeepLinkScreenCoroutine(this@MainPresenter, screen, args)(this)
                }
            }
            return
        }

        val sdkModule = deepLinkParams.sdkModule
        if (sdkModule != null) {
            val buildingUuids = deepLinkParams.getDeepLinkBuildingUuids()
            val sdkModuleUrl = sdkModule.url
            // A blank url or an empty building list opens nothing, but the method still returns.
            if (!sdkModuleUrl.isNullOrBlank() && buildingUuids.isNotEmpty()) {
                selectBuildingFromList(
                    uuids = buildingUuids,
                    onSelected = { buildingUuid ->
                        if (buildingUuid.isNullOrBlank()) {
                            view?.showMissingCredentialsDialog(MissingCredentialsDialogFragment.DialogType.MISSING_BUILDING)
                        } else {
                            // The default building is updated without waiting. currentBuildingUuid
                            // changes only if updateDefaultBuildingUuid did not throw, because the
                            // assignment follows it inside runCatching.
                            launchCoroutine {
                                runCatching {
                                    buildingsRepository.updateDefaultBuildingUuid(buildingUuid, false)
                                    currentBuildingUuid = buildingUuid
                                }
                            }
                        }
                    }
                )
                // The url opens right away, without waiting for the building lookup, which may
                // still be running when buildings must first be fetched.
                router.openDeepLinkUrl(sdkModuleUrl)
            }
            return
        }

        if (deepLinkParams.verticalModule != null) {
            launchCoroutine {
                loadUtilityButtons(deepLinkParams, this@MainPresenter)
            }
        }
    }

    fun handleUtilityButtonDeepLinkScreen(utilityButton: TraitEntity, bundle: Bundle) {
        // Types and native routes that are not listed fall through without opening anything.
        when (utilityButton.type) {
            "WEBVIEW" -> router.openWebModule(utilityButton)
            "MICROFRONTEND" -> {
                // The router receives false when the button text or utility name contains "visitor
                // registration", compared ignoring case, and true in every other case.
                val isVisitorRegistration =
                    utilityButton.text?.contains("visitor registration", ignoreCase = true) == true ||
                            utilityButton.utilityName?.contains("visitor registration", ignoreCase = true) == true
                router.openMicroFrontendModule(utilityButton, !isVisitorRegistration)
            }
            "NATIVE" -> when (utilityButton.route) {
                ModuleRoutes.AMENITIES.routeName ->
                    router.openAmenitiesModule(utilityButton, utilityButton.text, bundle)
                ModuleRoutes.ORDER_AHEAD.routeName ->
                    router.openOrderAheadModule(utilityButton.text, utilityButton.availableTabs)
            }
        }
    }

    private fun selectBuildingFromList(uuids: List<String>, onSelected: (String?) -> Unit) {
        if (buildings.isNotEmpty()) {
            // intersect keeps the order of the link's uuids, so the first one the user has access
            // to wins. For example, uuids [b, a] against buildings [a, b] pick b. No match gives
            // null.
            onSelected(uuids.intersect(buildings.map { it.uuid }).firstOrNull())
            return
        }

        // On a cold cache the callback runs later through inMain. If the load fails, it gets null,
        // which callers treat as a missing building.
        launchCoroutine {
            runCatching {
                val loadedBuildings = buildingsRepository.loadRemoteBuildings()
                inMain {
                    buildings = loadedBuildings
                    onSelected(uuids.intersect(buildings.map { it.uuid }).firstOrNull())
                }
            }.onFailure {
                Timber.e(it, "Unable to load latest buildings")
                inMain {
                    onSelected(null)
                }
            }
        }
    }

    override fun updateUserInfo() {
        // The default building uuid and the user info load in separate coroutines, so they may
        // finish in either order.
        loadDefaultBuilding()
        launchCoroutine {
            runCatching {
                userInfoRepository.loadUserInfo().collect()
            }
        }
    }

    fun loadDefaultBuilding() {
        launchCoroutine {
            runCatching {
                // A failure leaves currentBuildingUuid unchanged.
                currentBuildingUuid = buildingsRepository.getDefaultBuilding().uuid
            }
        }
    }

    fun loadUserInfo() {
        launchCoroutine {
            runCatching {
                // The flow is only collected so that the repository loads; failures are swallowed
                // by runCatching.
                userInfoRepository.loadUserInfo().collect()
            }
        }
    }

    private fun loadTheme(onLoaded: () -> Unit) {
        launchCoroutine {
            runCatching {
                val defaultBuilding = buildingsRepository.getDefaultBuilding()
                // A building with no uuid loads the theme for an empty id. onLoaded runs for each
                // SUCCESS or ERROR emission, and LOADING emissions are skipped.
                themeRepository.loadTheme(defaultBuilding.uuid.orEmpty()).collect { resource ->
                    if (resource.status == Status.SUCCESS || resource.status == Status.ERROR) {
                        inMain {
                            onLoaded()
                        }
                    }
                }
            }.onFailure {
                Timber.e(it, "Unable to load theme")
                inMain {
                    onLoaded()
                }
            }
        }
    }

    override fun handleSelectedBuilding(
        buildingUuid: String,
        isActivityRecreated: Boolean,
        deepLinkParams: BranchDeepLink?
    ) {
        view?.showLoading()
        launchCoroutine {
            runCatching {
                // The theme is loaded only after the default building update succeeds. A failure
                // in either step hides the loading indicator instead of opening the splash.
                buildingsRepository.updateDefaultBuildingUuid(buildingUuid, false)
                themeRepository.loadTheme(buildingUuid).collect { resource ->
                    if (resource.status == Status.SUCCESS || resource.status == Status.ERROR) {
                        inMain {
                            // The splash is marked as selected manually unless the activity was
                            // recreated. It gets no bitmaps, the empty-background flag is true,
                            // and any pending deep link is passed on.
                            openSplash(null, null, !isActivityRecreated, true, deepLinkParams)
                        }
                    }
                }
            }.onFailure {
                Timber.e(it, "Unable to update default building")
                inMain {
                    view?.hideLoading()
                }
            }
        }
    }

    override fun isLocalLoggerEnabled(): Boolean {
        return isLocalLoggingEnabled(sharedPreferences)
    }

    internal fun setupScreenItems(fragmentArguments: Bundle?, secondaryContent: BuildingEntity? = null) {
        secondaryContent?.let {
            // For a partner building, the icon comes from the icons provider and no remote image
            // is used. Otherwise the building's image URL is used, and the icon falls back to
            // ic_discover.
            val isPartnerApp = "tenantapp".equals("partnerapp", ignoreCase = true)
            val partnerBuildingUuids = context.resources.getStringArray(R.array.gecina_buildings_uuids)
            val isPartnerBuilding = isPartnerApp && partnerBuildingUuids.contains(it.uuid)
            val secondaryContentTitle = it.secondaryContent?.name.orEmpty()
            val secondaryContentIconUrl = if (isPartnerBuilding) null else it.secondaryContent?.imageUrl
            val secondaryContentIconResID = if (isPartnerBuilding) {
                gecinaIconsProvider.getIcon("Spotlight tab")
            } else {
                null
            } ?: R.drawable.ic_discover

            defaultScreenItems.add(
                ScreenItem(
                    id = R.id.bottom_nav_spotlight,
                    title = secondaryContentTitle,
                    drawable = secondaryContentIconUrl,
                    icon = secondaryContentIconResID,
                    fragmentName = SpotlightFragment::class.qualifiedName!!,
                    fragmentArguments = bundleOf(
                        "title" to it.secondaryContent?.name,
                    ),
                    position = ScreenItemPosition.SECONDARY_CONTENT
                )
            )
        }

        // The caller's bundle gets the current ui-refresh flag and then becomes the home item's
        // arguments, replacing the bundle set when the set was built.
        fragmentArguments?.putBoolean(
            "homescreen-ui-refresh",
            sharedPreferences.getBoolean("homescreen-ui-refresh", false)
        )
        fragmentArguments?.also { arguments ->
            defaultScreenItems.firstOrNull { screenItem -> screenItem.id == R.id.bottom_nav_home }
                ?.apply { this.fragmentArguments = arguments }
        }
        // The profile tab is added only when the arguments ask for drawer v2; a null bundle never
        // adds it.
        if (fragmentArguments != null && fragmentArguments.getBoolean("extra_use_drawer_v2", false)) {
            defaultScreenItems += ScreenItem(
                id = R.id.bottom_nav_profile,
                title = context.getString(R.string.nav_bottom_Profile),
                drawable = null,
                icon = R.drawable.ic_new_user_profile,
                fragmentName = ProfileV2Fragment::class.qualifiedName!!,
                fragmentArguments = bundleOf(),
                position = ScreenItemPosition.PROFILE
            )
        }
        // The cached-data flag is false when there are no arguments.
        view?.setScreenItems(
            defaultScreenItems,
            fragmentArguments?.getBoolean("extra_contains_cached_data", false) ?: false
        )
    }

    private fun setupUpdateBlocker() {
        // Only the single update-blocker page is shown, in the home slot, so no other tab can be
        // reached.
        view?.setSingleScreenItem(
            setOf(
                ScreenItem(
                    id = R.id.bottom_nav_home,
                    title = context.getString(R.string.title_update_blocker),
                    drawable = null,
                    icon = R.drawable.ic_home,
                    fragmentName = UpdateBlockerFragment::class.qualifiedName!!,
                    position = ScreenItemPosition.HOME
                )
            )
        )
    }

    private fun setupMaintenance() {
        // Same single-slot layout as the update blocker, with the maintenance page instead.
        view?.setSingleScreenItem(
            setOf(
                ScreenItem(
                    id = R.id.bottom_nav_home,
                    title = context.getString(R.string.title_maintenance),
                    drawable = null,
                    icon = R.drawable.ic_home,
                    fragmentName = MaintenanceFragment::class.qualifiedName!!,
                    position = ScreenItemPosition.HOME
                )
            )
        )
    }

    private fun openMobileAccessScreen() {
        // The stored integration name is compared exactly and case-sensitively. A missing value
        // reads as an empty string, which opens the default mobile access module.
        if (sharedPreferences.getString(
                "macIntegrationName",
                ""
            ) == "Dallanex") {
            router.openDallanexMobileAccessModule()
        } else {
            router.openMobileAccessModule()
        }
    }

    companion object {
        /**
         * The same string as Android's POST_NOTIFICATIONS runtime permission.
         */
        const val PERMISSION_POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS"
    }
}
