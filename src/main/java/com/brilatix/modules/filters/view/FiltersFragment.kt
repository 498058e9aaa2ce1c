/*
 * Shows the selectable filter categories as a flexbox grid, with toolbar, clear-all and
 * show-results controls, and forwards each user action to FiltersPresenter. setLocalization,
 * setFiltersItems and the loading methods are the View contract's entry points; they fill the
 * binding's views and the list adapter. Preselected categories come from the fragment arguments
 * under SELECTED_FILTER_CATEGORIES and are reapplied whenever items are set. Toolbar navigation,
 * the back button and show results all call applyFilters, so leaving the screen applies the
 * current selection instead of discarding it.
 */
package com.brilatix.modules.filters.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf

import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.enableBackButton
import com.brilatix.core.utils.extensions.getRippleDrawable
import com.brilatix.databinding.FragmentFiltersBinding
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.modules.filters.adapter.FiltersAdapter
import com.brilatix.modules.filters.contract.FiltersContract
import com.brilatix.modules.filters.di.DaggerFiltersComponent
import com.brilatix.modules.filters.di.FiltersComponent
import com.brilatix.modules.filters.presenter.FiltersPresenter

class FiltersFragment : BaseToolbarFragment<FiltersPresenter, FiltersContract.View, FragmentFiltersBinding>(), FiltersContract.View {

    /**
     * Built on first read from the application's component plus this fragment, so that read must
     * happen while attached to an activity whose application is an HqoApplication.
     */
    private val component: FiltersComponent by lazy {
        DaggerFiltersComponent.factory().create((activity?.application as HqoApplication).component, this)
    }

    /**
     * Holds the last map given to setLocalization; it stays null until then.
     */
    internal var localizedTexts: Map<String, String>? = null

    private var categories: List<CategoryDataEntity>? = null

    override val toolbarId: Int = R.id.toolbar
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFiltersBinding = FiltersBindingInflater()
    override val viewForBind: FiltersContract.View = this
    override fun getLocalizationKeys() = listOf(
        "Filter",
        "Clear_all",
        "Filter_section_title",
        "Filter_Show_results",
        "Accessibility_back_button"
    )

    /**
     * Back is handled like show results: the current selection is applied, not dropped.
     */
    override fun handleBackButtonClick(isMenuHomeButton: Boolean): Boolean {
        presenter.applyFilters()
        return true
    }

    override fun injectDependencies() {
        component.inject(this)
    }

    override fun applyColors() {
        val black = colorsProvider.defaultTextColor
        binding.run {
            collapsing.setExpandedTitleColor(black)
            collapsing.setCollapsedTitleTextColor(black)
        }
    }

    override fun applyFonts() {
        fontsProvider.bodyRegularFont.applyToViews(binding.clearAll, binding.filtersTitle)

        val bodyBoldFont = fontsProvider.bodyBoldFont
        binding.collapsing.setCollapsedTitleTypeface(bodyBoldFont)
        bodyBoldFont.applyToViews(binding.showResults)

        // With no title font the expanded title keeps its existing typeface.
        fontsProvider.titleFont?.run {
            binding.collapsing.setExpandedTitleTypeface(this)
        }
    }

    override fun setLocalization(texts: Map<String, String>) {
        localizedTexts = texts
        binding.run {
            collapsing.title = texts["Filter"]
            filtersTitle.text = texts["Filter_section_title"]
            clearAll.text = texts["Clear_all"]
            showResults.text = texts["Filter_Show_results"]
            toolbar.navigationContentDescription = texts["Accessibility_back_button"]
        }

        // Pad the list bottom by the footer height after localization
        binding.run {
            // A measure spec of 0 is UNSPECIFIED, so the footer reports its natural height for the
            // new texts. If that is 120 px, the list gets 120 px of bottom padding and its last
            // rows can scroll clear of the footer.
            footer.measure(0, 0)
            contentList.setPadding(
                contentList.paddingLeft,
                contentList.paddingTop,
                contentList.paddingRight,
                footer.measuredHeight
            )
        }
    }

    override fun showLoading() {
        showActivityProgress(true)
    }

    override fun hideLoading() {
        showActivityProgress(false)
    }

    /**
     * Each call builds a fresh layout manager and adapter, replacing any earlier adapter state;
     * taps on a category go to presenter.onItemClick.
     */
    override fun setFiltersItems(items: List<CategoryDataEntity>) {
        this.categories = items
        val layoutManager = FlexboxLayoutManager(requireContext())
        layoutManager.justifyContent = JustifyContent.FLEX_START
        binding.filtersList.layoutManager = layoutManager
        binding.filtersList.adapter = FiltersAdapter({ presenter.onItemClick(it) }, fontsProvider).apply {
            submitList(categories)
        }
        (arguments?.getSerializable(SELECTED_FILTER_CATEGORIES) as? ArrayList<CategoryDataEntity>)?.run {
            // The launch preselection is read from the arguments on every call and handed to both
            // presenter and adapter; a missing or non-ArrayList value skips this block.
            presenter.setPreselectedFilters(this)
            (binding.filtersList.adapter as? FiltersAdapter)?.setPreselectedCategories(this)
            presenter.setPreselectedFilters(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? AppCompatActivity)?.enableBackButton(binding.toolbar)

        binding.toolbar.setNavigationOnClickListener { presenter.applyFilters() }
        binding.clearAll.setOnClickListener { presenter.resetFilters() }

        binding.showResults.background = requireContext().getRippleDrawable(primaryColor)
        binding.showResults.setOnClickListener { presenter.applyFilters() }
    }

    companion object {
        fun newInstance(preselectedCategories: List<CategoryDataEntity>?) = FiltersFragment().apply {
            // A null list is stored as a null argument, which setFiltersItems reads back as no
            // preselection.
            arguments = bundleOf(SELECTED_FILTER_CATEGORIES to preselectedCategories)
        }
    }
}
