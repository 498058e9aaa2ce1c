/*
 * Language picker screen that builds a spinner of languages and a Save button with a dismissible
 * confirmation toast. The presenter drives it through the contract methods. setLanguages fills the
 * spinner, setDefaultLanguageCode preselects a row, and setLocalization fills texts for the keys
 * from getLocalizationKeys. Taps on Save send the current selection and the default code back to
 * the presenter, which can then call showLanguageSavedToast. Dependencies come from a Dagger
 * component built from the application component.
 */
package com.brilatix.modules.languagepicker.v2.view

import app.languages.listeners.LanguagesV2ClickListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.AdapterView
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.updateLayoutParams
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.entities.localization.Language
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.ui.components.CustomViewOutlineProvider
import com.brilatix.core.utils.extensions.enableBackButton
import com.brilatix.core.utils.extensions.getRippleDrawable
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.applyDefaultOutlineProvider
import com.brilatix.core.utils.extensions.setDefaultHomeIcon
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.FragmentLanguagesV2Binding
import com.brilatix.modules.languagepicker.v2.adapter.LanguagesV2Adapter
import com.brilatix.modules.languagepicker.v2.contract.LanguagesV2Contract
import com.brilatix.modules.languagepicker.v2.di.DaggerLanguagesV2Component
import com.brilatix.modules.languagepicker.v2.presenter.LanguagesV2Presenter
import com.brilatix.utils.OnItemSelectedListenerAdapter
import com.brilatix.utils.extensions.getToolBarHeight

