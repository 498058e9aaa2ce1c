/*
 * Declares the update blocker screen's roles: a view that shows whitelabel data, a presenter that
 * loads it and handles the market link, and a router that opens the market.
 */
package com.brilatix.modules.updateblocker.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.updateblocker.UpdateBlockerWhitelabelEntity

interface UpdateBlockerContract {

    interface View : BaseView {

        /**
         * Receives null when the loaded resource holds no entity.
         */
        fun setData(whitelabelEntity: UpdateBlockerWhitelabelEntity?)
    }

    interface Presenter : BasePresenter {

        fun loadData()

        fun handleMarketLink(url: String?)
    }

    interface Router : BaseRouter {

        fun goToMarket(url: String?)
    }
}
