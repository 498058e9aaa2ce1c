/*
 * Takes the alias that KeyChain reports for a client-certificate request and launches a presenter
 * coroutine that carries on the WebView request with it. A null alias is passed through unchanged.
 */
package app.webview.cert

import android.security.KeyChainAliasCallback
import android.webkit.ClientCertRequest
import com.brilatix.modules.webview.combined.presenter.CombinedWebViewPresenter

class CertAliasCallback(val presenter: CombinedWebViewPresenter, val request: ClientCertRequest) : KeyChainAliasCallback {
    override fun alias(alias: String?) {
        presenter.launchCoroutine(block = CombinedWebViewPresenter.ProceedClientCertCoroutine(alias, request, presenter))
    }
}
