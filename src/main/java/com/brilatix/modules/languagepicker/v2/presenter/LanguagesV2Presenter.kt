/*
 * Drives the language picker: once the view is created it loads localized strings for the view's
 * keys, then gives the view the fixed language list and the code of the stored language, or
 * English when none is stored. Every selection shows a saved toast that a coroutine timer hides
 * again, tracked in toastJob; only a non-null language with a new code is sent to Sydalio, saved
 * to preferences and followed by navigation to the main screen. bindView must run before
 * onViewCreated, or every view call is skipped.
 */
package com.brilatix.modules.languagepicker.v2.presenter

import android.content.SharedPreferences
import com.sydalio.android.Sydalio
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.localization.Language
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.extensions.getSelectedLanguage
import com.brilatix.core.utils.extensions.putSerializable
import com.brilatix.modules.languagepicker.v2.contract.LanguagesV2Contract
import com.brilatix.services.TrackRepository
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.plus

class LanguagesV2Presenter @Inject constructor(
    private val router: LanguagesV2Contract.Router,
    private val sharedPreferences: SharedPreferences,
    private val localizationProvider: LocalizedStringsProvider,
    trackRepository: TrackRepository,
    @DefaultCoroutineScope private val defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider private val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository),
    LanguagesV2Contract.Presenter {

    /**
     * Nullable so that every view call after unbindView does nothing instead of touching a
     * destroyed screen.
     */
    private var view: LanguagesV2Contract.View? = null
    /**
     * Timer of the latest toast, kept so that a new toast or onViewDestroyed can cancel it.
     */
    private var toastJob: CompletableJob? = null

    companion object {
        val LANGUAGES: List<Language> = listOf(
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

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // Unchecked cast: binding a view that does not implement LanguagesV2Contract.View throws
        // ClassCastException.
        this.view = view as LanguagesV2Contract.View
    }

    override fun handleDefaultLanguage(language: Language) {
        view?.setDefaultLanguageCode(languageCode = language.languageCode)
    }

    override fun loadLocalization(keys: List<String>?) {
        // With null keys nothing loads, so the list and the default code are never set either.
        keys?.let {
            localizationProvider.getValues(keys = it, success = { localizationMap ->
                view?.setLocalization(localizationMap)
                view?.setLanguages(languages = LANGUAGES)

                val defaultLanguage = sharedPreferences.getSelectedLanguage() ?: Language.ENGLISH
                handleDefaultLanguage(defaultLanguage)
            })
        }
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun onViewDestroyed() {
        toastJob?.cancel()
    }

    override fun selectLanguage(language: Language?, currentLanguageCode: String?) {
        showLanguageSavedToast()

        // A null language, or one whose code equals currentLanguageCode, still shows the toast but
        // saves nothing and stays on this screen.
        if (language != null && language.languageCode != currentLanguageCode) {
            // Runs only for a new code; the language goes to Sydalio and preferences before
            // navigating away.
            Sydalio.setLanguage(language.sydalioLanguageCode, true)
            // apply writes asynchronously, so navigation does not wait for the disk write.
            sharedPreferences.edit().putSerializable("selected_language", language).apply()
            router.navigateToMainScreen()
        }
    }
    override fun showLanguageSavedToast() {
        view?.showLanguageSavedToast(show = true)
        // Cancels the earlier timer so that toastJob only ever tracks the one started below.
        toastJob?.cancel()

        // A separate Job joined to the default scope lets cancelling this timer leave
        // defaultCoroutinesScope itself running.
        val job = Job()
        // Hides the toast after a delay, also when the wait fails or is cancelled
        launchCoroutine(defaultCoroutinesScope + job, context = defaultDispatchersProvider.io) {
            try {
                // The toast stays visible for 4000 ms, that is four seconds.
                delay(4000L)
                // The view update goes through inMain because the timer runs on the io dispatcher.
                inMain {
                    view?.showLanguageSavedToast(show = false)
                }
            } catch (ex:Throwable) {
                inMain {
                    view?.showLanguageSavedToast(show = false)
                }
            }
        }
        // Stored after launch so that onViewDestroyed and the next call can cancel this timer.
        toastJob = job
    }

    override fun unbindView() {
        view = null
    }
}
