/*
 * Drives the environment bottom sheet: a switch loads an environment by id, stores it serialized
 * in shared preferences under selected_environment and closes the sheet, while a reset removes
 * that entry. The view is held in a nullable field that bindView sets and unbindView clears, so
 * each view call is skipped when no view is bound. Loading runs inside launchCoroutine, and view
 * updates go through inMain.
 */
package com.brilatix.modules.environment.presenter

import android.content.SharedPreferences
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.extensions.putSerializable
import com.brilatix.modules.environment.contract.EnvironmentBottomSheetContract
import com.brilatix.services.FarmsRepository
import com.brilatix.services.TrackRepository
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException
import timber.log.Timber
import javax.inject.Inject

class EnvironmentBottomSheetPresenter @Inject constructor(
    private val localizationProvider: LocalizedStringsProvider,
    private val farmsRepository: FarmsRepository,
    private val sharedPreferences: SharedPreferences,
    trackRepository: TrackRepository,
    @DefaultCoroutineScope defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider defaultDispatchersProvider: DispatchersProvider
): CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository),
    EnvironmentBottomSheetContract.Presenter {
    private var view: EnvironmentBottomSheetContract.View? = null

    @Suppress("UNCHECKED_CAST")
    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that does not implement the contract leaves the field null, so later calls to the
        // view do nothing.
        this.view = view as? EnvironmentBottomSheetContract.View
    }

    override fun unbindView() {
        view = null
    }

    override fun loadLocalization(keys: List<String>?) {
        // Null keys skip the lookup, and results reach the view only if it is still bound when
        // they arrive.
        keys?.let { localizationProvider.getValues(it) { localization -> view?.setLocalization(localization) } }
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun onViewDestroyed() {
        // not used
    }

    override fun handleResetToProdClick() {
        // commit writes synchronously, so the entry is already gone when the sheet closes.
        sharedPreferences.edit().remove("selected_environment").commit()
        view?.closeBottomSheet()
    }

    override fun handleSwitchEnvironmentClick(environmentId: String) {
        view?.showLoading()
        // Clears any earlier not-found error before the new request starts.
        view?.hideNotFoundError()
        launchCoroutine {
            try {
                val environment = farmsRepository.loadEnvironment(environmentId)
                val isSuccess = sharedPreferences
                    .edit()
                    .putSerializable("selected_environment", environment)
                    .commit()

                // If the write fails, the sheet stays open and only the loading state is hidden,
                // with no error shown.
                if (isSuccess) {
                    inMain { view?.closeBottomSheet() }
                }

                inMain { view?.hideLoading() }
            } catch (e: Throwable) {
                Timber.e(e, "Unable to load environment")
                inMain {
                    view?.hideLoading()
                    // Only an HTTP 404 counts as not found, so a 500 response or a network
                    // exception, for example, shows the general error.
                    if (e is HttpException && e.code() == 404) {
                        view?.showNotFountError()
                    } else {
                        view?.showGeneralError()
                    }
                }
            }
        }
    }
}
