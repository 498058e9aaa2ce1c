/*
 * Shows a list of buildings in a collapsing-toolbar screen and lets the user pick one and save it
 * as the primary building. Dependencies are injected first, then the view is built: toolbar
 * sizing, the adapter, the save button and a dismissible confirmation toast. Tapping a row only
 * records the choice locally through setDefaultBuilding. The save button passes that stored choice
 * to the presenter, which drives the loading, toast, localization and theme callbacks. Localized
 * texts are kept in a map so that a later no-connection dialog can read them.
 */
package com.brilatix.modules.buildings.v2.view

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.ui.components.CustomViewOutlineProvider
import com.brilatix.core.utils.extensions.applyDefaultOutlineProvider
import com.brilatix.core.utils.extensions.applyToDialog
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.enableBackButton
import com.brilatix.core.utils.extensions.getRippleDrawable
import com.brilatix.core.utils.extensions.loadImageAsBitmap
import com.brilatix.core.utils.extensions.runNotEmpty
import com.brilatix.core.utils.extensions.saveBitmapToInternalStorage
import com.brilatix.core.utils.extensions.setDefaultHomeIcon
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.FragmentBuildingsV2Binding
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.modules.buildings.v2.adapter.BuildingsV2Adapter
import com.brilatix.modules.buildings.v2.contract.BuildingsV2Contract
import com.brilatix.modules.buildings.v2.di.BuildingsV2Component
import com.brilatix.modules.buildings.v2.di.DaggerBuildingsV2Component
import com.brilatix.modules.buildings.v2.presenter.BuildingsV2Presenter
import com.brilatix.utils.extensions.getToolBarHeight
import com.brilatix.utils.themeprovider.ThemeProviderFactory

class BuildingsV2Fragment : BaseFragment<BuildingsV2Presenter, BuildingsV2Contract.View, FragmentBuildingsV2Binding>(), BuildingsV2Contract.View {
    /**
     * Stays null until a building is chosen or set by the presenter; while it is null the save
     * button does nothing.
     */
    internal var defaultBuilding: BuildingEntity? = null
    /**
     * Kept from setLocalization so the no-connection dialog can look up its texts later; before
     * that call every lookup yields null.
     */
    private var localization : Map<String, String>? = null

    /** Data Injection **/
    private val componentLazy = lazy {
        // Built on first use only, and the activity's application must be an HqoApplication, so
        // this may only be read while the fragment is attached.
        DaggerBuildingsV2Component.factory()
            .create((activity?.application as HqoApplication).component, this)
    }

    override val viewForBind: BuildingsV2Contract.View get() {
        return this
    }

    override fun injectDependencies() {
        componentLazy.value.inject(this)
    }

    /** Functional **/
    private val adapterLazy = lazy {
        // Lazy so that fontsProvider and colorsProvider are read only after injection, when
        // initBuildingsList first touches the adapter.
        BuildingsV2Adapter(::onBuildingSelected, ::showDialogForNoConnection, fontsProvider, colorsProvider)
    }

    /**
     * Every key read by setLocalization and by the no-connection dialog appears in this list; a
     * key left out would leave that text null.
     */
    override fun getLocalizationKeys() = listOf(
        "profile_primary_building",
        "notifications_page_pop_up_header_warning",
        "auth_Are_you_sure",
        "profile_set_building_to",
        "auth_Cancel",
        "Confirm",
        "OK",
        "Success",
        "profile_successfully_update",
        "Profile",
        "error_warning_no_connection",
        "Accessibility_back_button",
        "Save",
        "profile_primary_building_saved",
    )

    override fun showLoading() {
        showActivityProgress(true)
    }

    override fun hideLoading() {
        showActivityProgress(false)
    }


