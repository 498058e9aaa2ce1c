/*
 * Forwards orderId and methodId, both Long, in that order to handleTokenizePaymentCard on the
 * presenter's wrapper, with no checks here.
 */
package com.brilatix.sso.gecko.presenter

class TokenizePaymentCardCallback(val presenter: SsoGeckoWebViewPresenter) : (Long, Long) -> Unit {
    override fun invoke(orderId: Long, methodId: Long) {
        presenter.miniAppSdkWrapper.handleTokenizePaymentCard(orderId, methodId)
    }
}
