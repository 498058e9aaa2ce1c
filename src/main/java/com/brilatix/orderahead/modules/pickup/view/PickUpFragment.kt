/*
 * Shows a scrollable list of pick-up companies and forwards a tapped company to the parent
 * fragment. Dependencies come from a component built through the application object, and scrolling
 * to the end of the list asks the presenter for the next page. Each page arrives through
 * setCompanies and is appended to the items the adapter already holds. showLoading, hideLoading
 * and handleEmptyCompaniesList drive the activity progress indicator and the empty state. Texts
 * are requested by the keys from getLocalizationKeys and applied in setLocalization.
 */
package com.brilatix.orderahead.modules.pickup.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.orderahead.databinding.FragmentPickUpBinding
import com.brilatix.orderahead.entities.company.CompanyEntity
import com.brilatix.orderahead.modules.common.companies.adapter.CompanyAdapter
import com.brilatix.orderahead.modules.parent.OrderAheadParentCallback
import com.brilatix.orderahead.modules.pickup.contract.PickUpContract
import com.brilatix.orderahead.modules.pickup.di.PickUpComponentProvider
import com.brilatix.orderahead.modules.pickup.presenter.PickUpPresenter
import com.brilatix.orderahead.utils.extensions.addDividerItemDecoration
import com.brilatix.orderahead.utils.extensions.addOnListEndListener

class PickUpFragment : BaseFragment<PickUpPresenter, PickUpContract.View, FragmentPickUpBinding>(),
    PickUpContract.View {
    /**
     * Built on first use; the application object must implement PickUpComponentProvider, otherwise
     * this cast throws.
     */
    private val component by lazy {
        (requireActivity().applicationContext as PickUpComponentProvider)
            .providePickUpComponent(this)
    }
    /**
     * A single adapter per fragment, created on first access; it holds both the accumulated pages
     * and the in-app ordering text from setLocalization.
     */
    private val companyAdapter by lazy {
        CompanyAdapter(CompanyClickAction(this), fontsProvider, colorsProvider)
    }

    override fun injectDependencies() {
        component.inject(this)
    }

    override val viewForBind: PickUpContract.View get() = this

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPickUpBinding get() {
        return FragmentPickUpBinding::inflate
    }

    override fun getLocalizationKeys(): List<String> {
        return listOf(
            "Order_Ahead_In_App_Ordering",
            "Order_Ahead_No_Pickup_Found_Title",
            "Order_Ahead_No_Pickup_Found_Subtitle"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            recyclerView.adapter = companyAdapter
            // Runs when the list is scrolled to its end and asks the presenter for the following
            // page.
            recyclerView.addOnListEndListener {
                presenter.loadNextPageCompanies()
            }
            recyclerView.addDividerItemDecoration()
        }
    }

    override fun hideLoading() {
        showActivityProgress(false)
    }

    override fun applyFonts() {
        fontsProvider.bodyFont.applyToViews(binding.emptyStateTitle,
            binding.emptyStateSubtitle
        )
    }

    override fun applyColors() {
        // no-op
    }

    override fun setLocalization(texts: Map<String, String>) {
        // A key missing from the map yields null, which is assigned as it is.
        companyAdapter.inAppOrderingText = texts["Order_Ahead_In_App_Ordering"]
        binding.emptyStateTitle.text = texts["Order_Ahead_No_Pickup_Found_Title"]
        binding.emptyStateSubtitle.text = texts["Order_Ahead_No_Pickup_Found_Subtitle"]
    }

    /**
     * A first page with exactly one company opens it straight away; a later page of one item
     * does not.
     */
    override fun setCompanies(companies: List<CompanyEntity>) {
        // Example: with an empty adapter, a page of one company opens that company through the
        // parent callback and is still added to the list; with five companies already shown, a
        // one-item page is only appended.
        if (companies.size == 1 && companyAdapter.currentList.isEmpty()) {
            companies.firstOrNull()?.let {
                (parentFragment as? OrderAheadParentCallback)?.onCompanyClick(it)
            }
        }
        // A new list holding the current items plus the new page is submitted, so earlier pages
        // stay visible; a page of 3 after 10 shown gives 13 items.
        val list = companyAdapter.currentList.toMutableList()
        list.addAll(companies)
        companyAdapter.submitList(list)
    }

    override fun showLoading() {
        showActivityProgress(true)
    }

    override fun handleEmptyCompaniesList() {
        binding.recyclerView.setVisible(true)
        binding.emptyStateGroup.setVisible(true)
    }

    companion object {
        fun newInstance(): PickUpFragment {
            return PickUpFragment()
        }
    }

}
