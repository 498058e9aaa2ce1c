/*
 * Shows a shuttle route's name and description on a toolbar screen. The route arrives serialized
 * in the arguments under "route_entity", and onViewCreated passes only its id to the presenter's
 * loadRoute. The presenter answers through the View callbacks: showLoading and hideLoading swap
 * the content group with the activity progress indicator, and setRoute fills the text views.
 * Fonts, colors and localized texts come through base-class hooks, with getLocalizationKeys naming
 * the two keys that setLocalization later reads.
 */
package com.brilatix.modules.shuttle.routeinfo.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.enableBackButton
import com.brilatix.core.utils.extensions.getSerializableExtra
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.core.utils.extensions.setDefaultHomeIcon
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.FragmentRouteInfoBinding
import com.brilatix.entities.shuttle.RouteEntity
import com.brilatix.modules.shuttle.routeinfo.contract.RouteInfoContract
import com.brilatix.modules.shuttle.routeinfo.di.DaggerRouteInfoComponent
import com.brilatix.modules.shuttle.routeinfo.di.RouteInfoComponent
import com.brilatix.modules.shuttle.routeinfo.presenter.RouteInfoPresenter

class RouteInfoFragment : BaseToolbarFragment<RouteInfoPresenter, RouteInfoContract.View, FragmentRouteInfoBinding>(),
    RouteInfoContract.View {

    override val toolbarId: Int = R.id.toolbar
    override val viewForBind: RouteInfoContract.View = this
    override fun getLocalizationKeys(): List<String> = listOf(
        "shuttle_screen_more_information",
        "Accessibility_back_button"
    )

    override val bindingInflater: (layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attachToRoot: Boolean) -> FragmentRouteInfoBinding
        get() = FragmentRouteInfoBinding::inflate

    /**
     * The component is built lazily on first injection, when the activity is reachable. The cast
     * throws if the fragment is detached or the application is not HqoApplication.
     */
    private val component: RouteInfoComponent by lazy {
        DaggerRouteInfoComponent.factory().create(
            (activity?.application as HqoApplication).component,
            this
        )
    }

    override fun injectDependencies() = component.inject(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? AppCompatActivity)?.run {
            enableBackButton(binding.toolbar)
            setDefaultHomeIcon(
                ResourcesCompat.getDrawable(resources, R.drawable.bg_toolbar_icon, null),
                ResourcesCompat.getDrawable(resources, R.drawable.ic_toolbar_close, null)
            )
            // The close icon goes through the activity's back handling rather than the Router's
            // finish.
            binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        }

        // A missing argument or route yields a null id, which is still passed on for the presenter
        // to handle.
        presenter.loadRoute(arguments?.getSerializableExtra(RouteEntity::class.java, "route_entity")?.id)
    }

    override fun applyFonts() {
        fontsProvider.headerFont.applyToViews(binding.name)
        fontsProvider.bodyFont.applyToViews(binding.moreInformation, binding.description)
    }

    override fun applyColors() {
        val defaultTextColor = colorsProvider.defaultTextColor
        setColorToViews(defaultTextColor, binding.name, binding.moreInformation, binding.description)
    }

    /**
     * A key missing from the map gives null, which is passed straight to the view.
     */
    override fun setLocalization(texts: Map<String, String>) {
        binding.moreInformation.setText(texts["shuttle_screen_more_information"])
        binding.toolbar.setNavigationContentDescription(texts["Accessibility_back_button"])
    }

    override fun setRoute(routeEntity: RouteEntity) {
        with(binding) {
            name.text =  routeEntity.name
            description.text = routeEntity.description
        }
    }

    /**
     * Hiding contentGroup keeps the unfilled text views out of sight behind the activity's
     * progress indicator, and hideLoading reverses both steps.
     */
    override fun showLoading() = with(binding){
        contentGroup.setVisible(false)
        showActivityProgress(true)
    }

    override fun hideLoading() = with(binding){
        contentGroup.setVisible(true)
        showActivityProgress(false)
    }

    companion object {

        fun newInstance(arguments: Bundle? = null): RouteInfoFragment = RouteInfoFragment().apply {
            this.arguments = arguments
        }
    }
}
