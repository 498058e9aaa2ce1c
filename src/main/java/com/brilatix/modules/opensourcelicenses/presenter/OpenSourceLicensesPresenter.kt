/*
 * Drives the licenses screen. Once the view is created, it asks for localized strings for the
 * view's keys and loads the license list in a coroutine, with a loader shown around the load.
 * Results and failures reach the view through inMain, and since the view reference is nullable,
 * work that finishes after unbindView changes nothing on screen. Taps go straight to the router.
 * bindView must come before onViewCreated; otherwise localization and the loader are skipped, and
 * the loaded list is dropped.
 */
package com.brilatix.modules.opensourcelicenses.presenter

import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.entities.opensourcelicense.OpenSourceLicenseEntity
import com.brilatix.modules.opensourcelicenses.contract.OpenSourceLicensesContract
import com.brilatix.services.OpenSourceLicensesRepository
import com.brilatix.services.TrackRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class OpenSourceLicensesPresenter @Inject constructor(
    private val router: OpenSourceLicensesContract.Router,
    private val openSourceLicensesRepository: OpenSourceLicensesRepository,
    private val localizationProvider: LocalizedStringsProvider,
    trackRepository: TrackRepository,
    @DefaultCoroutineScope private val defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider private val defaultDispatchersProvider: DispatchersProvider
) : OpenSourceLicensesContract.Presenter, CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository) {

    private var view: OpenSourceLicensesContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // The as? cast stores null for a view that does not implement this screen's View, so every
        // later view call is silently skipped.
        this.view = view as? OpenSourceLicensesContract.View
    }

    override fun unbindView() {
        this.view = null
    }

    override fun onViewCreated() {
        loadLocalization(keys = view?.getLocalizationKeys())
        loadData()
    }

    override fun loadData() {
        view?.showLoading()
        launchCoroutine {
            try {
                val items = openSourceLicensesRepository.loadLicenses()
                inMain {
                    view?.setModules(items)
                    view?.hideLoading()
                }
            } catch (t: Throwable) {
                Timber.e(t, "Unable to load licenses")
                inMain {
                    view?.hideLoading()
                }
            }
        }
    }

    override fun handleItemClick(item: OpenSourceLicenseEntity) {
        router.openLicenseItem(item)
    }

    /**
     * Null keys skip the request. The callback updates whichever view is bound when the values
     * arrive.
     */
    override fun loadLocalization(keys: List<String>?) {
        keys?.let {
            localizationProvider.getValues(it) {
                view?.setLocalization(it)
            }
        }
    }
}
