/*
 * Declares the card screen's contract. The fragment implements View and receives card lists. The
 * presenter reads stored settings and drives the ZalmeLia SDK. The router adds no members of its
 * own to BaseRouter.
 */
package com.brilatix.mobileaccess.modules.zalmelia.card.contract

import androidx.lifecycle.LifecycleOwner
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.macmanager.entities.CardEntity

interface ZalmeLiaCardContract {
    interface Presenter : BasePresenter {
        val appName: String
        fun isGeneratingCard(): Boolean
        fun refreshCredentials()
        /**
         * The flag chooses whether the view shows the card list or the group shown while a card is
         * being generated.
         */
        fun setupCardList(cardsList: List<CardEntity>?, isGeneratingCard: Boolean)
        fun startSCSdk(lifecycleOwner: LifecycleOwner)
        fun startScanning()
    }

    interface Router: BaseRouter

    interface View: BaseView {
        fun setCardList(remoteReaders: List<CardEntity>?, isGeneratingCard: Boolean)
    }
}
