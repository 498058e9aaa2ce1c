package com.brilatix.modules.home.presenter

import android.view.View
import com.brilatix.entities.homecontent.CategoryInfoEntity

/**
 * Retry callback that repeats the promoted article click with the same entity and shared-element map.
 */
class OpenPromotedArticleAction(
    private val presenter: HomePresenter,
    private val entity: CategoryInfoEntity,
    private val sharedElements: Map<View, String>
) : () -> Unit {

    override fun invoke() {
        presenter.handlePromotedArticleClick(entity, sharedElements)
    }
}
