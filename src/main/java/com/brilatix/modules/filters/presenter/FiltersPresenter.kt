/*
 * Holds the filter selection and turns it into the result Bundle handed to the router. The
 * selection starts from setPreselectedFilters, changes through onItemClick toggles or
 * resetFilters, and is written out by applyFilters. onViewCreated starts category loading in a
 * coroutine, then requests localization and records the screen view without waiting for the load.
 * bindView has to come first, because view is read through a nullable reference that unbindView
 * clears.
 */
package com.brilatix.modules.filters.presenter

import android.os.Bundle

import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.modules.filters.contract.FiltersContract
import com.brilatix.services.BuildingsPublicRepository
import filters.categories.LoadFiltersCategories
import com.brilatix.services.HomeScreenContentRepository
import com.brilatix.services.TrackRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope

class FiltersPresenter @Inject constructor(
    private val router: FiltersContract.Router,
    internal val homeScreenContentRepository: HomeScreenContentRepository,
    internal val buildingsPublicRepository: BuildingsPublicRepository,
    private val localizationProvider: LocalizedStringsProvider,
    trackRepository: TrackRepository,
    @DefaultCoroutineScope private val defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider private val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), FiltersContract.Presenter {

    internal var view: FiltersContract.View? = null
    /**
     * This is an insertion-ordered set whose entries may repeat a uuid with unequal data.
     * Uniqueness by uuid is only enforced when results are written.
     */
    private val selectedCategories = mutableSetOf<CategoryDataEntity>()

    override fun setPreselectedFilters(preselectedCategories: List<CategoryDataEntity>?) {
        // Null leaves the selection unchanged, and a list adds to whatever is already selected.
        preselectedCategories?.let { selectedCategories.addAll(it) }
    }

    override fun onItemClick(item: CategoryDataEntity) {
        // Toggles by uuid, so a preselected copy that differs from the loaded item is removed
        // by clicking it, as the adapter does.
        if (!selectedCategories.removeAll { it.uuid == item.uuid }) {
            selectedCategories.add(item)
        }
    }

    override fun applyFilters() {
        val filtersData = Bundle().apply {
            // The key matches the one FilterActivityResultContract reads. distinctBy keeps the
            // first entry per uuid, so a set holding two copies with uuid 1 writes only the one
            // added earlier.
            putSerializable("selected_filter_categories", ArrayList(selectedCategories.distinctBy { it.uuid }))
        }
        router.sendSelectedFilters(filtersData)
    }

    override fun resetFilters() {
        // This clears only this set; the adapter's selection is separate and is cleared by its own
        // resetFilter.
        selectedCategories.clear()
    }

    override fun onViewCreated() {
        view?.showLoading()
        launchCoroutine {
            // LoadFiltersCategories is given this presenter and the coroutine scope. The
            // presenter's repositories and view are internal, so code in the same module can read
            // them.
            LoadFiltersCategories(this@FiltersPresenter)(this)
        }

        loadLocalization(view?.getLocalizationKeys())

        onScreenLoaded(TrackScreensV2.DISCOVER_FILTER)
    }

    override fun onViewDestroyed() = Unit

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // The cast throws ClassCastException if the bound view does not implement
        // FiltersContract.View.
        this.view = view as FiltersContract.View
    }

    override fun unbindView() {
        view = null
    }

    override fun loadLocalization(keys: List<String>?) {
        keys?.let {
            localizationProvider.getValues(it) {
                view?.setLocalization(it)
            }
        }
    }


}
