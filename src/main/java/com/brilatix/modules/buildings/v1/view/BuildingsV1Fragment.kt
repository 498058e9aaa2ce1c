/*
 * Shows the user's buildings in a list so one can be made the primary building, and relays each
 * choice to the presenter. Tapping a row opens a localized confirmation dialog, and confirming
 * sends the building uuid to presenter.selectBuilding. When onDefaultBuildingIdUpdated arrives, a
 * success dialog is shown, and closing it asks the presenter to load that building's config.
 * loadThemeImages fetches a header image and a logo and passes whatever it gets to
 * presenter.openSplash. Texts from setLocalization are kept in localizedTexts, and every dialog
 * reads its labels from there.
 */
package com.brilatix.modules.buildings.v1.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.extensions.applyToDialog
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.loadImageAsBitmap
import com.brilatix.core.utils.extensions.runNotEmpty
import com.brilatix.core.utils.extensions.saveBitmapToInternalStorage
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.databinding.FragmentBuildingsV1Binding
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.modules.buildings.v1.adapter.BuildingsAdapter
import com.brilatix.modules.buildings.v1.contract.BuildingsV1Contract
import com.brilatix.modules.buildings.v1.di.DaggerBuildingsV1Component
import com.brilatix.modules.buildings.v1.presenter.BuildingsV1Presenter
import com.brilatix.utils.extensions.addDividerItemDecoration
import com.brilatix.utils.themeprovider.ThemeProviderFactory

