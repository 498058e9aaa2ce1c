/*
 * Shows discover articles in a two-column grid and the selected filters as a horizontal chip
 * strip, leaving every decision to DiscoverPresenter through the DiscoverContract.View callbacks.
 * onCreate registers the filter-screen launcher before any view exists. onViewCreated then wires
 * the filter button, pull-to-refresh and the grid adapter. The presenter pushes data back through
 * setLocalization, displayFilters and setList. Chosen filters leave through filterLauncher and
 * return via handleSelectedFilters. localizedTexts is kept so filter adapters built later get the
 * same strings.
 */
package com.brilatix.modules.discover.view

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.connectivity.noconnection.view.NoConnectionDialogFragment
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.setSingleClickListener
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.core.utils.extensions.toTransitionPair
import com.brilatix.databinding.FragmentDiscoverBinding
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.modules.discover.adapter.DiscoverArticleAdapter
import com.brilatix.modules.discover.adapter.FilterItemAdapter
import com.brilatix.modules.discover.contract.DiscoverContract
import com.brilatix.modules.discover.di.DaggerDiscoverComponent
import com.brilatix.modules.discover.di.DiscoverComponent
import com.brilatix.modules.discover.presenter.DiscoverPresenter
import com.brilatix.modules.filters.contract.FilterActivityResultContract
import com.brilatix.modules.filters.view.SELECTED_FILTER_CATEGORIES
import com.brilatix.modules.main.ChildFragmentCallback
import com.brilatix.modules.main.ParentFragmentCallback

