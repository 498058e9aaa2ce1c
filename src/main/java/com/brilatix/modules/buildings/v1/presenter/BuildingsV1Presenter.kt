/*
 * Drives the primary building selection screen. On creation it requests localized strings, shows a
 * loading state, then fetches the building list and the primary building in a background coroutine
 * and hands both to the bound view on the main thread. Selecting a building saves it as the
 * default and tells the view. Loading a building's theme passes its images to the view, and
 * openSplash routes to the splash screen. The view reference is the only mutable state, and each
 * view call is null-safe, so results that arrive after unbindView are dropped.
 */
package com.brilatix.modules.buildings.v1.presenter

import android.graphics.Bitmap

import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.modules.buildings.v1.contract.BuildingsV1Contract
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.ThemeRepository
import com.brilatix.services.TrackRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull

import timber.log.Timber

class BuildingsV1Presenter @Inject constructor(
        private val router: BuildingsV1Contract.Router,
        private val buildingsRepository: BuildingsPublicRepository,
        private val themeRepository: ThemeRepository,
        private val localizationProvider: LocalizedStringsProvider,
        trackRepository: TrackRepository,
        @DefaultCoroutineScope defaultCoroutinesScope: CoroutineScope,
        @DefaultDispatchersProvider defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), BuildingsV1Contract.Presenter {

    private var view: BuildingsV1Contract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // The cast throws if the given view does not implement the contract's View, so only
        // contract views can be bound.
        this.view = (view as BuildingsV1Contract.View)
    }

    override fun unbindView() {
        this.view = null
    }

    override fun onViewCreated() {
        // Keys come from the view, so if bindView has not run or the view returns null, no
        // localization is requested.
        loadLocalization(view?.getLocalizationKeys())
        view?.showLoading()
        launchCoroutine {
            try {
                // firstOrNull skips loading and error emissions and stops collecting at the first
                // SUCCESS. If the flow completes without one, the view receives null buildings.
                val buildingsResource = buildingsRepository.loadBuildings().firstOrNull { it.status == Status.SUCCESS }
                // This runs only after the list lookup finishes. If it throws, the catch hides
                // loading and the view gets no buildings.
                val defaultBuilding = buildingsRepository.getPrimaryBuilding()
                inMain {
                    view?.setBuildings(buildingsResource?.data)
                    view?.hideLoading()
                    handleDefaultBuilding(defaultBuilding)
                }
            } catch (e: Throwable) {
                Timber.e(e, "Unable to load buildings")
                inMain {
                    view?.hideLoading()
                }
            }
        }

        // Screen tracking fires right away, without waiting for the coroutine above.
        onScreenLoaded(TrackScreensV2.PRIMARY_BUILDING_SELECTION)
    }

    override fun onViewDestroyed() {
        // No-op
    }

    override fun openSplash(backgroundBitmap: Bitmap?, logoBitmap: Bitmap?) {
        view?.hideLoading()
        router.openSplashScreen(backgroundBitmap, logoBitmap)
    }

    override fun selectBuilding(buildingUuid: String) {
        view?.showLoading()
        launchCoroutine {
            try {
                // On success loading stays visible here. Only the failure path hides it in this
                // method, while openSplash also hides it.
                buildingsRepository.updateDefaultBuildingUuid(buildingUuid, true)
                inMain {
                    view?.onDefaultBuildingIdUpdated(buildingUuid)
                }
            } catch (e: Throwable) {
                Timber.e(e, "Unable to select building")
                inMain {
                    view?.hideLoading()
                }
            }
        }
    }

    override fun handleDefaultBuilding(building: BuildingEntity) {
        view?.setDefaultBuilding(building)
    }

    override fun loadDefaultBuildingConfig(buildingUuid: String) {
        launchCoroutine {
            try {
                // Every emission is collected. Both SUCCESS and ERROR pass their data, which may
                // be null, to the view, so images are requested even when the theme load fails.
                themeRepository.loadTheme(buildingUuid)
                        .collect { resource ->
                            if (resource.status == Status.SUCCESS || resource.status == Status.ERROR) {
                                view?.loadThemeImages(resource.data)
                            }
                        }
            } catch (e: Throwable) {
                Timber.e(e, "Unable to load theme")
                inMain {
                    view?.hideLoading()
                }
            }
        }
    }

    override fun loadLocalization(keys: List<String>?) {
        if (keys != null) {
            // If the keys are null, getValues is never called and setLocalization is not reached.
            localizationProvider.getValues(keys) {
                view?.setLocalization(it)
            }
        }
    }
}
