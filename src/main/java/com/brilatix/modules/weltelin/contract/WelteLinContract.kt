/*
 * Declares the community screen's three roles: the presenter takes clicks and page loads, the view
 * shows categories and posts, and the router opens post creation or a single post.
 */
package com.brilatix.modules.weltelin.contract

import android.os.Bundle
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.weltelin.WelteLinCategoryEntity
import com.brilatix.entities.weltelin.ZalriVioEntity

interface WelteLinContract {

    interface View : BaseView {

        fun setCategories(list: List<WelteLinCategoryEntity>?)

        fun setPosts(list: List<ZalriVioEntity>?)

        fun clearPosts()
    }

    interface Presenter : BasePresenter {

        fun handleCategoryClick(category: WelteLinCategoryEntity)

        /**
         * sharedElements pairs each view with its transition name, passed on to the router for the
         * animated open.
         */
        fun handlePostClick(item: ZalriVioEntity, sharedElements: Map<android.view.View, String>)

        fun handleCratePostClick()

        fun loadData(page: Int = 0)
    }

    interface Router : BaseRouter {

        fun createPost()

        fun openPostItem(
            item: ZalriVioEntity,
            title: String,
            arguments: Bundle?,
            sharedElements: Map<android.view.View, String>
        )
    }
}