class DiscoverFragment : BaseFragment<DiscoverPresenter, DiscoverContract.View, FragmentDiscoverBinding>(), DiscoverContract.View,
        ParentFragmentCallback {

    /**
     * Built on first access from injectDependencies; it reads the activity's application, so the
     * cast fails if called while detached or under a different Application class.
     */
    private val componentLazy: Lazy<DiscoverComponent> = lazy {
        DaggerDiscoverComponent.factory().create((activity?.application as HqoApplication).component, this)
    }
    /**
     * Assigned in onCreate because androidx requires registerForActivityResult before the fragment
     * is started, not inside a click handler.
     */
    private lateinit var filterLauncher: ActivityResultLauncher<Bundle>
    private var articleAdapter: DiscoverArticleAdapter? = null
    private var filterAdapter: FilterItemAdapter? = null
    private var childCallback: ChildFragmentCallback? = null
    /**
     * Filled by setLocalization and handed to each new FilterItemAdapter; filters displayed before
     * localization arrives get null.
     */
    private var localizedTexts: Map<String, String>? = null

    override val viewForBind get() = this

    override fun applyColors() {
        binding.apply {
            val defaultTextColor = colorsProvider.defaultTextColor
            collapsing?.setExpandedTitleColor(defaultTextColor)
            collapsing?.setCollapsedTitleTextColor(defaultTextColor)
        }
    }

    override fun applyFonts() {
        binding.apply {
            fontsProvider.bodyRegularFont.applyToViews(noContentBody)
            val bodyBoldFont = fontsProvider.bodyBoldFont
            bodyBoldFont.applyToViews(noContentTitle)
            collapsing?.setCollapsedTitleTypeface(bodyBoldFont)
            // The collapsed title accepts a nullable typeface directly, while the expanded one is
            // set only when the bold font exists.
            fontsProvider.bodyBoldFont?.let { collapsing?.setExpandedTitleTypeface(it) }
        }
    }

    /**
     * Each call builds a fresh layout manager and adapter, then re-asks the presenter whether
     * filtering is active so the filter icon matches the new list.
     */
    override fun displayFilters(filters: List<CategoryDataEntity>) {
        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL

        binding.filterOptionsList?.layoutManager = layoutManager
        // Tapping a chip's delete action goes straight to presenter.deleteCategoryItem with that
        // chip's entity.
        filterAdapter = FilterItemAdapter({ data: CategoryDataEntity -> presenter.deleteCategoryItem(data) }, fontsProvider, localizedTexts)
        binding.filterOptionsList?.adapter = filterAdapter
        filterAdapter?.submitList(filters)
        setFiltersEnabledMark(presenter.isFilterEnabled())
    }

    /**
     * Only true does anything; false leaves the toolbar as it is.
     */
    override fun enableDrawerHamburgerButton(enable: Boolean) {
        if (enable) {
            childCallback?.let { callback ->
                unsafeBinding?.let {
                    callback.enableHomeButton(it.toolbar)
                    callback.initDrawer(it.toolbar)
                }
            }
            val supportActionBar = (activity as? AppCompatActivity)?.supportActionBar
            if (supportActionBar != null) {
                val hamburger = ResourcesCompat.getDrawable(resources, R.drawable.ic_toolbar_hamburger, null)
                val ball = ResourcesCompat.getDrawable(resources, R.drawable.bg_toolbar_icon, null)
                // Layers draw in array order, so the hamburger sits on top of the round
                // background.
                val drawable = LayerDrawable(arrayOf(ball, hamburger))
                supportActionBar.setHomeAsUpIndicator(drawable)
            }
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDiscoverBinding
        get() = FragmentDiscoverBinding::inflate

    /**
     * setLocalization looks texts up by these exact strings, so a key renamed here must be renamed
     * there too.
     */
    override fun getLocalizationKeys() =
            listOf("nav_bottom_Discover",
                    "Filter",
                    "Discover_no_content",
                    "No_filter_result_body",
                    "Discover_Screen_Clear_Filter",
                    "Accessibility_hamburger_menu_button")

    override val subscribeToConnectivityChanges get() = false

    override fun hideLoading() = showActivityProgress(false)

    /**
     * The dialog lives in the host's fragment manager, not this fragment's child manager.
     */
    override fun hideNoConnectionDialog() = presenter.handleHideNoConnectionDialog(parentFragmentManager)

    override fun injectDependencies() = componentLazy.value.inject(this)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Precondition: the parent fragment must implement ChildFragmentCallback; a missing or
        // other parent makes this cast throw.
        childCallback = parentFragment as ChildFragmentCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A cancelled result or a missing key both become null through as?, which only checks
        // ArrayList at runtime, not the element type.
        filterLauncher = registerForActivityResult(FilterActivityResultContract()) { result ->
            presenter.handleSelectedFilters(result?.getSerializable(SELECTED_FILTER_CATEGORIES) as? ArrayList<CategoryDataEntity>)
        }
    }

    override fun onResume() {
        super.onResume()
        setDarkSystemBar(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            filter.setSingleClickListener {
                // Opens the filter list, passing the current selection
                // so it starts preselected; the result returns to handleSelectedFilters.
                presenter.handleOpenFilterClick(filterLauncher)
            }
            // Pull-to-refresh reloads by calling the presenter's onViewCreated entry point again.
            swipeRefreshLayout.setOnRefreshListener { presenter.onViewCreated() }
        }

        val gridLayoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerView?.layoutManager = gridLayoutManager
        // Missing preference reads as false; the flag is passed to the article adapter.
        val isRedesignManagerTheme = sharedPreferences.getBoolean("homescreen-ui-refresh", false)
        // Without a clicked view the presenter gets an empty transition map; otherwise one
        // shared-element pair built from that view.
        articleAdapter = DiscoverArticleAdapter({ data, view -> presenter.handleItemClick(data, if (null == view) emptyMap() else mapOf(view.toTransitionPair())) },
                fontsProvider, colorsProvider, isRedesignManagerTheme)
        binding.recyclerView?.adapter = articleAdapter
    }

    /**
     * The chip strip is hidden before the presenter clears its filter state.
     */
    override fun resetFilters() {
        binding.filterOptionsList.setVisible(false)
        presenter.resetFilters()
    }

    /**
     * Passes a one-element list to the same handler that receives the filter screen's result.
     */
    fun setCategoryFilter(category: CategoryDataEntity) = presenter.handleSelectedFilters(listOf(category))


    override fun setFiltersEnabledMark(enabled: Boolean) =
            binding.filter.setImageResource(if (enabled) R.drawable.ic_filter_check else R.drawable.ic_filter_uncheck)

    /**
     * With an empty list the grid is hidden and the no-results group shown; submitList still runs
     * so the adapter empties too.
     */
    override fun setList(list: List<CategoryInfoEntity>, isGecinaBuilding: Boolean) {
        hideLoading()
        binding.recyclerView.setVisible(!list.isEmpty())
        binding.noResultsGroup.setVisible(list.isEmpty())
        articleAdapter?.submitList(list)
    }

    override fun setLocalization(texts: Map<String, String>) {
        localizedTexts = texts
        // Each key read here must also appear in getLocalizationKeys.
        binding.collapsing.title = texts["nav_bottom_Discover"]
        binding.filter?.contentDescription = texts["Filter"]
        binding.noContentTitle?.text = texts["Discover_no_content"]
        binding.noContentBody?.text = texts["No_filter_result_body"]

        binding.toolbar.setNavigationContentDescription(texts["Accessibility_hamburger_menu_button"])
    }


    override fun showFiltersList(show: Boolean) {
        binding.filterOptionsList.setVisible(show)
    }

    override fun showLoading() = showActivityProgress(true)

    override fun showNoConnectionDialog(dialogType: NoConnectionDialogFragment.DialogType, onDismissListener: DialogInterface.OnDismissListener?, repeatCallback: () -> Unit) {
        presenter.handleShowNoConnectionDialog(dialogType, parentFragmentManager, onDismissListener, repeatCallback)
    }

    override fun updateDefaultBuilding() {
        // Clearing first stops the previous building's articles from showing while the new load
        // runs.
        articleAdapter?.submitList(null)
        presenter.onViewCreated()
    }

    companion object {
        private const val defaultIndex = 0
    }
}