class BuildingsV1Fragment :
    BaseToolbarFragment<BuildingsV1Presenter, BuildingsV1Contract.View, FragmentBuildingsV1Binding>(),
    BuildingsV1Contract.View {

    /**
     * Built on first use, in injectDependencies. It casts the host activity's application to
     * HqoApplication, so it throws if the fragment has no activity or the application is another
     * type.
     */
    private val component by lazy {
        DaggerBuildingsV1Component.factory().create(
            (activity?.application as HqoApplication).component,
            this
        )
    }

    override val toolbarId: Int = R.id.toolbar

    /**
     * setLocalization and the dialogs look up texts by these exact keys, so renaming a key here
     * means changing those lookups too.
     */
    override fun getLocalizationKeys(): List<String> = listOf(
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
            "Accessibility_back_button"
        )

    /**
     * The first callback ignores a row whose building or uuid is null. The second callback shows
     * the no-connection dialog. The adapter is lazy, so fontsProvider and colorsProvider are read
     * at first use in onViewCreated rather than when the fragment is constructed.
     */
    internal val adapter: BuildingsAdapter by lazy {
        BuildingsAdapter(
            { building ->
                building?.uuid?.let { uuid ->
                    showUpdateDefaultBuildingDialog(uuid, building.name)
                }
            },
            { showDialogForNoConnection() },
            fontsProvider,
            colorsProvider
        )
    }
    /**
     * Stays null until setLocalization runs. All lookups use ?. so an early dialog gets null
     * labels instead of crashing.
     */
    private var localizedTexts: Map<String, String?>? = null

    override val viewForBind: BuildingsV1Contract.View get() = this

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBuildingsV1Binding get() {
        return FragmentBuildingsV1Binding::inflate
    }

    override fun injectDependencies() {
        component.inject(this)
    }

    override fun applyFonts() {
        with(binding) {
            fontsProvider.bodyBoldFont.applyToViews(title)
            fontsProvider.bodyRegularFont.applyToViews(previousScreenName, subTitle)
        }
    }

    override fun applyColors() {
        colorsProvider.defaultTextColor.setColorToViews(binding.title, binding.previousScreenName)
        backIconColorId = colorsProvider.defaultTextColor
    }

    override fun setLocalization(texts: Map<String, String>) {
        this.localizedTexts = texts
        binding.title?.text = texts["profile_primary_building"]
        binding.previousScreenName?.text = texts["Profile"]
        binding.toolbar.navigationContentDescription =
            texts["Accessibility_back_button"]
    }

    override fun showLoading() {
        showActivityProgress(true)
    }

    override fun hideLoading() {
        showActivityProgress(false)
    }

    override fun setBuildings(buildings: List<BuildingEntity>?) {
        adapter.submitList(buildings)
    }

    override fun setDefaultBuilding(building: BuildingEntity) {
        adapter.setDefaultBuilding(building.uuid)
    }

    /**
     * The OK button has no action of its own. The dismiss listener runs however the dialog closes,
     * whether by button, back or an outside tap, so the config load happens every time.
     */
    override fun onDefaultBuildingIdUpdated(buildingUuid: String) {
        AlertDialog.Builder(requireContext())
            .setTitle(localizedTexts?.get("Success"))
            .setMessage(localizedTexts?.get("profile_successfully_update"))
            .setNeutralButton(
                localizedTexts?.get("OK")
            ) { _, _ -> }
            .setOnDismissListener { presenter.loadDefaultBuildingConfig(buildingUuid) }
            .show()
    }

    /**
     * When themeEntity is null, the let yields null and the trailing check opens the splash with
     * no images. When homeHeaderImageUrl is null, the elvis inside the let does the same.
     */
    override fun loadThemeImages(themeEntity: ThemeEntity?) {
        showLoading()
        // Reads the stored flag, or false if it has never been saved, and passes it to
        // ThemeProviderFactory.
        val adminThemeActive = sharedPreferences.getBoolean("admin-theme-control", false)
        if (themeEntity?.let {
                val context = requireContext()
                it.homeHeaderImageUrl?.runNotEmpty { imageUrl ->
                    val themeProvider = ThemeProviderFactory(context, it, false, adminThemeActive)
                    // The image URL is formatted into a fixed template. The first callback is
                    // empty. The second gets the bitmap and fetches the logo before opening the
                    // splash. The third fetches only the logo and passes null as the background.
                    context.loadImageAsBitmap(
                        "https://images.example/%s".format(imageUrl),
                        { },
                        { bitmap ->
                            themeProvider.getLogoBitmap({ logoBitmap ->
                                bitmap?.let { background ->
                                    context.saveBitmapToInternalStorage(background, "default_app_background.png")
                                }
                                // This is called even when bitmap is null. In that case only the
                                // save to internal storage is skipped.
                                presenter.openSplash(bitmap, logoBitmap)
                            }, false)
                        },
                        {
                            themeProvider.getLogoBitmap({ logoBitmap ->
                                presenter.openSplash(null, logoBitmap)
                            }, false)
                        }
                    )
                } ?: presenter.openSplash(null, null)
            } == null
        ) presenter.openSplash(null, null)
    }

    /**
     * The message is the localized prefix, then a space, then the building name.
     */
    private fun showUpdateDefaultBuildingDialog(
        uuid: String,
        buildingName: String?,
    ) {
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(localizedTexts?.get("auth_Are_you_sure"))
            .setMessage(
                localizedTexts?.get("profile_set_building_to") + ' ' + buildingName)
            .setPositiveButton(
                localizedTexts?.get("Confirm")
            ) { _, _ -> presenter.selectBuilding(uuid) }
            .setNegativeButton(
                localizedTexts?.get("auth_Cancel")
            ) { dialog, _ -> dialog.dismiss() }
            .create()
        // The font is applied after create() and before show(), so the dialog already exists when
        // it is styled.
        fontsProvider.bodyFont.applyToDialog(dialog)
        dialog.show()
    }

    /**
     * setCancelable(true) lets back or an outside tap close the warning, in addition to the OK
     * button.
     */
    private fun showDialogForNoConnection() {
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(localizedTexts?.get("notifications_page_pop_up_header_warning"))
            .setMessage(localizedTexts?.get("error_warning_no_connection"))
            .setPositiveButton(
                localizedTexts?.get("OK")
            ) { dialog, _ -> dialog.dismiss() }
            .setCancelable(true)
            .create()
        fontsProvider.bodyFont.applyToDialog(dialog)
        dialog.show()
    }

    /**
     * Attaches the lazy adapter to the list. setBuildings and setDefaultBuilding later update this
     * same adapter instance.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.buildingsList) {
            adapter = this@BuildingsV1Fragment.adapter
            addDividerItemDecoration()
        }
    }

    companion object {
        /**
         * Takes no arguments, so the screen needs no Bundle to start.
         */
        fun getInstance(): BuildingsV1Fragment = BuildingsV1Fragment()
    }
}
