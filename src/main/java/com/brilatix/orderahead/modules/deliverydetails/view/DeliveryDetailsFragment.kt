/*
 * Shows the delivery addresses in a list and forwards user actions to the presenter: address taps,
 * the apply button and the new-address prompt. The close button instead finishes the activity
 * directly. Dependencies come from a component built by the application context, which must
 * implement DeliveryDetailsComponentProvider. Once the view exists, the presenter loads addresses
 * from the arguments that newInstance filled, and results come back through setAddresses.
 */
package com.brilatix.orderahead.modules.deliverydetails.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.orderahead.R
import com.brilatix.orderahead.databinding.FragmentDeliveryDetailsBinding
import com.brilatix.orderahead.entities.address.AddressEntity
import com.brilatix.orderahead.modules.deliverydetails.adapter.AddressesAdapter
import com.brilatix.orderahead.modules.deliverydetails.contract.DeliveryDetailsContract
import com.brilatix.orderahead.modules.deliverydetails.di.DeliveryDetailsComponent
import com.brilatix.orderahead.modules.deliverydetails.di.DeliveryDetailsComponentProvider
import com.brilatix.orderahead.modules.deliverydetails.presenter.DeliveryDetailsPresenter

class DeliveryDetailsFragment :
    BaseToolbarFragment<DeliveryDetailsPresenter, DeliveryDetailsContract.View, FragmentDeliveryDetailsBinding>(),
    DeliveryDetailsContract.View {

    override val toolbarId: Int = R.id.toolbar

    /**
     * This is built on first access, from injectDependencies. The cast throws if the application
     * does not implement the provider interface.
     */
    private val component: DeliveryDetailsComponent by lazy {
        (requireActivity().applicationContext as DeliveryDetailsComponentProvider)
            .provideDeliveryDetailsComponent(this)
    }

    /**
     * The adapter is lazy so that fontsProvider and colorsProvider are read only after injection.
     * Each tap hands the tapped item to presenter.onAddressSelected.
     */
    private val addressesAdapter: AddressesAdapter by lazy {
        AddressesAdapter(
            onClick = {
                presenter.onAddressSelected(it)
            },
            fontsProvider = fontsProvider,
            colorsProvider = colorsProvider
        )
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDeliveryDetailsBinding
        get() = FragmentDeliveryDetailsBinding::inflate

    override val viewForBind: DeliveryDetailsContract.View
        get() = this

    /**
     * These keys must match the ones read in setLocalization.
     */
    override fun getLocalizationKeys(): List<String> = listOf(
            "Order_Ahead_Apply",
            "Order_Ahead_Delivery_Details",
            "Order_Ahead_Where",
            "Order_Ahead_Tap_To_Enter_New_Address"
        )

    override fun applyColors() = with(binding) {
        colorsProvider.defaultTextColor.setColorToViews(whereTitle,
            tapToEnterNewAddress
        )
    }

    override fun applyFonts() = with(binding) {
        fontsProvider.titleFont.applyToViews(title)
        fontsProvider.bodyFont.applyToViews(apply, whereTitle, tapToEnterNewAddress)
    }

    override fun injectDependencies() = component.inject(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This finishes without setting a result, so it does not go through the router's
        // closeSelection.
        binding.close.setOnClickListener { activity?.finish() }
        binding.apply.setOnClickListener { presenter.handleApplyClick() }
        binding.tapToEnterNewAddress.setOnClickListener { presenter.handleNewAddressClick() }
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        presenter.loadAddresses(arguments)
    }

    /**
     * A key missing from texts yields null, which leaves that view with empty text.
     */
    override fun setLocalization(texts: Map<String, String>) {
        binding.apply.text = texts["Order_Ahead_Apply"]
        binding.title.text = texts["Order_Ahead_Delivery_Details"]
        binding.whereTitle.text = texts["Order_Ahead_Where"]
        binding.tapToEnterNewAddress.text = texts["Order_Ahead_Tap_To_Enter_New_Address"]
    }

    /**
     * The selected uuid is set before submitList, so the new items are bound with the current
     * selection. The same adapter is reattached on every call.
     */
    override fun setAddresses(
        addresses: List<AddressEntity>,
        selectedAddressUuid: String
    ) = with(addressesAdapter) {
        setDefaultAddressUuid(selectedAddressUuid)
        submitList(addresses)
        binding.recyclerList.adapter = this
    }

    /**
     * The loading state is shown by the activity-wide progress indicator, not by a view in this
     * fragment.
     */
    override fun showLoading() = showActivityProgress(true)

    override fun hideLoading() = showActivityProgress(false)

    companion object {

        fun newInstance(preselectedAddress: AddressEntity? = null) =
            DeliveryDetailsFragment().apply {
                // A null address is still stored under "selected_address", so the presenter always
                // receives a bundle containing that key.
                arguments = bundleOf("selected_address" to preselectedAddress)
            }
    }
}
