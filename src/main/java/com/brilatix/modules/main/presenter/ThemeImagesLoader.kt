/*
 * Shows a loaded theme: it hides the loading indicator, then passes the theme data, animation flag
 * and deep link to the view.
 */
package com.brilatix.modules.main.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.modules.main.entities.BranchDeepLink

class ThemeImagesLoader(
    private val presenter: MainPresenter,
    private val themeResource: Resource<ThemeEntity>,
    private val animated: Boolean,
    private val deepLink: BranchDeepLink
) {

    suspend operator fun invoke() {
        // Both calls do nothing when the view is null.
        presenter.view?.hideLoading()
        presenter.view?.loadThemeImages(themeResource.data, animated, deepLink)
    }
}
