/*
 * Fetches countries for the picker and delivers them to the bound view, sorted by name with US
 * first and CA second. bindView stores the view and unbindView clears it. Each view call is
 * null-checked, so a result arriving after unbinding is dropped. onViewCreated starts loadData,
 * which fetches with the io dispatcher and reorders and delivers with the main dispatcher.
 */
package com.brilatix.orderahead.modules.countrypicker.presenter

import android.annotation.SuppressLint
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.utils.extensions.coInMain
import com.brilatix.core.utils.extensions.coLaunchCoroutine
import com.brilatix.orderahead.entities.country.CountryEntity
import com.brilatix.orderahead.modules.countrypicker.contract.CountryPickerContract
import com.brilatix.orderahead.services.OrderAheadRepository
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject

class CountryPickerPresenter
@Inject
constructor(
    private val orderAheadRepository: OrderAheadRepository,
    @DefaultCoroutineScope private val defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider private val defaultDispatchersProvider: DispatchersProvider
) : CountryPickerContract.Presenter {

    private var view: CountryPickerContract.View? = null

    override fun loadLocalization(keys: List<String>?) {}

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that isn't a CountryPickerContract.View leaves this null, which turns later view
        // calls into no-ops.
        this.view = view as? CountryPickerContract.View
    }

    override fun unbindView() {
        view = null
    }

    override fun onViewCreated() {
        loadData()
    }

    override fun onViewDestroyed() {

    }

    override fun handleCountryConfirmClick(country: CountryEntity) {

    }

    @SuppressLint("CheckResult")
    override fun loadData() {
        view?.showLoading()
        // The fetch is given the io dispatcher; sorting and view updates are wrapped in coInMain
        // with the main dispatcher.
        coLaunchCoroutine(defaultCoroutinesScope, dispatcher = defaultDispatchersProvider.io) {
            try {
                val countries = orderAheadRepository.getCountries()
                coInMain(defaultDispatchersProvider.main) {

                    // Sorting uses lowercase names, so case doesn't affect order; a null name
                    // sorts before every non-null one.
                    val updated = countries
                        .sortedBy { it.name?.lowercase(Locale.getDefault()) }
                        .toMutableList()

                    // US goes first, Canada right after it
                    updated.find { it.code == "US" }
                        ?.also { usEntity ->
                            updated.remove(usEntity)
                            // Example: the sorted list [BR, CA, MX, US] becomes [US, BR, CA, MX]
                            // here, then [US, CA, BR, MX] after the CA move below.
                            updated.add(US_POSITION, usEntity)
                        }

                    updated.find { it.code == "CA" }
                        ?.also { caEntity ->
                            updated.remove(caEntity)
                            // The index is relative to US_POSITION, so CA lands at index 1 even
                            // when no US entry exists.
                            updated.add(US_POSITION + 1, caEntity)
                        }

                    view?.setView(updated)
                    view?.hideLoading()
                }
            } catch (error: Throwable) {
                // On failure the error is logged and loading is hidden, but setView isn't called.
                coInMain(defaultDispatchersProvider.main) {
                    Timber.e(error, "Unable to load countries")
                    view?.hideLoading()
                }
            }
        }
    }

    companion object {
        const val US_POSITION = 0
    }
}
