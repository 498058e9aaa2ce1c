/*
 * Shows the list of preferences together with a toolbar and localized texts, and reports each
 * item's toggle to the presenter. The base class calls injectDependencies, which builds a Dagger
 * component from the application component and this fragment. It also asks for getLocalizationKeys
 * and delivers the results through setLocalization, which stores the texts for later error
 * dialogs. The presenter drives the list, the loading state and errors through the View contract
 * methods below.
 */
package com.brilatix.modules.preferences.view

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.databinding.FragmentPreferencesBinding
import com.brilatix.entities.preferences.PreferencesEntity
import com.brilatix.modules.preferences.adapter.PreferencesAdapter
import com.brilatix.modules.preferences.contract.PreferencesContract
import com.brilatix.modules.preferences.di.DaggerPreferencesComponent
import com.brilatix.modules.preferences.presenter.PreferencesPresenter

class PreferencesFragment : BaseToolbarFragment<PreferencesPresenter, PreferencesContract.View, FragmentPreferencesBinding>(),
    PreferencesContract.View {

    companion object {
        fun getInstance() = PreferencesFragment()
    }

    override val toolbarId = R.id.toolbar

    /**
     * Lazy, so activity is read only when injection runs. A null activity, or an application that
     * is not HqoApplication, makes the cast throw.
     */
    private val componentLazy = lazy {
        DaggerPreferencesComponent
            .factory()
            .create((activity?.application as HqoApplication).component, this@PreferencesFragment)
    }

    /**
     * Built on first use, either in onViewCreated or in setPreferences. The same adapter is kept
     * for the whole life of the fragment.
     */
    private val adapterLazy = lazy { PreferencesAdapter(PreferenceClickListener(this), fontsProvider, colorsProvider) }

    /**
     * Null until setLocalization runs. Until then the error dialog gets null title, message and
     * button strings.
     */
    private var localizedTexts: Map<String, String>? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPreferencesBinding
        get() = FragmentPreferencesBinding::inflate

    override val viewForBind: PreferencesContract.View get() = this

    override fun injectDependencies() {
        componentLazy.value.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The same adapter is reattached after each view recreation, so it keeps the list last
        // submitted to it.
        binding.list.adapter = adapterLazy.value
    }

    override fun applyColors() {
        with(colorsProvider) {
            setColorToViews(defaultTextColor, binding.title, binding.previousScreenName, binding.comText)

            backIconColorId = defaultTextColor
        }
    }

    override fun applyFonts() {
        with(fontsProvider) {
            applyToViews(bodyBoldFont, binding.title)
            applyToViews(bodyRegularFont, binding.previousScreenName)
            applyToViews(bodyFont, binding.comText)
        }
    }

    /**
     * These keys are the ones read by setLocalization and showErrorDialog.
     */
    override fun getLocalizationKeys(): List<String> = listOf(
        "Profile",
        "community_forum_community_forum",
        "profile_community_forum",

        "constants_Uh_Oh",
        "constants_went_wrong",
        "constants_Go_Back",

        "Accessibility_back_button"
    )

    override fun setLocalization(texts: Map<String, String>) {
        localizedTexts = texts

        // A missing key sets null text, which leaves the view empty.
        binding.previousScreenName?.text = texts["Profile"]
        binding.title?.text = texts["community_forum_community_forum"]
        binding.comText?.text = texts["profile_community_forum"]

        binding.toolbar.setNavigationContentDescription(texts["Accessibility_back_button"])
    }

    override fun setPreferences(preferences: List<PreferencesEntity>) {
        adapterLazy.value.submitList(preferences)
    }

    override fun showLoading() {
        showActivityProgress(true)
    }

    override fun hideLoading() {
        showActivityProgress(false)
    }

    override fun showErrorDialog() {
        // Go Back only dismisses the dialog. Closing the screen is left to the router's finish.
        AlertDialog.Builder(requireContext())
            .setTitle(localizedTexts?.get("constants_Uh_Oh"))
            .setMessage(localizedTexts?.get("constants_went_wrong"))
            .setPositiveButton(localizedTexts?.get("constants_Go_Back")) { dialog, _ ->
                dialog.dismiss()
            }.create()
            .show()
    }

}
