/*
 * Passes the error from a failed authentication resource to the presenter's login error display,
 * with a fixed log message.
 */
package com.brilatix.modules.password.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.entities.auth.AuthEntity

class LoginErrorCoroutine(private val presenter: PasswordPresenter,
                          private val resource: Resource<AuthEntity>) {
    operator fun invoke() {
        presenter.showLoginError(resource.error, "Error while authoring user V1")
    }
}
