/*
 * Shows the settings list and sends each row's taps to SettingsPresenter, while the presenter
 * drives the screen back through the SettingsContract.View methods. Dependencies come from a
 * Dagger component built lazily from the application's component, so injection needs the fragment
 * attached to an activity whose application is an HqoApplication. setLocalization stores the texts
 * map that setSelectedLanguage and both dialog methods read later; before it arrives those calls
 * fall back to empty or null text. Only one confirmation dialog is tracked, and showing a new one
 * dismisses a previous one still on screen.
 */
package com.brilatix.modules.settings.view

import settings.listeners.FragmentClickListener
import settings.listeners.FragmentItemClickListener
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.entities.localization.Language
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.extensions.applyToDialog
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.core.utils.extensions.setViewClassForAccessibility
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.FragmentSettingsBinding
import com.brilatix.modules.confirmationbottomsheet.v1.view.ConfirmationBottomSheetV1
import com.brilatix.modules.settings.contract.SettingsContract
import com.brilatix.modules.settings.di.DaggerSettingsComponent
import com.brilatix.modules.settings.di.SettingsComponent
import com.brilatix.modules.settings.presenter.SettingsPresenter

class SettingsFragment : BaseToolbarFragment<SettingsPresenter, SettingsContract.View, FragmentSettingsBinding>(), SettingsContract.View {

    /**
     * Last dialog built by either modal method, kept so the next call can dismiss it if it is
     * still showing.
     */
    private var confirmationDialog: AlertDialog? = null

    /**
     * Built once, on first access from injectDependencies; the cast fails if there is no activity
     * or its application is not an HqoApplication.
     */
    private val componentLazy = lazy {
        DaggerSettingsComponent
            .factory()
            .create((activity?.application as HqoApplication).component, this)
    }

    override val viewForBind: SettingsContract.View = this
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSettingsBinding = FragmentSettingsBinding::inflate
    /**
     * Includes the per-language keys such as settings_German, which setSelectedLanguage looks up
     * through Language.localizedStringKey.
     */
    override fun getLocalizationKeys(): List<String> = listOf(
        "Settings", "settings_Terms_Of_Service", "settings_Privacy_Policy", "settings_Open_Source_Attributions",
        "settings_Update_Password", "settings_Logout", "Settings", "Farm_Selected", "settings_Clear_cache", "Version",
        "None", "settings_Request_Data", "settings_Delete_Your_Account", "settings_English", "settings_English_United_Kingdom",
        "settings_German", "settings_French", "settings_French_Canadian", "settings_Dutch", "settings_Spanish", "settings_Italy",
        "settings_Polish", "settings_Norwegian", "Account_deleted", "OK", "sure_clear_cache", "Cancel", "Clear_cache",
        "Settings_delete_account_confirm", "Sure", "Accessibility_back_button", "profile_environment_selected"
    )
    override val toolbarId: Int
        get() = R.id.toolbar

    /**
     * Null until setLocalization runs; internal so code in the same module can read the texts.
     */
    internal var localizedTexts: Map<String, String?>? = null

    override fun injectDependencies() {
        componentLazy.value.inject(this)
    }

