/*
 * Declares the view, presenter and router interfaces of the post-creation screen. The presenter
 * pushes categories and dialogs to the view, and it hands navigation, such as opening the terms of
 * use, to the router.
 */
package com.brilatix.modules.zalrivio.create.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.weltelin.WelteLinCategoryEntity
import com.brilatix.entities.weltelin.WelteLinCreatePostBodyEntity

interface WelteLinCreatePostContract {
    interface View: BaseView {
        /**
         * Called by SetCategoriesLambda right after hideLoading, with the list that lambda was
         * built with.
         */
        fun setCategories(categories: List<WelteLinCategoryEntity>)
        /**
         * Takes the post body and the nullable user UUID so the dialog can pass both back
         * unchanged to updateWelteLinAcceptances.
         */
        fun showConfirmationDialog(userUuid: String?, item: WelteLinCreatePostBodyEntity)
        fun showSuccessDialog()
    }

    interface Presenter: BasePresenter {
        fun loadData()
        fun handleCreatePostClick(item: WelteLinCreatePostBodyEntity)
        fun updateWelteLinAcceptances(userUuid: String?, item: WelteLinCreatePostBodyEntity)
        /**
         * The URL may be null; the router implementation passes it on unchanged as the web view's
         * URL argument.
         */
        fun handleTermsOfUseClick(url: String?)
    }

    interface Router: BaseRouter {
        fun openTermsOfUse(url: String?)
    }
}
