/*
 * Fetches the cached payment cards through the presenter's payments repository.
 */
package com.brilatix.modules.splash.presenter

class CachedPaymentCardsLoader(private val presenter: SplashPresenter) {

    suspend fun load() =
            presenter.paymentsRepository.getCachedPaymentCards()
}
