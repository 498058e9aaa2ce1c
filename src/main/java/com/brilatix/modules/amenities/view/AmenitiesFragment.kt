/*
 * Shows amenity categories as a paged vertical list and passes item taps to the presenter. In
 * onViewCreated a scroll listener is attached that asks the presenter for each next page. The
 * presenter answers through setCategories, which merges the page into the adapter list. Item taps
 * and an amenity uuid passed in the arguments both go to presenter.handleItemClick. Loading, list
 * and empty states are switched by showLoading, hideLoading and setCategories. onScrollListener is
 * lateinit and is set in onViewCreated, so setCategories must not run before the view is created.
 */
package com.brilatix.modules.amenities.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.enableBackButton
import com.brilatix.core.utils.extensions.getOrFallback
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.core.utils.extensions.setDefaultHomeIcon
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.core.utils.extensions.toTransitionPair
import com.brilatix.databinding.FragmentAmenitiesBinding
import com.brilatix.entities.amenities.AmenityCategoryEntity
import com.brilatix.modules.amenities.adapter.AmenitiesAdapter
import com.brilatix.modules.amenities.adapter.RecyclerOnScrollListenerAdapter
import com.brilatix.modules.amenities.contract.AmenitiesContract
import com.brilatix.modules.amenities.di.AmenitiesComponent
import com.brilatix.modules.amenities.di.DaggerAmenitiesComponent
import com.brilatix.modules.amenities.presenter.AmenitiesPresenter