class LanguagesV2Fragment :
    BaseFragment<LanguagesV2Presenter, LanguagesV2Contract.View, FragmentLanguagesV2Binding>(),
    LanguagesV2Contract.View {

    override val viewForBind: LanguagesV2Contract.View
        get() = this
    /**
     * Built once, on first access in injectDependencies; it needs an attached activity whose
     * application is HqoApplication, otherwise the cast throws.
     */
    private val componentLazy = lazy {
        DaggerLanguagesV2Component.factory().create((activity?.application as HqoApplication).component, this)
    }
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLanguagesV2Binding
        get() = FragmentLanguagesV2Binding::inflate

    /**
     * Set only by the spinner listener; stays null until the spinner reports a selection, and the
     * presenter receives it as is.
     */
    internal var selectedLanguage: Language? = null
    /**
     * Keys the base class uses to request texts; setLocalization reads four of them directly.
     */
    override fun getLocalizationKeys(): List<String> = listOf(
            "settings_English",
            "settings_English_United_Kingdom",
            "settings_German",
            "settings_French",
            "settings_French_Canadian",
            "settings_Dutch",
            "settings_Spanish",
            "settings_Italy",
            "settings_Polish",
            "settings_Norwegian",
            "Accessibility_back_button",
            "profile_app_language",
            "Save",
            "profile_app_language_saved"
        )
    /**
     * Last code the presenter reported, kept for the Save call even if no spinner row matched it.
     */
    internal var defaultLanguageCode: String? = null
    private var localization: Map<String, String>? = null

    /**
     * Title font is nullable, so the expanded title keeps its default typeface when none is
     * provided.
     */
    override fun applyFonts() {
        fontsProvider.bodyRegularFont.applyToViews(binding.languageSelectionTitle,
            binding.languageSelectionToastTitle
        )
        val boldFont = fontsProvider.bodyBoldFont
        binding.collapsing?.setCollapsedTitleTypeface(boldFont)
        boldFont.applyToViews(binding.languageSelectionButton
        )

        fontsProvider.titleFont?.let { binding.collapsing?.setExpandedTitleTypeface(it) }
    }

    override fun applyColors() {
        val defaultTextColor = colorsProvider.defaultTextColor
        binding.collapsing.apply {
            setExpandedTitleColor(defaultTextColor)
            setCollapsedTitleTextColor(defaultTextColor)
        }
    }

    override fun injectDependencies() {
        componentLazy.value.inject(this)
    }

    /**
     * The expanded title sits just below the toolbar, and the app bar is sized to fit that offset
     * plus one title line and a margin.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolBarHeight = requireContext().getToolBarHeight()
        // For example, a 56 px toolbar with a 4 px quarter margin puts the expanded title 60 px
        // from the top.
        val expandedOffset = toolBarHeight + resources.getDimensionPixelSize(R.dimen.default_quarter_margin)
        binding.collapsing.expandedTitleMarginTop = expandedOffset
        binding.appbar.updateLayoutParams<CoordinatorLayout.LayoutParams> {
            width = MATCH_PARENT
            // Continuing that example, with 28 px text and an 8 px half margin the app bar is 96
            // px tall.
            height = expandedOffset + resources.getDimensionPixelSize(R.dimen.text_size_28) +
                resources.getDimensionPixelSize(R.dimen.default_half_margin)
        }

        // setup toolbar
        (requireActivity() as? AppCompatActivity)?.let { activity ->
            activity.enableBackButton(binding.toolbar)
        }
        (requireActivity() as? AppCompatActivity)?.setDefaultHomeIcon(
            ResourcesCompat.getDrawable(resources, R.drawable.ic_back_arrow_black, null)
        )

        // Back arrow closes the screen.
        binding.toolbar.setNavigationOnClickListener(LanguagesV2ClickListener(this, 0))

        // The selection is read at tap time, so the last spinner choice wins.
        binding.languageSelectionButton.setOnClickListener { presenter.selectLanguage(selectedLanguage, defaultLanguageCode) }
        // The ripple is tinted with primaryColor from the base fragment.
        binding.languageSelectionButton.background = requireContext().getRippleDrawable(primaryColor)

        binding.languageSelectionToast.applyDefaultOutlineProvider(
            CustomViewOutlineProvider.RoundedArea.DEFAULT,
            resources.getDimensionPixelSize(R.dimen.new_language_picker_toast_radius)
        )
        // Dismissal only hides the toast; nothing else is reset.
        binding.languageSelectionToastCloseButton.setOnClickListener { showLanguageSavedToast(false) }
    }

    override fun showLoading() {
        showActivityProgress(true)
    }

    override fun hideLoading() {
        showActivityProgress(false)
    }

    override fun setDefaultLanguageCode(languageCode: String?) {
        defaultLanguageCode = languageCode
        // Searches the presenter's LANGUAGES order, so the row is right only if setLanguages
        // received a list in that same order. An unknown code gives -1 and leaves the spinner as
        // it is.
        val position = LanguagesV2Presenter.LANGUAGES.indexOfFirst { it.languageCode == languageCode }
        if (position >= 0) {
            binding.languageSelectionSpinner.setSelection(position)
        }
    }

    /**
     * The adapter shows only display names, and the listener maps positions back to this same
     * list, so both stay aligned by index.
     */
    override fun setLanguages(languages: List<Language>) {
        val spinnerAdapter = LanguagesV2Adapter(
            requireContext(),
            R.layout.language_v2_selector_spinner_item,
            languages.map { it.displayName }.toMutableList(),
            fontsProvider,
            colorsProvider
        )
        spinnerAdapter.setDropDownViewResource(R.layout.language_v2_selector_drop_down_view)
        binding.languageSelectionSpinner.adapter = spinnerAdapter

        binding.languageSelectionSpinner.onItemSelectedListener = object : OnItemSelectedListenerAdapter {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Index comes from this adapter, which was built from `languages`, so it is within
                // bounds.
                selectedLanguage = languages[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                super.onNothingSelected(parent)
            }
        }
    }

    /**
     * Missing keys yield null, which leaves the matching text or description empty.
     */
    override fun setLocalization(texts: Map<String, String>) {
        localization = texts
        binding.toolbar.navigationContentDescription = texts["Accessibility_back_button"]
        (requireActivity() as? AppCompatActivity)?.title = texts["profile_app_language"]
        binding.languageSelectionTitle.text = texts["profile_app_language"]
        binding.languageSelectionButton.text = texts["Save"]
        binding.languageSelectionToastTitle.text = texts["profile_app_language_saved"]
    }

    /**
     * Visibility only; the toast stays until closed or hidden again.
     */
    override fun showLanguageSavedToast(show: Boolean) {
        binding.languageSelectionToast.setVisible(show)
    }

    companion object {
        /**
         * No arguments are passed; all data arrives later from the presenter.
         */
        fun getInstance(): LanguagesV2Fragment = LanguagesV2Fragment()
    }
}
