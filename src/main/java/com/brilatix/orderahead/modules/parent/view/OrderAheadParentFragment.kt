/*
 * Hosts the order-ahead tabs. It reads an optional title and the list of available tab names from
 * its arguments, builds one pager page per name, and links a tab strip to the pager. Localized
 * text from the presenter fills the title and the tab titles. The tab strip reads those titles
 * through the mediator, so labels depend on tabTitles having been set. Company clicks from the
 * callback go to the presenter, which routes them to the main menu.
 */
package com.brilatix.orderahead.modules.parent.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayoutMediator
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.orderahead.R
import com.brilatix.orderahead.data.entities.Tabs
import com.brilatix.orderahead.databinding.FragmentOrderAheadParentBinding
import com.brilatix.orderahead.entities.company.CompanyEntity
import com.brilatix.orderahead.modules.parent.OrderAheadParentCallback
import com.brilatix.orderahead.modules.parent.adapter.ViewPagerAdapter
import com.brilatix.orderahead.modules.parent.contract.OrderAheadParentContract
import com.brilatix.orderahead.modules.parent.di.OrderAheadParentComponent
import com.brilatix.orderahead.modules.parent.di.OrderAheadParentComponentProvider
import com.brilatix.orderahead.modules.parent.presenter.OrderAheadParentPresenter

class OrderAheadParentFragment :
    BaseToolbarFragment<OrderAheadParentPresenter, OrderAheadParentContract.View, FragmentOrderAheadParentBinding>(),
    OrderAheadParentContract.View, OrderAheadParentCallback {

    /**
     * Built on first use; injectDependencies is the first access. The application must implement
     * the provider interface or the cast throws.
     */
    private val component: OrderAheadParentComponent by lazy {
        (requireActivity().applicationContext as OrderAheadParentComponentProvider)
            .provideOrderAheadParentComponent(this)
    }

    /**
     * Null until setLocalization runs; afterwards it holds one title per recognized tab.
     */
    private var tabTitles: ArrayList<String?>? = null
    /**
     * Reread from the arguments on every access. A missing key yields an empty list, which gives a
     * pager with no pages.
     */
    private val availableTabs: ArrayList<String>
        get() = arguments?.getStringArrayList("availableTabs") ?: arrayListOf()
    private lateinit var viewPagerAdapter: ViewPagerAdapter

    companion object {

        /**
         * The bundle may carry "title" and "availableTabs"; both are read later, on demand.
         */
        fun newInstance(arguments: Bundle? = null): OrderAheadParentFragment {
            return OrderAheadParentFragment().apply {
                this.arguments = arguments
            }
        }
    }

    override fun injectDependencies() {
        component.inject(this)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentOrderAheadParentBinding
        get() = FragmentOrderAheadParentBinding::inflate

    override val viewForBind: OrderAheadParentContract.View
        get() = this

    override val toolbarId: Int get() = R.id.toolbar

    override fun applyColors() {}

    override fun applyFonts() {
        fontsProvider.titleFont.applyToViews(binding.title)
    }

    /**
     * These keys match the ones read in setLocalization; the presenter requests exactly this list.
     */
    override fun getLocalizationKeys(): List<String> = listOf(
        "Order_Ahead_Dashboard_Header",
        "Order_Ahead_Tab1",
        "Order_Ahead_Tab2",
        "Order_Ahead_Tab3"
    )

    override fun setLocalization(texts: Map<String, String>) {
        // A non-blank "title" argument wins over the localized header: a title of "Food" shows
        // "Food", while a blank or missing title shows the Order_Ahead_Dashboard_Header text.
        binding.title.text = if (arguments?.getString("title").isNullOrBlank()) {
            texts["Order_Ahead_Dashboard_Header"]
        } else {
            arguments?.getString("title")
        }

        // Titles are added in the fixed order pick-up, delivery, in-person, with Tab2 as the
        // pick-up label and Tab1 as delivery. The pager follows the order of availableTabs, so
        // labels match pages only when the arguments list the tabs in this same order. A key
        // missing from texts adds a null title.
        tabTitles = arrayListOf()
        if (availableTabs.contains(Tabs.PICK_UP_TAB.tabName)) {
            tabTitles?.add(texts["Order_Ahead_Tab2"])
        }
        if (availableTabs.contains(Tabs.DELIVERY_TAB.tabName)) {
            tabTitles?.add(texts["Order_Ahead_Tab1"])
        }
        if (availableTabs.contains(Tabs.IN_PERSON_TAB.tabName)) {
            tabTitles?.add(texts["Order_Ahead_Tab3"])
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter receives the list as read at this moment and keeps that list.
        viewPagerAdapter = ViewPagerAdapter(this, availableTabs)
        binding.viewPager.adapter = viewPagerAdapter

        // Exactly one tab hides the strip and attaches no mediator. Zero or several tabs attach
        // it.
        if (availableTabs.size == 1) {
            binding.tabs.setVisible(false)
        } else {
            // Labels are read from tabTitles when tabs are built. If tabTitles is still null, the
            // label is null. A name other than the three known ones adds a page but no title, so
            // tabTitles can be shorter than the page count.
            TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
                tab.text = tabTitles?.get(position)
            }.attach()
        }
    }

    override fun showLoading() {
        // Posted to the UI thread so these calls may come from any thread. Nothing runs while the
        // fragment has no activity.
        activity?.runOnUiThread {
            binding.progressBarShimmer.showShimmer(true)
        }
    }

    override fun hideLoading() {
        activity?.runOnUiThread {
            binding.progressBarShimmer.hideShimmer()
        }
    }

    override fun onCompanyClick(companyEntity: CompanyEntity, isDelivery: Boolean) {
        // Company taps are passed to the presenter, which hands them to the router to open the
        // main menu.
        presenter.handleVendorClick(companyEntity, isDelivery)
    }
}
