/*
 * Displays a selected address, with an icon chosen by its owner type, above a list of companies,
 * or an empty state when there are none. In onCreate the fragment registers a result launcher. On
 * every resume it asks the presenter to load the default building. The presenter then drives the
 * display through the contract callbacks below: address, companies, empty state and loading.
 * Tapping the address hands the launcher to the presenter. The address returned from the details
 * screen goes back to the presenter.
 */
package com.brilatix.orderahead.modules.delivery.view

import com.brilatix.core.utils.extensions.getSerializableExtra
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat

import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.getFontsAwesomeIcon
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.orderahead.R
import com.brilatix.orderahead.databinding.FragmentDeliveryBinding
import com.brilatix.orderahead.entities.address.AddressEntity
import com.brilatix.orderahead.entities.company.CompanyEntity
import com.brilatix.orderahead.modules.common.companies.adapter.CompanyAdapter
import com.brilatix.orderahead.modules.delivery.contract.DeliveryContract
import com.brilatix.orderahead.modules.delivery.di.DeliveryComponent
import com.brilatix.orderahead.modules.delivery.di.DeliveryComponentProvider
import com.brilatix.orderahead.modules.delivery.presenter.DeliveryPresenter
import com.brilatix.orderahead.modules.deliverydetails.contract.DeliveryDetailsActivityResultContract
import com.brilatix.orderahead.modules.parent.OrderAheadParentCallback
import com.brilatix.orderahead.utils.extensions.addDividerItemDecoration

class DeliveryFragment : BaseFragment<DeliveryPresenter, DeliveryContract.View, FragmentDeliveryBinding>(), DeliveryContract.View {

    companion object {
        private const val INAPP_ORDERING_TITLE = "Order_Ahead_In_App_Ordering"
        private const val NO_DELIVERY_TITLE = "Order_Ahead_No_Delivery_Found_Title"
        private const val NO_DELIVERY_SUBTITLE = "Order_Ahead_No_Delivery_Found_Subtitle"
        private const val TYPE_USER = "USER"
        private const val FONT_AWESOME_USER_LOCATION = "far_location_arrow"
        private const val FONT_AWESOME_BUILDING_ICON = "far_building"

        fun newInstance(): DeliveryFragment = DeliveryFragment()
    }

    /**
     * This is assigned in onCreate, because result registration must happen while the fragment is
     * being created. Reading it earlier throws.
     */
    internal lateinit var detailsLauncher: ActivityResultLauncher<Bundle>

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDeliveryBinding
        get() = FragmentDeliveryBinding::inflate

    /**
     * The component is built once per fragment instance, on first use. This needs an attached
     * activity, whose application context must implement DeliveryComponentProvider or the cast
     * fails.
     */
    private val componentLazy: Lazy<DeliveryComponent> = lazy {
        (requireActivity().applicationContext as DeliveryComponentProvider)
            .provideDeliveryComponent(this)
    }

    override val viewForBind: DeliveryContract.View
        get() = this

    override fun getLocalizationKeys(): List<String> = listOf(
            INAPP_ORDERING_TITLE,
            NO_DELIVERY_TITLE,
            NO_DELIVERY_SUBTITLE
        )

    override fun injectDependencies() {
        componentLazy.value.inject(this)
    }

    /**
     * Lazy so that setLocalization and setCompanies work on one adapter instance, whichever of
     * them runs first. A company click reaches the parent fragment only if the parent implements
     * OrderAheadParentCallback. Otherwise the click is dropped.
     */
    private val adapterLazy = lazy {
        CompanyAdapter(
            { (parentFragment as? OrderAheadParentCallback)?.onCompanyClick(it, true) },
            fontsProvider,
            colorsProvider
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The result can be null, for example when the screen closes without returning data. A
        // null address is then passed to the presenter.
        detailsLauncher = registerForActivityResult(DeliveryDetailsActivityResultContract()) {
            presenter.handleDeliveryDetailsResult(
                it?.getSerializableExtra(AddressEntity::class.java, "selected_address")
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the return from the details screen. That is why the
        // building and its companies are reloaded each time.
        presenter.loadDefaultBuilding()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.address.setOnClickListener {
            presenter.handleAddressClick(detailsLauncher)
        }
    }

    override fun setLocalization(texts: Map<String, String>) {
        // A key missing from the map yields null here.
        adapterLazy.value.inAppOrderingText = texts[INAPP_ORDERING_TITLE]
        binding.emptyStateTitle.setText(texts[NO_DELIVERY_TITLE])
        binding.emptyStateSubtitle.setText(texts[NO_DELIVERY_SUBTITLE])
    }

    override fun setCompanies(companies: List<CompanyEntity>) {
        // Only a non-empty list switches the views. An empty list leaves visibility unchanged and
        // relies on handleEmptyCompaniesList. For example, after the empty state is shown, a list
        // of 3 companies hides the empty state and shows the list.
        if (companies.isNotEmpty()) {
            binding.recyclerView.setVisible(true)
            binding.emptyStateGroup.setVisible(false)
        }
        binding.recyclerView.apply {
            adapter = adapterLazy.value.apply {
                submitList(companies)
            }
            addDividerItemDecoration()
        }
    }

    override fun setSelectedAddress(selectedAddress: AddressEntity) {
        val addressIconColor =
            ContextCompat.getColor(requireContext(), R.color.address_icon)
        // Only an exact "USER" owner type gets the location-arrow icon. Every other value gets the
        // building icon.
        val iconName = if (selectedAddress.ownerType == TYPE_USER) {
            FONT_AWESOME_USER_LOCATION
        } else {
            FONT_AWESOME_BUILDING_ICON
        }
        val addressIcon = requireContext().getFontsAwesomeIcon(iconName, addressIconColor)
        binding.addressIcon.setImageDrawable(addressIcon)
        // Only the first street line is shown.
        binding.address.text = selectedAddress.street1
    }

    /**
     * Hides the list and shows the empty state; setCompanies reverses this when a non-empty list
     * arrives later.
     */
    override fun handleEmptyCompaniesList() {
        binding.recyclerView.setVisible(false)
        binding.emptyStateGroup.setVisible(true)
    }

    override fun applyFonts() {
       fontsProvider.bodyFont.applyToViews(
           binding.address, binding.emptyStateTitle, binding.emptyStateSubtitle)
    }

    override fun applyColors() {
        colorsProvider.defaultTextColor.setColorToViews(binding.address)
    }

    override fun showLoading() {
        // Uses the activity-level progress indicator provided by BaseFragment, not a view inside
        // this fragment.
        showActivityProgress(true)
    }

    override fun hideLoading() {
        showActivityProgress(false)
    }
}
