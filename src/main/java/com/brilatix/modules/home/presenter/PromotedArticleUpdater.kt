/*
 * Pushes the resource's article data, which may be null, to any attached view with the refresh
 * flag, then runs the optional completion callback.
 */
package com.brilatix.modules.home.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.entities.homecontent.CategoryInfoEntity

class PromotedArticleUpdater(
    private val presenter: HomePresenter,
    private val resource: Resource<out CategoryInfoEntity?>,
    private val refresh: Boolean,
    private val onComplete: (() -> Unit)?
) {
    /**
     * Returns null when there is no onComplete, and otherwise Unit from the callback.
     */
    fun update(): Unit? {
        presenter.view?.setPromotedArticle(resource.data, refresh)
        return onComplete?.invoke()
    }
}
