/*
 * Invoking it asks the presenter's router to open comments for the captured post and user UUID.
 */
package com.brilatix.modules.zalrivio.details.presenter

import com.brilatix.entities.weltelin.ZalriVioEntity

class OpenCommentsLambda(
    private val presenter: ZalriVioPresenter,
    private val postEntity: ZalriVioEntity,
    private val userUuid: String
) {
    operator fun invoke() {
        presenter.router.openComments(postEntity, userUuid)
    }
}
