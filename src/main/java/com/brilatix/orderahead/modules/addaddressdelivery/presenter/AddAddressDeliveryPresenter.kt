/*
 * Turns the submitted form into an AddressEntity and saves it through OrderAheadRepository inside
 * a coroutine on the io dispatcher. It then switches to the main dispatcher to hide loading, and
 * either finishes the view or reports the error. The view is attached by bindView and cleared by
 * unbindView, and every view call is null-checked, so a result that arrives after unbind is
 * dropped. Country taps go straight to the router, and onViewCreated requests localized strings
 * for the keys the view supplies.
 */
package com.brilatix.orderahead.modules.addaddressdelivery.presenter

import android.annotation.SuppressLint
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.EmbraceEventsListener
import com.brilatix.core.di.UserUuidProvider
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.extensions.coInMain
import com.brilatix.core.utils.extensions.coLaunchCoroutine
import com.brilatix.orderahead.entities.address.AddressEntity
import com.brilatix.orderahead.entities.country.CountryEntity
import com.brilatix.orderahead.modules.addaddressdelivery.contract.AddAddressDeliveryContract
import com.brilatix.orderahead.services.OrderAheadRepository
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject

@SuppressLint("CheckResult")
class AddAddressDeliveryPresenter @Inject constructor(
    private val router: AddAddressDeliveryContract.Router,
    private val orderAheadRepository: OrderAheadRepository,
    private val localizationProvider: LocalizedStringsProvider,
    private val userUuidProvider: UserUuidProvider,
    private val embraceEventsListener: EmbraceEventsListener,
    @DefaultCoroutineScope private val defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider private val defaultDispatchersProvider: DispatchersProvider
) : AddAddressDeliveryContract.Presenter {

    /**
     * Set only by bindView and cleared by unbindView; null means no screen is attached.
     */
    var view: AddAddressDeliveryContract.View? = null

    override fun handleAddAddressClick(
        address: String,
        floor: String?,
        apartment: String?,
        city: String,
        state: String?,
        zipCode: String,
        country: String,
        notes: String?
    ) {
        // Loading is shown before the coroutine starts, and both the success branch and the
        // failure branch hide it.
        view?.showLoading()
        coLaunchCoroutine(defaultCoroutinesScope, defaultDispatchersProvider.io) {
            try {
                // A failure here in the UUID lookup or later in addAddress lands in the catch
                // below.
                val createdByUserUuid = userUuidProvider.getUserUuid()
                // Arguments are positional: the nulls fill entity fields the form does not
                // collect, and "USER" plus the user UUID record who created the address, so
                // reordering the AddressEntity constructor would misplace values without any
                // error.
                val addressEntity = AddressEntity(
                    null,
                    null,
                    floor,
                    apartment,
                    address,
                    null,
                    null,
                    city,
                    state,
                    null,
                    null,
                    zipCode,
                    country,
                    notes,
                    "USER",
                    createdByUserUuid,
                    null,
                    null,
                    null,
                    null,
                    null
                )

                orderAheadRepository.addAddress(addressEntity)
                // Returns to the main dispatcher before touching the view; finish runs only after
                // addAddress returned without throwing.
                coInMain(this, defaultDispatchersProvider.main) {
                    view?.hideLoading()
                    view?.finish()
                }
            } catch (e: Throwable) {
                // On failure the screen stays open with the form as entered, and the error goes to
                // embraceEventsListener under ERROR_ADD_ADDRESS.
                coInMain(this, defaultDispatchersProvider.main) {
                    view?.hideLoading()
                    embraceEventsListener.sendError(e, ERROR_ADD_ADDRESS)
                }
            }
        }
    }

    override fun handleCountryClick(countryEntity: CountryEntity?) {
        router.goToCountryPicker(countryEntity)
    }

    override fun onViewCreated(){
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun onViewDestroyed() {

    }

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // The as? cast yields null for a view that does not implement the contract View, so every
        // later view call does nothing.
        this.view = view as? AddAddressDeliveryContract.View
    }

    override fun unbindView() {
        view = null
    }

    override fun loadLocalization(keys: List<String>?) {
        // Null keys request nothing; the values come back through the callback and reach the view
        // only if it is still bound.
        keys?.let { localizationKeys ->
            localizationProvider.getValues(localizationKeys) { values ->
                view?.setLocalization(values)
            }
        }
    }

    companion object {
        private const val ERROR_ADD_ADDRESS = "Add user address failure"
    }
}
