/*
 * A callable that makes the presenter load the promoted article, scrolling to the top only when
 * refresh is true.
 */
package com.brilatix.modules.home.presenter

class PromotedArticleLoader(
    private val presenter: HomePresenter,
    private val refresh: Boolean
) : () -> Unit {

    override fun invoke() {
        presenter.loadPromotedArticle(
            needScrollToTop = refresh
        )
    }
}
