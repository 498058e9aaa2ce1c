package com.brilatix.modules.weltelin.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.entities.weltelin.ZalriVioEntity

internal const val ALL_POSTS = "111"
internal const val MY_POSTS = "222"

class LoadPostsLambda(
    private val resource: Resource<List<ZalriVioEntity>>,
    private val presenter: WelteLinPresenter
) {

    operator fun invoke() {
        when {
            // Missing data only hides loading, whatever the status, and the list is left as it
            // was.
            resource.data == null -> {
                presenter.view?.hideLoading()
            }
            // Any settled status with data shows the posts and hides loading. A loading resource
            // only carries the repository's empty placeholder, so loading stays visible.
            resource.status != Status.LOADING -> {
                when (presenter.selectedCategory?.uuid) {
                    ALL_POSTS -> resource.data?.let {
                        presenter.view?.setPosts(it)
                    }
                    // The "my posts" category is filtered by the presenter instead of being shown
                    // directly.
                    MY_POSTS -> resource.data?.let {
                        presenter.filterMyPosts(it)
                    }
                    else -> resource.data?.let {
                        presenter.view?.setPosts(it)
                    }
                }

                presenter.view?.hideLoading()
            }
        }
    }
}
