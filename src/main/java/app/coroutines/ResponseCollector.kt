/*
 * Handles each MAC manager response. Completed setup, or a Bluetooth-off fatal error, triggers a
 * next step chosen by the stored macImplementation preference. That step either fetches active
 * credentials or collects the scanning flow with a ScanningCollector that shares this presenter
 * and scope.
 */
package app.coroutines

import com.brilatix.macmanager.data.MacImplementation
import com.brilatix.macmanager.entities.MACResponse
import com.brilatix.macmanager.entities.MACResponseType
import com.brilatix.modules.home.presenter.HomePresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ResponseCollector(private val presenter: HomePresenter, private val scope: CoroutineScope): FlowCollector<MACResponse> {
    override suspend fun emit(value: MACResponse): Unit = handleResponse(value)

    suspend fun handleResponse(auxResponse: MACResponse) {
        with(presenter) {
            auxResponse.apply {
                // For example, IS_SETUP with params ("status", "true") passes, while "false" does
                // not, and all other responses are ignored. The status value must be a String, or
                // the cast throws.
                if (
                    (type == MACResponseType.IS_SETUP && params.first == "status" && (params.second as String).toBoolean()) ||
                    (type == MACResponseType.FATAL_ERROR && params.second == "Bluetooth not enabled")
                ) {
                    sharedPreferences.getString("macImplementation", "").also {
                        when (it) {
                            // OPENPATH and STID both skip scanning and fetch credentials through
                            // inMain with the collector's scope.
                            MacImplementation.OPENPATH.implementation -> {
                                inMain(scope) { macManager.getActiveCredentials() }
                            }
                            MacImplementation.STID.implementation -> {
                                inMain(scope) { macManager.getActiveCredentials() }
                            }
                            else -> {
                                // A scanning failure is caught here so it is logged under its own
                                // message instead of reaching the caller's IsSetup catch.
                                try {
                                    macManager.isScanning().collect(ScanningCollector(presenter, scope))
                                } catch (throwable: Throwable) {
                                    Timber.e(throwable, "IsScanning failure")
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
