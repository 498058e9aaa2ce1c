/*
 * Defines the roles of the first profile screen as three nested interfaces. The view forwards taps
 * and onResume to Presenter. The presenter's results come back through View setters for the
 * profile image, default building, user info, payment method and theme. Router holds the screens
 * those taps lead to.
 */
package com.brilatix.modules.profile.v1.contract

import android.net.Uri
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.company.CompanyEntity
import com.brilatix.entities.payment.PaymentCardEntity
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.entities.userinfo.UserInfoEntity

interface ProfileV1Contract {

    interface Presenter : BasePresenter {
        fun handleMyBuildingsClick()

        fun handleUpdatePasswordClick()

        fun handleLogoutClick()

        fun handleWelteLinClick()

        fun handlePhoneClick()

        fun handlePaymentsClick()

        fun onResume()

        fun uploadProfilePicture(uri: Uri, deleteFile: Boolean)
    }

    interface View : BaseView {
        fun setProfileImage(url: String?)

        fun setDefaultBuilding(defaultBuilding: BuildingEntity)

        /**
         * companyEntity is nullable, so the view has to render user info when there is no company.
         */
        fun setUserInfo(info: UserInfoEntity, companyEntity: CompanyEntity?)

        /**
         * A null defaultPaymentMethod must be accepted and shown by the view.
         */
        fun setDefaultPaymentMethod(defaultPaymentMethod: PaymentCardEntity?)

        fun setMeInfo(entity: ThemeEntity)
    }

    interface Router : BaseRouter {
        fun openMyBuildings()

        fun openUpdatePassword()

        fun openAuthorization()

        fun openWelteLin()

        fun openPayments()

        fun openPhone()
    }
}
