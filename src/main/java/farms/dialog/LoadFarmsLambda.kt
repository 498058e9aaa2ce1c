/*
 * Loads farms from the presenter's repository and hands each emitted Resource to the presenter
 * through presenter.inMain with the caller's scope. invoke drives the collection and
 * FarmsFlowCollector handles each emission; anything thrown while loading or collecting is logged
 * and only hides loading.
 */
package farms.dialog

import com.brilatix.core.data.repository.Resource
import com.brilatix.entities.farm.FarmEntity
import com.brilatix.modules.farms.presenter.FarmsDialogPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class LoadFarmsLambda(
    private val presenter: FarmsDialogPresenter
) {

    suspend fun invoke(scope: CoroutineScope) {
        try {
            presenter.farmsRepository.loadFarms().collect(FarmsFlowCollector(scope))
        } catch (exception: Throwable) {
            Timber.e(exception, "Unable to load farms")
            presenter.inMain(scope) {
                presenter.view?.hideLoading()
            }
        }
    }

    inner class FarmsFlowCollector(
        private val scope: CoroutineScope
    ) : FlowCollector<Resource<List<FarmEntity>>> {

        override suspend fun emit(value: Resource<List<FarmEntity>>) {
            presenter.inMain(scope) {
                presenter.view?.hideLoading()
                // Loading is hidden before every emission is handled, so each later emission
                // repeats the hide call.
                presenter.handleFarmsResponse(value)
            }
        }
    }
}
