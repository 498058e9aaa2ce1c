/*
 * Turns the presenter's navigation requests into actions on the host activity: closing it, or
 * launching the article screen with optional shared-element transitions.
 */
package com.brilatix.modules.spotlight.router

import android.view.View
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.modules.articleview.ArticleViewActivity
import com.brilatix.modules.spotlight.contract.SpotlightContract
import com.brilatix.modules.spotlight.view.SpotlightFragment
import javax.inject.Inject

class SpotlightRouter @Inject constructor(
    private val fragment: SpotlightFragment
) : SpotlightContract.Router {

    override fun finish() {
        // Does nothing when the fragment is not attached to an activity.
        fragment.activity?.finish()
    }

    override fun openArticle(
        article: CategoryInfoEntity,
        sharedElements: Map<View, String>
    ) {
        // The fragment's activity is passed through as it stands, and may be null if the fragment
        // is detached.
        ArticleViewActivity.navigate(
            fragment.activity,
            article,
            false,
            sharedElements
        )
    }

}
