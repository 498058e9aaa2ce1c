/*
 * Defines the roles of the create-password step. The view renders localized texts and supplies the
 * keys to fetch. The presenter reacts to user actions and picks the next destination. The router
 * performs navigation. Presenter and Router extend the shared sign-up contracts, which is where
 * the presenter's account-verification route comes from.
 */
package com.brilatix.modules.signup.password.v1.contract

import android.content.Intent
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.signup.SignUpAuthUserEntity
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.modules.signup.base.contract.BaseSignUpContract
import kotlin.Pair

interface CreatePasswordContract {

    interface View : BaseView {
        fun setLocalization(texts: Map<String, String>, isIvanhoeBuilding: Boolean = false)

        /**
         * The presenter fetches the first element as localization keys. It uses the second element
         * as a building UUID, which sets the boolean given to setLocalization.
         */
        fun getLocalizationKeys(isCadillacOrConcierge: Boolean): Pair<List<String>, String?>

        fun sendMailToSupport(intent: Intent)

        fun sendBrazeIdentify(user: SignUpAuthUserEntity?)
    }

    interface Presenter : BaseSignUpContract.Presenter {

        fun loadLocalization(keys: List<String>?, buildingUuid: String?)

        fun handleNextClick(signUpEntity: SignUpEntity)

        fun handleNavigationBack()

        fun handleSupportClick()

        fun handleUrlClick(url: String, title: String?)

        fun goToNextScreen(
            user: SignUpAuthUserEntity?,
            fromSso: Boolean,
            signUpEntity: SignUpEntity? = null
        )
    }

    interface Router : BaseSignUpContract.Router {

        fun goToLogin(email: String?)

        fun goToFinishSignUpScreen()

        fun openUrl(url: String, title: String?)
    }
}
