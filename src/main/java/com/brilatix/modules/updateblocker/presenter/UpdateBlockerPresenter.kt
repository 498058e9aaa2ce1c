/*
 * Runs the update blocker screen. Once the view is created, it fetches localized strings for the
 * view's keys, applies them, and only then loads whitelabel data from the repository. A private
 * collector receives each emitted resource and, through inMain, passes the first entity to the
 * view and hides the spinner. The view is held from bindView until unbindView, and every view call
 * is skipped while none is attached.
 */
package com.brilatix.modules.updateblocker.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.entities.updateblocker.UpdateBlockerWhitelabelEntity
import com.brilatix.modules.updateblocker.contract.UpdateBlockerContract
import com.brilatix.modules.updateblocker.router.UpdateBlockerRouter
import com.brilatix.services.TrackRepository
import com.brilatix.services.UpdateBlockerRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class UpdateBlockerPresenter @Inject constructor(
    private val localizationProvider: LocalizedStringsProvider,
    private val updateBlockerRepository: UpdateBlockerRepository,
    private val router: UpdateBlockerRouter,
    trackRepository: TrackRepository,
    @DefaultCoroutineScope defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(
    defaultCoroutinesScope,
    defaultDispatchersProvider,
    trackRepository,
), UpdateBlockerContract.Presenter {

    private var attachedView: UpdateBlockerContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view of any other type is stored as null, so later view calls do nothing.
        this.attachedView = view as? UpdateBlockerContract.View
    }

    override fun unbindView() {
        this.attachedView = null
    }

    override fun onViewCreated() {
        // If bindView has not run yet, the keys are null, and neither localization nor data is
        // loaded.
        loadLocalization(attachedView?.getLocalizationKeys())
    }

    override fun onViewDestroyed() {
        // Not implemented
    }

    override fun handleMarketLink(url: String?) {
        router.goToMarket(url)
    }

    override fun loadData() {
        attachedView?.showLoading()
        launchCoroutine {
            try {
                // Each emission goes to the collector together with this coroutine's scope, so its
                // view updates run through inMain.
                updateBlockerRepository.getUpdateBlockerWhitelabel(UPDATE_BLOCKER_TYPE)
                    .collect(ResourceFlowCollector(this@UpdateBlockerPresenter, this))
            } catch (ex: Throwable) {
                // A thrown error only hides the spinner, and setData is never called.
                inMain(this) {
                    attachedView?.hideLoading()
                }
            }
        }
    }

    override fun loadLocalization(keys: List<String>?) {
        keys?.let {
            localizationProvider.getValues(it) { localization ->
                attachedView?.setLocalization(localization)
                // Data loads only after localized strings arrive, which means a view with null
                // keys never gets data.
                loadData()
            }
        }
    }

    private class ResourceFlowCollector(val presenter: UpdateBlockerPresenter, val coroutineScope: CoroutineScope) :
        FlowCollector<Resource<List<UpdateBlockerWhitelabelEntity>>> {

        override suspend fun emit(value: Resource<List<UpdateBlockerWhitelabelEntity>>) {
            presenter.inMain(coroutineScope) {
                // Loading emissions are ignored. Any other status sets the first entity, or null
                // for missing or empty data, and hides the spinner.
                if (value.status != Status.LOADING) {
                    presenter.attachedView?.setData(value.data?.firstOrNull())
                    presenter.attachedView?.hideLoading()
                }
            }
        }
    }

    private companion object {
        // Whitelabel identifier requested from the update blocker repository
        const val UPDATE_BLOCKER_TYPE = "GRANDNASH"
    }
}
