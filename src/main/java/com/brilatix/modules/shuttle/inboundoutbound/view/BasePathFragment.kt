/*
 * Shows the stops of one direction of a shuttle route, with each subclass supplying the path id
 * and display name. Once the view exists, it asks the presenter to load stops for the route id
 * read from the arguments. The presenter then calls back into setLocalization and setStops.
 * Localization texts are kept in a field that the adapter reads once, when it is lazily built, and
 * that NoConnectionHandler reads each time it runs. So texts that arrive after the first non-empty
 * setStops never reach the adapter.
 */
package com.brilatix.modules.shuttle.inboundoutbound.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.getSerializableExtra
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.FragmentPathBinding
import com.brilatix.entities.shuttle.RouteEntity
import com.brilatix.entities.shuttle.StopEntity
import com.brilatix.modules.shuttle.inboundoutbound.adapter.StopsAdapter
import com.brilatix.modules.shuttle.inboundoutbound.contract.PathContract
import com.brilatix.modules.shuttle.inboundoutbound.di.DaggerPathComponent
import com.brilatix.modules.shuttle.inboundoutbound.presenter.PathPresenter

abstract class BasePathFragment :
    BaseFragment<PathPresenter, PathContract.View, FragmentPathBinding>(),
    PathContract.View {

    companion object {
        const val initialCode = 0
    }

    /**
     * Null until setLocalization runs, so the no-connection dialog shows null title, message and
     * button text before then.
     */
    var localizationTexts: Map<String, String>? = null

    /**
     * Built on first use in injectDependencies. The cast needs the fragment to be attached to an
     * activity whose application is HqoApplication.
     */
    private val componentLazy = lazy {
        DaggerPathComponent.factory().create(
            component = (activity?.application as HqoApplication).component,
            fragment = this
        )
    }

    private val stopsAdapterLazy = lazy {
        StopsAdapter(
            StopClickHandler(this),
            NoConnectionHandler(this),
            localizationTexts,
            fontsProvider,
            colorsProvider
        )
    }

    abstract val pathId: String

    abstract val pathName: String

    override val viewForBind: PathContract.View
        get() = this

    val routeEntity: RouteEntity?
        get() = arguments?.getSerializableExtra(RouteEntity::class.java, "route_entity")

    override fun injectDependencies() = componentLazy.value.inject(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stops are requested only when the route argument exists and has an id; otherwise the
        // presenter is never asked to load.
        routeEntity?.id?.let { presenter.loadStops(routeId = it, pathId = pathId) }
    }

    override fun setLocalization(texts: Map<String, String>) {
        localizationTexts = texts
        binding.apply {
            notInService.text = texts["shuttle_screen_shuttle_inactive"]
            // The route name comes first, followed by a space and the localized warning text.
            val warning = "${routeEntity?.name} ${texts["shuttle_screen_warning_text"]}"
            notInServiceDescription.text = warning
        }
    }

    override fun setStops(stops: List<StopEntity>) {
        // An empty result only shows the empty view and does not create the adapter.
        if (stops.isEmpty()) {
            binding.emptyViewGroup.setVisible(true)
        } else {
            binding.recyclerView.run {
                // The same lazily created adapter is set on every call, and submitList replaces
                // its contents with the new stops.
                setAdapter(stopsAdapterLazy.value.apply { submitList(stops) })
            }
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPathBinding
        get() = FragmentPathBinding::inflate

    override fun applyFonts() {
        binding.apply {
            applyToViews(
                fontsProvider.bodyFont,
                notInService,
                notInServiceDescription
            )
        }
    }

    override fun applyColors() = Unit

    /**
     * Includes every key read by setLocalization and by NoConnectionHandler's dialog.
     */
    override fun getLocalizationKeys(): List<String> = listOf(
        "notifications_page_pop_up_header_warning",
        "OK",
        "error_warning_no_connection",
        "shuttle_screen_min",
        "shuttle_screen_next_at",
        "shuttle_screen_not_active",
        "shuttle_screen_shuttle_inactive",
        "shuttle_screen_warning_text",
    )

    override fun hideLoading() = showActivityProgress(false)

    override fun showLoading() = showActivityProgress(true)
}
