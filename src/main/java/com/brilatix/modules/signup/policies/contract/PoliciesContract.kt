/*
 * Declares the three roles of the policies screen in a model-view-presenter split. The presenter
 * takes user actions, such as going back, contact-us taps, link clicks and a "next" action for
 * each of the signup, login, updated-signup and SSO flows. It asks the view for localization,
 * errors, Braze identification and support mail. Navigation goes through a router that extends the
 * shared sign-up router.
 */
package com.brilatix.modules.signup.policies.contract

import android.content.Intent
import android.os.Bundle

import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.entities.userinfo.UserUpdateEntity
import com.brilatix.modules.signup.base.contract.BaseSignUpContract

interface PoliciesContract {

    interface Router : BaseSignUpContract.Router {

        fun goToLogin(email: String?)

        fun openMain(sharedElements: Map<android.view.View, String>, bundle: Bundle)

        fun openUrl(url: String, title: String?)

    }

    interface View : BaseView {

        /**
         * When the caller leaves out the building flag, it defaults to false.
         */
        fun setLocalization(texts: Map<String, String>, isIvanhoeBuilding: Boolean = false)

        /**
         * Returns a pair of a key list and one extra string, chosen by the flag.
         */
        fun getLocalizationKeys(isCadillacOrConcierge: Boolean): Pair<List<String>, String>

        fun showError()

        fun sendBrazeIdentify(signUpEntity: SignUpEntity)

        fun collectUserInfoAndAcceptPolicies(signUpEntity: SignUpEntity)

        fun sendMailToSupport(intent: Intent)

    }

    interface Presenter : BaseSignUpContract.Presenter {

        fun handleNavigationBack()

        fun handleContactUsClick(userEmail: String?)

        fun handleNextClickInSignup(signUpEntity: SignUpEntity)

        fun handleNextClickInLogin(userUpdate: UserUpdateEntity, arguments: Bundle)

        fun handleNextClickInUpdatedSignup(userUpdate: UserUpdateEntity, signUpEntity: SignUpEntity?)

        fun handleNextClickInSso(signUpEntity: SignUpEntity)

        /**
         * A caller that has no sign-up entity may leave it out, and it then defaults to null.
         */
        fun goToNextScreen(
            email: String,
            fromSso: Boolean,
            ssoTransactionUuid: String,
            userUpdate: UserUpdateEntity,
            signUpEntity: SignUpEntity? = null
        )

        /**
         * Both the key list and the building UUID accept null.
         */
        fun loadLocalization(keys: List<String>?, buildingUuid: String?)

        fun handleUrlClick(url: String, title: String?)
    }

}
