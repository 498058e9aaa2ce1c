/*
 * Shows one route's outbound and inbound paths as tabs under a toolbar that carries the route
 * name, an info menu item and a back button. The route is read from the arguments bundle that
 * newInstance fills. A lazily built Dagger component supplies the presenter, which receives info
 * clicks and returns the localized back-button label.
 */
package com.brilatix.modules.shuttle.paths.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.google.android.material.tabs.TabLayoutMediator
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.enableBackButton
import com.brilatix.core.utils.extensions.getSerializableExtra
import com.brilatix.databinding.FragmentPathsBinding
import com.brilatix.entities.shuttle.RouteEntity
import com.brilatix.modules.shuttle.paths.adapter.PathsViewPagerAdapter
import com.brilatix.modules.shuttle.paths.contract.PathsContract
import com.brilatix.modules.shuttle.paths.di.DaggerPathsComponent
import com.brilatix.modules.shuttle.paths.presenter.PathsPresenter

class PathsFragment : BaseToolbarFragment<PathsPresenter, PathsContract.View, FragmentPathsBinding>() , PathsContract.View {

    /**
     * Assigned in onViewCreated before the tab mediator attaches, because the mediator's title
     * callback reads it.
     */
    private lateinit var viewPagerAdapter: PathsViewPagerAdapter

    /**
     * Built on first use, when an activity exists. The cast throws if the fragment has no activity
     * or the application is not HqoApplication.
     */
    private val componentLazy = lazy {
        DaggerPathsComponent.factory().create((activity?.application as HqoApplication).component, this)
    }

    /**
     * Read again from the arguments on each access, and null when the fragment has no arguments.
     */
    val routeEntity: RouteEntity?
        get() = arguments?.let { bundle -> bundle.getSerializableExtra(RouteEntity::class.java, ROUTE_ENTITY) }

    override val viewForBind: PathsContract.View
        get() = this

    /**
     * The only key requested, and setLocalization reads the same key back.
     */
    override fun getLocalizationKeys(): List<String> = listOf(ACCESSIBILITY_BACK_BUTTON)

    override fun injectDependencies() {
        componentLazy.value.inject(this)
    }

    override fun applyColors() {
    }

    override fun applyFonts() {
        fontsProvider.bodyBoldFont.applyToViews(binding.title)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPathsBinding get() = FragmentPathsBinding::inflate

    override val toolbarId: Int
        get() = R.id.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the info menu is not inflated and onOptionsItemSelected is never
        // reached.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_info, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.info -> {
                // Hands the current argument route, possibly null, to the presenter, which passes
                // it on to the router.
                presenter.handleInfoClick(routeEntity)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? AppCompatActivity)?.apply {
            enableBackButton(binding.toolbar)
        }
        // The toolbar arrow uses the activity's back handling.
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        viewPagerAdapter = PathsViewPagerAdapter(this, routeEntity)
        binding.viewPager.adapter = viewPagerAdapter
        // Each tab label comes from the adapter's getPageTitle, so tab 0 reads outbound and tab 1
        // inbound.
        TabLayoutMediator(binding.tabs, binding.viewPager) { tab, pos ->
            tab.text = viewPagerAdapter.getPageTitle(pos)
        }.attach()
        // With no route, the title keeps its laid-out text.
        routeEntity?.let {
            binding.title.text = it.name
        }
    }

    override fun setLocalization(texts: Map<String, String>) {
        // A missing key gives null, which clears the navigation content description.
        val backLabel = texts[ACCESSIBILITY_BACK_BUTTON]
        binding.toolbar.navigationContentDescription = backLabel
    }

    override fun showLoading() {
        showActivityProgress(true)
    }

    override fun hideLoading() {
        showActivityProgress(false)
    }

    companion object {
        /**
         * Stores the route under ROUTE_ENTITY. A null entity is stored as null, so routeEntity
         * later yields null.
         */
        fun newInstance(entity: RouteEntity?): PathsFragment =
            PathsFragment().apply {
                arguments = bundleOf(Pair(ROUTE_ENTITY, entity))
            }

        private const val ROUTE_ENTITY = "route_entity"
        private const val ACCESSIBILITY_BACK_BUTTON = "Accessibility_back_button"
    }
}
