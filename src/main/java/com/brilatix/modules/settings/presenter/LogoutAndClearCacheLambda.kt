/*
 * Logs out of both SDKs, deletes the cache directory, then hands off to the presenter's logout
 * handling.
 */
package com.brilatix.modules.settings.presenter

class LogoutAndClearCacheLambda(private val presenter: SettingsPresenter) {

    suspend fun invoke() {
        presenter.dallanexSdk.logout()
        presenter.zalmeLiaSdk.clearUser()
        presenter.context.cacheDir.deleteRecursively()
        presenter.handleLogoutClick()
    }
}
