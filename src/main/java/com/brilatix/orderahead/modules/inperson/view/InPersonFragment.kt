/*
 * Shows a paged list of in-person companies with an empty state, acting as the view side of
 * InPersonContract. Its dependencies come from a per-fragment subcomponent that it gets from the
 * application. Once the view exists, the list is wired to the adapter, and reaching the end of the
 * list asks the presenter for another page, whose companies are appended.
 */
package com.brilatix.orderahead.modules.inperson.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.orderahead.databinding.FragmentInPersonBinding
import com.brilatix.orderahead.entities.company.CompanyEntity
import com.brilatix.orderahead.modules.common.inpersoncompanies.adapter.InPersonCompanyAdapter
import com.brilatix.orderahead.modules.inperson.contract.InPersonContract
import com.brilatix.orderahead.modules.inperson.di.InPersonComponent
import com.brilatix.orderahead.modules.inperson.di.InPersonComponentProvider
import com.brilatix.orderahead.modules.inperson.presenter.InPersonPresenter
import com.brilatix.orderahead.modules.parent.OrderAheadParentCallback
import com.brilatix.orderahead.utils.extensions.addOnListEndListener

class InPersonFragment : BaseFragment<InPersonPresenter, InPersonContract.View, FragmentInPersonBinding>(),
    InPersonContract.View {

    /**
     * Lazy, so the subcomponent is built only once per fragment. The application context must
     * implement InPersonComponentProvider, otherwise the cast throws.
     */
    private val component: InPersonComponent by lazy {
        (requireActivity().applicationContext as InPersonComponentProvider).provideInPersonComponent(this)
    }
    /**
     * Company taps go to the parent fragment when it implements OrderAheadParentCallback and are
     * dropped otherwise.
     */
    private val adapter: InPersonCompanyAdapter by lazy {
        InPersonCompanyAdapter({
            (parentFragment as? OrderAheadParentCallback)?.onCompanyClick(it)
        }, fontsProvider, colorsProvider)
    }

    override fun injectDependencies() = component.inject(this)

    /**
     * These keys must match the ones read in setLocalization.
     */
    override fun getLocalizationKeys() = listOf(
        "Order_Ahead_No_In_Person_Found_Title",
        "Order_Ahead_No_In_Person_Found_Subtitle"
    )

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentInPersonBinding
        get() = FragmentInPersonBinding::inflate

    override val viewForBind: InPersonContract.View
        get() = this

    override fun applyColors() {
    }

    override fun applyFonts() = binding.run {
        fontsProvider.bodyFont.applyToViews(emptyStateTitle, emptyStateSubtitle)
    }

    companion object {
        fun newInstance() = InPersonFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.recyclerView) {
            adapter = this@InPersonFragment.adapter
            // Each time the end of the list is reached, the presenter is asked for the next page.
            addOnListEndListener {
                presenter.loadNextPageCompanies()
            }
        }
    }

    override fun showLoading() {
        showActivityProgress(true)
    }

    override fun hideLoading() {
        showActivityProgress(false)
    }

    override fun setLocalization(texts: Map<String, String>) {
        binding.run {
            emptyStateTitle.setText(texts["Order_Ahead_No_In_Person_Found_Title"])
            emptyStateSubtitle.setText(texts["Order_Ahead_No_In_Person_Found_Subtitle"])
        }
    }

    override fun setCompanies(companies: List<CompanyEntity>) {
        // Appends to the shown list instead of replacing it. A fresh copy is submitted because
        // ListAdapter skips diffing when it is handed the same list instance. For example, 20
        // shown companies plus 10 new ones give 30 rows.
        adapter.submitList(adapter.currentList.toMutableList().apply { addAll(companies) })
    }

    override fun handleEmptyCompaniesList() {
        binding.recyclerView.setVisible(true)
        binding.emptyStateGroup.setVisible(true)
    }
}
