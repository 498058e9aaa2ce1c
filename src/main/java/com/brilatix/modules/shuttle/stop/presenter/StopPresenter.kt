/*
 * Drives the stop screen: the fragment binds itself as the view, localized strings are requested
 * once the view is created, and loadStop shows a loading indicator, collects the repository's stop
 * flow in a coroutine and hands each stop to the view through inMain. A failure hides the
 * indicator and is logged. The view reference is nullable and cleared by unbindView, so any later
 * callback does nothing.
 */
package com.brilatix.modules.shuttle.stop.presenter

import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.modules.shuttle.stop.contract.StopContract
import com.brilatix.services.ShuttleRepository
import com.brilatix.services.TrackRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

class StopPresenter @Inject constructor(
    private val shuttleRepository: ShuttleRepository,
    private val localizationProvider: LocalizedStringsProvider,
    trackRepository: TrackRepository,
    @DefaultCoroutineScope private val defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider private val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), StopContract.Presenter {

    private var view: StopContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that is not a StopContract.View leaves this null, turning every view call into a
        // no-op.
        this.view = view as? StopContract.View
    }

    override fun loadLocalization(keys: List<String>?) {
        // A null key list skips the lookup entirely.
        keys?.let {
            localizationProvider.getValues(it) {
                view?.setLocalization(it)
            }
        }
    }

    override fun loadStop(routeId: String?, pathId: String?, stopId: String?) {
        view?.showLoading()
        launchCoroutine {
            try {
                // Each emission hides the loading indicator and replaces the shown stop, so later
                // emissions update the screen again.
                shuttleRepository.loadStop(routeId, pathId, stopId).collect { stop ->
                    inMain {
                        view?.hideLoading()
                        view?.setStop(stop)
                    }
                }
            } catch (exception: Throwable) {
                // A failure in loading or collecting still hides the indicator before the error is
                // logged.
                inMain {
                    view?.hideLoading()
                }
                Timber.e(exception, "Unable to load stop")
            }
        }
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun onViewDestroyed() {
    }

    override fun unbindView() {
        view = null
    }

}
