/*
 * Declares the two sides of a sign-up step. One is a presenter that resolves the active flow,
 * knows which screen it is on and advances to the next one. The other is a router with one
 * navigation call per destination screen. The presenter chooses which router call to make. It
 * hands over the email, building list, guest and SSO flags, transaction id and the sign-up model
 * the target screen starts from.
 */
package com.brilatix.modules.signup.base.contract

import android.os.Bundle

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.entities.auth.SignupBuildingEntity
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.entities.signup.v2.flow.SignUpFlow
import com.brilatix.entities.signup.v2.flow.SignUpScreen
import com.brilatix.entities.userinfo.UserInfoEntity

interface BaseSignUpContract {

    interface Presenter : BasePresenter {

        /**
         * Nullable: when no flow resolves, the base presenter opens nothing.
         */
        fun getCurrentFlow(): SignUpFlow?

        fun getCurrentScreen(): SignUpScreen

        /**
         * Both arguments default to null so a screen can advance without data; the bundle carries
         * the building list, flags, transaction id and code that the presenter reads.
         */
        fun openNextScreen(signUpEntity: SignUpEntity? = null, bundle: Bundle? = null)

        fun shouldUseUpdatedFlow(): Boolean
    }

    interface Router : BaseRouter {

        fun goToSsoSignIn(email: String)

        fun goToFirstSignUpScreen(
            email: String,
            buildings: List<SignupBuildingEntity>?,
            guest: Boolean,
            userInfoEntity: UserInfoEntity?,
            fromSso: Boolean,
            ssoTransactionUuid: String,
            signUpEntity: SignUpEntity?
        )

        /**
         * Defaults let non-SSO callers pass only the email, buildings and guest flag.
         */
        fun navigateToSelectBuilding(
            email: String,
            buildingsList: List<SignupBuildingEntity>,
            guest: Boolean,
            fromSso: Boolean = false,
            ssoTransactionUuid: String = "",
            userInfoEntity: UserInfoEntity? = null,
            signUpEntity: SignUpEntity? = null
        )

        /**
         * The code is null when the presenter has no bundle to read it from.
         */
        fun goToSignupPassword(signUpEntity: SignUpEntity, code: Int?)

        fun navigateToEnterCode(fromSso: Boolean, signUpEntity: SignUpEntity?)

        fun goToVerifyAccountScreen(fromSso: Boolean, signUpEntity: SignUpEntity?)

        fun goToCreatePassword(signUpEntity: SignUpEntity, fromSso: Boolean)

        fun goToCreateAccount(signUpEntity: SignUpEntity, fromSso: Boolean, ssoTransactionUuid: String)

        fun goToPoliciesScreen(signUpEntity: SignUpEntity, fromSso: Boolean, ssoTransactionUuid: String)

        fun navigateToCongratsScreen()
    }
}
