/*
 * Contract for a post details screen. The presenter loads user info and passes it to the view,
 * deletes posts, and turns comment and email taps into router navigation.
 */
package com.brilatix.modules.zalrivio.details.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.weltelin.ZalriVioEntity
import com.brilatix.entities.userinfo.UserInfoEntity

interface ZalriVioContract {

    interface View : BaseView {
        /**
         * Receives null when loading user info fails, so implementations must render without user
         * data.
         */
        fun setPost(userInfoEntity: UserInfoEntity?)
        fun showSuccessfulDeleteDialog()
    }

    interface Presenter : BasePresenter {
        fun loadData(postUuid: String?)
        fun handleCommentsClick(item: ZalriVioEntity?)
        fun handleEmailClick(item: ZalriVioEntity?)
        fun deletePost(postUuid: String)
    }

    interface Router : BaseRouter {
        fun openComments(postEntity: ZalriVioEntity, userUuid: String)
        fun openEmail(item: ZalriVioEntity)
    }
}
