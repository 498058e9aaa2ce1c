/*
 * Turns a click on an article tile into a presenter call, passing the tapped view along as a
 * transition pair.
 */
package com.brilatix.modules.home.view

import android.view.View
import com.brilatix.core.utils.extensions.toTransitionPair
import com.brilatix.entities.homecontent.CategoryInfoEntity

class ArticleClickHandler(val fragment: HomeFragment) : (CategoryInfoEntity, View?) -> Unit {
    override fun invoke(article: CategoryInfoEntity, view: View?) {
        // A null view gives an empty map, so the presenter gets no shared-element transition for
        // this click.
        fragment.presenter.handleArticleClick(article, view?.let {
            mapOf(it.toTransitionPair())
        } ?: mapOf())
    }

}
