/*
 * Defines the three roles of the spotlight screen: a view that receives category lists, a
 * presenter that loads content and handles article taps, and a router that opens an article.
 */
package com.brilatix.modules.spotlight.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.entities.homecontent.CategoryInfoEntity

interface SpotlightContract {

    interface View : BaseView {
        fun setCategories(articles: List<CategoryDataEntity>?)
    }

    interface Presenter : BasePresenter {
        fun loadContent(isRefresh: Boolean)
        /**
         * Shared elements map each view to its transition name; an empty map opens the article
         * without a shared-element transition.
         */
        fun handleArticleClick(article: CategoryInfoEntity, sharedElements: Map<android.view.View, String> = emptyMap())
    }

    interface Router : BaseRouter {
        fun openArticle(article: CategoryInfoEntity, sharedElements: Map<android.view.View, String> = emptyMap())
    }
}
