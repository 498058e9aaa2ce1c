/*
 * Shows the version-one language list and implements the view side of the contract. It builds its
 * dependency component from the application's component and sends each row tap to the presenter's
 * selectLanguage. The presenter pushes data back through setLanguages, setDefaultLanguageCode and
 * setLocalization. The listed localization keys supply the title and the back-button description.
 */
package com.brilatix.modules.languagepicker.v1.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.entities.localization.Language
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.databinding.FragmentLanguagesV1Binding
import com.brilatix.modules.languagepicker.v1.adapter.LanguagesAdapter
import com.brilatix.modules.languagepicker.v1.contract.LanguagesV1Contract
import com.brilatix.modules.languagepicker.v1.di.DaggerLanguagesV1Component
import com.brilatix.modules.languagepicker.v1.di.LanguagesV1Component
import com.brilatix.modules.languagepicker.v1.presenter.LanguagesV1Presenter
import com.brilatix.utils.extensions.addDividerItemDecoration

class LanguagesV1Fragment : BaseToolbarFragment<LanguagesV1Presenter, LanguagesV1Contract.View, FragmentLanguagesV1Binding>(),
    LanguagesV1Contract.View {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLanguagesV1Binding
        get() = FragmentLanguagesV1Binding::inflate

    override val toolbarId: Int
        get() = R.id.toolbar

    override val viewForBind get() = this

    /**
     * Built on first use. This throws if the activity is null or its application is not
     * HqoApplication, so it must only be read while the fragment is attached.
     */
    private val component: LanguagesV1Component by lazy {
        DaggerLanguagesV1Component
            .factory()
            .create((activity?.application as HqoApplication).component, this)
    }

    /**
     * Built on first access, taking the localizedTexts value held at that moment. A later
     * setLocalization does not reach an adapter that has already been built.
     */
    private val adapter: LanguagesAdapter by lazy { LanguagesAdapter({ language ->
        presenter.selectLanguage(language)
    }, fontsProvider, colorsProvider, localizedTexts)}

    private var localizedTexts: Map<String, String>? = null

    override fun applyColors() = colorsProvider.defaultTextColor.setColorToViews(binding.title)

    override fun applyFonts() = fontsProvider.bodyBoldFont.applyToViews(binding.title)

    override fun injectDependencies() = component.inject(this)

    override fun getLocalizationKeys() = listOf(
        "auth_Auth_select_one",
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
        "Accessibility_back_button"
    )

    override fun showLoading() = showActivityProgress(true)

    override fun hideLoading() = showActivityProgress(false)

    /**
     * Inside with, the plain name adapter refers to the list's own property, so the fragment's
     * lazy adapter has to be named through this@LanguagesV1Fragment.
     */
    override fun setLanguages(languages: List<Language>) {
        with (binding.languagesList) {
            adapter = this@LanguagesV1Fragment.adapter
            addDividerItemDecoration()
            this@LanguagesV1Fragment.adapter.submitList(languages)
        }
    }

    override fun setDefaultLanguageCode(languageCode: String?) {
        adapter.setDefaultLanguage(languageCode)
    }

    /**
     * Keeps the texts for the adapter, then sets the title and the back-button description. A key
     * that is absent yields null.
     */
    override fun setLocalization(texts: Map<String, String>) {
        localizedTexts = texts
        binding.title?.text = texts["auth_Auth_select_one"]
        binding.toolbar.setNavigationContentDescription(texts["Accessibility_back_button"])
    }

    companion object {
        /**
         * This is a getter, so every read builds a new fragment instead of sharing one.
         */
        val instance: LanguagesV1Fragment
            get() = LanguagesV1Fragment()
    }
}
