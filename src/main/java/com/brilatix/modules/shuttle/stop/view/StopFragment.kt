/*
 * Shows one shuttle stop: its name with the path name, an address line, a list of schedule times
 * and a button that opens the stop in a maps app. The route, path and stop identifiers travel in
 * the fragment arguments set by newInstance. onViewCreated reads them and asks the presenter to
 * load the stop. The presenter is expected to answer through setStop, showLoading, hideLoading and
 * setLocalization. Dependencies come from a Dagger component built from the application component
 * and this fragment.
 */
package com.brilatix.modules.shuttle.stop.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.getSerializableExtra
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.FragmentStopBinding
import com.brilatix.entities.shuttle.RouteEntity
import com.brilatix.entities.shuttle.StopEntity
import com.brilatix.modules.shuttle.stop.adapter.StopTimeAdapter
import com.brilatix.modules.shuttle.stop.contract.StopContract
import com.brilatix.modules.shuttle.stop.di.DaggerStopComponent
import com.brilatix.modules.shuttle.stop.di.StopComponent
import com.brilatix.modules.shuttle.stop.presenter.StopPresenter
import com.brilatix.utils.extensions.addDividerItemDecoration

class StopFragment : BaseToolbarFragment<StopPresenter, StopContract.View, FragmentStopBinding>(), StopContract.View {
    /**
     * Built on first access, so that access must happen while the fragment is attached to an
     * activity whose application is an HqoApplication; otherwise the cast throws.
     */
    private val component by lazy {
        DaggerStopComponent.factory().create((activity?.application as HqoApplication).component, this)
    }
    /**
     * Created once on first use and reused by every later setStop call.
     */
    private val timeAdapter by lazy { StopTimeAdapter(fontsProvider) }

    override val bindingInflater: (inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) -> FragmentStopBinding get() {
        return FragmentStopBinding::inflate
    }

    /**
     * These keys must match OPEN_MAP and ACCESSIBILITY_BACK below, which setLocalization uses to
     * pick the texts back out of the map.
     */
    override fun getLocalizationKeys() = listOf(
        "shuttle_screen_open_map",
        "Accessibility_back_button",
    )

    override fun applyFonts() {
        fontsProvider.bodyBoldFont.applyToViews(binding.title)
        fontsProvider.headerFont.applyToViews(binding.name)
        fontsProvider.bodyFont.applyToViews(binding.address, binding.openInMaps)
    }

    override fun applyColors() {
        colorsProvider.defaultTextColor.setColorToViews(binding.name, binding.address)
    }

    override val viewForBind get() = this

    override fun injectDependencies() {
        component.inject(this)
    }

    override val toolbarId: Int get() {
        return R.id.toolbar
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no route in the arguments, both the route id sent to the presenter and the toolbar
        // title are null.
        val routeEntity = arguments?.getSerializableExtra(RouteEntity::class.java, EXTRA_ROUTE_ENTITY)
        // Any of the three identifiers may be null; they are passed through unchecked and the
        // presenter decides what to load.
        presenter.loadStop(
            routeEntity?.id,
            arguments?.getString(EXTRA_PATH_ID),
            arguments?.getString(EXTRA_STOP_ID)
        )

        binding.title.text = routeEntity?.name
    }

    override fun setLocalization(texts: Map<String, String>) {
        binding.openInMaps.text = texts[OPEN_MAP]
        binding.toolbar.setNavigationContentDescription(texts[ACCESSIBILITY_BACK])
    }

    override fun setStop(stop: StopEntity?) {
        // Formatted from the stop name and the path name saved in the arguments; either may be
        // null.
        binding.name.text = getString(
            R.string.stop_name_format,
            stop?.name,
            arguments?.getString(EXTRA_PATH_NAME)
        )
        binding.address.text = stop?.name
        // The listener captures this stop, so each setStop replaces the target of the maps button.
        binding.openInMaps.setOnClickListener { openInMaps(stop) }
        binding.recyclerView?.apply {
            // The schedule list is submitted before the adapter is attached to the list view.
            timeAdapter.submitList(stop?.customSchedule)
            adapter = timeAdapter
        }
        binding.recyclerView.addDividerItemDecoration()
    }

    // Opens the stop's coordinates, labelled with its name, in whatever app handles geo links.
    private fun openInMaps(stop: StopEntity?) {
        // If either coordinate is missing, the click does nothing.
        val latitude = stop?.latitude ?: return
        val longitude = stop.longitude ?: return
        // For latitude 40.1, longitude -73.5 and name "Main St", this gives
        // geo:40.1,-73.5?q=40.1,-73.5(Main%20St); a null name gives an empty label.
        val uri = Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude(${Uri.encode(stop.name.orEmpty())})")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Starting an intent that no installed app handles would throw, so the click is silently
        // ignored in that case.
        if (intent.resolveActivity(requireContext().packageManager) != null) startActivity(intent)
    }

    override fun showLoading() {
        // The content is hidden while the activity-level progress indicator shows, and hideLoading
        // reverses both.
        binding.contentGroup.setVisible(false)
        showActivityProgress(true)
    }

    override fun hideLoading() {
        binding.contentGroup.setVisible(true)
        showActivityProgress(false)
    }

    companion object {
        /**
         * Each value goes into the bundle under the keys that onViewCreated and setStop read back;
         * null values are stored as null.
         */
        fun newInstance(
            routeEntity: RouteEntity?,
            pathId: String?,
            pathName: String?,
            stopId: String?,
        ): StopFragment {
            return StopFragment().apply {
                arguments = bundleOf(
                    EXTRA_ROUTE_ENTITY to routeEntity,
                    EXTRA_PATH_ID to pathId,
                    EXTRA_PATH_NAME to pathName,
                    EXTRA_STOP_ID to stopId,
                )
            }
        }

        private const val EXTRA_ROUTE_ENTITY = "route_entity"
        private const val EXTRA_PATH_ID = "path_id"
        private const val EXTRA_PATH_NAME = "path_name"
        private const val EXTRA_STOP_ID = "stop_id"

        private const val OPEN_MAP = "shuttle_screen_open_map"
        private const val ACCESSIBILITY_BACK = "Accessibility_back_button"
    }

}
