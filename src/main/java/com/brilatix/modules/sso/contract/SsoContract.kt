/*
 * Declares the view, presenter and router interfaces for single sign-on, each extending a shared
 * base interface. The presenter's openSplash and handleProviderClick take the same parameters as
 * the router's goToSplash and goToAuthorizationLink, so a presenter can pass its arguments on
 * unchanged. The view gets provider lists, error types and redirect URLs to show.
 */
package com.brilatix.modules.sso.contract

import android.content.Intent
import android.graphics.Bitmap
import androidx.activity.result.ActivityResultLauncher
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.auth.SignupBuildingEntity
import com.brilatix.entities.homecontent.PreloadedHomeData
import com.brilatix.entities.jwt.SsoAuthFailureType
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.entities.signup.v2.flow.SignUpFlow
import com.brilatix.entities.sso.OIDCProviderEntity
import com.brilatix.entities.sso.SamlProviderEntity
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.entities.userinfo.UserInfoEntity

interface SsoContract {

    interface View : BaseView {
        fun loadThemeImages(themeEntity: ThemeEntity?, preloadedHomeData: PreloadedHomeData?)
        /**
         * All three arguments are nullable, so an implementation has to handle missing provider
         * lists and an unknown ssoRequired as well as true or false.
         */
        fun setData(
            oidcProviders: List<OIDCProviderEntity>?,
            samlProviders: List<SamlProviderEntity>?,
            ssoRequired: Boolean?
        )

        fun showError(failureType: SsoAuthFailureType)
        /**
         * Takes the same needCreateAccount flag that Presenter.handleRedirectLink receives.
         */
        fun handleRedirectUrl(url: String, needCreateAccount: Boolean)
    }

    interface Presenter : BasePresenter {
        fun loadData(email: String)
        fun openSplash(
            backgroundBitmap: Bitmap?,
            logoBitmap: Bitmap?,
            preloadedHomeData: PreloadedHomeData?
        )

        /**
         * Every argument is nullable, including the launcher, so implementations must allow any of
         * them to be absent.
         */
        fun handleProviderClick(
            url: String?,
            redirectUrl: String?,
            useGeckoWebEngine: Boolean?,
            activityResultLauncher: ActivityResultLauncher<Intent>?
        )

        /**
         * needCreateAccount defaults to false, so a plain sign-in call can leave it out.
         */
        fun handleDefaultSignInClick(email: String, needCreateAccount: Boolean = false)
        fun handleRedirectLink(email: String?, needCreateAccount: Boolean)
    }

    interface Router : BaseRouter {
        fun goToDefaultSignIn(email: String)

        fun goToSplash(
            backgroundBitmap: Bitmap?,
            logoBitmap: Bitmap?,
            preloadedHomeData: PreloadedHomeData?
        )

        fun goToAuthorizationLink(
            url: String?,
            redirectUrl: String?,
            useGeckoWebEngine: Boolean?,
            activityResultLauncher: ActivityResultLauncher<Intent>?
        )

        /**
         * ssoTransactionUuid, signUpEntity and signUpFlow follow parameters that have defaults, so
         * callers that skip those defaults must name these arguments; fromSso defaults to true.
         */
        fun goToSignUp(
            email: String,
            buildings: List<SignupBuildingEntity>? = null,
            guest: Boolean = false,
            userInfoEntity: UserInfoEntity? = null,
            fromSso: Boolean = true,
            ssoTransactionUuid: String,
            signUpEntity: SignUpEntity,
            signUpFlow: SignUpFlow?,
        )
    }
}
