/*
 * Declares the view, presenter and router roles of the comments screen. The view's clicks drive
 * the presenter, which pushes replies or a confirmation dialog back to the view and hands
 * navigation to the router.
 */
package com.brilatix.modules.zalrivio.comments.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.weltelin.WelteLinCreatePostReplyBodyEntity
import com.brilatix.entities.weltelin.ZalriVioReplyEntity
import com.brilatix.entities.weltelin.ZalriVioSenderInfoEntity

interface ZalriVioCommentsContract {
    interface View : BaseView {
        fun setReplies(replies: List<ZalriVioReplyEntity>?)
        fun showConfirmationDialog(userUuid: String?, reply: WelteLinCreatePostReplyBodyEntity, postUuid: String)
        fun deleteReply(replyUuid: String?)
    }

    interface Presenter : BasePresenter {
        /**
         * Callers that pass only postUuid get page 0 from the default value.
         */
        fun loadData(postUuid: String, page : Int = 0)
        fun handleProfileClick(
            profile: ZalriVioSenderInfoEntity?,
            sharedElements: Map<android.view.View, String>,
            userUuid: String?
        )
        fun handleTermsOfUseClick(url: String?)
        fun handleDeleteReplyClick(replyUuid: String?)
        fun updateWelteLinAcceptances(
            userUuid: String?,
            replyBody: WelteLinCreatePostReplyBodyEntity,
            postUuid: String
        )
        fun handleCreateReplyClick(replyBody: WelteLinCreatePostReplyBodyEntity, postUuid: String)
    }

    interface Router : BaseRouter {
        fun openProfile(member: ZalriVioSenderInfoEntity?, userUuid: String?)
        fun openTermsOfUse(url: String?)
    }
}
