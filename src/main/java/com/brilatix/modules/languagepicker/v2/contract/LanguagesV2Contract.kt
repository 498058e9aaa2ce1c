/*
 * Declares the three roles of the language picker screen: the view shows the language list, the
 * preselected code and a saved toast, the presenter reacts to choices, and the router leaves for
 * the main screen.
 */
package com.brilatix.modules.languagepicker.v2.contract

import com.brilatix.core.entities.localization.Language
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface LanguagesV2Contract {
    interface View : BaseView {
        fun setDefaultLanguageCode(languageCode: String?)
        fun setLanguages(languages: List<Language>)
        fun showLanguageSavedToast(show: Boolean)
    }

    interface Presenter : BasePresenter {
        fun handleDefaultLanguage(language: Language)
        fun selectLanguage(language: Language?, currentLanguageCode: String?)

        fun showLanguageSavedToast()
    }

    interface Router : BaseRouter {
        fun navigateToMainScreen()
    }
}
