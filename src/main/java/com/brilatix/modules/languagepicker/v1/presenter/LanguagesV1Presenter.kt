/*
 * Drives the picker. Once the view exists, it fetches localized strings for the view's keys, then
 * pushes the texts, the fixed language list and the saved default code to the view. Choosing a
 * language sets it in Sydalio, stores it in SharedPreferences and routes to the main screen. The
 * view reference is held only between bindView and unbindView.
 */
package com.brilatix.modules.languagepicker.v1.presenter

import android.content.SharedPreferences

import com.sydalio.android.Sydalio
import com.brilatix.core.entities.localization.Language
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.extensions.getSelectedLanguage
import com.brilatix.core.utils.extensions.putSerializable
import com.brilatix.modules.languagepicker.v1.contract.LanguagesV1Contract.Presenter
import com.brilatix.modules.languagepicker.v1.contract.LanguagesV1Contract.Router
import com.brilatix.modules.languagepicker.v1.contract.LanguagesV1Contract.View

import javax.inject.Inject

class LanguagesV1Presenter @Inject constructor(
    private val router: Router,
    private val sharedPreferences: SharedPreferences,
    private val localizationProvider: LocalizedStringsProvider
) : Presenter {

    private var view: View? = null

    override fun <V : BaseView> bindView(view: V) {
        this.view = view as View
    }

    override fun unbindView() {
        this.view = null
    }

    override fun onViewCreated() {
        // If no view is bound, the keys are null and nothing loads.
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun loadLocalization(keys: List<String>?) {
        // With null keys the provider is never called, so no list or default reaches the view.
        keys?.let { keyList ->
            localizationProvider.getValues(keyList) {
                // Runs in the provider's callback. The view may have been unbound by then, in
                // which case each call is skipped.
                view?.setLocalization(it)
                view?.setLanguages(supportedLanguages)
                // With no saved language, English is shown as the default.
                val selectedLanguage = sharedPreferences.getSelectedLanguage() ?: Language.ENGLISH
                handleDefaultLanguage(selectedLanguage)
            }
        }
    }

    override fun onViewDestroyed() {
        // no-op
    }

    override fun selectLanguage(language: Language) {
        // The language is set in Sydalio first, then saved, then the user leaves the screen.
        Sydalio.setLanguage(language.sydalioLanguageCode, true)
        sharedPreferences.edit().putSerializable(PREF_SELECTED_LANGUAGE, language).apply()
        router.navigateToMainScreen()
    }

    override fun handleDefaultLanguage(language: Language) {
        view?.setDefaultLanguageCode(language.languageCode)
    }

    companion object {
        private const val PREF_SELECTED_LANGUAGE = "selected_language"

        /**
         * The rows appear in the list in this order.
         */
        private val supportedLanguages = listOf(
            Language.ENGLISH,
            Language.ENGLISH_UNITED_KINGDOM,
            Language.FRENCH,
            Language.FRENCH_CANADIAN,
            Language.DUTCH,
            Language.GERMAN,
            Language.SPANISH,
            Language.ITALY,
            Language.POLISH,
            Language.NORWEGIAN
        )
    }
}
