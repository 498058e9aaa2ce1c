/*
 * Drives the payment web view by building the parameter map requested by the base presenter,
 * replacing network errors with an offline page when there is no connection, and saving cards that
 * the page reports. Card saving runs in a coroutine started through the base class. The view is
 * closed on the main thread only after the repository call returns, and failures are only logged.
 */
package com.brilatix.modules.webview.payment.presenter

import android.content.Context
import android.content.SharedPreferences
import android.webkit.WebView
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.R
import com.brilatix.app.data.payments.entities.PaymentCardScript
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.modules.webview.presenter.BaseWebViewPresenter
import com.brilatix.core.utils.extensions.getSelectedLanguage
import com.brilatix.core.utils.extensions.hasConnection
import com.brilatix.modules.webview.payment.contract.PaymentWebViewContract
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.PaymentsRepository
import com.brilatix.services.TrackRepository
import com.brilatix.utils.tokenprovider.TokenProvider
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject

class PaymentWebViewPresenter @Inject constructor(
    private val context: Context,
    private val paymentsRepository: PaymentsRepository,
    private val buildingsPublicRepository: BuildingsPublicRepository,
    private val tokenProvider: TokenProvider,
    private val sharedPreferences: SharedPreferences,
    trackRepository: TrackRepository,
    @DefaultCoroutineScope defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider defaultDispatchersProvider: DispatchersProvider
) : BaseWebViewPresenter(
    context,
        sharedPreferences,
        trackRepository,
        defaultCoroutinesScope,
        defaultDispatchersProvider
), PaymentWebViewContract.Presenter {

    override fun getParametersMap(url: String?): MutableMap<String, String> {
        // This is a blocking read on the calling thread, and a null UUID leaves the buildingUuid
        // key out of the map.
        val buildingUuid = buildingsPublicRepository.getBlockingDefaultBuildingUuid()
        // The language saved in preferences wins, and when none is stored the default locale's
        // tag, such as en-US, is used.
        val currentLocale = sharedPreferences.getSelectedLanguage()?.languageCode ?: Locale.getDefault().toLanguageTag()
        return mutableMapOf<String, String>().apply {
            put("authToken", tokenProvider.token)
            put("appBrand", APP_BRAND_VALUE)
            buildingUuid?.let {
                put("buildingUuid", it)
            }
            put("locale", currentLocale)
            // The incoming url is passed on as apiUrl, so a null url leaves that key absent.
            url?.let {
                put("apiUrl", it)
            }
        }
    }

    // Without a connection an offline page is shown instead of the default error handling.
    override fun onReceivedErrorAction(webView: WebView?, url: String, defaultImplementation: () -> Unit) {
        // With a connection, the caller's default error handling runs unchanged.
        if (!context.hasConnection()) {
            // Loads HTML produced from a string resource, with the failing url passed twice, and
            // hides the loading indicator directly.
            webView?.loadDataWithBaseURL(null, `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.webview_no_connection, url, url), "text/html", "UTF-8", null)
            view?.hideLoading()
        } else {
            defaultImplementation.invoke()
        }
    }

    override fun savePaymentCard(card: PaymentCardScript) {
        launchCoroutine {
            try {
                // This suspends until the repository accepts the converted card. Any Throwable,
                // cancellation included, lands in the catch below, so the view stays open when
                // saving fails.
                paymentsRepository.addPaymentCard(card.toPaymentAddCardEntity())
                // Closing is switched to the main thread because the view must be touched there.
                inMain {
                    view?.close()
                }
            } catch (e: Throwable) {
                Timber.e(e, "Unable to add payment card")
            }
        }
    }

    companion object {
        private const val APP_BRAND_VALUE = "samplebrand"
    }

}
