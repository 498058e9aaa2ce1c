/*
 * Drives the discover screen: it loads the default building's categories and their content page by
 * page, keeps them in memory, and shows either all content or only the content of the selected
 * categories. onViewCreated calls loadContent, which clears both lists and starts
 * loadHomeScreenContent. That function passes getAllCategories and loadCategory to the repository.
 * Each finished category is appended and the list is redrawn, so categories appear one by one.
 * Filter changes mutate selectedFilters and call updateList, which rebuilds the list from
 * contentEntities. The view is held only between bindView and unbindView, so while it is null
 * every view call does nothing.
 */
package com.brilatix.modules.discover.presenter

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentManager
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
import com.brilatix.core.modules.connectivity.noconnection.view.NoConnectionDialogFragment
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.extensions.isNoConnectionError
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.entities.track.TrackEntityV1
import com.brilatix.modules.discover.contract.DiscoverContract
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.HomeScreenContentRepository
import com.brilatix.services.TrackRepository
import com.brilatix.utils.entities.getContentTypeForTracking
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.flow.transformWhile
import timber.log.Timber

class DiscoverPresenter @Inject constructor(
    private val router: DiscoverContract.Router,
    internal val homeScreenContentRepository: HomeScreenContentRepository,
    private val buildingsPublicRepository: BuildingsPublicRepository,
    private val trackRepository: TrackRepository,
    private val localizationProvider: LocalizedStringsProvider,
    @DefaultCoroutineScope
    private val coroutineScope: CoroutineScope,
    @DefaultDispatchersProvider
    dispatchersProvider: DispatchersProvider
) : CommonPresenter(coroutineScope, dispatchersProvider, trackRepository), DiscoverContract.Presenter {

    companion object {
        // Categories and their content are read page by page, this many at a time.
        private const val PAGE_SIZE = 10
    }

    /**
     * Categories with their content, and the only source updateList reads. loadCategory fills it
     * one category at a time, and a successful load then replaces it with the repository's full
     * result.
     */
    private val contentEntities = arrayListOf<CategoryDataEntity>()
    /**
     * Selected categories; updateList matches them to loaded categories by name, not by uuid.
     */
    private val selectedFilters: ArrayList<CategoryDataEntity> = arrayListOf()
    private var view: DiscoverContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that does not implement DiscoverContract.View leaves the presenter with no view.
        this.view = view as? DiscoverContract.View
    }

    override fun deleteCategoryItem(filter: CategoryDataEntity) {
        // Removes every selected filter with the same name, so duplicates by name go together.
        selectedFilters.removeAll { it.name == filter.name }
        view?.displayFilters(selectedFilters)
        updateList()
    }

    override fun handleHideNoConnectionDialog(fragmentManager: FragmentManager) {
        router.hideNoConnectionDialog(fragmentManager)
    }

    /**
     * Sends both tracking events before opening the item, so the item opens only after tracking
     * finishes or fails.
     */
    override fun handleItemClick(item: CategoryInfoEntity, sharedElements: Map<View, String>, retryOnNoConnection: Boolean) {
        view?.showLoading()
        launchCoroutine {
            try {
                trackRepository.sendHelixEventV1(TrackEntityV1(
                    eventType = TrackEventType.CONTENT_CLICKED,
                    properties = mapOf(
                        "content_type" to item.getContentTypeForTracking(),
                        "content_uuid" to item.uuid
                    )
                ))
                trackRepository.sendHelixEventV2(TrackEntityV2(
                    type = TrackTypeEntityV2.TYPE_ACTION,
                    eventType = TrackEventTypeEntityV2.CONTENT_CLICK,
                    properties = TrackEntityPropertiesV2(
                        content = TrackEntityPropertiesContentV2(uuid = item.uuid)
                    )
                ))
                sharedElements.run {
                    inMain {
                        view?.hideLoading()
                        router.openNativeItem(item, sharedElements = sharedElements)
                    }
                }
            } catch (throwable: Throwable) {
                // On failure the loader is hidden first. A no-connection error with retry enabled
                // shows a dialog whose retry re-runs the whole click, tracking included. Any other
                // failure is logged and the item is still opened, so tracking never blocks
                // navigation.
                inMain {
                    view?.hideLoading()
                    if (retryOnNoConnection && throwable.isNoConnectionError()) {
                        view?.showNoConnectionDialog(
                            NoConnectionDialogFragment.DialogType.NO_CONNECTION_RETRY,
                            null
                        ) {
                            handleItemClick(item, sharedElements)
                        }
                    } else {
                        Timber.e(throwable)
                        view?.hideNoConnectionDialog()
                        router.openNativeItem(item, sharedElements = sharedElements)
                    }
                }
            }
        }
    }

    override fun handleOpenFilterClick(activityResultLauncher: ActivityResultLauncher<Bundle>) {
        router.openFilter(preselectedCategories = selectedFilters, activityResultLauncher = activityResultLauncher)
    }

    /**
     * A null selection is treated like an empty one: filters are cleared and the view's filter
     * chips are reset.
     */
    override fun handleSelectedFilters(selectedCategories: List<CategoryDataEntity>?) {
        selectedFilters.clear()
        selectedCategories?.let { selectedFilters.addAll(it) }
        if (selectedFilters.isNotEmpty()) {
            view?.displayFilters(selectedFilters)
        } else {
            view?.resetFilters()
        }
        updateList()
    }

    override fun handleShowNoConnectionDialog(
        dialogType: NoConnectionDialogFragment.DialogType,
        fragmentManager: FragmentManager,
        onDismissListener: DialogInterface.OnDismissListener?,
        repeatCallback: () -> Unit
    ) {
        router.showNoConnectionDialog(dialogType, fragmentManager, onDismissListener, repeatCallback)
    }

    fun isFilterEnabled(): Boolean = selectedFilters.isNotEmpty()

    override fun loadContent(isRefresh: Boolean) {
        // Any previous selection is dropped on every full reload.
        contentEntities.clear()
        selectedFilters.clear()
        loadHomeScreenContent(isRefreshing = isRefresh)
    }

    override fun loadHomeScreenContent(page: Int, isRefreshing: Boolean) {
        // isRefreshing only decides whether the loader is shown and hidden.
        if (isRefreshing) {
            view?.showLoading()
        }
        launchCoroutine {
            try {
                // A building without a uuid is queried with an empty string.
                val currentBuilding = buildingsPublicRepository.getDefaultBuilding()
                val contentEntities = homeScreenContentRepository.getHomeScreenContent(
                    currentBuilding.uuid.orEmpty(),
                    false,
                    ::getAllCategories,
                    { buildingUuid, categoryInfo -> loadCategory(buildingUuid, categoryInfo) }
                )
                // Replaces whatever loadCategory appended during the load with the repository's
                // final list, so the incremental appends are not kept twice.
                this@DiscoverPresenter.contentEntities.clear()
                this@DiscoverPresenter.contentEntities.addAll(contentEntities)
                inMain {
                    updateList()
                    if (isRefreshing) {
                        view?.hideLoading()
                    }
                }
            } catch (throwable: Throwable) {
                // On failure, categories already appended by loadCategory stay in the list; only
                // the loader is hidden.
                Timber.e(throwable, "Unable to load content")
                inMain {
                    if (isRefreshing) {
                        view?.hideLoading()
                    }
                }
            }
        }
    }

    /**
     * Requests pages in order, using offset index times PAGE_SIZE. flatMapConcat waits for each
     * request before the next index. transformWhile emits the first null or empty page and then
     * stops the upstream, so no further requests are made. With 23 categories the requests use
     * offsets 0, 10, 20 and 30, returning 10, 10, 3 and 0 items. A short page alone does not end
     * the loop. After flattening, the result holds the 23 categories.
     */
    private suspend fun getAllCategories(uuid: String): List<CategoryDataEntity> {
        return (0..Int.MAX_VALUE)
            .asFlow()
            .flatMapConcat {
                flowOf(homeScreenContentRepository.loadHomeScreenCategories(uuid, limit = PAGE_SIZE, offset = it * PAGE_SIZE))
            }
            .transformWhile {
                emit(it)
                it.isNullOrEmpty().not()
            }
            .toList()
            .flatten()
    }

    /**
     * Uses the same paging and stop rule as getAllCategories, applied to one category's content.
     */
    private suspend fun getAllContentForCategory(uuid: String, categoryUuid: String): List<CategoryInfoEntity> {
        return (0..Int.MAX_VALUE)
            .asFlow()
            .flatMapConcat {
                flowOf(homeScreenContentRepository.loadHomeContentForCategory(uuid, categoryUuid, PAGE_SIZE, it * PAGE_SIZE))
            }
            .transformWhile {
                emit(it)
                it.isNullOrEmpty().not()
            }
            .toList()
            .flatten()
    }

    // Runs in the scope of the loading coroutine so the list refresh is posted from it
    private suspend fun CoroutineScope.loadCategory(buildingUuid: String, categoryInfo: CategoryDataEntity): CategoryDataEntity {
        // All pages of the category's content are loaded before the category entity is built from
        // them.
        val categoryContent = getAllContentForCategory(buildingUuid, categoryInfo.uuid.orEmpty())
        val category = CategoryDataEntity(
            uuid = categoryInfo.uuid,
            name = categoryInfo.name,
            contents = categoryContent
        )
        // Appending and redrawing here makes each category show up as soon as its content is
        // loaded.
        contentEntities += category
        inMain {
            updateList()
        }
        return category
    }

    override fun loadLocalization(keys: List<String>?) {
        // Nothing is requested when the view gives no keys.
        keys?.let {
            localizationProvider.getValues(keys) {
                view?.setLocalization(it)
            }
        }
    }

    override fun onViewCreated() {
        // Localization is requested first, then content loading starts, then the screen view is
        // tracked.
        loadLocalization(view?.getLocalizationKeys())
        loadContent(false)
        onScreenLoaded(TrackScreensV2.DISCOVER)
    }

    override fun onViewDestroyed() {
        /** Stub **/
    }

    override fun refreshFilterEnabledMark() {
        // The mark is on exactly when at least one filter is selected.
        view?.setFiltersEnabledMark(isFilterEnabled())
    }

    override fun resetFilters() {
        // Only clears the selection; updateList then turns off the mark and hides the filters
        // list.
        selectedFilters.clear()
        updateList()
    }

    /**
     * Replaces any current selection with this single category.
     */
    fun setCategoryFilter(categoryName: CategoryDataEntity) {
        selectedFilters.clear()
        selectedFilters.add(categoryName)
        view?.displayFilters(selectedFilters)
        updateList()
    }

    override fun unbindView() {
        view = null
    }

    /**
     * Without filters, shows the content of all categories, deduplicated by uuid; the first
     * occurrence is kept. With filters, shows the items of every category whose name matches a
     * selected filter, gathered into a set. For example, with A{x,y} and B{y,z}, no filter gives
     * x, y, z and a filter on B gives y, z.
     */
    private fun updateList() {
        val allContent: List<CategoryInfoEntity> = contentEntities
            .filter { it.contents.isNullOrEmpty().not() }
            .flatMap { it.contents.orEmpty() }
            .distinctBy { it.uuid }

        val filteredItems = mutableSetOf<CategoryInfoEntity>()

        if (selectedFilters.isNotEmpty()) {
            contentEntities.forEach { categoryContent: CategoryDataEntity ->
                if (selectedFilters.any { filterByCategory -> filterByCategory.name == categoryContent.name }) {
                    categoryContent.contents?.let {
                        filteredItems.addAll(it)
                    }
                }
            }
        }

        // isFilterEnabled checks the same condition as the block above, so filteredItems is used
        // only when it was filled.
        val newContentList = when (isFilterEnabled()) {
            true -> filteredItems.toList()
            false -> allContent
        }

        view?.setList(newContentList)
        // After the list is set, the mark and the filters list visibility follow selectedFilters.
        refreshFilterEnabledMark()

        view?.showFiltersList(isFilterEnabled())
    }
}
