/*
 * Drives a list of stops along one path of a route: it loads stops from the shuttle repository
 * into the bound view, fetches localized strings once the view is created, and passes stop taps to
 * the router. bindView sets the view reference and unbindView clears it, and every view call uses
 * a safe call, so results that arrive after unbinding are dropped.
 */
package com.brilatix.modules.shuttle.inboundoutbound.presenter

import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.entities.shuttle.RouteEntity
import com.brilatix.entities.shuttle.StopEntity
import com.brilatix.modules.shuttle.inboundoutbound.contract.PathContract
import com.brilatix.services.ShuttleRepository
import com.brilatix.services.TrackRepository
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import javax.inject.Inject

class PathPresenter @Inject constructor(
    private val router: PathContract.Router,
    private val repository: ShuttleRepository,
    private val localizationProvider: LocalizedStringsProvider,
    trackRepository: TrackRepository,
    @DefaultCoroutineScope defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(
    defaultCoroutinesScope,
    defaultDispatchersProvider,
    trackRepository
), PathContract.Presenter {

    private var view: PathContract.View? = null
    private val scope = defaultCoroutinesScope
    private val dispatchers = defaultDispatchersProvider

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that does not implement PathContract.View leaves the field null, so the presenter
        // shows nothing instead of throwing.
        this.view = view as? PathContract.View
    }

    override fun handleStopClick(
        routeEntity: RouteEntity?,
        pathId: String?,
        pathName: String?,
        item: StopEntity?
    ) {
        // Only the stop's id is passed on, and a null item gives a null id.
        router.openStop(routeEntity, pathId, pathName, item?.id)
    }

    override fun loadLocalization(keys: List<String>?) {
        // Null keys skip the lookup entirely.
        keys?.run {
            localizationProvider.getValues(keys) { view?.setLocalization(it) }
        }
    }

    override fun loadStops(routeId: String?, pathId: String?) {
        view?.showLoading()
        launchCoroutine {
            try {
                repository.loadInboundOutboundRoutes(routeId, pathId)
                    .collect {
                        inMain {
                            it?.stops?.let { view?.setStops(it) }
                            view?.hideLoading()
                        }
                    }
            } catch (e: Throwable) {
                // On any failure the spinner is hidden and the error is only logged, and the view
                // gets no error state.
                inMain {
                    view?.hideLoading()
                }
                Timber.e(e, "Unable to load stops")
            }
        }
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun onViewDestroyed() {
    }

    override fun unbindView() {
        this.view = null
    }

}
