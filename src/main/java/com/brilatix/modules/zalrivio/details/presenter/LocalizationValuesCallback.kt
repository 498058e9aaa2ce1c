/*
 * Handles the localization provider's reply by updating the presenter's view once the values
 * arrive.
 */
package com.brilatix.modules.zalrivio.details.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.entities.userinfo.UserInfoEntity

class LocalizationValuesCallback(
    private val presenter: ZalriVioPresenter,
    private val userInfoResource: Resource<UserInfoEntity>
) : (Map<String, String>) -> Unit {
    override fun invoke(values: Map<String, String>) {
        // A null view at callback time drops both the values and the post.
        presenter.view?.apply {
            hideLoading()
            setLocalization(values)
            setPost(userInfoResource.data)
        }
    }
}
