/*
 * Collects the presenter's MAC implementation flow through MacStatusCollector, and logs any thrown
 * failure instead of passing it on.
 */
package com.brilatix.modules.splash.presenter

import timber.log.Timber

suspend fun loadMacImplementation(presenter: SplashPresenter, macId: String) {
    try {
        presenter.macRepository.loadMACImplementation(macId)
            .collect(MacStatusCollector)
    } catch (ex: Throwable) {
        Timber.e(ex, "Unable to load MAC implementation")
    }
}
