/*
 * Declares the view, router and presenter roles for the building-selection signup step. Router and
 * presenter extend the shared signup contract, and the view extends BaseView.
 */
package com.brilatix.modules.signup.building.contract

import android.content.Intent

import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.auth.SignupBuildingEntity
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.modules.signup.base.contract.BaseSignUpContract

interface SelectBuildingContract {

    interface View : BaseView {
        fun setBuildings(buildings: List<SignupBuildingEntity>)
        fun onBuildingsListEmpty()
        fun sendMailToSupport(intent: Intent)
    }

    interface Router : BaseSignUpContract.Router {
        /**
         * The email is nullable, so login can be opened without a prefilled address.
         */
        fun goToLogin(email: String?)
    }

    interface Presenter : BaseSignUpContract.Presenter {
        fun handleInitBuildings(emailDetail: String)
        /**
         * The SSO flag and transaction id travel with the collected signup data to the next step.
         */
        fun handleNextClick(
                signUpEntity: SignUpEntity,
                fromSso: Boolean,
                ssoTransactionUuid: String
        )

        fun handleSupportClick()
        fun handleNavigationBack()
    }
}
