/*
 * Opens one tapped post through the presenter's router, taking the screen title from the loaded
 * category list.
 */
package com.brilatix.modules.weltelin.presenter

import android.view.View
import com.brilatix.entities.weltelin.WelteLinCategoryEntity
import com.brilatix.entities.weltelin.ZalriVioEntity

class HandlePostClickLambda(
    private val presenter: WelteLinPresenter,
    private val entity: ZalriVioEntity,
    private val categories: List<WelteLinCategoryEntity>,
    private val sharedElements: Map<View, String>
) {

    operator fun invoke() {
        // The title is the first category whose id equals the post's categoryId, or empty text
        // when none matches; no extra arguments are passed.
        presenter.router.openPostItem(
            entity,
            categories.firstOrNull { it.id == entity.categoryId }?.name.orEmpty(),
            null,
            sharedElements
        )
    }
}
