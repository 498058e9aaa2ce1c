/*
 * Watches scanning responses. An IS_SCANNING response whose second param equals false makes the
 * presenter call getCardStatus through inMain with the shared scope.
 */
package app.coroutines

import com.brilatix.macmanager.entities.MACResponse
import com.brilatix.macmanager.entities.MACResponseType
import com.brilatix.modules.home.presenter.HomePresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class ScanningCollector(private val presenter: HomePresenter, private val scope: CoroutineScope): FlowCollector<MACResponse> {
    override suspend fun emit(value: MACResponse) = with(presenter) {
        if (value.type == MACResponseType.IS_SCANNING && value.params.second == false) {
            // Once scanning has stopped, refresh the card status
            inMain(scope) { getCardStatus() }
        }
        // The explicit Unit makes the with block, and so emit, return Unit.
        Unit
    }
}