    /**
     * Tappable rows get the light body font and the version and farm lines the regular one; each
     * collapsing-title typeface is set only when the provider returns a font.
     */
    override fun applyFonts() {
        applyToViews(
            fontsProvider.bodyLightFont,
            binding.settingsSelectLanguage,
            binding.settingsTermsOfService,
            binding.settingsPrivacyPolicy,
            binding.settingsOpenSource,
            binding.settingsUpdatePassword,
            binding.settingsClearCache,
            binding.settingsLogout,
            binding.settingsDeleteAccount,
            binding.settingsRequestYourDara
        )

        applyToViews(
            fontsProvider.bodyRegularFont,
            binding.settingsVersion,
            binding.settingsFarm,

        )

        fontsProvider.bodyBoldFont?.let { binding.collapsing?.setCollapsedTitleTypeface(it) }
        fontsProvider.titleFont?.let { binding.collapsing?.setExpandedTitleTypeface(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Most rows call the presenter in a lambda; clear cache, request data and delete account
        // instead take listener objects built with this fragment and a number.
        binding.settingsSelectLanguage?.setOnClickListener {
            presenter.handleSelectLanguageClick()
        }

        binding.settingsTermsOfService?.setOnClickListener {
            presenter.handleTermsClick()
        }

        binding.settingsPrivacyPolicy?.setOnClickListener {
            presenter.handlePrivacyPolicyClick()
        }

        binding.settingsOpenSource?.setOnClickListener {
            presenter.handleOpenSourceAttributionsClick()
        }

        binding.settingsUpdatePassword?.setOnClickListener {
            presenter.handleUpdatePasswordClick()
        }

        binding.settingsClearCache.setOnClickListener(FragmentItemClickListener(this, 2))

        binding.settingsLogout?.setOnClickListener {
            presenter.handleLogoutClick()
        }

        binding.settingsRequestYourDara.setOnClickListener(FragmentItemClickListener(this, 3))

        binding.settingsDeleteAccount.setOnClickListener(FragmentClickListener(this, 4))

        // Makes accessibility services announce each tappable row as a button.
        with(binding) {
            settingsSelectLanguage.setViewClassForAccessibility(Button::class)
            settingsTermsOfService.setViewClassForAccessibility(Button::class)
            settingsPrivacyPolicy.setViewClassForAccessibility(Button::class)
            settingsRequestYourDara.setViewClassForAccessibility(Button::class)
            settingsDeleteAccount.setViewClassForAccessibility(Button::class)
            settingsOpenSource.setViewClassForAccessibility(Button::class)
            settingsUpdatePassword.setViewClassForAccessibility(Button::class)
            settingsClearCache.setViewClassForAccessibility(Button::class)
            settingsLogout.setViewClassForAccessibility(Button::class)
        }
    }

    /**
     * settingsClearCache and settingsLogout are not in this list, so they keep the color their
     * layout gives them.
     */
    override fun applyColors() {
        val textColor = colorsProvider.defaultTextColor
        binding.collapsing?.setExpandedTitleColor(textColor)
        binding.collapsing?.setCollapsedTitleTextColor(textColor)

        setColorToViews(
            textColor,
            binding.settingsVersion,
            binding.settingsFarm,
            binding.settingsSelectLanguage,
            binding.settingsTermsOfService,
            binding.settingsPrivacyPolicy,
            binding.settingsOpenSource,
            binding.settingsUpdatePassword,
            binding.settingsDeleteAccount,
            binding.settingsRequestYourDara
        )

        backIconColorId = colorsProvider.defaultTextColor
    }

    /**
     * Loading state is shown with the hosting activity's progress indicator, not a view of this
     * fragment.
     */
    override fun hideLoading() {
        showActivityProgress(false)
    }

    override fun setFarmSelectedVisible(isVisible: Boolean) {
        binding.settingsFarm.setVisible(isVisible)
    }

    override fun setHeaderFarm(farmText: String) {
        binding.settingsFarm?.text = farmText
    }

    override fun setHeaderVersion(version: String) {
        binding.settingsVersion?.text = version
    }

    /**
     * The map is stored first so later setSelectedLanguage and dialog calls can read it; a key
     * missing from it leaves that view with null text.
     */
    override fun setLocalization(texts: Map<String, String>) {
        localizedTexts = texts
        binding.collapsing?.title = texts["Settings"]
        binding.settingsTermsOfService.text = texts["settings_Terms_Of_Service"]
        binding.settingsPrivacyPolicy.text = texts["settings_Privacy_Policy"]
        binding.settingsOpenSource.text = texts["settings_Open_Source_Attributions"]
        binding.settingsUpdatePassword.text = texts["settings_Update_Password"]
        binding.settingsLogout.text = texts["settings_Logout"]
        binding.collapsing?.title = texts["Settings"]
        binding.settingsClearCache?.text = texts["settings_Clear_cache"]
        binding.settingsRequestYourDara.text = texts["settings_Request_Data"]
        binding.settingsDeleteAccount.text = texts["settings_Delete_Your_Account"]
        binding.toolbar.setNavigationContentDescription(texts["Accessibility_back_button"])
    }

    /**
     * Works only after setLocalization; for a language whose key is settings_German, the row shows
     * the stored translation of that key, or null text if it has none.
     */
    override fun setSelectedLanguage(language: Language) {
        binding.settingsSelectLanguage.text = localizedTexts?.get(language.localizedStringKey)
    }

    /**
     * startActivity throws ActivityNotFoundException for an intent no activity resolves, so the
     * mail intent is silently dropped in that case.
     */
    override fun sendMailToSupport(intent: Intent) {
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(intent)
        }
    }

    override fun showAccountDeletedConfirmationModal() {
        // getOrDefault returns null when the key is present with a null value, so the trailing
        // elvis covers that as well as a null map.
        val message = localizedTexts?.getOrDefault("Account_deleted", "") ?: ""
        val positiveButtonText = localizedTexts?.getOrDefault("OK", "") ?: ""

        // Dismissing first keeps two dialogs from stacking and avoids losing the reference to one
        // still on screen.
        confirmationDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }

        val builder = AlertDialog.Builder(requireContext()).apply {
            setMessage(message)
            // Tapping OK tells the presenter the user has acknowledged the deletion.
            setPositiveButton(positiveButtonText) { _, _ -> presenter.handleAccountDeletedConfirmed() }
        }

        // The body font is applied before show, so the dialog appears with it already set.
        confirmationDialog = builder.create().also { dialog ->
            fontsProvider.bodyFont.applyToDialog(dialog)
            dialog.show()
        }
    }

    // Tells the user the cache was cleared, under the clear-cache row's own text; OK only closes it.
    override fun showClearCacheConfirmationModal() {
        confirmationDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        // orEmpty turns a null map or a missing key into an empty message or button label.
        confirmationDialog = AlertDialog.Builder(requireContext())
            .setMessage(localizedTexts?.get("settings_Clear_cache").orEmpty())
            .setPositiveButton(localizedTexts?.get("OK").orEmpty(), null)
            .create().also { dialog ->
                fontsProvider.bodyFont.applyToDialog(dialog)
                dialog.show()
            }
    }

    override fun showLoading() {
        showActivityProgress(true)
    }

    companion object {
        /**
         * Takes no arguments; everything the screen shows arrives later from the presenter.
         */
        fun newInstance(): SettingsFragment = SettingsFragment()
    }

    /**
     * Bottom-sheet listener that forwards only confirmation to the presenter's clear-cache
     * handler; cancel does nothing. It keeps a strong reference to the fragment for as long as the
     * listener lives.
     */
    class ClearCacheConfirmationListener(private val fragment: SettingsFragment) : ConfirmationBottomSheetV1.ConfirmationBottomSheetListener {
        override fun onCancel() {}

        override fun onConfirm() {
            fragment.presenter.handleClearCacheConfirmed()
        }
    }

    /**
     * Same pattern as the clear-cache listener, forwarding confirmation to the presenter's
     * delete-account handler.
     */
    class DeleteAccountConfirmationListener(private val fragment: SettingsFragment) : ConfirmationBottomSheetV1.ConfirmationBottomSheetListener {
        override fun onCancel() {}

        override fun onConfirm() {
            fragment.presenter.handleDeleteAccountConfirmed()
        }
    }
}
