/*
 * Saves a new payment in a coroutine and then sends the bound view to the payments list; it also
 * loads localized strings for the view's keys. The view reference is null until bindView, so
 * bindView must come before onViewCreated or localization is skipped.
 */
package com.brilatix.modules.addpayment.presenter

import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.entities.payment.PaymentEntity
import com.brilatix.modules.addpayment.contract.AddPaymentContract
import com.brilatix.services.PaymentsRepository
import com.brilatix.services.TrackRepository
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import javax.inject.Inject

class AddPaymentPresenter @Inject constructor(
    private val router: AddPaymentContract.Router,
    private val paymentsRepository: PaymentsRepository,
    trackRepository: TrackRepository,
    private val localizationProvider: LocalizedStringsProvider,
    @DefaultCoroutineScope private val defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider private val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), AddPaymentContract.Presenter {

    private var view: AddPaymentContract.View? = null

    override fun addNewPayment(payment: PaymentEntity?) {
        // A null payment is ignored, with no insert and no navigation.
        payment?.let {
            launchCoroutine {
                try {
                    paymentsRepository.insertPayment(it)
                    // Navigation runs only after the insert returns, on the main dispatcher; if
                    // the view was unbound meanwhile, nothing happens.
                    inMain { view?.goToPayments() }
                } catch (t: Throwable) {
                    // Failures are only logged, so the screen stays open and shows no error.
                    Timber.e(t, "Can't insert payment")
                }
            }
        }
    }

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // The view must implement AddPaymentContract.View, or this cast throws ClassCastException.
        this.view = view as AddPaymentContract.View
    }

    override fun unbindView() {
        view = null
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun onViewDestroyed() {}

    override fun loadLocalization(keys: List<String>?) {
        keys?.let {
            // The view is read when the callback fires, so results arriving after unbindView are
            // dropped.
            localizationProvider.getValues(it) {
                view?.setLocalization(it)
            }
        }
    }


}
