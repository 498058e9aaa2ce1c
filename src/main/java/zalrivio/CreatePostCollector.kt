/*
 * Turns each value emitted by a flow into a main-thread success update on the presenter.
 */
package zalrivio

import com.brilatix.modules.zalrivio.create.presenter.WelteLinCreatePostPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class CreatePostCollector<T>(
    private val presenter: WelteLinCreatePostPresenter,
    private val scope: CoroutineScope
) : FlowCollector<T> {

    /**
     * The emitted value is ignored, so every emission, and not only the first, schedules
     * PostCreatedLambda through presenter.inMain.
     */
    override suspend fun emit(value: T) {
        presenter.inMain(scope, PostCreatedLambda(presenter))
    }
}
