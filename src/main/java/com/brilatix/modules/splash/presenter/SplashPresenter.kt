/*
 * Runs the splash screen's startup: it checks the app language and the maintenance and
 * update-blocker flags, applies a theme, and decides whether cached data for the default building
 * is complete. It then loads user, building, payment and company data for analytics, preferring
 * the local cache and falling back to the network, and loads home screen content, showing cached
 * content first and then remote content. The presenter holds two pieces of shared state: the
 * nullable view and `segmentData`. `loadHomeScreenContent` and `handleAnimationEnd` read
 * `segmentData`, so they only see a default building and a user once analytics loading has stored
 * them. Work runs in coroutines from `CommonPresenter`, and results go back to the view through
 * `inMain`.
 */
package com.brilatix.modules.splash.presenter

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import com.sydalio.android.Sydalio
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.DefaultModuleCustomizationsProvider
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.entities.localization.Language
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.extensions.failIfTooManyRequests
import com.brilatix.core.utils.extensions.failIfUnauthorized
import com.brilatix.core.utils.extensions.getSerializable
import com.brilatix.core.utils.extensions.insertBuildingUuid
import com.brilatix.core.utils.extensions.putSerializable
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.entities.homecontent.CategoryTypeEntity
import com.brilatix.entities.homecontent.ConfigContentNameEntity
import com.brilatix.entities.homecontent.LoadHomeContentRequestEntity
import com.brilatix.entities.homecontent.PreloadedHomeData
import com.brilatix.entities.payment.PaymentCardEntity
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.entities.trait.TraitEntity
import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.modules.main.entities.BranchDeepLink
import com.brilatix.modules.splash.contract.SplashContract
import com.brilatix.services.AuthRepository
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.CompaniesRepository
import com.brilatix.services.HomeScreenContentRepository
import com.brilatix.services.MACRepository
import com.brilatix.services.PaymentsRepository
import com.brilatix.services.PromotedContentRepository
import com.brilatix.services.ThemeRepository
import com.brilatix.services.TrackRepository
import com.brilatix.services.UserInfoRepository
import com.brilatix.services.UtilityButtonsRepository
import com.brilatix.services.WhitelabelBaseUrlRepository
import com.brilatix.utils.extensions.getDeepLinkBuildingUuids
import com.brilatix.utils.extensions.parseBranchDeepLink
import com.brilatix.utils.homescreenconfigprovider.HomeScreenConfigProvider
import com.brilatix.utils.tokenprovider.TokenProvider
import io.branch.referral.BranchError
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import org.json.JSONObject
import splash.prefetch.clearDatabases
import timber.log.Timber

