/*
 * Saves the loaded theme data on the presenter, then passes the same data, which may be null, to
 * the callback.
 */
package com.brilatix.modules.password.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.entities.theme.ThemeEntity

class ThemeLoadedHandler(private val presenter: PasswordPresenter,
                         private val resource: Resource<ThemeEntity?>,
                         private val callback: (ThemeEntity?) -> Unit) {
     operator fun invoke() {
        // Set before the callback runs, so the callback sees the new presenter.theme.
        presenter.theme = resource.data
        callback(resource.data)
    }
}
