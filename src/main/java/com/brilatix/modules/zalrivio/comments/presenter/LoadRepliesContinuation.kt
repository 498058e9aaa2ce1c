/*
 * Hands a loaded reply list to the presenter's view and hides its loading indicator first; nothing
 * happens while view is null.
 */
package com.brilatix.modules.zalrivio.comments.presenter

import com.brilatix.entities.weltelin.ZalriVioReplyEntity

class LoadRepliesContinuation(
    private val presenter: ZalriVioCommentsPresenter,
    private val replies: List<ZalriVioReplyEntity>
) {
    fun execute() {
        presenter.view?.hideLoading()
        presenter.view?.setReplies(replies)
    }
}
