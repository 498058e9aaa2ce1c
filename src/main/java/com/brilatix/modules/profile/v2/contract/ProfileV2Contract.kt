/*
 * Defines the second profile screen's roles. Presenter receives taps plus the local logger switch
 * value. View receives theme, user, building, payment, language and logger data to display. Router
 * owns navigation, including showing a share sheet. The Branch objects for that sheet arrive at
 * the router already built, so link assembly stays out of the router.
 */
package com.brilatix.modules.profile.v2.contract

import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.entities.localization.Language
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.company.CompanyEntity
import com.brilatix.entities.payment.PaymentCardEntity
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.entities.userinfo.UserInfoEntity
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.LinkProperties
import io.branch.referral.util.ShareSheetStyle

interface ProfileV2Contract {

  interface Presenter : BasePresenter {
    fun handlePrimaryBuildingClick()

    fun handleLogoutClick()

    fun handleWelteLinClick()

    fun handlePaymentButtonClick()

    fun handleAppLanguageClick()

    fun handleNotificationSettingsClick()

    fun handlePrivacySecurityClick()

    fun handleAboutAppClick()

    fun handleShareClick()

    fun handleLocalLoggerClick()

    /**
     * Carries the switch's new value. Opening the logger screen is the separate
     * handleLocalLoggerClick entry, which leads to openLocalLogger.
     */
    fun handleLocalLoggerSwitch(enabled: Boolean)
  }

  interface View : BaseView {
    fun setTheme(entity: ThemeEntity)

    /**
     * welteLinAccepted is nullable, so the view must handle an unknown acceptance state.
     */
    fun setUserInfo(info: UserInfoEntity, companyEntity: CompanyEntity?, welteLinAccepted: Boolean?)

    fun setDefaultBuilding(defaultBuilding: BuildingEntity)

    fun setDefaultPaymentMethod(defaultPaymentMethod: PaymentCardEntity?)

    fun setSelectedLanguage(language: Language)

    /**
     * Lets the presenter set the switch to a given state, so the view does not decide it alone.
     */
    fun setLocalLoggerState(enabled: Boolean)
  }

  interface Router : BaseRouter {
    fun openAuthorization()

    fun openWelteLin()

    fun openMyBuildings()

    fun openPayments()

    fun openPrivacySecurity()

    fun openNotificationSettings()

    fun openAppLanguage()

    fun openAboutApp()

    fun openLocalLogger()

    /**
     * Receives all three Branch objects ready-made. LocalizedShareCoroutine calls this only after
     * both its localization and its tracking callbacks have run.
     */
    fun showBranchShareSheet(
      universalObject: BranchUniversalObject,
      linkProperties: LinkProperties,
      shareSheetStyle: ShareSheetStyle
    )
  }
}