class AmenitiesFragment : BaseFragment<AmenitiesPresenter, AmenitiesContract.View, FragmentAmenitiesBinding>(),
    AmenitiesContract.View {

    /**
     * Built on first access, which is in onViewCreated, so the spacing flag is read once. Each tap
     * passes a one-entry shared-element map built from the tapped view.
     */
    private val adapter: AmenitiesAdapter by lazy {
        AmenitiesAdapter(
            onClick = { amenity, sharedView ->
                val extras = mapOf(sharedView.toTransitionPair())
                presenter.handleItemClick(
                    item = amenity,
                    sharedElements = extras
                )
            },
            fontsProvider = fontsProvider,
            colorsProvider = colorsProvider,
            spacingAdjustmentsEnabled = isSpacingAdjustmentsEnabled()
        )
    }

    private fun isSpacingAdjustmentsEnabled() = sharedPreferences.getBoolean("homescreen-ui-refresh", false)

    /**
     * With arguments present, getOrFallback gets the "title" key and the localized title as
     * fallback. Without arguments, the localized title is used, then the string resource.
     */
    override fun setLocalization(texts: Map<String, String>) {
        (requireActivity() as? AppCompatActivity)?.title = arguments
            ?.getOrFallback(ARGUMENT_TOOLBAR_TITLE, texts["Amenities_title"] ?: getString(R.string.title_amenities))
            ?: texts["Amenities_title"] ?: getString(R.string.title_amenities)

        binding.toolbar.navigationContentDescription = texts["Accessibility_back_button"]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? AppCompatActivity)?.enableBackButton(binding.toolbar)
        (requireActivity() as? AppCompatActivity)?.setDefaultHomeIcon(
            ResourcesCompat.getDrawable(resources, R.drawable.bg_toolbar_icon, null),
            ResourcesCompat.getDrawable(resources, R.drawable.ic_toolbar_back, null)
        )
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

        val mLayoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = mLayoutManager
        // Each page number the listener reports goes to presenter.loadData. The listener is kept
        // in a field because setCategories needs it to stop paging.
        onScrollListener = object : RecyclerOnScrollListenerAdapter(mLayoutManager) {
            override fun onLoadMore(currentPage: Int) = presenter.loadData(
                currentPage
            )
        }
        binding.recyclerView.addOnScrollListener(onScrollListener)
        binding.recyclerView.adapter = adapter
    }

    /**
     * A null list skips the merge but still updates visibility. In this example, the list holds A
     * (weight 2) and the new page brings B (weight 1) and A. Combined they give A, B, A. Dropping
     * the repeated uuid leaves A, B, and sorting by weight gives B, A. An empty page stops further
     * loading, and the unchanged list is still resubmitted.
     */
    override fun setCategories(entities: List<AmenityCategoryEntity>?) {
        entities?.let {
            val buffer = adapter.currentList.toMutableList().apply {
                if (it.isEmpty()) onScrollListener.stopLoadingOnEmptyResult()
                addAll(it)
            }.distinctBy { it.uuid }.toMutableList().apply {
                if (size > 1) {
                    sortBy { item -> item.categoryWeight }
                }
            }

            adapter.submitList(buffer)

            // Opens the amenity requested through the arguments once, then forgets it
            if (!arguments?.getString("amenity_uuid", "").isNullOrBlank()) {
                buffer.flatMap { it.amenities.orEmpty() }.run {
                    firstOrNull { it.uuid == (arguments?.getString("amenity_uuid", "") ?: "") }
                }?.run {
                    presenter.handleItemClick(this, emptyMap())
                }

                // The key is removed even when no amenity matched, so later pages never retry the
                // lookup.
                arguments?.remove("amenity_uuid")
            }
        }
        // The list and the empty title are shown in turn, one or the other, based on what the
        // adapter holds.
        binding.recyclerView.setVisible(adapter.currentList.isNotEmpty())
        if (adapter.currentList.isEmpty()) {
            binding.noContentTitle?.setVisibility(View.VISIBLE)
        } else {
            binding.noContentTitle?.setVisibility(View.GONE)
        }
    }

    /**
     * Both the list and the empty title are hidden here. hideLoading hides only the progress, so
     * the next setCategories call has to bring one of them back.
     */
    override fun showLoading() {
        binding.recyclerView?.setVisibility(View.GONE)
        binding.noContentTitle?.setVisibility(View.GONE)
        binding.progressLayout?.setVisibility(View.VISIBLE)
    }

    override fun hideLoading() {
        binding.progressLayout?.setVisibility(View.GONE)
    }

    override fun injectDependencies() = componentLazy.inject(fragment = this)

    override fun applyColors() {
        colorsProvider.defaultTextColor.setColorToViews(binding.loading)
    }

    override fun applyFonts() {
        fontsProvider.bodyBoldFont.applyToViews(binding.noContentTitle, binding.loading)
        fontsProvider.bodyBoldFont.let {
            it.applyToViews(binding.noContentTitle, binding.loading)
            // The collapsed title uses the bold body font. The expanded title changes only when a
            // title font is available.
            binding.collapsing?.setCollapsedTitleTypeface(it)
        }
        fontsProvider.titleFont?.let {
            binding.collapsing?.setExpandedTitleTypeface(it)
        }
    }

    /**
     * Built from the application's component, so the application must be an HqoApplication. The
     * first injectDependencies call creates it.
     */
    private val componentLazy: AmenitiesComponent by lazy {
        DaggerAmenitiesComponent
            .factory()
            .create(
                component = (activity?.application as HqoApplication).component,
                fragment = this
            )
    }

    /**
     * These keys match the ones setLocalization reads from the texts map.
     */
    override fun getLocalizationKeys(): List<String> = listOf("Amenities_title", "Accessibility_back_button")

    private lateinit var onScrollListener: RecyclerOnScrollListenerAdapter

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAmenitiesBinding
        get() = FragmentAmenitiesBinding::inflate

    override val viewForBind: AmenitiesContract.View get() = this@AmenitiesFragment

    companion object {
        const val ARGUMENT_TOOLBAR_TITLE = "title"
        /**
         * The arguments may carry "title" for the toolbar and "amenity_uuid" for an amenity to
         * open once it loads.
         */
        fun newInstance(arguments: Bundle? = null) = AmenitiesFragment().apply {
            this.arguments = arguments
        }
    }
}
