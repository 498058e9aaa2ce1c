/*
 * Action that passes the article type and an optional uuid to the presenter's router.
 */
package com.brilatix.modules.articleview.universal.presenter

class OpenContentAction(
    private val presenter: UniversalArticleViewPresenter,
    private val articleType: String,
    private val articleUuid: String?,
) {
    operator fun invoke() {
        presenter.router.openContent(articleType, articleUuid)
    }
}
