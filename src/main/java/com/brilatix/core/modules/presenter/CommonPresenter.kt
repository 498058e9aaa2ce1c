/*
 * Provides a base presenter that runs coroutine work in one injected scope. By default that work
 * uses the IO dispatcher from the injected DispatchersProvider, and inMain switches to its main
 * dispatcher. The launch and async helpers delegate to coLaunchCoroutine and coAsyncCoroutine with
 * these defaults. Screen impressions go to TrackRepositoryV2 from a launched coroutine whose
 * errors are swallowed. Destroying the view cancels the shared scope.
 */
package com.brilatix.core.modules.presenter

import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.track.v2.TrackEntityPropertiesV2
import com.brilatix.core.entities.track.v2.TrackEntityV2
import com.brilatix.core.entities.track.v2.TrackEventTypeEntityV2
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.entities.track.v2.TrackTypeEntityV2
import com.brilatix.core.services.TrackRepositoryV2
import com.brilatix.core.utils.extensions.coAsyncCoroutine
import com.brilatix.core.utils.extensions.coLaunchCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * onViewDestroyed cancels coroutinesScope, so a presenter instance that is bound again needs a
 * fresh scope.
 */
abstract class CommonPresenter(
    val coroutinesScope: CoroutineScope,
    val dispatchersProvider: DispatchersProvider,
    private val trackRepository: TrackRepositoryV2,
) : BasePresenter {

    /* CoAsync extensions where default dispatchers provider is injected *
     * ***************************************************************** */
    fun launchCoroutine(
        coroutineScope: CoroutineScope = coroutinesScope,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        context: CoroutineContext = dispatchersProvider.io,
        block: suspend CoroutineScope.() -> Unit,
    ): Job = coLaunchCoroutine(
        scope = coroutineScope,
        start = start,
        dispatcher = context,
        block = block
    )

    /**
     * The CoroutineScope receiver only limits where this can be called, because withContext does
     * the actual switch and suspends until the block returns.
     */
    suspend fun <T> CoroutineScope.inMain(block: suspend CoroutineScope.() -> T): T =
        inContext(dispatchersProvider.main, block)

    /**
     * The same switch for callers outside the presenter, which name the scope.
     */
    @JvmName("inMainOf")
    suspend fun <T> inMain(scope: CoroutineScope, block: suspend CoroutineScope.() -> T): T =
        scope.inMain(block)

    /**
     * Returns the block's result, and withContext keeps the caller's Job, so cancelling the caller
     * also cancels the block.
     */
    suspend fun <T> CoroutineScope.inContext(
        context: CoroutineContext,
        block: suspend CoroutineScope.() -> T
    ): T = withContext(context, block)

    /**
     * Has the same defaults as launchCoroutine but returns a Deferred, so callers can await the
     * block's value.
     */
    fun <T> asyncCoroutine(
        coroutineScope: CoroutineScope = coroutinesScope,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        context: CoroutineContext = dispatchersProvider.io,
        block: suspend CoroutineScope.() -> T,
    ): Deferred<T> = coAsyncCoroutine(
        scope = coroutineScope,
        start = start,
        dispatcher = context,
        block = block
    )

    /**
     * Empty default, so subclasses without localized text need not override it.
     */
    override fun loadLocalization(keys: List<String>?) {}

    /**
     * Builds a screen-impression event for the given screen and sends it without suspending the
     * caller.
     */
    fun onScreenLoaded(screen: TrackScreensV2) {
        val event = TrackEntityV2(
            type = TrackTypeEntityV2.TYPE_IMPRESSION,
            eventType = TrackEventTypeEntityV2.SCREEN_IMPRESSION,
            properties = TrackEntityPropertiesV2(
                screen = screen
            )
        )
        launchCoroutine {
            // Catching every Throwable keeps a failed send from propagating out of the launched
            // coroutine.
            try {
                trackRepository.sendHelixEventV2(event)
            } catch (e: Throwable) {
                // Tracking failures are ignored
            }
        }
    }


    override fun onViewCreated() {

    }

    override fun onViewDestroyed() {
        // The isActive check skips cancelling again when the scope was already cancelled, for
        // example on a repeated destroy callback.
        if (coroutinesScope.isActive) coroutinesScope.cancel()
    }
}
