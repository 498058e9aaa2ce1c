/*
 * Defines the MVP contract for the Gecko web view screen. The view receives a GeckoSession, host
 * visibility, title and redirect URL, and it answers Gecko permission, file and choice prompts.
 * The presenter starts page loads and handles logout.
 */
package com.brilatix.sso.gecko.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import org.mozilla.geckoview.GeckoResult
import org.mozilla.geckoview.GeckoSession

class SsoGeckoWebViewContract {

    interface View : BaseView {
        fun setWebViewHostVisibility(visibility: Int)
        fun setGeckoSession(session: GeckoSession)
        fun handleRedirectUrl(url: String?)
        fun setTitle(title: String)
        fun requestAndroidPermission(
            session: GeckoSession,
            permissions: Array<out String>,
            callback: GeckoSession.PermissionDelegate.Callback
        )
        /**
         * Returns the GeckoResult that Gecko waits on for the file prompt, so the answer can come
         * later.
         */
        fun showFileChooser(
            session: GeckoSession,
            filePrompt: GeckoSession.PromptDelegate.FilePrompt
        ): GeckoResult<GeckoSession.PromptDelegate.PromptResponse>
        /**
         * Unlike showFileChooser, this returns nothing and instead receives the GeckoResult to
         * answer.
         */
        fun showGeckoChoicePrompt(
            session: GeckoSession,
            choicePrompt: GeckoSession.PromptDelegate.ChoicePrompt,
            response: GeckoResult<GeckoSession.PromptDelegate.PromptResponse>
        )
    }

    interface Router : BaseRouter

    interface Presenter : BasePresenter {
        fun loadWebPage(url: String, redirectUrl: String, isMicroFrontend: Boolean)
        fun handleLogOut()
    }
}
