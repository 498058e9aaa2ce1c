@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package splash.prefetch

import com.brilatix.modules.splash.presenter.SplashPresenter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.Deferred

/**
 * Continuation state machine for [SplashPresenter.isCacheAvailable].
 * Holds the [Deferred] values kept across suspensions.
 */
internal class CacheAvailabilityContinuation(
    val presenter: SplashPresenter,
    continuation: Continuation<*>?
) : ContinuationImpl(continuation as Continuation<Any?>?) {
    /**
     * Both deferred values are kept here so they survive the suspension and can be awaited after
     * resuming.
     */
    var firstDeferred: Deferred<*>? = null
    var secondDeferred: Deferred<*>? = null
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit marks this call as a resume, so the suspend function continues from
        // the stored label.
        this.label = this.label or Integer.MIN_VALUE
        // Re-enters the suspend function with this continuation so it resumes where it stopped.
        return (SplashPresenter::isCacheAvailable as (SplashPresenter, Any?, Continuation<Any?>) -> Any?)(presenter, null, this)
    }
}
