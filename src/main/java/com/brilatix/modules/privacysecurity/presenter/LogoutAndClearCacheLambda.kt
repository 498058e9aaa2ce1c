package com.brilatix.modules.privacysecurity.presenter

// Logs out of the access SDKs, wipes the cache directory and then completes the logout.
class LogoutAndClearCacheLambda(
    private val presenter: PrivacySecurityPresenter
) {
    operator fun invoke() {
        with(presenter) {
            dallanexSdk.logout()
            zalmeLiaSdk.clearUser()
            // Runs after both SDK sign-outs, so their cached files are removed too; the presenter
            // is told to finish the logout only after the wipe.
            context.cacheDir.deleteRecursively()
            presenter.handleLogoutClick()
        }
    }
}
