/*
 * Dialog that shows the payment-method list and reports the picked entry to a listener set through
 * setOnClick. In onViewCreated it injects itself from a component taken from the application,
 * binds the presenter and starts loading. The presenter then calls setPayments, which builds a
 * fresh adapter. A click in the list goes from the presenter to the router to
 * onPaymentTypeSelected here, and the router then dismisses the dialog.
 */
package com.brilatix.miniappsdk.modules.payment.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView

import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.miniappsdk.R
import com.brilatix.miniappsdk.entities.PaymentEntity
import com.brilatix.miniappsdk.modules.payment.adapter.PaymentMethodAdapter
import com.brilatix.miniappsdk.modules.payment.contract.PaymentMethodContract
import com.brilatix.miniappsdk.modules.payment.di.PaymentMethodComponent
import com.brilatix.miniappsdk.modules.payment.di.PaymentMethodComponentProvider
import com.brilatix.miniappsdk.modules.payment.presenter.PaymentMethodPresenter

import javax.inject.Inject

class PaymentMethodFragment : DialogFragment(), PaymentMethodContract.View {

    companion object {
        const val TAG: String = "PaymentMethodFragment"

        fun newInstance() = PaymentMethodFragment()
    }

    /**
     * The listener is held only in memory, so a fragment instance recreated by the system starts
     * without it.
     */
    private var clickListener: ((PaymentEntity) -> Unit)? = null

    // The application is expected to provide the payment component
    private val componentLazy: PaymentMethodComponent by lazy {
        // Throws ClassCastException if the application does not implement
        // PaymentMethodComponentProvider. The lazy delegate keeps one component per fragment
        // instance.
        val component = requireActivity().applicationContext as PaymentMethodComponentProvider
        component.providePaymentsComponent(this)
    }
    @Inject
    lateinit var presenter: PaymentMethodPresenter
    @Inject
    lateinit var fontsProvider: FontsProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_AppCompat_Light_Dialog_Alert)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_payment_method, container)
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroy can run before onViewCreated has injected the presenter, so the lateinit is
        // checked before use.
        if (::presenter.isInitialized) {
            presenter.unbindView()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection happens here rather than in onCreate, so presenter and fontsProvider cannot be
        // used before the view exists.
        componentLazy.inject(this)
        presenter.bindView(this)
        presenter.loadPayments()

        fontsProvider.bodyFont.applyToViews(
            view.findViewById<TextView>(R.id.title)
        )
    }

    override fun setOnClick(onClick: (PaymentEntity) -> Unit) {
        clickListener = onClick
    }

    override fun setPayments(payments: List<PaymentEntity>?) {
        // Each call creates a new adapter instead of updating the existing one.
        requireView().findViewById<RecyclerView>(R.id.payment_methods_list)!!.apply {
            adapter = PaymentMethodAdapter(
                requireContext(),
                { presenter.onPaymentTypeSelected(it) },
                fontsProvider
            ).apply {
                submitList(payments)
            }
        }
    }

    override fun onPaymentTypeSelected(payment: PaymentEntity) {
        clickListener?.invoke(payment)
    }
}
