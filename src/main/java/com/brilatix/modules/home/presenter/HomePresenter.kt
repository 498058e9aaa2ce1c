/*
 * Drives the home screen: it fills the bound view from a launch bundle, pages in content
 * categories, loads the promoted article and utility buttons, and routes taps on modules, articles
 * and categories to the router. A background cache refresh runs in three chained flow steps:
 * buildings and user info, then the default building, then seven parallel loads combined into one
 * HomeScreenContentData. The view receives that result, and it is also broadcast locally in a
 * bundle whose keys match the ones loadData reads back. Shared state is the nullable view, the
 * categoriesEnabled gate and preloadedHomeData, which lets the refresh and the forum check skip
 * network loads. It also starts and stops reader scanning for the MAC and zalmeLiaSdk
 * integrations, depending on shared-preference flags.
 */
package com.brilatix.modules.home.presenter

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.brilatix.R
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.DefaultModuleCustomizationsProvider
import com.brilatix.core.di.ZendeskCredentialsProvider
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.core.entities.track.v2.TrackEntityPropertiesContentV2
import com.brilatix.core.entities.track.v2.TrackEntityPropertiesV2
import com.brilatix.core.entities.track.v2.TrackEntityV2
import com.brilatix.core.entities.track.v2.TrackEventTypeEntityV2
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.entities.track.v2.TrackTypeEntityV2
import com.brilatix.core.modules.connectivity.noconnection.view.NoConnectionDialogFragment
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseNoConnectionView
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.extensions.coResolveIfOrElse
import com.brilatix.core.utils.extensions.emitFlow
import com.brilatix.core.utils.extensions.getIfOrElse
import com.brilatix.core.utils.extensions.hasConnection
import com.brilatix.core.utils.extensions.insertBuildingUuid
import com.brilatix.core.utils.extensions.isMailTo
import com.brilatix.core.utils.extensions.isNoConnectionError
import com.brilatix.core.utils.extensions.isSms
import com.brilatix.core.utils.extensions.isTelPhoneNumber
import com.brilatix.core.utils.extensions.putSerializableExtra
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.entities.homecontent.CategoryTypeEntity
import com.brilatix.entities.homecontent.ConfigContentNameEntity
import com.brilatix.entities.homecontent.LoadHomeContentRequestEntity
import com.brilatix.entities.homecontent.PreloadedHomeData
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.entities.theme.UtilityButtonShapeEntity
import com.brilatix.entities.track.TrackEntityV1
import com.brilatix.entities.trait.TraitEntity
import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.entities.weltelin.WelteLinAcceptancesBodyEntity
import com.brilatix.livesafe.utils.LivesafeImplementationChecker
import com.brilatix.macmanager.data.MACInterface
import com.brilatix.mobileaccess.services.MobileAccessRepository
import com.brilatix.modules.home.ModuleRoutes
import com.brilatix.modules.home.adapter.utilitybuttons.UtilityButtonStyle
import com.brilatix.modules.home.contract.HomeContract
import com.brilatix.modules.home.contract.HomeScreenContentData
import com.brilatix.modules.home.contract.UpdateCachedDataStatus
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
import com.brilatix.services.WelteLinRepository
import com.brilatix.utils.entities.getContentTypeForTracking
import com.brilatix.utils.homescreenconfigprovider.HomeScreenConfigProvider
import com.brilatix.utils.tokenprovider.TokenProvider
import com.zalmelia.swiftconnectcontroller.SCInterface
import com.zalmelia.swiftconnectcontroller.SCResponceListener
import com.zalmelia.swiftconnectcontroller.SCResponse
import com.zalmelia.swiftconnectcontroller.SCResponseType
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import timber.log.Timber

