/*
 * Declares the view, presenter and router contracts for the main screen. The view receives user
 * info, buildings, screen items and theme images. The presenter handles screen loading, building
 * selection, bottom navigation and Branch deep links. The router opens the target screens and
 * modules. An optional BranchDeepLink appears on handleSelectedBuilding, loadThemeImages,
 * openSplash and openSplashScreen, so deep link parameters can be passed across those steps.
 */
package com.brilatix.modules.main.contract

import android.graphics.Bitmap
import android.os.Bundle
import androidx.annotation.IdRes
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.FragmentNavigator
import com.brilatix.entities.company.CompanyEntity
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.entities.trait.TraitEntity
import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.modules.main.ScreenItem
import com.brilatix.modules.main.entities.BranchDeepLink
import com.brilatix.modules.navigation.command.NavigationCommandHandler
import com.brilatix.modules.nopermissions.view.MissingCredentialsDialogFragment
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.BranchError
import io.branch.referral.util.LinkProperties
import io.branch.referral.util.ShareSheetStyle
import org.json.JSONObject

interface MainContract {
    interface View : BaseView {

        fun setUserInfo(info: UserInfoEntity)
        fun showMissingCredentialsDialog(type: MissingCredentialsDialogFragment.DialogType)
        /**
         * Screen items arrive as a set, and isUpdate is false when the caller omits it.
         */
        fun setScreenItems(items: Set<ScreenItem>, isUpdate: Boolean = false)
        fun setSingleScreenItem(items: Set<ScreenItem>)

        fun setBuildings(buildings: List<BuildingEntity>)

        /**
         * themeEntity may be null, and deepLinkParams defaults to null.
         */
        fun loadThemeImages(
            themeEntity: ThemeEntity?,
            selectedManually: Boolean,
            deepLinkParams: BranchDeepLink? = null
        )

        fun requestNotificationPermission()
        /**
         * A null building uuid is accepted.
         */
        fun setDefaultBuildingUuid(buildingUuid: String?)
        fun updateDefaultBuilding()
        fun openDrawer()
        /**
         * This takes a menu resource id, while openBottomNavigationItem takes a position index.
         */
        fun selectBottomNavigationItem(@IdRes itemId: Int)
        fun openBottomNavigationItem(position: Int)
        fun openDiscoverScreen(category: CategoryDataEntity, position: Int)
        fun setUserCompany(company: CompanyEntity?)
    }

    /**
     * Besides BasePresenter, the presenter also implements NavigationCommandHandler.
     */
    interface Presenter : BasePresenter, NavigationCommandHandler {

        /**
         * The bundle may be null, and skipApiCalls has no default, so every caller must pass it.
         */
        fun loadScreens(bundle: Bundle?, skipApiCalls: Boolean)
        /**
         * Both bitmaps may be null. isEmptyBackgroundBitmap defaults to false here but must be
         * passed explicitly to Router.openSplashScreen.
         */
        fun openSplash(
            backgroundBitmap: Bitmap?, logoBitmap: Bitmap?,
            selectedManually: Boolean, isEmptyBackgroundBitmap: Boolean = false,
            deepLinkParams: BranchDeepLink? = null
        )

        fun setCurrentScreenItems(items: Set<ScreenItem>)
        fun handleSelectedBuilding(
            buildingUuid: String, selectedManually: Boolean,
            deepLinkParams: BranchDeepLink? = null
        )

        fun updateUserInfo()
        /**
         * The throwable may be null.
         */
        fun handleJwtRefreshFailed(throwable: Throwable?)

        fun isLocalLoggerEnabled(): Boolean

        fun handleBottomNavigationClick(menuItemId: Int)
        fun handleViewAllClick(category: CategoryDataEntity)
        /**
         * This receives raw referring params as a nullable JSONObject, whereas
         * handleDeeplinkAction takes a BranchDeepLink. Both also take a FragmentNavigator.
         */
        fun handleDeepLink(referringParams: JSONObject?, fragmentNavigator: FragmentNavigator)
        /**
         * The BranchError may be null.
         */
        fun handleDeeplinkError(error: BranchError?)
        fun handleDeeplinkAction(
            deepLinkParams: BranchDeepLink,
            fragmentNavigator: FragmentNavigator
        )

        fun createReferralLink()
    }

    interface Router : BaseRouter {
        fun openDeepLinkUrl(url: String)
        fun openVerticalDeepLinkUrl(module: TraitEntity, absoluteVerticalUrl: String)
        fun openWebModule(module: TraitEntity, arguments: Bundle? = null)

        /**
         * When called with no argument, showTokenExpiredDialog is false.
         */
        fun openAuthorization(showTokenExpiredDialog: Boolean = false)
        fun openNotificationsSettingsScreen()
        fun openMobileAccessModule()
        fun openDallanexMobileAccessModule()
        /**
         * Both the title and the tab list may be null.
         */
        fun openOrderAheadModule(title: String?, availableTabs: List<String>?)
        fun openBottomNavigationItem(position: Int)
        fun openMicroFrontendModule(entity: TraitEntity, isNavigationEnabled: Boolean)
        fun openDiscoverScreen(category: CategoryDataEntity, position: Int)
        /**
         * Unlike Presenter.openSplash, isEmptyBackgroundBitmap has no default here.
         */
        fun openSplashScreen(
            backgroundBitmap: Bitmap?, logoBitmap: Bitmap?,
            selectedManually: Boolean, isEmptyBackgroundBitmap: Boolean,
            deepLinkParams: BranchDeepLink? = null
        )
        fun openDeepLinkContent(type: String, uuid: String)
        fun selectBottomNavigationItem(@IdRes itemId: Int)
        fun openAmenitiesModule(
            module: TraitEntity,
            title: String?,
            bundle: Bundle?
        )
        fun openProfileScreen()
        /**
         * The Branch object, link properties and sheet style are all supplied by the caller.
         */
        fun showBranchShareSheet(
            universalObject: BranchUniversalObject,
            linkProperties: LinkProperties,
            shareSheetStyle: ShareSheetStyle
        )
    }
}
