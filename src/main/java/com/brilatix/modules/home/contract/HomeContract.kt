/*
 * Declares the home screen contract as three interfaces: a view the presenter can push data and
 * dialogs into, a presenter that takes user clicks and load requests, and a router that opens each
 * destination screen or module. The presenter sits between the other two and decides when to call
 * the view's setters and the router's open methods. The default parameter values are declared on
 * the interface, so every implementation and caller shares them, and Kotlin does not let
 * overriding methods redeclare them.
 */
package com.brilatix.modules.home.contract

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.brilatix.core.entities.zendesk.ZendeskCredentials
import com.brilatix.core.modules.presenter.BaseNoConnectionPresenter
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseNoConnectionRouter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseNoConnectionView
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.entities.trait.TraitEntity

interface HomeContract {

    interface View : BaseView, BaseNoConnectionView {
        /**
         * The list is nullable, so implementations must handle a null category list as well as an
         * empty one.
         */
        fun setCategories(list: List<CategoryDataEntity>?)
        fun setModules(
            items: MutableList<TraitEntity>,
            themeEntity: ThemeEntity,
            isGecinaBuilding: Boolean
        )

        /**
         * Calls that leave out needScrollToTop get false.
         */
        fun setPromotedArticle(article: CategoryInfoEntity?, needScrollToTop: Boolean = false)
        /**
         * Pairs with showCacheBanner, which takes the status to display.
         */
        fun hideCacheBanner()
        fun showCacheBanner(status: UpdateCachedDataStatus)
        fun launchIntentForEmail(email: String)
        fun launchIntentForPhone(number: String)
        fun launchIntentForSms(number: String)
        fun handleNonStandardUrl(url: String)
        /**
         * The return type is nullable, so callers must check for a missing activity before using
         * it.
         */
        fun getCurrentActivity(): FragmentActivity?
        fun showDialogForNoConnection()
        fun setBuildingData(themeEntity: ThemeEntity)
        /**
         * Both arguments are nullable and are passed through as given.
         */
        fun showDialogForAcceptances(userUuid: String?, buildingName: String?)
    }

    interface Presenter : BasePresenter, BaseNoConnectionPresenter {
        /**
         * Connection checking is opted into by default; a caller must pass false explicitly to
         * skip it.
         */
        fun handleModuleClick(
            module: TraitEntity,
            arguments: Bundle? = null,
            isConnectionRequired: Boolean = true
        )

        /**
         * Page defaults to 0 and the callback is optional and null by default.
         */
        fun loadCategories(page: Int = 0, callback: (() -> Unit)? = null)
        fun refreshCachedData()
        /**
         * Takes the aggregate whose fields each start as a loading resource.
         */
        fun setHomeScreenData(homeScreenData: HomeScreenContentData)
        fun loadData(bundle: Bundle?)
        fun handleCategoryClick(category: CategoryDataEntity)
        fun handleArticleClick(
            article: CategoryInfoEntity,
            sharedElements: Map<android.view.View, String> = emptyMap()
        )

        fun loadPromotedArticle(callback: (() -> Unit)? = null, needScrollToTop: Boolean = false)

        fun handlePromotedArticleClick(
            article: CategoryInfoEntity,
            sharedElements: Map<android.view.View, String> = emptyMap()
        )

        fun startReaderScanning(lifecycleOwner: LifecycleOwner)
        fun stopReaderScanning()
        fun handleWelteLinClick()
        fun handleOpenAllModulesClick(arguments: Bundle? = null, isConnectionRequired: Boolean = true)
        fun handleTermsOfUseClick(url: String?)
        /**
         * Suspend functions, so they must be called from a coroutine; a null limit or offset is
         * passed on as null rather than replaced with a number.
         */
        suspend fun getCachedHomeScreenContent(categoriesLimit: Int?): List<CategoryDataEntity>
        suspend fun getHomeScreenContent(
            categoriesLimit: Int?,
            categoriesOffset: Int?,
            contentLimit: Int?,
            contentOffset: Int?
        ): List<CategoryDataEntity>

        /**
         * Takes the same nullable user id that showDialogForAcceptances receives.
         */
        fun updateWelteLinAcceptances(userUuid: String?)
        fun updateContent(needScrollToTop: Boolean = false)
    }

    interface Router : BaseRouter, BaseNoConnectionRouter {
        fun openWebModule(module: TraitEntity, arguments: Bundle? = null)

        /**
         * Unlike openWebModule, this takes a raw url and title instead of a TraitEntity, plus a
         * flag choosing the Gecko web engine.
         */
        fun openWebModuleWithToken(
            url: String,
            title: String?,
            useGeckoWebEngine: Boolean
        )

        fun openCompaniesModule(module: TraitEntity, filteredTypes: String? = null)

        fun openMicroFrontendModule(module: TraitEntity, isNavigationEnabled: Boolean)

        fun openDeepLink(module: TraitEntity)
        fun openAllModules(arguments: Bundle? = null)
        fun openCategory(category: CategoryDataEntity)

        /**
         * The sharedElements map pairs views with strings and defaults to empty; the presenter's
         * click handlers declare the same default.
         */
        fun openArticle(
            article: CategoryInfoEntity,
            sharedElements: Map<android.view.View, String> = emptyMap()
        )

        fun openZalmeLiaLandScreen()
        fun openMobileAccessModule(module: TraitEntity)
        fun openDallanexMobileAccessModule(module: TraitEntity)
        /**
         * The only router method here that takes a Context explicitly, along with the Zendesk
         * credentials to use.
         */
        fun openConciergeItem(context: Context, zendeskCredentials: ZendeskCredentials)
        fun openLivesafeModule(module: TraitEntity)
        fun openWelteLin()
        fun openShuttleModule()
        fun openPromotedArticle(
            article: CategoryInfoEntity,
            sharedElements: Map<android.view.View, String> = emptyMap()
        )

        fun openOrderAheadModule(title: String?, availableTabs: List<String>?)

        fun openAttendanceRequestModule(module: TraitEntity)

        fun openAmenitiesModule(module: TraitEntity, title: String?)

        fun openTermsOfUse(url: String?)
    }
}
