/*
 * Defines the language picker's parts: the presenter gives the view the language list and the
 * default code and takes the user's choice, and the router leaves for the main screen.
 */
package com.brilatix.modules.languagepicker.v1.contract

import com.brilatix.core.entities.localization.Language
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface LanguagesV1Contract {

    interface View : BaseView {
        fun setLanguages(languages: List<Language>)
        fun setDefaultLanguageCode(languageCode: String?)
    }

    interface Presenter : BasePresenter {
        fun selectLanguage(language: Language)
        fun handleDefaultLanguage(language: Language)
    }

    interface Router : BaseRouter {
        fun navigateToMainScreen()
    }
}
