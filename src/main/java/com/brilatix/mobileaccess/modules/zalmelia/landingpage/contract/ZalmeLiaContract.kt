/*
 * Defines the contract for the landing page. The View lists the screens a caller can request, from
 * landing page and retry to the card list. SCMobileAccessModule binds the Presenter and Router to
 * concrete classes.
 */
package com.brilatix.mobileaccess.modules.zalmelia.landingpage.contract

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.macmanager.entities.CardEntity

class ZalmeLiaContract {
    interface View : BaseView {
        fun showContactSupportView()
        fun showHardwareNotCompatible()
        fun requestPermissions()
        fun startSdk()
        fun showLandingPageView()
        fun showTryAgainView()
        /**
         * cardsList is nullable, so implementations must handle a null list as well as an empty
         * one.
         */
        fun showCardFragment(cardsList: List<CardEntity>?, isGeneratingCard: Boolean)
        fun showDialogUsingMockSdk()
    }

    interface Presenter : BasePresenter {
        fun disconnectSdk()
        fun refreshCredentials()
        fun getToken(showContactSupport: Boolean)
        fun contactSupport(currentActivity: FragmentActivity)
        fun getAppName() : String
        fun startSCSdk(lifecycleOwner: LifecycleOwner)
        fun activateDigitalKey()
    }

    /**
     * Router adds no members beyond BaseRouter, and SCMobileAccessRouter is bound to it.
     */
    interface Router : BaseRouter
}
