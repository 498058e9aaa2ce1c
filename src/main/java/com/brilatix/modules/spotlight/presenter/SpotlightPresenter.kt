/*
 * Runs the spotlight screen: it loads the default building's secondary content categories page by
 * page, fills in localized strings, reports screen and article-click tracking events and opens
 * articles through the router. The only shared state is the nullable view, so bindView must come
 * before onViewCreated for anything to reach the UI. loadContent passes two lambdas to
 * getHomeScreenContent, one fetching every category and one fetching every item of a category.
 * Each built category is shown as soon as it is ready, and then the full list replaces it.
 */
package com.brilatix.modules.spotlight.presenter

import android.content.SharedPreferences
import android.view.View
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.core.entities.track.v2.TrackEntityPropertiesContentV2
import com.brilatix.core.entities.track.v2.TrackEntityPropertiesV2
import com.brilatix.core.entities.track.v2.TrackEntityV2
import com.brilatix.core.entities.track.v2.TrackEventTypeEntityV2
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.entities.track.v2.TrackTypeEntityV2
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.entities.homecontent.CategoryTypeEntity
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.entities.track.TrackEntityV1
import com.brilatix.modules.spotlight.contract.SpotlightContract
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.HomeScreenContentRepository
import com.brilatix.services.TrackRepository
import com.brilatix.utils.entities.getContentTypeForTracking
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.flow.transformWhile
import timber.log.Timber

/**
 * Receives the scope, dispatchers and track repository for CommonPresenter, which supplies the
 * launchCoroutine, inMain and onScreenLoaded helpers used below.
 */
class SpotlightPresenter @Inject constructor(
        private val router: SpotlightContract.Router,
        internal val homeScreenContentRepository: HomeScreenContentRepository,
        private val buildingsPublicRepository: BuildingsPublicRepository,
        private val trackRepository: TrackRepository,
        private val localizationProvider: LocalizedStringsProvider,
        sharedPreferences: SharedPreferences,
        @DefaultCoroutineScope private val defaultCoroutinesScope: CoroutineScope,
        @DefaultDispatchersProvider private val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), SpotlightContract.Presenter {

    /**
     * Every view call below uses a safe call, so results that arrive after unbindView are dropped
     * without error.
     */
    private var view: SpotlightContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // The safe cast stores null for a view that does not implement SpotlightContract.View, and
        // the presenter then runs with no UI.
        this.view = view as? SpotlightContract.View
    }

    override fun unbindView() {
        this.view = null
    }

    override fun onViewCreated() {
        // If no view is bound, the keys are null and loadLocalization does nothing.
        loadLocalization(view?.getLocalizationKeys())
        // Passing false keeps the loading indicator hidden on the first load.
        loadContent(false)
        onScreenLoaded(TrackScreensV2.SPOTLIGHT)
    }

    override fun onViewDestroyed() {
        // do nothing
    }

    override fun handleArticleClick(article: CategoryInfoEntity, sharedElements: Map<View, String>) {
        // Both branches hide the loader and open the article, so navigation happens whether
        // tracking succeeds or throws.
        view?.showLoading()

        launchCoroutine {
            try {
                trackContentClickEvent(article)

                inMain {
                    view?.hideLoading()
                    router.openArticle(article, sharedElements)
                }
            } catch (error: Throwable) {
                // A tracking failure is only logged; it must never stop the user from reaching the
                // article.
                Timber.e(error, "Unable to track event")

                inMain {
                    view?.hideLoading()
                    router.openArticle(article, sharedElements)
                }
            }
        }
    }

    /**
     * The two events are sent one after another, so if the V1 send throws, the V2 event is not
     * sent.
     */
    private suspend fun trackContentClickEvent(article: CategoryInfoEntity) {
        trackRepository.sendHelixEventV1(TrackEntityV1(TrackEventType.CONTENT_CLICKED, mapOf(
                "content_type" to article.getContentTypeForTracking(),
                "content_uuid" to article.uuid
        )))

        trackRepository.sendHelixEventV2(TrackEntityV2(TrackTypeEntityV2.TYPE_ACTION, TrackEventTypeEntityV2.CONTENT_CLICK,
                TrackEntityPropertiesV2(
                        content = TrackEntityPropertiesContentV2(uuid = article.uuid)
                )))
    }

    /**
     * The same flag decides both showing and hiding the loader, so a call with false never hides
     * one shown elsewhere.
     */
    override fun loadContent(showLoading: Boolean) {
        if (showLoading) {
            view?.showLoading()
        }

        launchCoroutine {
            try {
                val building = buildingsPublicRepository.getDefaultBuilding()
                // A building with a null uuid is passed as an empty string, and the repository
                // decides when to call the two lambdas.
                val categories = homeScreenContentRepository.getHomeScreenContent(building.uuid.orEmpty(), false,
                        { homeScreenName ->
                            getAllCategories(homeScreenName)
                        },
                        { homeScreenName, category ->
                            val categoryEntity = CategoryDataEntity(category.uuid, category.name,
                                    getAllContentForCategory(homeScreenName, category.uuid.orEmpty()))

                            inMain {
                                // Each category is pushed as a one-item list as soon as it is
                                // built, before the full list arrives.
                                view?.setCategories(listOf(categoryEntity))
                            }

                            categoryEntity
                        })

                inMain {
                    if (showLoading) {
                        view?.hideLoading()
                    }
                    // The complete list replaces the partial one-item updates sent earlier.
                    view?.setCategories(categories)
                }
            } catch (error: Throwable) {
                Timber.e(error, "Unable to load secondary content")

                inMain {
                    if (showLoading) {
                        view?.hideLoading()
                    }
                    // On failure an empty list is set, so no partial categories stay on screen.
                    view?.setCategories(listOf())
                }
            }
        }
    }

    // Requests pages one after another until an empty page comes back
    private suspend fun getAllCategories(homeScreenName: String): List<CategoryDataEntity> =
            (0..Int.MAX_VALUE).asFlow()
                    .flatMapConcat { listIndex ->
                        flow {
                            // Page size 6 with offset listIndex * 6: index 0 reads from offset 0,
                            // and index 2 reads from offset 12. flatMapConcat makes each request
                            // wait for the previous one.
                            emit(homeScreenContentRepository.loadHomeScreenCategories(homeScreenName, CategoryTypeEntity.SecondaryContent, 6, listIndex * 6))
                        }
                    }
                    .transformWhile { page ->
                        emit(page)
                        // transformWhile emits the page and then stops once it is empty. The final
                        // empty page is collected but adds nothing after flatten.
                        page.isNotEmpty()
                    }
                    .toList()
                    .flatten()

    // Requests pages one after another until an empty page comes back
    private suspend fun getAllContentForCategory(homeScreenName: String, categoryUuid: String): List<CategoryInfoEntity> =
            (0..Int.MAX_VALUE).asFlow()
                    .flatMapConcat { listIndex ->
                        flow {
                            // Page size 25: index 1 reads from offset 25 and index 3 reads from
                            // offset 75.
                            emit(homeScreenContentRepository.loadHomeContentForCategory(homeScreenName, categoryUuid, 25, listIndex * 25))
                        }
                    }
                    .transformWhile { page ->
                        emit(page)
                        page.isNotEmpty()
                    }
                    .toList()
                    .flatten()

    override fun loadLocalization(keys: List<String>?) {
        keys?.let {
            // The callback reads the current view, so a map delivered after unbindView is
            // discarded.
            localizationProvider.getValues(it) { localizationMap ->
                view?.setLocalization(localizationMap)
            }
        }
    }

    companion object
}
