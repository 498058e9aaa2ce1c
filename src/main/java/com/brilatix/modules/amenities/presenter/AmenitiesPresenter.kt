/*
 * Drives the amenities list: once the view is created it requests localized strings for the view's
 * keys, starts loading the first page of categories and reports the screen to tracking. Loading
 * runs LoadCategoriesTask inside a coroutine launched through the presenter base, handing it this
 * presenter, whose repositories, view and load flag are internal and so visible within the module.
 * Item taps go straight to the router with no bundle. Every view update made here goes through the
 * nullable view field, so it does nothing once unbindView has run.
 */
package com.brilatix.modules.amenities.presenter

import android.content.SharedPreferences
import app.amenities.presenter.LoadCategoriesTask
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.entities.amenities.AmenityEntity
import com.brilatix.modules.amenities.contract.AmenitiesContract
import com.brilatix.services.AmenitiesRepository
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.TrackRepository
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject

class AmenitiesPresenter @Inject constructor(
    private val router: AmenitiesContract.Router,
    internal val amenitiesRepository: AmenitiesRepository,
    internal val buildingsPublicRepository: BuildingsPublicRepository,
    private val sharedPreferences: SharedPreferences,
    private val localizationProvider: LocalizedStringsProvider,
    trackRepository: TrackRepository,
    @DefaultCoroutineScope private val defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider private val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository),
    AmenitiesContract.Presenter {

    internal var view: AmenitiesContract.View? = null

    internal var loadEnabled: Boolean = true

    /**
     * A safe cast: a view that does not implement the contract view leaves the field null, so
     * later view calls here do nothing.
     */
    override fun <ViewType : BaseView> bindView(view: ViewType) {
        this.view = view as? AmenitiesContract.View
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
        loadData()
        onScreenLoaded(TrackScreensV2.AMENITY_LIST)
    }

    override fun onViewDestroyed() {

    }

    override fun unbindView() {
        // Cleared so callbacks that finish after unbinding do not touch a detached view.
        view = null
    }

    override fun handleItemClick(item: AmenityEntity, sharedElements: Map<android.view.View, String>) {
        router.openNativeItem(item, null, sharedElements)
    }

    override fun loadData(page: Int) {
        // When loadEnabled is false, this returns before showing the loading state, so no task
        // starts; the call from onViewCreated uses the contract's default page 0.
        if (!loadEnabled)
            return

        view?.showLoading()
        launchCoroutine {
            LoadCategoriesTask(this@AmenitiesPresenter, page).execute(this)
        }
    }

    override fun loadLocalization(keys: List<String>?) {
        keys?.let {
            localizationProvider.getValues(keys) { localizations ->
                view?.setLocalization(localizations)
            }
        }
    }

}
