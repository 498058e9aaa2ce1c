/*
 * Drives the payment-methods screen. It binds a PaymentsContract.View, fills it with localized
 * strings, the saved cards and the default card id, and passes set-default and delete actions to
 * PaymentsRepository, reporting each outcome back to the view. Adding a card gathers the default
 * building, user info, access token and language into a JavaScript snippet and hands it, with a
 * chosen web address, to the router. Repository work runs inside launchCoroutine, and view updates
 * go through inMain. bindView must come before onViewCreated, or no localization keys are read.
 */
package com.brilatix.modules.payment.presenter

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.support.v4.media.session.StringBuilderFactory
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.R
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.extensions.getIfOrElse
import com.brilatix.core.utils.extensions.getSelectedLanguage
import com.brilatix.entities.farm.EnvironmentEntity
import com.brilatix.entities.farm.FarmEntity
import com.brilatix.modules.payment.contract.PaymentsContract
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.PaymentsRepository
import com.brilatix.services.TrackRepository
import com.brilatix.services.UserInfoRepository
import com.brilatix.utils.tokenprovider.TokenProvider
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import timber.log.Timber

class PaymentsPresenter @Inject constructor(
    private val router: PaymentsContract.Router,
    private val paymentsRepository: PaymentsRepository,
    private val context: Context,
    private val userInfoRepository: UserInfoRepository,
    private val buildingsPublicRepository: BuildingsPublicRepository,
    private val tokenProvider: TokenProvider,
    private val sharedPreferences: SharedPreferences,
    private val localizationProvider: LocalizedStringsProvider,
    trackRepository: TrackRepository,
    @DefaultCoroutineScope private val defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider private val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(
    defaultCoroutinesScope,
    defaultDispatchersProvider,
    trackRepository
), PaymentsContract.Presenter {

    /**
     * Nullable so that results arriving after unbindView are dropped by the view?. calls instead
     * of reaching a released screen.
     */
    private var view: PaymentsContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // Unchecked cast: a view that does not implement PaymentsContract.View throws
        // ClassCastException here.
        this.view = view as PaymentsContract.View
    }

    override fun onViewCreated() {
        // With no bound view the keys are null, so loadLocalization does nothing, but the screen
        // is still tracked.
        loadLocalization(view?.getLocalizationKeys())
        onScreenLoaded(TrackScreensV2.PAYMENT)
    }

    override fun onViewDestroyed() {

    }

    override fun unbindView() {
        view = null
    }

    override fun loadLocalization(keys: List<String>?) {
        // A null key list skips the provider call entirely, and the view may be gone by the time
        // the callback runs.
        keys?.let { localizationKeys ->
            localizationProvider.getValues(localizationKeys) { localization ->
                view?.setLocalization(localization)
            }
        }
    }

    override fun loadPayments() {
        launchCoroutine {
            try {
                // Both requests start before either is awaited, so the default id and the card
                // list load concurrently.
                val defaultPaymentId = asyncCoroutine { paymentsRepository.getDefaultPaymentId() }
                val userPayments = asyncCoroutine {
                    paymentsRepository.getPaymentCards()
                        .first { it.data != null && it.status != Status.LOADING }
                }
                val paymentId = defaultPaymentId.await()
                val payments = userPayments.await()
                inMain { view?.setPayments(payments.data, paymentId) }
            } catch (error: Throwable) {
                Timber.e(error, "Unable to load payments")
            }
        }
    }

    override fun setDefaultPayment(remoteId: Long) {
        launchCoroutine {
            try {
                paymentsRepository.updateDefaultPaymentId(remoteId)
                inMain {
                    view?.onPaymentSelected(remoteId)
                }
            } catch (error: Throwable) {
                Timber.e(error, "Unable to set default payment to id = $remoteId")
            }
        }
    }

    override fun deletePayment(remoteId: Long) {
        // The loader is shown synchronously, before the coroutine starts. Both the success and
        // failure paths hide it again, so it cannot stay on screen after either outcome.
        view?.showLoading()
        launchCoroutine {
            try {
                paymentsRepository.deletePaymentCard(remoteId)
                inMain {
                    view?.hideLoading()
                    view?.onPaymentDeleted(remoteId)
                }
            } catch (error: Throwable) {
                Timber.e(error, "Unable to delete payment with id = $remoteId")
                inMain {
                    view?.hideLoading()
                }
            }
        }
    }

    override fun addNewPayment() {
        launchCoroutine {
            try {
                val defaultBuilding = asyncCoroutine { buildingsPublicRepository.getDefaultBuilding() }
                val userInfo = asyncCoroutine {
                    // firstOrNull yields null when no loaded emission arrives. userData is then
                    // null, and String.format writes the text null for the name and id fields.
                    userInfoRepository.loadUserInfo().firstOrNull { it.data != null && it.status != Status.LOADING }
                }

                val buildingUUID = defaultBuilding.await().uuid
                val userData = userInfo.await()?.data

                val accessToken = tokenProvider.token

                // Prefers the language saved in preferences and falls back to the device locale's
                // language tag.
                val language = sharedPreferences.getSelectedLanguage()?.languageCode ?: Locale.getDefault()
                    .toLanguageTag()
                // Only the two name fields pass through escapeForJs before going inside the quoted
                // literals; the other values are inserted as they are.
                val script = String.format(
                    "(function() { window.addCardWebViewProps={'firstName': '%s','lastName': '%s','accessToken': '%s','country': 'United States','buildingUUID': '%s','appBrand': '%s','userId': %d,'locale': '%s'}; })();",
                    userData?.firstName?.escapeForJs(),
                    userData?.lastName?.escapeForJs(),
                    accessToken,
                    buildingUUID,
                    "examplebrand",
                    userData?.id,
                    language
                )
                inMain {
                    // getAddPaymentUrl reads preferences at this point, inside the inMain block.
                    router.addNewPayment(
                        getAddPaymentUrl(),
                        `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.add_card_screen_add_new_card),
                        script
                    )
                }
            } catch (error: Throwable) {
                Timber.e(error, "Unable to add new payment")
            }
        }
    }

    // Escapes a value placed inside a single-quoted JavaScript string literal
    private fun String.escapeForJs(): String = replace("\\", "\\\\").replace("'", "\\'")

    private fun getAddPaymentUrl(): String {
        // The selected environment, then the selected farm, then the stored whitelabel address
        // supply the base address, in that order, with the fixed default last.
        val selectedEnvironmentJson = sharedPreferences.getString("selected_environment", null)
        val selectedEnvironment = selectedEnvironmentJson?.let {
            StringBuilderFactory.fromJson(it, EnvironmentEntity::class.java)
        }
        val selectedFarmJson = sharedPreferences.getString("selected_farm", null)
        val selectedFarm = selectedFarmJson?.let {
            StringBuilderFactory.fromJson(it, FarmEntity::class.java)
        }
        val whitelabelUrl = sharedPreferences.getString("whitelabelBaseUrl", null)

        val wwwUrl = (Uri.parse("https://www.app.example").host ?: "https://www.app.example")
            .replaceFirst("WWW.", "", true)
        val ffmUrl = (Uri.parse("https://www.ffm.app.example").host ?: "https://www.ffm.app.example")
            .replaceFirst("WWW.", "", true)
        val environmentUrl = selectedEnvironment?.url
            ?: selectedFarm?.url
            ?: whitelabelUrl
            ?: "https://www.app.example"

        val environmentHost = Uri.parse(environmentUrl).host?.replaceFirst("WWW.", "", true)

        // A host like "staging.app.example" fails both prefix checks because the comparison is on
        // the start of the host.
        val isMainEnvironment = (environmentHost?.startsWith(wwwUrl) == true || environmentHost?.startsWith(ffmUrl) == true)

        // isMainEnvironment selects between the two add-card addresses passed to getIfOrElse.
        return isMainEnvironment
            .getIfOrElse(
                "https://portal.example/webview/add-card",
                "https://staging.portal.example/webview/add-card"
            )
    }

    companion object
}
