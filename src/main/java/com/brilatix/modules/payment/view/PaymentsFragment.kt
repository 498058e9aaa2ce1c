/*
 * Shows the user's saved payment cards in a list and forwards taps to the presenter. Tapping a
 * card makes it the default, deleting removes it, and the trailing add item starts the add-card
 * flow. The presenter answers through setPayments, onPaymentDeleted and onPaymentSelected, which
 * update the adapter. Dependencies come from a Dagger component that is built on first injection.
 * The list reloads on every resume, so a card added in the web view appears on return.
 */
package com.brilatix.modules.payment.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.databinding.FragmentPaymentsBinding
import com.brilatix.entities.payment.PaymentCardEntity
import com.brilatix.modules.payment.adapter.PaymentsAdapter
import com.brilatix.modules.payment.contract.PaymentsContract
import com.brilatix.modules.payment.di.DaggerPaymentsComponent
import com.brilatix.modules.payment.presenter.PaymentsPresenter

class PaymentsFragment :
    BaseToolbarFragment<PaymentsPresenter, PaymentsContract.View, FragmentPaymentsBinding>(),
    PaymentsContract.View {

    /**
     * Built on first access from injectDependencies, with the application's component as the
     * parent and this fragment as the bound instance.
     */
    private val component by lazy {
        DaggerPaymentsComponent.factory().create(
            (activity?.application as HqoApplication).component,
            this
        )
    }

    /**
     * Lazy, so presenter and fontsProvider are read when the adapter is first used, not when the
     * fragment is constructed.
     */
    private val paymentsAdapter by lazy {
        PaymentsAdapter(
            onClick = { vendorPayment, isAddNewCard ->
                if (isAddNewCard) {
                    presenter.addNewPayment()
                } else {
                    // A card without an id is ignored, both here and on delete.
                    vendorPayment?.id?.let { presenter.setDefaultPayment(it) }
                }
            },
            onDelete = { vendorPayment ->
                vendorPayment.id?.let { presenter.deletePayment(it) }
            },
            fontsProvider = fontsProvider
        )
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPaymentsBinding
        get() = FragmentPaymentsBinding::inflate

    override val viewForBind: PaymentsContract.View
        get() = this

    /**
     * These are the same three keys that setLocalization reads.
     */
    override fun getLocalizationKeys(): List<String> = listOf(
            "Profile", "nav_left_Payment",
            "Accessibility_back_button"
        )

    override val toolbarId: Int
        get() = R.id.toolbar

    override fun injectDependencies() {
        component.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, including the return from the add-card web view activity.
        presenter.loadPayments()
    }

    override fun applyColors() {
        colorsProvider.defaultTextColor.setColorToViews(binding.title, binding.previousScreenName)
        // The back icon takes the same text color as the title.
        backIconColorId = colorsProvider.defaultTextColor
    }

    override fun applyFonts() {
        fontsProvider.bodyBoldFont.applyToViews(binding.title)
        fontsProvider.bodyRegularFont.applyToViews(binding.previousScreenName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paints the status bar white before the adapter is attached.
        setStatusBarColor(ContextCompat.getColor(requireContext(), android.R.color.white))
        setDarkSystemBar(true)
        with(binding) {
            paymentMethodsList.adapter = paymentsAdapter
        }
    }

    override fun setLocalization(localizations: Map<String, String>) {
        with(binding) {
            previousScreenName?.text = localizations["Profile"]
            title?.text = localizations["nav_left_Payment"]
            toolbar.setNavigationContentDescription(
                localizations["Accessibility_back_button"]
            )
        }
    }

    override fun setPayments(payments: List<PaymentCardEntity>?, defaultPaymentId: Long) {
        // The trailing entry with Long.MIN_VALUE stands for the "add new card" item
        val finalList = mutableListOf<PaymentCardEntity>().apply {
            payments?.toMutableList()?.let { addAll(it) }
            add(PaymentCardEntity(Long.MIN_VALUE))
        }.distinctBy { it.cardLastFour }

        // distinctBy keeps the first entry for each cardLastFour value. For example, cards ending
        // 1234, 1234 and 5678 plus the trailing item give three rows, as long as the trailing
        // item's cardLastFour differs from both. A fresh list copy is handed to the adapter.
        paymentsAdapter.submitList(finalList.toMutableList())
        // Set after submitting, so the default id applies to the new list.
        paymentsAdapter.setDefaultPayment(defaultPaymentId)
    }

    override fun onPaymentDeleted(paymentId: Long) {
        // Removes only the adapter row and does not reload the list.
        paymentsAdapter.deleteById(paymentId)
    }

    override fun onPaymentSelected(paymentId: Long) {
        paymentsAdapter.setDefaultPayment(paymentId)
    }

    override fun showLoading() {
        // Loading uses the host activity's progress indicator rather than a view in this fragment.
        showActivityProgress(true)
    }

    override fun hideLoading() {
        showActivityProgress(false)
    }

    companion object {
        fun newInstance(): PaymentsFragment {
            return PaymentsFragment()
        }
    }
}
