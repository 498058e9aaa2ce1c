/*
 * Loads buildings from the presenter's public repository and sends each emitted resource to
 * LoadBuildingsResultCoroutine through presenter.inMain. If loading or collecting throws, the
 * error is logged and the callback runs instead, so the caller can go on after a failure.
 */
package com.brilatix.modules.password.presenter

import com.brilatix.core.data.repository.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class LoadBuildingsCoroutine(private val presenter: PasswordPresenter,
                             private val callback: () -> Unit) {

    // On any failure the callback still runs on the main thread.
    suspend operator fun invoke(scope: CoroutineScope) =
        runCatching {
            presenter.buildingsPublicRepository
                .loadBuildings()
                .collect(BuildingsCollector(presenter, scope, callback))
        }.getOrElse { throwable ->
            Timber.e(throwable, "Unable to load buildings")
            presenter.inMain(scope) { InMainCallbackCoroutine(callback)() }
        }

    /**
     * Wraps the callback as a suspend call so it can be passed into inMain.
     */
    class InMainCallbackCoroutine(private val callback: () -> Unit) {
        suspend operator fun invoke() {
            callback()
        }
    }

    class BuildingsCollector<T>(private val presenter: PasswordPresenter,
                                private val scope: CoroutineScope,
                                private val callback: () -> Unit) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The cast is unchecked, so the flow must emit Resource values, and each emission is
            // handled on its own.
            presenter.inMain(scope) { LoadBuildingsResultCoroutine(value as Resource<*>, presenter, callback)() }
        }
    }
}
