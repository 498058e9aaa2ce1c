/*
 * Shows the shuttle route list in a RecyclerView, with dependencies injected through a Dagger
 * component built from the application component. Contract callbacks fill the screen in:
 * setLocalization supplies texts, setRoutes supplies the list, and the loading calls toggle the
 * activity's progress indicator. Item taps go to the presenter, and the adapter's second callback
 * opens a no-connection dialog. The adapter is created lazily on the first setRoutes call, so it
 * keeps the text map held at that moment.
 */
package com.brilatix.modules.shuttle.routes.view

import app.clicks.ViewClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.applyToCollapsingToolbar
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.enableBackButton
import com.brilatix.core.utils.extensions.setDefaultHomeIcon
import com.brilatix.databinding.FragmentAmenitiesBinding
import com.brilatix.entities.shuttle.RouteEntity
import com.brilatix.modules.shuttle.routes.adapter.RoutesAdapter
import com.brilatix.modules.shuttle.routes.contract.RoutesContract
import com.brilatix.modules.shuttle.routes.di.DaggerRoutesComponent
import com.brilatix.modules.shuttle.routes.di.RoutesComponent
import com.brilatix.modules.shuttle.routes.presenter.RoutesPresenter

class RoutesFragment :
    BaseFragment<RoutesPresenter, RoutesContract.View,FragmentAmenitiesBinding>(),
    RoutesContract.View {

    companion object {
        fun newInstance(arguments: Bundle? = null): RoutesFragment =
            RoutesFragment().apply {
                this.arguments = arguments
            }
    }

    /**
     * Null until setLocalization runs; if it never runs, the dialog's title, message and button
     * text are all null.
     */
    private var localizedTexts: Map<String, String>? = null

    /**
     * Built on first access, which is the first setRoutes call. The first lambda forwards a tapped
     * route to the presenter, and the second opens the no-connection dialog.
     */
    private val adapter: RoutesAdapter by lazy {
        RoutesAdapter(
            { presenter.handleItemClick(it) },
            { showDialogForNoConnection() },
            primaryColor,
            localizedTexts,
            fontsProvider,
            colorsProvider
        )
    }

    /**
     * Needs an attached activity whose application is an HqoApplication, because the cast throws
     * if the activity is null or the application is another class.
     */
    private val component: RoutesComponent by lazy {
        DaggerRoutesComponent.factory().create(
            (activity?.application as HqoApplication).component,
            this
        )
    }

    override fun injectDependencies() {
        component.inject(this)
    }

    override fun applyColors() {
        // Do nothing
    }

    override fun applyFonts() {
        applyToViews(fontsProvider.bodyFont, binding.noContentTitle, binding.loading)
        fontsProvider.applyToCollapsingToolbar(binding.collapsing)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAmenitiesBinding
        get() = FragmentAmenitiesBinding::inflate

    override val viewForBind get() = this

    /**
     * These are the keys this class reads back from the map given to setLocalization: the dialog's
     * texts, the activity title and the toolbar's back-button description.
     */
    override fun getLocalizationKeys() =
        listOf(
            "notifications_page_pop_up_header_warning",
            "OK",
            "error_warning_no_connection",
            "shuttle_screen_animated_text",
            "shuttle_screen_shuttle_active",
            "Accessibility_back_button",
        )

    /**
     * Both toolbar setup calls are skipped when the host is not an AppCompatActivity.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as? AppCompatActivity)?.enableBackButton(binding.toolbar)
        (requireActivity() as? AppCompatActivity)?.setDefaultHomeIcon(
            ResourcesCompat.getDrawable(
                resources, R.drawable.bg_toolbar_icon, null
            ), ResourcesCompat.getDrawable(
                resources, R.drawable.ic_toolbar_close, null
            )
        )

        // Back from the toolbar closes the shuttle screen.
        binding.toolbar.setNavigationOnClickListener(ViewClickListener(this, 3))
    }

    /**
     * The adapter sees these texts only if this runs before the first setRoutes call. Later calls
     * update the title and the dialog texts but not the adapter.
     */
    override fun setLocalization(texts: Map<String, String>) {
        localizedTexts = texts
        (requireActivity() as? AppCompatActivity)?.title = texts["shuttle_screen_animated_text"]
        texts["Accessibility_back_button"].let {
            binding.toolbar.navigationContentDescription = it
        }
    }

    /**
     * Sets a new layout manager on every call, but reuses the same adapter instance and hands it
     * the new list through submitList.
     */
    override fun setRoutes(routes: List<RouteEntity>?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter.apply { submitList(routes) }
    }

    override fun showLoading() {
        showActivityProgress(true)
    }

    override fun hideLoading() {
        showActivityProgress(false)
    }

    /**
     * Reads localizedTexts each time it is shown. The dialog can be cancelled, and OK only
     * dismisses it.
     */
    private fun showDialogForNoConnection() {
        AlertDialog.Builder(requireContext())
            .setTitle(localizedTexts?.get("notifications_page_pop_up_header_warning"))
            .setMessage(localizedTexts?.get("error_warning_no_connection"))
            .setPositiveButton(localizedTexts?.get("OK")){
                    _, _ -> /* Do nothing */ }
            .setCancelable(true)
            .show()
    }
}
