/*
 * Callback object that passes a reply's uuid to the fragment's presenter when that reply is to be
 * deleted.
 */
package com.brilatix.modules.zalrivio.comments.view

import com.brilatix.entities.weltelin.ZalriVioReplyEntity

class DeleteReplyHandler(
    private val fragment: ZalriVioCommentsFragment
) : (ZalriVioReplyEntity) -> Unit {
    override fun invoke(reply: ZalriVioReplyEntity) {
        fragment.presenter.handleDeleteReplyClick(replyUuid = reply.uuid)
    }
}
