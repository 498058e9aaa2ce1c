/*
 * Hands each collected card status to loadActiveCredentials through the presenter's inMain, using
 * the scope supplied by the caller.
 */
package app.coroutines

import com.brilatix.mobileaccess.entities.mobileaccess.CardStatusResponseEntity
import com.brilatix.modules.home.presenter.HomePresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class CardStatusCollector<T>(
    private val presenter: HomePresenter,
    private val scope: CoroutineScope
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values other than CardStatusResponseEntity make this cast throw ClassCastException.
        val cardStatus = value as CardStatusResponseEntity
        presenter.inMain(scope) { loadActiveCredentials(cardStatus, presenter) }
    }
}
