/*
 * Shows a paged, deduplicated list of companies. onViewCreated sets up the toolbar and app bar,
 * asks the presenter for the first page and wires a scroll listener that requests later pages. The
 * presenter pushes results back through setCompanies and texts through setLocalization. A
 * shared-preferences flag under "merchant-directory-enhancements" switches the app bar height, the
 * title source, the adapter's enhancement mode and the impression event. Item taps go to the
 * presenter with shared-element views and the fragment's page-view id.
 */
package com.brilatix.modules.companies.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.entities.track.v2.MerchantDirectoryProperties
import com.brilatix.core.entities.track.v2.TrackEventTypeEntityV2
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.applyToCollapsingToolbar
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.enableBackButton
import com.brilatix.core.utils.extensions.getIfOrElse
import com.brilatix.core.utils.extensions.getStatusBarHeight
import com.brilatix.core.utils.extensions.setDefaultHomeIcon
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.core.utils.extensions.toTransitionPair
import com.brilatix.databinding.FragmentCompaniesBinding
import com.brilatix.entities.company.CompanyEntity
import com.brilatix.modules.amenities.adapter.RecyclerOnScrollListenerAdapter
import com.brilatix.modules.companies.adapter.CompaniesAdapter
import com.brilatix.modules.companies.contract.CompaniesContract
import com.brilatix.modules.companies.di.CompaniesComponent
import com.brilatix.modules.companies.di.DaggerCompaniesComponent
import com.brilatix.modules.companies.presenter.CompaniesPresenter
import java.util.UUID

class CompaniesFragment: BaseFragment<CompaniesPresenter, CompaniesContract.View, FragmentCompaniesBinding>(), CompaniesContract.View {

    companion object {

        const val ARGUMENT_SCREEN_TITLE = "screenTitle"
        const val ARGUMENT_FILTERED_TYPES = "filteredTypes"

        fun newInstance(arguments: Bundle? = null) = CompaniesFragment().apply {
            this.arguments = arguments
        }
    }

    /**
     * Set in onViewCreated; setCompanies touches it on an empty page, so results must not arrive
     * before the view is created.
     */
    private lateinit var onScrollListener: RecyclerOnScrollListenerAdapter

    /**
     * Built on first use in onViewCreated, reading the providers and preferences then. A tap turns
     * the tapped view into a transition pair and forwards it with the page-view id.
     */
    private val adapter: CompaniesAdapter by lazy {
        CompaniesAdapter(
            onClick = { company, view ->
                val sharedElements = mapOf(view.toTransitionPair())
                presenter.handleItemClick(company, sharedElements, pageViewTrackingUuid)
            },
            fontProvider = fontsProvider,
            colorsProvider = colorsProvider,
            enableMerchantDirectoryEnhancements = sharedPreferences.getBoolean("merchant-directory-enhancements", false)
        )
    }

    /**
     * One random id per fragment instance, shared by click handling and the impression event.
     */
    private val pageViewTrackingUuid: String by lazy { UUID.randomUUID().toString() }

    /**
     * Requires an attached activity whose application is HqoApplication, otherwise the cast
     * throws.
     */
    private val component: CompaniesComponent by lazy {
        DaggerCompaniesComponent.factory().create((activity?.application as HqoApplication).component, this)
    }

    override val viewForBind: CompaniesContract.View
        get() = this

    override fun applyColors() {
        // No-Op
    }