    /** UI **/
    companion object {
        /**
         * Takes no arguments, so nothing is passed in the fragment's arguments bundle.
         */
        fun getInstance() = BuildingsV2Fragment()
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBuildingsV2Binding get() {
        return FragmentBuildingsV2Binding::inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolBarHeight = requireContext().getToolBarHeight()
        // Places the expanded title just under the toolbar; for example, a 168 px toolbar plus a
        // 12 px quarter margin gives 180 px.
        val topMargin = toolBarHeight + resources.getDimensionPixelSize(R.dimen.default_quarter_margin)
        binding.collapsing.expandedTitleMarginTop = topMargin
        val appbar = binding.appbar
        appbar.layoutParams = (appbar.layoutParams as CoordinatorLayout.LayoutParams).apply {
            width = CoordinatorLayout.LayoutParams.MATCH_PARENT
            // The app bar height is the title's top offset plus one 28-size text line plus a half
            // margin, e.g. 180 + 84 + 24 = 288 px.
            height = topMargin + resources.getDimensionPixelSize(R.dimen.text_size_28) + resources.getDimensionPixelSize(R.dimen.default_half_margin)
        }
        (requireActivity() as? AppCompatActivity)?.let { activity ->
            activity.enableBackButton(binding.toolbar)
            activity.setDefaultHomeIcon(ResourcesCompat.getDrawable(resources, R.drawable.ic_back_arrow_black, null))
        }
        binding.toolbar.setNavigationOnClickListener {
            // Back from the toolbar goes through the activity's back handling rather than popping
            // the fragment directly.
            requireActivity().onBackPressed()
        }
        initBuildingsList()
        initBuildingSelectionButton()
        initBuildingSelectionToast()
    }

    private fun initBuildingsList() {
        binding.buildingsList.adapter = adapterLazy.value
    }

    private fun initBuildingSelectionButton() {
        binding.buildingSelectionButton.setOnClickListener {
            // Saves whichever building was last recorded, whether it came from a row tap or from
            // the presenter.
            defaultBuilding?.let { building ->
                presenter.handleSavePrimaryBuildingButtonClick(building)
            }
        }
        // The ripple uses the theme's primary color, so primaryColor must already be available
        // when the view is created.
        binding.buildingSelectionButton.background = requireContext().getRippleDrawable(primaryColor)
    }

    private fun initBuildingSelectionToast() {
        binding.buildingSelectionToast.applyDefaultOutlineProvider(
            CustomViewOutlineProvider.RoundedArea.DEFAULT,
            resources.getDimensionPixelSize(R.dimen.new_language_picker_toast_radius)
        )
        binding.buildingSelectionToastCloseButton.setOnClickListener {
            // Closing only hides the toast; it is shown again only through
            // showBuildingSavedToast(true).
            showBuildingSavedToast(false)
        }
    }

    override fun applyFonts() {
        // Falls back to the default family at weight 500 when no header font is configured.
        val headerFont = fontsProvider.headerFont ?: Typeface.create(Typeface.DEFAULT, 500, false)
        binding.collapsing?.setCollapsedTitleTypeface(headerFont)
        binding.collapsing?.setExpandedTitleTypeface(headerFont)
        fontsProvider.bodyRegularFont.applyToViews(binding.buildingSelectionToastTitle)
    }

    override fun applyColors() {
        binding.collapsing.setExpandedTitleColor(colorsProvider.defaultTextColor)
        binding.collapsing.setCollapsedTitleTextColor(colorsProvider.defaultTextColor)
    }

    override fun loadThemeImages(themeEntity: ThemeEntity?) {
        // Loading is shown here, but this method never hides it; the flow ends in
        // presenter.openSplash.
        showLoading()
        // This flag is passed on to ThemeProviderFactory, which builds the logo.
        val adminThemeControl = sharedPreferences.getBoolean("admin-theme-control", false)
        themeEntity?.let { entity ->
            val context = requireContext()
            // Loads the header background and the logo, then opens the splash with both
            val headerImageUrl = entity.homeHeaderImageUrl?.let {
                it.runNotEmpty { url ->
                    val themeProvider = ThemeProviderFactory(context, entity, false, adminThemeControl)
                    context.loadImageAsBitmap(
                        "https://images.example/%s".format(url),
                        {},
                        onImageReady = { background ->
                            themeProvider.getLogoBitmap(
                                { logo ->
                                    background?.let { bitmap ->
                                        context.saveBitmapToInternalStorage(
                                            bitmap,
                                            "default_app_background.png"
                                        )
                                    }
                                    // The background is saved before the splash opens, and only
                                    // when the decoded bitmap is non-null.
                                    presenter.openSplash(background, logo)
                                },
                                false
                            )
                        },
                        onImageFailed = {
                            themeProvider.getLogoBitmap({ logo ->
                                presenter.openSplash(null, logo)
                            }, false)
                        })
                }
            }
            // A null header URL makes the let above yield null, so the splash still opens with
            // neither image.
            if (headerImageUrl == null) {
                presenter.openSplash(null, null)
            }
        } ?: run {
            // With no theme at all, the splash opens with neither background nor logo.
            presenter.openSplash(null, null)
        }
    }


    /** Data Presentation **/
    override fun setBuildings(buildings: List<BuildingEntity>?) {
        // The list is handed to the adapter as it comes, including null.
        adapterLazy.value.submitList(buildings)
    }

    override fun setDefaultBuilding(building: BuildingEntity) {
        defaultBuilding = building
        // The adapter gets only the uuid, which may be null, to mark the selected row.
        adapterLazy.value.setDefaultBuilding(building.uuid)
    }

    override fun onDefaultBuildingIdUpdated(building: BuildingEntity) {
        // A missing uuid is sent as an empty string, so the presenter always gets a non-null id.
        presenter.loadDefaultBuildingConfig(building.uuid ?: "")
    }

    override fun showBuildingSavedToast(show: Boolean) {
        binding.buildingSelectionToast.setVisible(show)
    }

    /**
     * A row tap records the choice and marks it in the adapter, but nothing is saved until the
     * save button is pressed.
     */
    private fun onBuildingSelected(buildingEntity: BuildingEntity) {
        setDefaultBuilding(buildingEntity)
    }

    override fun setLocalization(texts: Map<String, String>) {
        // The map is stored before the views are updated so that later dialogs read the same
        // texts.
        this.localization = texts
        (requireActivity() as? AppCompatActivity)?.title =
            texts["profile_primary_building"]
        binding.buildingSelectionButton.text = texts["Save"]
        binding.toolbar.setNavigationContentDescription(texts["Accessibility_back_button"])
        binding.buildingSelectionToastTitle.text = texts["profile_primary_building_saved"]
    }

    /**
     * Internal because the adapter calls it back when a row is tapped without a connection.
     */
    internal fun showDialogForNoConnection() {
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(localization?.get("notifications_page_pop_up_header_warning"))
            .setMessage(localization?.get("error_warning_no_connection"))
            .setPositiveButton(localization?.get("OK")) { dialogInterface, _ -> dialogInterface.dismiss() }
            .setCancelable(true)
            .create()
        // Fonts are applied to the dialog before it is shown.
        fontsProvider.bodyFont.applyToDialog(dialog)
        dialog.show()
    }
}
