/*
 * Passes the unread-notification flag to the view, and does nothing when the view is null.
 */
package com.brilatix.modules.splash.presenter

fun notifyStartLoaded(presenter: SplashPresenter, areUnreadNotificationsAvailable: Boolean) {
    presenter.view?.onStartLoaded(areUnreadNotificationsAvailable)
}