    override fun applyFonts() {
        fontsProvider.bodyFont.applyToViews(binding.noContentTitle)
        fontsProvider.applyToCollapsingToolbar(binding.collapsing)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCompaniesBinding get() = FragmentCompaniesBinding::inflate

    /**
     * setLocalization reads exactly these keys.
     */
    override fun getLocalizationKeys(): List<String> {
        return listOf(
            "Company_Directory",
            "Companies_no_content",
            "Accessibility_back_button"
        )
    }

    override fun hideLoading() {
        showActivityProgress(false)
    }

    override fun injectDependencies() {
        component.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, not just once at creation.
        setDarkSystemBar(isDark = true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adjustAppBarHeight()

        (requireActivity() as? AppCompatActivity)?.let {
            it.enableBackButton(binding.toolbar)
        }

        (requireActivity() as? AppCompatActivity)?.let {
            it.setDefaultHomeIcon(
                ResourcesCompat.getDrawable(resources, R.drawable.bg_toolbar_icon, null),
                ResourcesCompat.getDrawable(resources, R.drawable.ic_toolbar_back, null)
            )
        }

        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

        // The first request passes no page and the filter string from arguments, which is null
        // when absent.
        presenter.loadData(filteredTypes = arguments?.getString(ARGUMENT_FILTERED_TYPES, null))

        binding.recyclerView.run {
            val layoutManager = LinearLayoutManager(requireContext())
            this.layoutManager = layoutManager

            // Later pages come from scrolling, with the listener's page number and the same filter
            // as the first load.
            onScrollListener = object: RecyclerOnScrollListenerAdapter(layoutManager) {
                override fun onLoadMore(currentPage: Int) {
                    presenter.loadData(currentPage, arguments?.getString(ARGUMENT_FILTERED_TYPES, null))
                }
            }
            addOnScrollListener(onScrollListener)
            this.adapter = this@CompaniesFragment.adapter
        }

        // Push the toolbar below the status bar
        val toolbarParams = binding.toolbar.layoutParams as CollapsingToolbarLayout.LayoutParams
        // Adding to the inflated margin keeps any margin from the layout, for example 8px plus a
        // 24px status bar gives 32px.
        toolbarParams.topMargin = requireContext().getStatusBarHeight() + toolbarParams.topMargin
        binding.toolbar.layoutParams = toolbarParams
    }

    override fun setCompanies(companies: List<CompanyEntity>?) {
        // A copy is needed because the adapter's current list is read-only and submitList expects
        // a new list.
        val updatedItems: MutableList<CompanyEntity> = adapter.currentList.toMutableList()
        val isEnhancementsToggled = sharedPreferences.getBoolean("merchant-directory-enhancements", false)
        // The impression is sent only while the adapter is still empty, that is, for the first
        // batch, and it lists the uuids of that batch.
        if (isEnhancementsToggled && updatedItems.isEmpty()) {
            presenter.trackEventHelixV2(
                eventType = TrackEventTypeEntityV2.COMPANY_DIRECTORY_LIVE_VIEW_IMPRESSION,
                properties = MerchantDirectoryProperties(pageViewTrackingUuid, companies?.map { it.uuid } ?: emptyList())
            )
        }

        companies?.let {
            // An empty page tells the scroll listener to stop requesting more.
            if (it.isEmpty()) onScrollListener.stopLoadingOnEmptyResult()
            updatedItems.addAll(it)
            // Merge keeps the first occurrence per uuid, so current [A, B] plus page [B, C]
            // becomes [A, B, C].
            adapter.submitList(updatedItems.distinctBy { entity -> entity.uuid }.toMutableList())
        }
        // Exactly one of the list and the empty-state title is shown.
        binding.recyclerView.setVisible(adapter.currentList.isNotEmpty())
        binding.noContentTitle?.setVisible(adapter.currentList.isEmpty())
    }

    override fun setLocalization(texts: Map<String, String>) {
        val screenTitle = arguments?.getString(ARGUMENT_SCREEN_TITLE, "").orEmpty()
        // The title comes from the arguments only when the flag is on and that argument is
        // non-blank. Otherwise it falls back to the Company_Directory text.
        val isEnhancementsToggled = sharedPreferences.getBoolean("merchant-directory-enhancements", false)


        (requireActivity() as? AppCompatActivity)?.title = getIfOrElse(
            condition = isEnhancementsToggled && !screenTitle.isBlank(),
            trueValue = screenTitle,
            elseValue = texts["Company_Directory"]
        )

        binding.noContentTitle?.text = texts["Companies_no_content"]

        binding.toolbar.navigationContentDescription = texts["Accessibility_back_button"]
    }

    override fun showLoading() {
        showActivityProgress(true)
    }

    private fun adjustAppBarHeight() {
        val isEnhancementsToggled = sharedPreferences
            .getBoolean("merchant-directory-enhancements", false)
        binding.appbar.run {
            val params = layoutParams as CoordinatorLayout.LayoutParams
            // The dimension resource is chosen by the flag first, then converted to pixels.
            val height = getIfOrElse(
                condition = isEnhancementsToggled,
                trueValue = R.dimen.companies_app_bar_height_v2,
                elseValue = R.dimen.companies_app_bar_height
            )

            params.height = this@CompaniesFragment.resources.getDimensionPixelSize(height)

            layoutParams = params
        }
    }

}
