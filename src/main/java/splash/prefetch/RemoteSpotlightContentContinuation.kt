@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package splash.prefetch

import com.brilatix.modules.splash.presenter.SplashPresenter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state machine for [SplashPresenter.getRemoteHomeSpotlightContent].
 */
internal class RemoteSpotlightContentContinuation(
    val presenter: SplashPresenter,
    continuation: Continuation<*>?
) : ContinuationImpl(continuation as Continuation<Any?>?) {
    /**
     * Holds the last resumed value, read by the suspend function when it continues.
     */
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit marks this call as a resume rather than a first call, so state in
        // this object is reused.
        this.label = this.label or Integer.MIN_VALUE
        // Re-enters the suspend function with this continuation so it resumes where it stopped.
        return (SplashPresenter::getRemoteHomeSpotlightContent as (SplashPresenter, Any?, Continuation<Any?>) -> Any?)(presenter, null, this)
    }
}
