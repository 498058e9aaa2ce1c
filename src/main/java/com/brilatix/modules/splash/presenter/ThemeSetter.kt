/*
 * Passes the theme resource's possibly null data and the index to the view; a null view means the
 * call is skipped.
 */
package com.brilatix.modules.splash.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.entities.theme.ThemeEntity

class ThemeSetter(private val presenter: SplashPresenter,
                  private val themeResource: Resource<ThemeEntity?>,
                  private val index: Int) {

    fun set() {
        presenter.view?.setDefaultThemeWithBuilding(themeResource.data, index)
    }
}
