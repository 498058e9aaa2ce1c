/*
 * Shows the maintenance screen: a collapsing toolbar titled with the building name, a title and
 * description, and a list of modules that can still be opened. The presenter drives it through the
 * View contract: setLocalization stores and applies texts, showLoading and hideLoading switch
 * between the progress indicator and the content, and setModules fills the adapter or shows an
 * empty-state text. Taps on modules go through ModuleClickHandler back to the presenter.
 */
package com.brilatix.modules.maintenance.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.sydalio.android.`$InternalALPlugin`
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.applyToCollapsingToolbar
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.getStatusBarHeight
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.databinding.FragmentMaintenanceBinding
import com.brilatix.entities.trait.TraitEntity
import com.brilatix.modules.maintenance.adapter.MaintenanceModuleAdapter
import com.brilatix.modules.maintenance.contract.MaintenanceContract
import com.brilatix.modules.maintenance.di.DaggerMaintenanceComponent
import com.brilatix.modules.maintenance.presenter.MaintenancePresenter

import io.embrace.android.embracesdk.Embrace

class MaintenanceFragment :
        BaseFragment<MaintenancePresenter, MaintenanceContract.View, FragmentMaintenanceBinding>(),
        MaintenanceContract.View {

    companion object {
        fun newInstance(): MaintenanceFragment {
            return MaintenanceFragment()
        }
    }

    /**
     * Null until setLocalization runs, and setModules reads its empty-state texts from it. A
     * missing key gives a null text.
     */
    private var localizationTexts: Map<String, String>? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMaintenanceBinding get() {
        return FragmentMaintenanceBinding::inflate
    }

    /**
     * The map is captured when the adapter is first created, which happens in onViewCreated. A
     * later setLocalization replaces this field but not the adapter's reference.
     */
    private val moduleAdapter by lazy { MaintenanceModuleAdapter(ModuleClickHandler(this), primaryColor, fontsProvider, localizationTexts) }

    /**
     * Created on the first injectDependencies call. The cast throws if the fragment has no
     * activity or the application is not HqoApplication.
     */
    private val component by lazy {
        DaggerMaintenanceComponent
                .factory()
                .create(
                        (activity?.application as HqoApplication).component,
                        this
                )
    }

    override val viewForBind: MaintenanceContract.View get() {
        return this
    }

    override fun injectDependencies() {
        component.inject(this)
    }

    override val subscribeToConnectivityChanges: Boolean get() {
        return false
    }

    override fun hideLoading() {
        binding?.description?.visibility = View.VISIBLE
        binding?.topModulesList?.visibility = View.VISIBLE
        showActivityProgress(false)
    }

    override fun setModules(items: List<TraitEntity>?, isVornado: Boolean) {
        // A null or empty list swaps in the vornado text or the generic empty text. Otherwise the
        // description from setLocalization stays unchanged.
        if (items.isNullOrEmpty()) {
            binding.description.text = if (isVornado)
                localizationTexts?.get("Outage_Page_vornado_description")
            else
                localizationTexts?.get("Outage_Page_Outage_Page_empty_description")
        }
        moduleAdapter.submitList(items)
    }

    override fun getLocalizationKeys(): List<String> {
        return listOf(
                "Outage_Page_title",
                "Outage_Page_description",
                "Outage_Page_vornado_description",
                "Outage_Page_proxy_description",
                "Outage_Page_Outage_Page_empty_description",
                "Accessibility_under_maintenance_image",
                "Accessibility_back_button"
        )
    }

    /**
     * Kept for the later setModules calls and for the adapter's creation.
     */
    override fun setLocalization(texts: Map<String, String>) {
        localizationTexts = texts
        binding.apply {
            title.text = texts["Outage_Page_title"]
            description.text = texts["Outage_Page_description"]
            toolbar.navigationContentDescription = texts["Accessibility_back_button"]
        }
    }

    override fun applyColors() {
        setColorToViews(colorsProvider.defaultTextColor, binding.title)
    }

    override fun applyFonts() {
        with(fontsProvider) {
            applyToViews(headerFont, binding.title)
            applyToViews(bodyFont, binding.description)
            applyToCollapsingToolbar(binding.collapsing)
        }
    }

    override fun setBuildingData(buildingEntity: BuildingEntity) {
        // If the building has no name, the toolbar shows the app name instead.
        binding?.toolbar?.title = buildingEntity.name
                ?: `$InternalALPlugin`.getStringNoDefaultValue(requireContext(), R.string.app_name)
    }

    override fun showLoading() {
        binding?.description?.visibility = View.GONE
        binding?.topModulesList?.visibility = View.GONE
        showActivityProgress(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Ends Embrace's app-startup timing once this screen attaches.
        Embrace.getInstance().endAppStartup()
    }

    override fun onResume() {
        super.onResume()
        setDarkSystemBar(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first access creates the adapter here. Stable ids have to be enabled before it is
        // attached, because RecyclerView rejects the change once an adapter has observers.
        moduleAdapter.setHasStableIds(true)
        binding.topModulesList.adapter = moduleAdapter

        // Push the toolbar below the status bar
        (binding.toolbar.layoutParams as CollapsingToolbarLayout.LayoutParams).apply {
            // Adds the status bar height to the inflated top margin. For example, a margin of 0
            // with a 24px status bar becomes 24px.
            topMargin += requireContext().getStatusBarHeight()
        }.let {
            // Setting layoutParams again makes the toolbar apply the new margin.
            binding.toolbar.layoutParams = it
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState).also {
            // From this point the arguments bundle is empty. Later reads, such as the one in
            // ModuleClickHandler, see no entries.
            arguments?.clear()
        }
    }
}