class SplashPresenter @Inject constructor(
    internal val router: SplashContract.Router,
    internal val authRepository: AuthRepository,
    internal val themeRepository: ThemeRepository,
    internal val buildingsPublicRepository: BuildingsPublicRepository,
    internal val utilityButtonsRepository: UtilityButtonsRepository,
    internal val homeScreenContentRepository: HomeScreenContentRepository,
    internal val sharedPreferences: SharedPreferences,
    internal val userInfoRepository: UserInfoRepository,
    internal val macRepository: MACRepository,
    internal val moduleCustomizationsProvider: DefaultModuleCustomizationsProvider,
    internal val paymentsRepository: PaymentsRepository,
    internal val tokenProvider: TokenProvider,
    internal val context: Context,
    internal val whitelabelBaseUrlRepository: WhitelabelBaseUrlRepository,
    internal val companiesRepository: CompaniesRepository,
    internal val fontsProvider: FontsProvider,
    internal val promotedContentRepository: PromotedContentRepository,
    internal val homeScreenConfigProvider: HomeScreenConfigProvider,
    internal val localizationProvider: LocalizedStringsProvider,
    trackRepository: TrackRepository,
    @DefaultCoroutineScope private val defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider private val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository),
    SplashContract.Presenter {

    // Written by both `loadInfoForSegmentAnalytics` and `getSegmentInfo`, which run in separate
    // coroutines, so its contents depend on which one finished last.
    internal var segmentData: SegmentData? = null
    internal var view: SplashContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that is not a `SplashContract.View` binds as null; because every view call here
        // uses `?.`, those calls then do nothing.
        this.view = view as? SplashContract.View
    }

    override fun unbindView() {
        view = null
    }

    override fun checkCanHideDefaultSplashImage(
        isFirstLoad: Boolean,
        callback: (Boolean) -> Unit,
    ) {
        // The cache check runs only on a first load with a custom splash; every other case answers
        // false at once on the caller's thread.
        if (isFirstLoad && moduleCustomizationsProvider.hasCustomSplash) {
            launchCoroutine {
                try {
                    val primaryBuilding = try {
                        buildingsPublicRepository.getPrimaryBuilding()
                    } catch (error: Throwable) {
                        Timber.e(error, "Unable to get primary building")
                        // If the primary building can't be read, the check still runs, using a
                        // building with an empty uuid.
                        BuildingEntity(uuid = "")
                    }
                    val isCachedAvailable = try {
                        isCacheAvailable(primaryBuilding.uuid.orEmpty())
                    } catch (error: Throwable) {
                        Timber.e(error, "Unable to check cache status")
                        // A failed cache check counts as available here, unlike `onStartLoaded`,
                        // where the same failure counts as unavailable.
                        true
                    }
                    inMain { callback(isCachedAvailable) }
                } catch (error: Throwable) {
                    Timber.e(error, "Unable to check if can hide default splash img")
                    inMain { callback(false) }
                }
            }
        } else {
            callback(false)
        }
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
        fontsProvider.handleCustomFonts()
    }

    override fun onViewDestroyed() {
        // nothing to clean up
    }

    override fun loadContent(
        splashImage: Bitmap?,
        sharedElements: Map<View, String>,
        branchDeepLink: BranchDeepLink?,
        isFirstLoad: Boolean,
        needLoadTheme: Boolean,
        preloadedHomeData: PreloadedHomeData?
    ) {
        // Runs once per `loadContent` call, from whichever branch of the language check below is
        // taken. The maintenance flag wins over the update blocker, and home content loads only
        // when both flags are false or absent.
        val onLanguageChecked: () -> Unit = {
            if (sharedPreferences.getBoolean(MAINTENANCE, false)) {
                router.openMaintenance()
            } else if (sharedPreferences.getBoolean(UPDATE_BLOCKER, false)) {
                router.openUpdateBlocker()
            } else {
                launchCoroutine {
                    loadHomeScreenContent(
                        sharedElements,
                        splashImage,
                        branchDeepLink,
                        isFirstLoad,
                        needLoadTheme,
                        preloadedHomeData
                    )
                }
            }
        }
        Timber.d("Check App Language")
        val locale = Locale.getDefault()
        val selectedLanguage = sharedPreferences.getSerializable<Language>("selected_language")
        val systemLanguage = sharedPreferences.getSerializable<Language>("system_language")
        // This only turns the mode on; a false or absent flag leaves Sydalio's current setting
        // alone.
        if (sharedPreferences.getBoolean(LANGUAGE_MODE, false)) {
            Sydalio.setShowIdModeEnabled(true)
        }
        when {
            // If the user picked a language explicitly, the device locale is not consulted and the
            // stored system language is left untouched.
            selectedLanguage != null -> onLanguageChecked()
            // Taken when no system language is stored, or when the device's language tag differs
            // from the stored one. For example, stored "en" with device "de-DE" refreshes it,
            // while stored "en" with device tag "en" falls to the else branch.
            locale.toLanguageTag() != systemLanguage?.languageCode && systemLanguage != null ||
                locale.toLanguageTag() != Language.ENGLISH.languageCode && systemLanguage == null ||
                systemLanguage == null -> {
                // Match the device locale by full tag or by bare language code
                val deviceLanguage = Language.values().firstOrNull {
                    it.languageCode == locale.toLanguageTag() || it.languageCode == locale.language
                }
                // When no `Language` matches, the previously stored system language is kept and
                // loading continues anyway.
                deviceLanguage?.let {
                    Timber.d("Load language ${it.displayName}")
                    sharedPreferences.edit().putSerializable("system_language", it).apply()
                    onLanguageChecked()
                } ?: run {
                    Timber.d("\u0421an't find the device language")
                    onLanguageChecked()
                }
            }
            else -> onLanguageChecked()
        }
        // The block re-requests localized strings for the view's current keys; when it runs is up
        // to Sydalio.
        Sydalio.update {
            loadLocalization(view?.getLocalizationKeys())
        }
    }

    override fun onStartLoaded(hasTransitionAnimation: Boolean) {
        launchCoroutine {
            try {
                // A failure to read the default building lands in the outer catch. The view then
                // starts with no cache and no token, without any further checks.
                val defaultBuilding = buildingsPublicRepository.getDefaultBuilding()
                val isCacheAvailable = try {
                    isCacheAvailable(defaultBuilding.uuid.orEmpty())
                } catch (error: Throwable) {
                    Timber.e(error, "Unable to check cache availability")
                    false
                }
                val isAuthTokenExists = authRepository.isAuthTokenExists()
                inMain {
                    view?.showLogoAndStart(isCacheAvailable, hasTransitionAnimation, isAuthTokenExists)
                }
            } catch (error: Throwable) {
                Timber.e(error, "Unable to load GIF as custom logo")
                inMain { view?.showLogoAndStart(false, hasTransitionAnimation, false) }
            }
        }
    }

    override fun loadBackgroundImage(preloadedHomeData: PreloadedHomeData?) {
        launchCoroutine {
            try {
                val defaultBuilding = buildingsPublicRepository.getDefaultBuilding()
                // A preloaded theme is wrapped as a single success emission, so no repository call
                // is made for it.
                val theme = preloadedHomeData?.theme?.let { flowOf(Resource.success(it)) }
                    ?: themeRepository.loadTheme(defaultBuilding.uuid.orEmpty())
                // Every emission that carries data is applied, so the view can receive several
                // themes in a row (for example a cached one, then a remote one).
                theme.collect { resource ->
                    resource.data?.let { themeEntity -> inMain { view?.applyTheme(themeEntity) } }
                }
            } catch (error: Throwable) {
                Timber.e(error, "Unable to load theme")
                // This also runs when the flow throws after a theme was already applied, replacing
                // it with the default.
                inMain { view?.setDefaultTheme() }
            }
        }
    }

    override fun onContentLoaded(
        sharedElements: Map<View, String>,
        bundle: Bundle,
    ) {
        // 1000 is passed straight through to the view's bottom logo animation.
        view?.animateBottomLogo(1000, sharedElements, bundle)
    }

    override fun handleAnimationEnd(
        sharedElements: Map<View, String>,
        bundle: Bundle
    ) {
        // A null `segmentData`, user or `termsAccepted` counts as not accepted, so the terms
        // screen opens unless the value is exactly true.
        val isTermsAccepted = segmentData?.userInfoEntity?.termsAccepted == true
        if (isTermsAccepted.not()) {
            router.openTermsOfService(sharedElements, bundle)
        } else {
            router.openMain(sharedElements, bundle)
        }
    }

    override fun handleBranchDeeplink(
        isFirstLoad: Boolean,
        needLoadTheme: Boolean,
        preloadedHomeData: PreloadedHomeData?,
        referringParams: JSONObject?,
        error: BranchError?
    ) {
        val branchDeepLinkEntity = referringParams.parseBranchDeepLink()
        val deepLinkBuildingUuids = branchDeepLinkEntity?.getDeepLinkBuildingUuids()
        launchCoroutine {
            // The deep link is forwarded only when Branch reported no error and at least one
            // building uuid was parsed; otherwise loading continues with a null deep link.
            val deepLink = branchDeepLinkEntity.takeIf { error == null && !deepLinkBuildingUuids.isNullOrEmpty() }
            inMain {
                startLoadInfoForSegmentAnalytics(isFirstLoad, needLoadTheme, deepLink, preloadedHomeData)
            }
        }
    }

    override fun loadLocalization(keys: List<String>?) {
        // Null keys load nothing. Strings arrive through a callback, and if the view has been
        // unbound by then they are dropped.
        keys?.let { keys ->
            localizationProvider.getValues(keys) {
                view?.setLocalization(it)
            }
        }
    }

    override fun startLoadInfoForSegmentAnalytics(
        isFirstLoad: Boolean,
        needLoadTheme: Boolean,
        deeplinkParams: BranchDeepLink?,
        preloadedHomeData: PreloadedHomeData?
    ) {
        // On first load with no auth token, onEmptyToken logs out, clears the databases and opens
        // sign-in; onSegmentInfoLoaded is not called.
        if (isFirstLoad) {
            launchCoroutine {
                if (authRepository.isAuthTokenExists()) {
                    // On a first load with a token, the cache is used only when it is complete for
                    // the default building; otherwise the data comes from the network.
                    val cacheAvailable = isCacheAvailable(buildingsPublicRepository.getDefaultBuilding().uuid.orEmpty())
                    loadInfoForSegmentAnalytics(isFirstLoad && cacheAvailable, preloadedHomeData) {
                        view?.onSegmentInfoLoaded(needLoadTheme, preloadedHomeData)
                    }
                } else {
                    onEmptyToken()
                }
            }
        } else {
            // Later loads always go to the network and skip the token check.
            loadInfoForSegmentAnalytics(isFirstLoad, preloadedHomeData) {
                view?.onSegmentInfoLoaded(needLoadTheme, preloadedHomeData)
            }
        }
    }

    internal fun onEmptyToken() {
        // Without a token the server refuses the logout; the databases are cleared and sign-in
        // opens either way.
        launchCoroutine {
            try {
                authRepository.logout()
            } finally {
                // `finally` clears the databases even when `logout` throws; that exception still
                // propagates after clearing.
                clearDatabases()
            }
        }
    }

    internal fun loadInfoForSegmentAnalytics(
        loadFromCache: Boolean,
        preloadedHomeData: PreloadedHomeData?,
        onInitialized: () -> Unit
    ) {
        launchCoroutine {
            // Every emission repeats the whole step, so `onInitialized` can run more than once
            // when the combined network flow emits again.
            loadCachedInfoForSegmentAnalytics(loadFromCache, preloadedHomeData).collect { data ->
                segmentData = data
                // This is only started here, in its own coroutine, and the call below does not
                // wait for it. The data passed below therefore comes straight from the flow, which
                // always has null payments, company name and default building.
                getSegmentInfo(data, loadFromCache)
                inMain {
                    initLaunchDarklyAndSegmentAnalytics(
                        data.userInfoEntity,
                        data.defaultBuildingEntity,
                        data.payments,
                        data.buildings,
                        data.companyName,
                        onInitialized
                    )
                }
            }
        }
    }

    // Forwards to the view unchanged; with no view bound, `onInitialized` is never called.
    internal fun initLaunchDarklyAndSegmentAnalytics(
        userInfoEntity: UserInfoEntity?,
        defaultBuildingEntity: BuildingEntity?,
        payments: List<PaymentCardEntity>?,
        buildings: List<BuildingEntity>?,
        companyName: String?,
        onInitialized: () -> Unit
    ) {
        view?.initLaunchDarklyAndSegmentAnalytics(
            userInfoEntity,
            defaultBuildingEntity,
            payments,
            buildings,
            companyName,
            onInitialized
        )
    }

    internal fun getSegmentInfo(data: SegmentData?, loadFromCache: Boolean) {
        launchCoroutine {
            // Replaces `segmentData` with a copy that has payments and company filled in. The
            // default building is always overwritten with the repository's current default,
            // whatever was cached.
            segmentData = getCachedSegmentInfo(data, loadFromCache).apply {
                defaultBuildingEntity = buildingsPublicRepository.getDefaultBuilding()
            }
        }
    }

    internal suspend fun getCachedSegmentInfo(data: SegmentData?, loadFromCache: Boolean): SegmentData {
        // Without cache permission this goes to the network directly and
        // `arePaymentsAndCompanyLoadedFromCache` stays false.
        if (!loadFromCache) return loadPaymentsAndCompany(data)
        return try {
            // The payments and company reads run concurrently; both are awaited before the result
            // is built.
            val payments = asyncCoroutine { paymentsRepository.getCachedPaymentCards() }
            val company = asyncCoroutine {
                companiesRepository.getCachedCompanyByUuid(data?.userInfoEntity?.companyUuid)
            }
            val userInfoEntity = data?.userInfoEntity
            val paymentCards = payments.await()
            val buildings = data?.buildings
            SegmentData(
                userInfoEntity,
                paymentCards,
                buildings,
                company.await().name,
                data?.defaultBuildingEntity,
                true,
                data?.areBuildingsAndUserLoadedFromCache ?: false
            )
        } catch (error: Throwable) {
            Timber.e(error, "Unable to load cached payments and company")
            // Any failure in the cached reads, including awaiting either one, retries the whole
            // step against the network.
            loadPaymentsAndCompany(data)
        }
    }

    internal suspend fun loadPaymentsAndCompany(data: SegmentData?): SegmentData {
        val payments = asyncCoroutine {
            paymentsRepository.getPaymentCards()
                .first { it.status != Status.LOADING }
        }
        val company = asyncCoroutine {
            companiesRepository.getCompanyByUuid(data?.userInfoEntity?.companyUuid)
        }
        val userInfoEntity = data?.userInfoEntity
        // A failure in the payments load is not caught here and reaches the caller.
        val paymentCards = payments.await().data
        val buildings = data?.buildings
        return SegmentData(
            userInfoEntity,
            paymentCards,
            buildings,
            runCatching { company.await() }.getOrNull()?.name, // a user may have no company
            data?.defaultBuildingEntity,
            false,
            data?.areBuildingsAndUserLoadedFromCache ?: false
        )
    }

    internal suspend fun loadCachedInfoForSegmentAnalytics(
        loadFromCache: Boolean,
        preloadedHomeData: PreloadedHomeData?
    ): Flow<SegmentData> {
        // The network path is used directly when the cache is not wanted, and as the fallback when
        // any cached read fails.
        if (!loadFromCache) return loadBuildingsAndUser(preloadedHomeData)
        return try {
            val buildings = asyncCoroutine { buildingsPublicRepository.loadCachedBuildings() }
            val userInfo = asyncCoroutine { userInfoRepository.loadCachedUserInfo() }
            val userInfoEntity = userInfo.await()
            // Emits exactly once, marked as cached; payments, company and default building are
            // left for `getSegmentInfo`.
            flowOf(SegmentData(userInfoEntity, null, buildings.await(), null, null, false, true))
        } catch (error: Throwable) {
            Timber.e(error, "Unable to load cached buildings, user and default building")
            loadBuildingsAndUser(preloadedHomeData)
        }
    }

    internal suspend fun loadBuildingsAndUser(data: PreloadedHomeData?): Flow<SegmentData> {
        // Preloaded buildings are used as one success emission instead of a repository load.
        val buildings = (data?.buildings?.let { flowOf(Resource.success(it)) }
            ?: buildingsPublicRepository.loadBuildings())
            .failIfUnauthorized()
            .failIfTooManyRequests("Unable to load buildings")
            .dropWhile { it.status == Status.LOADING }
        val userInfo = (data?.userInfo?.let { flowOf(Resource.success<UserInfoEntity?>(it)) }
            ?: userInfoRepository.loadUserInfo())
            .failIfUnauthorized()
            .failIfTooManyRequests("Unable to load user info")
            .dropWhile { it.status == Status.LOADING }
        // Emits nothing until both sides have emitted, then emits again whenever either side
        // emits, pairing it with the other side's latest value. For example, buildings success
        // plus user success gives one `SegmentData`; a later buildings refresh gives a second one.
        return buildings.combine(userInfo) { buildingsResource, userInfoResource ->
            SegmentData(userInfoResource.data, null, buildingsResource.data, null, null)
        }
    }

    internal fun loadHomeScreenContent(
        sharedElements: Map<View, String>,
        splashImage: Bitmap?,
        branchDeepLink: BranchDeepLink?,
        isFirstLoad: Boolean,
        needLoadTheme: Boolean,
        preloadedHomeData: PreloadedHomeData?
    ) {
        // Skipped while `segmentData` has no default building; in that case `buildingUuid` below
        // is empty.
        segmentData?.defaultBuildingEntity?.uuid?.let { loadMACImplementation(it) }
        val buildingUuid = segmentData?.defaultBuildingEntity?.uuid.orEmpty()
        val onHomeContentLoaded: (HomeScreenData) -> Unit = { homeScreenData ->
            view?.showHomeScreenContent(
                homeScreenData, splashImage, preloadedHomeData, branchDeepLink, sharedElements, needLoadTheme
            )
        }
        val onHomeContentFailed: (Throwable) -> Unit = { _ ->
            view?.showHomeScreenContent(
                null, splashImage, preloadedHomeData, branchDeepLink, sharedElements, needLoadTheme
            )
        }
        // Each call launches a new coroutine that hands the remote load to `SplashHomeLoader`,
        // along with this presenter, the building uuid and both callbacks.
        val loadRemoteContent = {
            launchCoroutine { SplashHomeLoader(preloadedHomeData, this@SplashPresenter, buildingUuid, onHomeContentLoaded, onHomeContentFailed).load(this) }
        }
        if (isFirstLoad) {
            // Show cached content right away, then refresh it from the network
            launchCoroutine {
                // A building not loaded on this device yet has no cache: the remote load alone shows it
                runCatching { HomeScreenData(
                    themeRepository.loadCachedTheme(buildingUuid),
                    utilityButtonsRepository.loadCachedUtilityButtons(buildingUuid),
                    getCachedHomeContent(buildingUuid),
                    getCachedPromotedContent(buildingUuid).firstOrNull(),
                    getCachedHomeSpotlightContent(buildingUuid),
                    true
                ) }.onSuccess { cachedData -> inMain { onHomeContentLoaded(cachedData) } }
                // Starts only after the cached attempt has finished, so on a first load the cached
                // content reaches the view before the remote load begins.
                loadRemoteContent()
            }
        } else {
            loadRemoteContent()
        }
    }

    internal fun loadMACImplementation(buildingUuid: String) {
        launchCoroutine {
            loadMacImplementation(this@SplashPresenter, buildingUuid)
        }
    }

    internal fun loadRemoteHomeScreenContent(
        buildingUuid: String,
        preloadedHomeData: PreloadedHomeData?,
        onHomeContentLoaded: (HomeScreenData) -> Unit,
        onHomeContentFailed: (Throwable) -> Unit
    ) {
        launchCoroutine {
            try {
                // Only the first settled theme emission is used, and its data may be null. Preloaded
                // traits are used without a remote traits load, so traits are null when nothing
                // was preloaded.
                val theme = preloadedHomeData?.theme
                    ?: themeRepository.loadTheme(buildingUuid).first { it.status != Status.LOADING }.data
                // The home content and spotlight loaders return single-value flows and catch their
                // own errors, so these two reads always finish and are never the cause of
                // `onHomeContentFailed`.
                val homeContents = getRemoteHomeContent(buildingUuid).first()
                val spotlights = getRemoteHomeSpotlightContent(buildingUuid).first()
                // One `HomeScreenData` is built per promoted-content emission, so
                // `onHomeContentLoaded` can run several times with the same theme, content and
                // spotlights.
                getRemoteHomePromotedContent(buildingUuid).collect { promoted ->
                    val homeScreenData = HomeScreenData(
                        theme,
                        preloadedHomeData?.traits,
                        homeContents,
                        promoted.data,
                        spotlights,
                        false
                    )
                    inMain { onHomeContentLoaded(homeScreenData) }
                }
            } catch (error: Throwable) {
                // Theme and promoted-content errors end up here, possibly after earlier successful
                // callbacks have already shown content.
                inMain { onHomeContentFailed(error) }
            }
        }
    }

    // Reads cached audience content. The spotlight read below differs only in its category type.
    internal suspend fun getCachedHomeContent(buildingUuid: String) =
        homeScreenContentRepository.loadCachedHomeContent(
            buildingUuid,
            listOf(CategoryTypeEntity.AudienceContent),
            10
        )

    internal suspend fun getCachedHomeSpotlightContent(buildingUuid: String) =
        homeScreenContentRepository.loadCachedHomeContent(
            buildingUuid,
            listOf(CategoryTypeEntity.SecondaryContent),
            10
        )

    internal suspend fun getCachedPromotedContent(buildingUuid: String) =
        promotedContentRepository.loadCachedPromotedContent(buildingUuid)

    internal suspend fun getRemoteHomeContent(buildingUuid: String): Flow<List<CategoryDataEntity>> {
        val homeContents = try {
            // A missing config, or a config without a content-categories entry, yields an empty
            // list rather than an error.
            homeScreenConfigProvider.loadConfig()?.content
                ?.firstOrNull { it.name == ConfigContentNameEntity.CONTENT_CATEGORIES }
                ?.let { config ->
                    homeScreenContentRepository.loadHomeContent(
                        LoadHomeContentRequestEntity(
                            buildingUuid,
                            config.categories,
                            CategoryTypeEntity.AudienceContent,
                            10,
                            0,
                            config.content,
                            4,
                            0
                        )
                    )
                }
                ?: emptyList()
        } catch (error: Throwable) {
            Timber.e(error, "Unable to load remote home content")
            emptyList()
        }
        // Wrapped as a one-value flow so callers can take `first()` without waiting.
        return flowOf(homeContents)
    }

    internal suspend fun getRemoteHomePromotedContent(buildingUuid: String): Flow<Resource<CategoryInfoEntity>> {
        // Without a promoted-content entry in the config, this returns a single success with null
        // data, so the promoted article is null. Errors from `loadConfig` are not caught here.
        val promotedConfig = homeScreenConfigProvider.loadConfig()?.content
            ?.firstOrNull { it.name == ConfigContentNameEntity.PROMOTED_CONTENT }
            ?: return flowOf(Resource.success(null, null))
        // The endpoint gets the building uuid inserted and is sent paired with that uuid; a null
        // repository result is treated like a missing config entry.
        return promotedContentRepository.loadPromotedContent(
            buildingUuid to promotedConfig.endpoint.insertBuildingUuid(buildingUuid)
        ) ?: flowOf(Resource.success(null, null))
    }

    internal suspend fun getRemoteHomeSpotlightContent(buildingUuid: String): Flow<List<CategoryDataEntity>> {
        // Unlike home content, spotlights do not depend on the home screen config.
        val spotlights = try {
            homeScreenContentRepository.loadHomeContent(
                buildingUuid,
                CategoryTypeEntity.SecondaryContent,
                10,
                0,
                4,
                0
            )
        } catch (error: Throwable) {
            // Failures become an empty list without being logged.
            emptyList()
        }
        return flowOf(spotlights)
    }

    // Cache counts as available only when theme, traits and home content are all cached
    internal suspend fun isCacheAvailable(buildingUuid: String): Boolean {
        return try {
            // The three cached reads run concurrently, and a failure in any of them makes the
            // result false.
            val theme = asyncCoroutine {
                themeRepository.loadCachedTheme(buildingUuid)
            }
            val traits = asyncCoroutine {
                utilityButtonsRepository.loadCachedUtilityButtons(buildingUuid)
            }
            val content = asyncCoroutine {
                getCachedHomeContent(buildingUuid)
            }
            // For example, a cached theme with a building uuid plus an empty button list gives
            // false.
            !theme.await()?.buildingUuid.isNullOrBlank() &&
                !traits.await().isNullOrEmpty() &&
                !content.await().isNullOrEmpty()
        } catch (error: Throwable) {
            Timber.e(error, "Cache is not available")
            false
        }
    }

    // `isLoadedFromCache` is true only for the cached snapshot in `loadHomeScreenContent`; remote
    // results set it to false.
    data class HomeScreenData(
        val themeEntity: ThemeEntity?,
        val traits: List<TraitEntity>?,
        val homeContents: List<CategoryDataEntity>?,
        var promotedArticle: CategoryInfoEntity?,
        val spotlightsItems: List<CategoryDataEntity>?,
        val isLoadedFromCache: Boolean = false
    )

    // The two flags record where each half of the data came from: buildings and user from
    // `loadCachedInfoForSegmentAnalytics`, payments and company from `getCachedSegmentInfo`. The
    // mutable fields are filled in after construction.
    data class SegmentData(
        val userInfoEntity: UserInfoEntity?,
        var payments: List<PaymentCardEntity>?,
        val buildings: List<BuildingEntity>?,
        var companyName: String?,
        var defaultBuildingEntity: BuildingEntity?,
        val arePaymentsAndCompanyLoadedFromCache: Boolean = false,
        val areBuildingsAndUserLoadedFromCache: Boolean = false
    )

    companion object {
        /**
         * SharedPreferences keys read in `loadContent`; a missing key reads as false.
         */
        private const val MAINTENANCE = "MAINTENANCE_MODE"
        private const val UPDATE_BLOCKER = "UPDATE-BLOCKER"
        private const val LANGUAGE_MODE = "show-sydalio-id-mode"
    }
}