class HomePresenter @Inject constructor(
        internal val context: Context,
        internal val router: HomeContract.Router,
        private val homeScreenContentRepository: HomeScreenContentRepository,
        internal val utilityButtonsRepository: UtilityButtonsRepository,
        internal val buildingsPublicRepository: BuildingsPublicRepository,
        internal val themeRepository: ThemeRepository,
        private val tokenProvider: TokenProvider,
        internal val sharedPreferences: SharedPreferences,
        internal val userInfoRepository: UserInfoRepository,
        private val welteLinRepository: WelteLinRepository,
        internal val macManager: MACInterface,
        private val zalmeLiaSdk: SCInterface,
        internal val macRepository: MACRepository,
        private val trackRepository: TrackRepository,
        private val localizationProvider: LocalizedStringsProvider,
        internal val mobileAccessRepository: MobileAccessRepository,
        private val customizationsProvider: DefaultModuleCustomizationsProvider,
        private val paymentsRepository: PaymentsRepository,
        private val companiesRepository: CompaniesRepository,
        internal val zendeskCredentialsProvider: ZendeskCredentialsProvider,
        private val promotedContentRepository: PromotedContentRepository,
        private val homeScreenConfigProvider: HomeScreenConfigProvider,
        @DefaultCoroutineScope private val defaultCoroutinesScope: CoroutineScope,
        @DefaultDispatchersProvider private val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), HomeContract.Presenter {

    companion object {
        /**
         * Separator used to join a trait's company names into the filter string passed to
         * openCompaniesModule.
         */
        const val FILTER_SEPARATOR = ", "

        /**
         * Matched case-sensitively by MobileAccessTraitFilter, unlike handleItem, which compares
         * trait types ignoring case.
         */
        private val TRAIT_TYPE_NATIVE: String = "NATIVE"

        /**
         * Page size for category paging: page n starts at offset n * 10.
         */
        private val DEFAULT_PAGE_SIZE: Int = 10
        /**
         * Prefixes checked with a case-sensitive startsWith, so a URL only counts as non-standard
         * when it begins with one of these exact strings.
         */
        private val nonStandardUrlSchemes = arrayOf(
                "tel:",
                "sms:",
                "mailto:",
                "smsto:",
                "intent:",
                "geo:",
                "google.com/maps",
                "market:",
                "maps.google.com"
        )
    }

    // Set only through bindView and cleared by unbindView, so every view call is null-safe and
    // becomes a no-op after unbinding.
    internal var view: HomeContract.View? = null
    // Gates loadCategories; it is reset to true on view creation and on every updateContent call.
    internal var categoriesEnabled = true
    // Filled from the launch bundle in loadData; when set, its theme, buildings and user info
    // replace the matching network loads.
    internal var preloadedHomeData: PreloadedHomeData? = null

    // A view that does not implement HomeContract.View is bound as null rather than throwing.
    override fun <ViewType : BaseView> bindView(view: ViewType) {
        this.view = view as? HomeContract.View
    }

    override fun unbindView() {
        this.view = null
    }

    // Requests localized strings for the keys the view asks for and resets a shared-preferences
    // flag to false each time the view is created.
    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
        categoriesEnabled = true

        sharedPreferences.edit().putBoolean("GECINA_APP", false).apply()
    }

    override fun onViewDestroyed() {
    }

    override fun loadLocalization(keys: List<String>?) {
        // Null keys skip the lookup entirely; the view's localization is set asynchronously from
        // the provider's callback.
        keys?.let {
            localizationProvider.getValues(keys, { localizedKeys ->
                view?.setLocalization(localizedKeys)
            })
        }
    }

    // Restores state handed over in the bundle (theme, utility buttons, promoted article,
    // categories), then decides whether to load fresh content or resync the cache.
    override fun loadData(bundle: Bundle?) {
        // Resync is needed when any of the three loaded-from-cache flags is true; a missing bundle
        // or missing keys count as false.
        val shouldResync = bundle?.getBoolean("homeContentLoadedFromCache", false) ?: false || bundle?.getBoolean("paymentsAndCompanyLoadedFromCache", false)
                ?: false || bundle?.getBoolean("buildingsAndUserLoadedFromCache", false) ?: false
        (bundle?.getSerializable("themeContent") as? ThemeEntity)?.let {
            // Utility buttons are only set when a theme is present, because setUtilityButtons
            // needs the theme.
            view?.setBuildingData(it)
            bundle.getParcelableArrayList<TraitEntity>("traits")?.let { modules ->
                val isPartnerBuilding = bundle.getBoolean("isGecinaBuilding", false)
                setUtilityButtons(modules, it, isPartnerBuilding)
            }
        }

        bundle?.getSerializable("promotedArticle")?.let {
            // Hard cast: a promotedArticle extra of any other type throws here.
            view?.setPromotedArticle(it as CategoryInfoEntity)
        }

        (bundle?.getSerializable("homeContent") as? ArrayList<CategoryDataEntity>)?.let {
            // Rebuilds each category from its uuid, name and contents before handing the list to
            // the view.
            val categories: MutableList<CategoryDataEntity> = mutableListOf()
            it.forEach { categoryEntity ->
                categories.add(CategoryDataEntity(categoryEntity.uuid, categoryEntity.name, categoryEntity.contents))
            }
            view?.setCategories(categories)
        }

        when {
            // The bundle is empty only if it carried no extras at all, so a full content load
            // runs; a null bundle matches neither branch and loads nothing.
            bundle?.isEmpty == true -> {
                updateContent(true)
            }
            // A resync runs only with a connection; offline, the cached bundle data stays on
            // screen.
            shouldResync && context.hasConnection() -> {
                refreshCachedData()
            }
        }

        preloadedHomeData = bundle?.getParcelable("preloaded_home_data")

        // Clearing the bundle after reading means a later loadData with the same bundle sees it
        // empty and loads fresh content.
        bundle?.clear()

        onScreenLoaded(TrackScreensV2.HOMEPAGE)
    }

    // The callback runs on both success and failure, so chained loads in updateContent always
    // continue.
    override fun loadCategories(page: Int, callback: (() -> Unit)?) {
        if (categoriesEnabled) {
            launchCoroutine {
                // Example: page 2 loads 10 categories from offset 20, with 4 content items per
                // category starting at 0.
                LoadHomeContentCoroutine(this, page, this@HomePresenter) { callback?.invoke() }.execute()
            }
        }
    }

    override suspend fun getCachedHomeScreenContent(categoriesLimit: Int?): List<CategoryDataEntity> {
        val building = buildingsPublicRepository.getDefaultBuilding()
        // A default building without a uuid is queried with an empty string instead.
        return homeScreenContentRepository.loadCachedHomeContent(building.uuid
                ?: "", listOf(CategoryTypeEntity.AudienceContent), categoriesLimit)
    }

    override suspend fun getHomeScreenContent(categoriesLimit: Int?, categoriesOffset: Int?, contentLimit: Int?, contentOffset: Int?): List<CategoryDataEntity> {
        val buildingUuid = buildingsPublicRepository.getDefaultBuilding().uuid
        return loadHomeContent(buildingUuid ?: "", categoriesLimit, categoriesOffset, contentLimit, contentOffset)
    }

    // Returns an empty list without calling the repository when the config is null or has no
    // CONTENT_CATEGORIES entry.
    internal suspend fun loadHomeContent(buildingUuid: String, limit: Int?, offset: Int?, contentLimit: Int?, contentOffset: Int?): List<CategoryDataEntity> {
        val config = homeScreenConfigProvider.loadConfig()
        val content = config?.content?.firstOrNull {
            it.name == ConfigContentNameEntity.CONTENT_CATEGORIES
        }
        return content?.let {
            // The category and content selections come from the config entry, while the paging
            // values are passed through unchanged, null meaning no limit was given.
            homeScreenContentRepository.loadHomeContent(
                    LoadHomeContentRequestEntity(
                            buildingUuid,
                            content.categories,
                            CategoryTypeEntity.AudienceContent,
                            limit,
                            offset,
                            content.content,
                            contentLimit,
                            contentOffset
                    )
            )
        } ?: emptyList()
    }

    // Without a PROMOTED_CONTENT config entry this returns an empty flow, so collectors see no
    // emission at all.
    private suspend fun getPromotedContent(buildingUuid: String): Flow<Resource<CategoryInfoEntity>> {
        val config = homeScreenConfigProvider.loadConfig()
        val promotedContent = config?.content?.firstOrNull {
            it.name == ConfigContentNameEntity.PROMOTED_CONTENT
        }
        return promotedContent?.let {
            // The repository receives the building uuid paired with the entry's endpoint, after
            // the uuid has been inserted into that endpoint.
            promotedContentRepository.loadPromotedContent(buildingUuid to it.endpoint.insertBuildingUuid(buildingUuid))
        } ?: emptyFlow()
    }

    private suspend fun getUpdatedHomeSpotlightContent(buildingUuid: String): List<CategoryDataEntity> {
        // Loads secondary (spotlight) content for the building with fixed paging arguments.
        return homeScreenContentRepository.loadHomeContent(buildingUuid, CategoryTypeEntity.SecondaryContent, 10, 0, 4, 0)
    }

    // Wraps an unpaged category load in a flow for the cache refresh's combine step.
    private suspend fun getUpdatedHomeContent(buildingUuid: String) = emitFlow {
        loadHomeContent(buildingUuid, null, null, null, null)
    }

    // Refreshes all home data in the background; the job that shows loading is handed on so the
    // cache result or a failure can end it.
    override fun refreshCachedData() {
        // Kept as a handle: CacheUpdateCollector passes it on with each result, and on failure
        // CancelCacheJobCoroutine cancels it.
        val job = launchCoroutine {
            inMain {
                view?.showLoading()
            }
        }
        launchCoroutine {
            try {
                // Each emission of the first step starts the second step, and each of its results
                // starts the third step, so one refresh can deliver several updates to the
                // collector.
                updateCacheFirstStep()
                        .flatMapMerge {
                            updateCacheSecondStep(it)
                        }
                        .flatMapMerge {
                            updateCacheThirdStep(it)
                        }.collect(CacheUpdateCollector(this@HomePresenter, this, job))
            } catch (throwable: Throwable) {
                Timber.e(throwable, "unable to update cache")
                inMain {
                    CancelCacheJobCoroutine(job, this@HomePresenter).execute()
                }
            }
        }

    }

    // Applies the refreshed data to the view, then broadcasts it under the same bundle keys
    // loadData reads, so another screen can pass it back as cached data.
    override fun setHomeScreenData(homeScreenData: HomeScreenContentData) {
        // Categories are set only on success data; the promoted article is always set, with null
        // clearing it and false as the second argument.
        homeScreenData.homeScreenItems.data?.let { view?.setCategories(it) }
        view?.setPromotedArticle(homeScreenData.promotedArticle.data, false)
        // Utility buttons depend on the theme, so a theme failure also skips the buttons.
        homeScreenData.theme.data?.let { theme ->
            view?.setBuildingData(theme)

            homeScreenData.utilityButtons.data?.let { modules ->
                val partnerBuildingUuids = context.resources.getStringArray(R.array.gecina_buildings_uuids)
                // The partner-building flag is true only when the default building's uuid appears
                // in the string-array resource.
                setUtilityButtons(modules, theme, partnerBuildingUuids.contains(homeScreenData.defaultBuilding.data?.uuid))
            }
        }
        // Shares the refreshed data with the rest of the app
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("update_cached_data").also { intent ->
            intent.putExtras(Bundle().also { bundle ->
                bundle.putBoolean("extra_contains_cached_data", true)
                // The secondary-content building goes into the broadcast only when spotlight items
                // are non-empty and the default building's secondary content name is present and
                // not blank; a null name yields null, not true, and leaves the extra out.
                if (homeScreenData.spotLightItems.data?.isNullOrEmpty() == false && homeScreenData.buildings.data?.firstOrNull { it.uuid == homeScreenData.defaultBuilding.data?.uuid }?.secondaryContent?.name?.isNotBlank() == true) {
                    // The same lookup as in the condition, repeated to get the building itself for
                    // the extra.
                    val building = homeScreenData.buildings.data?.firstOrNull { it.uuid == homeScreenData.defaultBuilding.data?.uuid }
                    bundle.putParcelable("secondaryContent", building)
                }
                val partnerBuildingUuids = context.resources.getStringArray(R.array.gecina_buildings_uuids)
                // Written even when the default building failed; a null uuid then gives false
                // unless the resource array contains null.
                bundle.putBoolean("isGecinaBuilding", partnerBuildingUuids.contains(homeScreenData.defaultBuilding.data?.uuid))
                // Empty lists are still written when categories or utility buttons failed, so
                // readers always find these keys.
                bundle.putSerializable("homeContent", ArrayList<CategoryDataEntity>().also { categories ->
                    homeScreenData.homeScreenItems.data?.let { categories.addAll(it) }
                })
                bundle.putParcelableArrayList("traits", ArrayList<TraitEntity>().also { modules ->
                    homeScreenData.utilityButtons.data?.let { modules.addAll(it) }
                })
                homeScreenData.promotedArticle.data?.let { bundle.putSerializable("promotedArticle", it) }
                homeScreenData.theme.data?.let { bundle.putSerializable("themeContent", it) }
                homeScreenData.buildings.data?.let { bundle.putParcelableArrayList("extra_cached_buildings", ArrayList<BuildingEntity>().also { buildings -> buildings.addAll(it) }) }
                // Uses the project's putSerializableExtra helper, with the value first and the key
                // second.
                homeScreenData.userInfo.data?.let { bundle.putSerializableExtra(it, "extra_cached_user_info") }

            })
        })
    }

    // Adds the default building to the data, turning a lookup failure into an error resource so
    // the chain goes on instead of aborting.
    private suspend fun updateCacheSecondStep(homeScreenContentData: HomeScreenContentData): Flow<HomeScreenContentData> {
        val defaultBuilding = try {
            Resource.success(buildingsPublicRepository.getDefaultBuilding())
        } catch (ex: Throwable) {
            Resource.error<BuildingEntity>(ex, null)
        }
        return flowOf(homeScreenContentData.copy(defaultBuilding = defaultBuilding))
    }

    private suspend fun updateCacheThirdStep(homeScreenContentData: HomeScreenContentData): Flow<HomeScreenContentData> {
        // A failed default building leaves an empty uuid for every load below.
        val defaultUuid = homeScreenContentData.defaultBuilding.data?.uuid ?: ""
        // Preloaded theme data skips the theme request; otherwise leading LOADING emissions are
        // dropped and an exception becomes an error resource.
        val themeResponse = preloadedHomeData?.theme?.let {
            flowOf(Resource.success(it))
        } ?: themeRepository.loadTheme(defaultUuid)
                .dropWhile { it.status == Status.LOADING }
                .catch { emit(Resource.error(it, null)) }

        // Each flow below drops leading LOADING values and turns exceptions into error resources,
        // so combine gets a final value from every source.
        val paymentCardsResponse = paymentsRepository.getPaymentCards()
                .dropWhile { it.status == Status.LOADING }
                .catch { emit(Resource.error(it, null)) }

        // The company is fetched inside its flow, so a failed lookup (a user without a company)
        // becomes the company's error resource through the catch below.
        val company = flow { emit(Resource.success(companiesRepository.getCompanyByUuid(homeScreenContentData.userInfo.data?.companyUuid))) }
                .catch { emit(Resource.error(it, null)) }

        // dropWhile only skips the leading LOADING run; a LOADING value after a real one still
        // passes through.
        val utilityButtonsResponse = utilityButtonsRepository.loadUtilityButtons(defaultUuid)
                .dropWhile { it.status == Status.LOADING }
                .catch { emit(Resource.error(it, null)) }

        // Has no catch, so a failed content load escapes combine and ends the refresh through the
        // outer catch in refreshCachedData.
        val homeScreenItems = getUpdatedHomeContent(defaultUuid).map { Resource.success(it) }

        // Without a promoted-content config entry this flow is empty, so combine never emits and
        // the refresh produces no update.
        val promotedArticleResponse = getPromotedContent(defaultUuid)
                .dropWhile { it.status == Status.LOADING }
                .catch { emit(Resource.error(it, null)) }

        // The spotlight load runs inside the flow, so its failure becomes an error resource rather
        // than an exception.
        val secondaryContentResponse = flow { emit(Resource.success(getUpdatedHomeSpotlightContent(defaultUuid))) }
                .catch { emit(Resource.error(it, null)) }

        // combine emits only after every flow has produced a value, and again whenever any of them
        // produces a new one.
        return combine(
                paymentCardsResponse,
                company,
                themeResponse,
                utilityButtonsResponse,
                homeScreenItems,
                promotedArticleResponse,
                secondaryContentResponse
        ) { results ->
            // Results come in the order of the flows above
            @Suppress("UNCHECKED_CAST")
            fun <T> resourceAt(index: Int) = results[index] as Resource<T>
            // Keeps the buildings, user info and default building from earlier steps and fills in
            // the seven new resources.
            homeScreenContentData.copy(paymentCards = resourceAt(0), company = resourceAt(1), theme = resourceAt(2), utilityButtons = resourceAt(3),
                    homeScreenItems = resourceAt(4), promotedArticle = resourceAt(5), spotLightItems = resourceAt(6))
        }
    }

    // Starts the refresh with buildings and user info, using preloaded values when loadData
    // received them.
    private suspend fun updateCacheFirstStep(): Flow<HomeScreenContentData> {
        // Leading LOADING values and empty successful lists are skipped, but an ERROR passes even
        // when empty, so the step cannot stall on it.
        val buildingsResponse = preloadedHomeData?.buildings?.let {
            flowOf(Resource.success(it))
        } ?: buildingsPublicRepository.loadBuildings()
                .dropWhile { it.status == Status.LOADING || it.data.isNullOrEmpty() && it.status != Status.ERROR }
                .catch { emit(Resource.error(it, emptyList<BuildingEntity>())) }

        // As with buildings, a null result is skipped until a real user or an ERROR arrives;
        // exceptions become an error with null data.
        val userInfoResponse = preloadedHomeData?.userInfo?.let {
            flowOf(Resource.success(it))
        } ?: userInfoRepository.loadUserInfo()
                .dropWhile { it.status == Status.LOADING || it.data == null && it.status != Status.ERROR }
                .catch { emit(Resource.error(it, null)) }

        // Yields a fresh HomeScreenContentData holding only buildings and user info; the later
        // steps copy it to add the rest.
        return combine(buildingsResponse, userInfoResponse) { buildings, userInfo ->
            HomeScreenContentData(buildings = buildings, userInfo = userInfo)
        }
    }

    // needScrollToTop is passed on as the animated flag for setting the promoted article.
    override fun loadPromotedArticle(callback: (() -> Unit)?, needScrollToTop: Boolean) {
        launchCoroutine {
            LoadPromotedArticleCoroutine(this@HomePresenter, this, needScrollToTop, callback).execute()
        }
    }

    // Chains the loads in order: first category page, then traits, then the promoted article; each
    // step starts from the previous one's callback.
    override fun updateContent(needScrollToTop: Boolean) {
        categoriesEnabled = true
        view?.showLoading()
        // Uses the default page argument declared on the contract, since only a callback is given
        // here.
        loadCategories {
            loadTraits {
                loadPromotedArticle(null, needScrollToTop)
            }
        }
    }

    // Sends a click event for the module before opening it; tracking failure blocks the open.
    override fun handleModuleClick(module: TraitEntity, bundle: Bundle?, isGuestUser: Boolean) {
        view?.showLoading()
        launchCoroutine {
            try {
                val trackV1EventEntity = TrackEntityV1(
                        TrackEventType.UTILITY_BUTTON_CLICKED, mapOf(
                        "utility_button_uuid" to module.uuid
                )
                )

                // If this call throws, handleItem is never reached and the catch below decides
                // what the user sees.
                trackRepository.sendHelixEventV1(trackV1EventEntity)

                inMain {
                    view?.hideLoading()
                }
                // Runs on the coroutine's context, not inside inMain, after loading has been
                // hidden.
                handleItem(module, bundle, isGuestUser)
            } catch (throwable: Throwable) {
                inMain {
                    view?.hideLoading()
                    // Guest users get a retry dialog that repeats the whole click; other users
                    // only get the error logged.
                    if (isGuestUser) {
                        (view as? BaseNoConnectionView)?.showNoConnectionDialog(NoConnectionDialogFragment.DialogType.NO_CONNECTION_RETRY, null) {
                            handleModuleClick(module, bundle, isGuestUser)
                        }
                    } else {
                        Timber.e(throwable)
                    }
                }
            }
        }
    }

    override fun handleTermsOfUseClick(url: String?) {
        router.openTermsOfUse(url)
    }

    // Sends v1 and v2 click events, then opens the article; a tracking failure still opens it,
    // from the main thread.
    override fun handlePromotedArticleClick(article: CategoryInfoEntity, sharedElements: Map<View, String>) {
        val trackEventV1 = TrackEntityV1(TrackEventType.CONTENT_CLICKED, mapOf("content_uuid" to article.uuid))
        val trackEventV2 = TrackEntityV2(TrackTypeEntityV2.TYPE_ACTION, TrackEventTypeEntityV2.CONTENT_CLICK, TrackEntityPropertiesV2(content = TrackEntityPropertiesContentV2(article.uuid)))

        launchCoroutine {
            try {
                trackRepository.sendHelixEventV1(trackEventV1)
                trackRepository.sendHelixEventV2(trackEventV2)
                router.openPromotedArticle(article, sharedElements)
            } catch (throwable: Throwable) {
                inMain {
                    Timber.e(throwable)
                    router.openPromotedArticle(article, sharedElements)
                }
            }
        }
    }

    // Shows loading here; contentClickCoroutine hides it on every path.
    override fun handleArticleClick(article: CategoryInfoEntity, sharedElements: Map<View, String>) {
        view?.showLoading()
        launchCoroutine {
            contentClickCoroutine(this, article, sharedElements)
        }
    }

    override fun handleCategoryClick(category: CategoryDataEntity) {
        router.openCategory(category)
    }

    // Online opens the list directly; offline guests on a no-connection-capable view get a retry
    // dialog, and everyone else has the dialog hidden and the list opened anyway.
    override fun handleOpenAllModulesClick(bundle: Bundle?, isGuestUser: Boolean) {
        if (context.hasConnection()) {
            router.openAllModules(bundle)
        } else if (isGuestUser && view is BaseNoConnectionView) {
            (view as? BaseNoConnectionView)?.showNoConnectionDialog(NoConnectionDialogFragment.DialogType.NO_CONNECTION_RETRY, null) {
                handleOpenAllModulesClick(bundle, isGuestUser)
            }
        } else {
            (view as? BaseNoConnectionView)?.hideNoConnectionDialog()
            router.openAllModules(bundle)
        }
    }

    override fun handleHideNoConnectionDialog(fragmentManager: FragmentManager) {
        router.hideNoConnectionDialog(fragmentManager)
    }

    // Starts the MAC manager and/or the zalmeLiaSdk client, depending on which integrations shared
    // preferences enable.
    override fun startReaderScanning(lifecycleOwner: LifecycleOwner) {
        // A null or empty macImplementation gives false or null, and only true triggers the
        // startup below.
        val hasMACImplementation = sharedPreferences.getString("macImplementation", "")?.isNotEmpty()
        val isZalmeLiaImplementation = sharedPreferences.getString("macIntegrationName", "").equals("ZalmeLia")
        // The onboarding key includes the stored building, e.g. building "b1" reads
        // "b1_zalmeLiaOnboardingCompleted".
        val isZalmeLiaOnboardingComplete = sharedPreferences.getBoolean(sharedPreferences.getString("Building", "") + "_zalmeLiaOnboardingCompleted", false)
        if (hasMACImplementation == true) {
            // After startup succeeds, sdkSetup loads the card status; the failure callback does
            // nothing.
            macManager.startup(view?.getCurrentActivity(), {
                sdkSetup()
            }, {})
        }
        // ZalmeLia starts only for that integration and after onboarding for the current
        // building; connect is called once the client-start response arrives.
        if (isZalmeLiaImplementation && isZalmeLiaOnboardingComplete) {
            // Missing preference values become empty strings via the getString defaults before
            // toString.
            val startZalmeLiaClientFunction: (() -> Unit) = {
                zalmeLiaSdk.startZalmeLiaClient(lifecycleOwner, sharedPreferences.getString("zalmeLiaBaseUrl", "")
                        .toString(), sharedPreferences.getString("zalmeLiaApplicationId", "")
                        .toString(), sharedPreferences.getString("zalmeLiaOrigoUuid", "")
                        .toString(), "test app description")
            }
            val scResponseListener = object : SCResponceListener {
                override fun onReceived(response: SCResponse) {
                    when (response.type) {
                        SCResponseType.START_SC_CLIENT -> {
                            zalmeLiaSdk.connect()
                        }
                        else -> {}
                    }
                }
            }
            // The start function and listener are handed over together, so the connect call in the
            // listener follows the client start.
            zalmeLiaSdk.startSdk(startZalmeLiaClientFunction, scResponseListener)
        }
    }

    // Shuts the MAC manager down entirely, whereas stopScanning below only stops the scan.
    override fun stopReaderScanning() {
        macManager.onDestroy()
    }

    fun stopScanning() {
        macManager.stopScanning()
    }

    // Records the user's community forum acceptances and opens the forum on success; a failure is
    // only logged, and the forum stays closed.
    override fun updateWelteLinAcceptances(userInfoId: String?) {
        launchCoroutine {
            try {
                val acceptancesBodyEntity = WelteLinAcceptancesBodyEntity(userInfoId)
                welteLinRepository.updateAcceptances(acceptancesBodyEntity)
                inMain {
                    router.openWelteLin()
                }
            } catch (throwable: Throwable) {
                Timber.e(throwable, "Unable to update community forum acceptances")
            }
        }
    }

    override fun handleWelteLinClick() {
        launchCoroutine {
            try {
                // Preloaded user info avoids a network call; each SUCCESS emission runs the
                // acceptances check, which opens the forum or asks for the acceptances.
                val userInfoFlow = coResolveIfOrElse((preloadedHomeData?.userInfo != null), {
                    flowOf(Resource.success(preloadedHomeData?.userInfo))
                }, {
                    userInfoRepository.loadUserInfo()
                })

                // Collection lasts as long as the user info flow emits, so a repository flow can
                // trigger the check more than once.
                userInfoFlow.collect(AcceptancesFlowCollector(this))
            } catch (throwable: Throwable) {
                Timber.e(throwable, "Unable to load user info")
            }
        }
    }

    override fun handleShowNoConnectionDialog(dialogType: NoConnectionDialogFragment.DialogType, fragmentManager: FragmentManager, onDismissListener: DialogInterface.OnDismissListener?, repeatCallback: () -> Unit) {
        router.showNoConnectionDialog(dialogType, fragmentManager, onDismissListener, repeatCallback)
    }

    // Filters and trims modules for the button row and passes them to the view; returns null when
    // no view is bound.
    internal fun setUtilityButtons(modules: List<TraitEntity>, theme: ThemeEntity,
                                  isPartnerBuilding: Boolean): Unit? {
        // Sorting by order before trimming means the lowest-ordered modules survive the cut.
        val validModules = modules.sortedBy { it.order }.toMutableList()
        // Mobile access buttons are hidden unless macImplementationEnabled is non-zero; a missing
        // key reads as 0.
        if (sharedPreferences.getInt("macImplementationEnabled", 0) == 0) validModules.removeIf { it.route == ModuleRoutes.MOBILE_ACCESS.routeName }
        if (!LivesafeImplementationChecker().isOperationalImplementation()) validModules.removeIf { it.route == ModuleRoutes.LIVESAFE.routeName }
        // A valid saved shape takes priority; only without one does the admin-controlled theme
        // shape decide, and then only when admin-theme-control is on.
        val isGridShape = hasSavedUtilityButtonShape() && UtilityButtonStyle.forStyleName(sharedPreferences.getString("utility-button-shapes", "")) == UtilityButtonStyle.GRID ||
                !hasSavedUtilityButtonShape() && sharedPreferences.getBoolean("admin-theme-control", false) && theme.utilityButtonShape == UtilityButtonShapeEntity.Grid
        // getIfOrElse picks between 5 and 9 based on isGridShape.
        val rowCount = getIfOrElse(isGridShape, 5, 9)
        // Example: with rowCount 5 and 7 valid modules, the first 5 by order are shown; with 3
        // modules, all 3 are shown.
        return view?.setModules((if (validModules.size >= rowCount) validModules.subList(0, rowCount) else validModules).toMutableList(), theme, isPartnerBuilding)
    }

    // Routes a tapped module by its type, compared ignoring case; unknown types do nothing.
    internal fun handleItem(traitEntity: TraitEntity, bundle: Bundle?, isGuestUser: Boolean) {
        // A non-blank app instance uuid is stored before routing, whatever the module type.
        traitEntity.appInstanceUuid?.takeIf { it.isNotBlank() }?.let {
            sharedPreferences.edit().putString("HqOAppInstanceUUID", it).apply()
        }
        when {
            traitEntity.type.equals("V1_SEE_LIST_TYPE", true) -> {
                handleOpenAllModulesClick(bundle, isGuestUser)
            }

            traitEntity.type.equals("WEBVIEW", true) -> {

                when {
                    // The order of checks matters: non-standard schemes go to the intent handling
                    // before any token substitution or deep-link check.
                    isNonStandardUrlScheme(traitEntity.url) -> {
                        openTraitLink(traitEntity, bundle)
                    }
                    traitEntity.url?.contains("{token}", true) == true -> {
                        // tokenProvider.token is inserted into the URL before it is opened.
                        val replacedUrl = traitEntity.url.replace("{token}", tokenProvider.token)
                        val isInternalServiceProvider = replacedUrl.startsWith("https://www.tenantapp.example/api/user-verification/samlResponse?serviceprovider=") ||
                                replacedUrl.startsWith("https://ffm.tenantapp.example/api/user-verification/samlResponse?serviceprovider=")
                        // The third argument is true only when the enable_firefox_for_saml_sso
                        // preference is set and the URL starts with one of the two listed
                        // service-provider prefixes.
                        router.openWebModuleWithToken(
                                replacedUrl,
                                traitEntity.text,
                                sharedPreferences.getBoolean("enable_firefox_for_saml_sso", false) && isInternalServiceProvider
                        )
                    }

                    (traitEntity.url?.contains("tenantapp.link.example", true) == true)
                            || (traitEntity.url?.contains("partnerapp.link.example", true) == true) -> {
                        // URLs containing either link host open as deep links instead of in a web
                        // view.
                        router.openDeepLink(traitEntity)
                    }

                    else -> {
                        router.openWebModule(traitEntity, bundle)
                    }
                }
            }
            traitEntity.type.equals("NATIVE", true) -> {
                when {
                    // Concierge is recognised by name, utility name or route; the others match by
                    // route only, and a NATIVE trait matching none of them does nothing.
                    traitEntity.name == ModuleRoutes.CONCIERGE.routeName || traitEntity.utilityName == ModuleRoutes.CONCIERGE.routeName || traitEntity.route == ModuleRoutes.CONCIERGE.routeName -> {
                        launchCoroutine {
                            // Credentials are fetched off the main thread, and the concierge
                            // screen opens once they arrive.
                            val zendeskCredentials = zendeskCredentialsProvider.getZendeskCredentials()
                            inMain {
                                router.openConciergeItem(context, zendeskCredentials)
                            }
                        }
                    }
                    traitEntity.route == ModuleRoutes.AMENITIES.routeName -> router.openAmenitiesModule(traitEntity, traitEntity.text)
                    traitEntity.route == ModuleRoutes.COMPANIES.routeName -> router.openCompaniesModule(traitEntity,
                            traitEntity.companyNames?.joinToString(FILTER_SEPARATOR))
                    traitEntity.route == ModuleRoutes.MERCHANTS.routeName -> router.openCompaniesModule(traitEntity, "VENDOR")
                    traitEntity.route == ModuleRoutes.COMMUNITY_FORUM.routeName -> handleWelteLinClick()
                    traitEntity.route == ModuleRoutes.MOBILE_ACCESS.routeName -> {
                        launchCoroutine {
                            inMain {
                                router.openMobileAccessModule(traitEntity)
                            }
                        }
                    }
                    traitEntity.route == ModuleRoutes.ATTENDANCE_REQUEST.routeName ->
                        router.openAttendanceRequestModule(traitEntity)

                    traitEntity.route == ModuleRoutes.LIVESAFE.routeName ->
                        router.openLivesafeModule(traitEntity)
                    traitEntity.route == ModuleRoutes.ORDER_AHEAD.routeName ->
                        router.openOrderAheadModule(traitEntity.text, traitEntity.availableTabs)
                    traitEntity.route == ModuleRoutes.SHUTTLE.routeName ->
                        router.openShuttleModule()
                }
            }
            traitEntity.type.equals("MICROFRONTEND", true) -> {
                // The second argument is false when the text or utility name contains "visitor
                // registration" in any case, otherwise true.
                val forceInAppTransaction = traitEntity.text?.contains("visitor registration", true) == true || traitEntity.utilityName?.contains("visitor registration", true) == true
                router.openMicroFrontendModule(traitEntity, !forceInAppTransaction)
            }
            traitEntity.type.equals("DEEPLINK", true) -> {
                router.openDeepLink(traitEntity)
            }
            traitEntity.type.equals("NATIVELINK", true) -> {
                openTraitLink(traitEntity, bundle)
            }
        }
    }

    // Null URLs return false; the first matching prefix returns true at once from inside the map
    // lambda.
    fun isNonStandardUrlScheme(url: String?): Boolean {
        nonStandardUrlSchemes.map { scheme ->
            if (url?.startsWith(scheme) == true) {
                return true
            }
        }
        return false
    }

    // Picks the handler by URL kind in a fixed order: phone, SMS, mail, other non-standard
    // schemes, then a web module.
    private fun openTraitLink(traitEntity: TraitEntity, bundle: Bundle?) {
        val isTelPhoneNumber = traitEntity.url.isTelPhoneNumber()
        when {
            isTelPhoneNumber -> {
                view?.launchIntentForPhone(traitEntity.url ?: "")
            }
            traitEntity.url.isSms() -> {
                view?.launchIntentForSms(traitEntity.url ?: "")
            }
            traitEntity.url.isMailTo() -> {
                // Every occurrence of "mailto:" is removed, so "mailto:x" is passed on as "x".
                view?.launchIntentForEmail((traitEntity.url
                        ?: "").replace("mailto:", ""))
            }
            isNonStandardUrlScheme(traitEntity.url) -> {
                // Empty URLs are ignored instead of passed to the view.
                traitEntity.url?.takeIf { it.isNotEmpty() }?.let {
                    view?.handleNonStandardUrl(it)
                }
            }
            else -> {
                router.openWebModule(traitEntity, bundle)
            }
        }
    }

    // Only runs the callback on the main thread; no traits are loaded here, so updateContent moves
    // straight on to the promoted article.
    private fun loadTraits(callback: () -> Unit) {
        launchCoroutine {
            inMain {
                callback()
            }
        }
    }

    // Runs after MAC startup and reaches getCardStatus, which starts its own coroutine.
    private fun sdkSetup() {
        launchCoroutine {
            inMain {
                getCardStatus()
            }
        }
    }

    internal fun getCardStatus() {
        launchCoroutine {
            // Collecting with no action just runs the card-status flow to completion; a null
            // default building uuid becomes an empty string.
            mobileAccessRepository.getCardStatus(buildingsPublicRepository.getDefaultBuilding().uuid.orEmpty()).collect()
        }
    }

    // True only for a stored value that names one of the three known styles; a missing key reads
    // as "".
    private fun hasSavedUtilityButtonShape(): Boolean = sharedPreferences.getString("utility-button-shapes", "") in
            listOf(UtilityButtonStyle.GRID.styleName, UtilityButtonStyle.CIRCLE.styleName, UtilityButtonStyle.DEFAULT.styleName)


    /**
     * Checks whether the current user has accepted the community forum terms and either
     * opens the forum or asks the view to show the acceptances dialog.
     */
    inner class AcceptancesFlowCollector(val scope: CoroutineScope) : FlowCollector<Resource<out UserInfoEntity?>> {
        override suspend fun emit(result: Resource<out UserInfoEntity?>) {
            handleUserInfo(result)
        }

        // Only SUCCESS emissions are checked; LOADING and ERROR values are ignored, so nothing
        // opens for them.
        suspend fun handleUserInfo(resource: Resource<out UserInfoEntity?>) {
            if (resource.status == Status.SUCCESS) {
                try {
                    val userAcceptances = welteLinRepository.getAcceptances()
                    val defaultBuilding = buildingsPublicRepository.getDefaultBuilding()

                    // The user counts as accepted when any stored acceptance has the same user
                    // uuid; a null user uuid only matches a null acceptance uuid.
                    val data = if (userAcceptances.firstOrNull { it.userUuid == resource.data?.uuid } != null) {
                        mapOf("acceptances" to true.toString())
                    } else {
                        mapOf("acceptances" to false.toString(),
                            "userUuid" to resource.data?.uuid,
                            "defaultBuildingName" to defaultBuilding.name)
                    }

                    scope.inMain {
                        // The decision is read back from the string map, so "true" opens the forum
                        // and anything else shows the acceptance dialog with the user and building
                        // names.
                        if (data["acceptances"] == true.toString()) {
                            router.openWelteLin()
                        } else {
                            view?.showDialogForAcceptances(data["userUuid"], data["defaultBuildingName"])
                        }
                    }
                } catch (throwable: Throwable) {
                    Timber.e(throwable, "Unable to load acceptances")
                }
            }
        }
    }

    fun emitUserInfoFlow(): Flow<Resource<UserInfoEntity>> {
        return emitFlow { Resource.success(preloadedHomeData?.userInfo) }
    }

    /**
     * Tracks the content click, then hides the loading state and opens the article on the main thread.
     * If tracking fails because there is no connection, a retry dialog is shown instead.
     */
    suspend fun contentClickCoroutine(
        scope: CoroutineScope,
        article: CategoryInfoEntity,
        hostActivityRef: Map<View, String>,
    ) {
        try {
            trackRepository.sendHelixEventV1(
                event = TrackEntityV1(
                    eventType = TrackEventType.CONTENT_CLICKED,
                    properties = mapOf(
                        "content_type" to article.getContentTypeForTracking(),
                        "content_uuid" to article.uuid,
                    )
                ),
            )
            trackRepository.sendHelixEventV2(
                event = TrackEntityV2(
                    type = TrackTypeEntityV2.TYPE_ACTION,
                    eventType = TrackEventTypeEntityV2.CONTENT_CLICK,
                    properties = TrackEntityPropertiesV2(
                        content = TrackEntityPropertiesContentV2(
                            uuid = article.uuid,
                        )
                    )
                ),
            )
            scope.inMain {
                view?.hideLoading()
                router.openArticle(article, hostActivityRef)
            }
        } catch (t: Throwable) {
            scope.inMain {
                view?.hideLoading()
                // Only a no-connection error offers the retry, which restarts the whole click,
                // including the loading indicator.
                if (t.isNoConnectionError()) {
                    view?.showNoConnectionDialog(
                        dialogType = NoConnectionDialogFragment.DialogType.NO_CONNECTION_RETRY,
                        repeatCallback = { handleArticleClick(article, hostActivityRef) }
                    )
                } else {
                    // Other failures are logged, any no-connection dialog is hidden, and the
                    // article is opened anyway.
                    Timber.e(t)
                    view?.hideNoConnectionDialog()
                    router.openArticle(article, hostActivityRef)
                }
            }
        }
    }

    private class CacheSecondStepCoroutine(private val presenter: HomePresenter) {
        suspend fun execute(data: HomeScreenContentData) = presenter.updateCacheSecondStep(data)
    }

    private class CacheThirdStepCoroutine(private val presenter: HomePresenter) {
        suspend fun execute(data: HomeScreenContentData) = presenter.updateCacheThirdStep(data)
    }

    private class CacheUpdateCollector(
        private val presenter: HomePresenter,
        private val scope: CoroutineScope,
        private val job: Job
    ) : FlowCollector<HomeScreenContentData> {
        /**
         * Every combined result of the refresh is applied on the main thread together with the
         * loading job.
         */
        override suspend fun emit(value: HomeScreenContentData) {
            Timber.d("Cache updated")
            presenter.inMain(scope) { HomeScreenDataApplier(job, presenter, value).update() }
        }
    }

    // Loads one page of categories and applies it on the main thread; onComplete is handed to
    // whichever path runs, success or failure.
    private class LoadHomeContentCoroutine(
        private val scope: CoroutineScope,
        private val index: Int,
        private val presenter: HomePresenter,
        private val onComplete: () -> Unit
    ) {
        suspend fun execute() {
            try {
                // Example: index 3 gives offset 30 with DEFAULT_PAGE_SIZE 10.
                val offset: Int = index * DEFAULT_PAGE_SIZE
                val content = presenter.getHomeScreenContent(DEFAULT_PAGE_SIZE, offset, 4, 0)
                // orEmpty turns a null result into an empty list before it is applied.
                presenter.inMain(scope) { ApplyHomeContentCoroutine(content.orEmpty(), presenter, onComplete)() }
            } catch (throwable: Throwable) {
                Timber.e(throwable, "Unable to load content")
                presenter.inMain(scope) { ReportLoadFailureCoroutine(presenter, onComplete)() }
            }
        }
    }

    // Loads the default building's promoted article and applies it; a failure clears the article
    // and still runs onComplete.
    private class LoadPromotedArticleCoroutine(
        private val presenter: HomePresenter,
        private val scope: CoroutineScope,
        private val animated: Boolean,
        private val onComplete: (() -> Unit)?
    ) {
        suspend fun execute() {
            try {
                val building: BuildingEntity = presenter.buildingsPublicRepository.getDefaultBuilding()
                val uuid: String = (building.uuid ?: "")
                val flow: Flow<Resource<CategoryInfoEntity>> = presenter.getPromotedContent(uuid)
                // An empty flow, when no promoted-content config exists, ends collection without
                // any emission reaching the collector.
                flow.collect(PromotedArticleCollector(presenter, scope, animated, onComplete))
            } catch (throwable: Throwable) {
                Timber.e(throwable, "Unable to load promoted article")
                presenter.inMain(scope) { ClearPromotedArticleCoroutine(presenter, animated, onComplete).execute() }
            }
        }

        private class PromotedArticleCollector(
            private val presenter: HomePresenter,
            private val scope: CoroutineScope,
            private val animated: Boolean,
            private val onComplete: (() -> Unit)?
        ) : FlowCollector<Resource<CategoryInfoEntity>> {
            override suspend fun emit(value: Resource<CategoryInfoEntity>) {
                // Both success and error results are applied, so an error can clear the article;
                // LOADING and any other status are skipped.
                val shouldApplyContent: Boolean = value.status == Status.SUCCESS || value.status == Status.ERROR
                if (shouldApplyContent) {
                    presenter.inMain(scope) { PromotedArticleUpdater(presenter, value, animated, onComplete).update() }
                }
            }
        }

        /**
         * Clears the article and then runs onComplete, so a chained load still finishes after a
         * failure.
         */
        private class ClearPromotedArticleCoroutine(
            private val presenter: HomePresenter,
            private val animated: Boolean,
            private val onComplete: (() -> Unit)?
        ) {
            suspend fun execute() {
                presenter.view?.setPromotedArticle(null, animated)
                onComplete?.invoke()
            }
        }
    }

    private class OpenWelteLinCoroutine(private val presenter: HomePresenter) {
        suspend fun execute() {
            presenter.router.openWelteLin()
        }
    }

    // Ends the loading job of a failed refresh and shows a warning cache banner.
    private class CancelCacheJobCoroutine(
        private val job: Job,
        private val presenter: HomePresenter
    ) {
        suspend fun execute() {
            job.cancel()
            presenter.view?.showCacheBanner(UpdateCachedDataStatus.WARNING)
        }
    }

    // Matches only traits whose type is exactly "NATIVE" and whose route is mobile access.
    object MobileAccessTraitFilter : (TraitEntity) -> Boolean {
        override fun invoke(entity: TraitEntity): Boolean = entity.type == TRAIT_TYPE_NATIVE && entity.route == ModuleRoutes.MOBILE_ACCESS.routeName
    }

    // Matches on route alone, with no type check.
    object LivesafeTraitFilter : (TraitEntity) -> Boolean {
        override fun invoke(entity: TraitEntity): Boolean = entity.route == ModuleRoutes.LIVESAFE.routeName
    }

    private class TraitOrderComparator : Comparator<TraitEntity> {
        override fun compare(trait1: TraitEntity, trait2: TraitEntity): Int = compareValues(trait1.order, trait2.order)
    }
}
