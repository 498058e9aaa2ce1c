@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package splash.prefetch

import com.brilatix.modules.splash.presenter.SplashPresenter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state machine for [SplashPresenter.getRemoteHomePromotedContent].
 * Stores the presenter reference at [presenterBackup] for resumed invocations.
 */
internal class RemotePromotedContentContinuation(
    val presenter: SplashPresenter,
    continuation: Continuation<*>?
) : ContinuationImpl(continuation as Continuation<Any?>?) {
    /**
     * Holds the presenter while the call is suspended, so the resumed run can read it back from
     * this field.
     */
    var presenterBackup: SplashPresenter? = null
    var key: String? = null
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit marks this call as a resume, so the suspend function reuses this
        // continuation instead of making a new one.
        this.label = this.label or Integer.MIN_VALUE
        // Re-enters the suspend function with this continuation so it resumes where it stopped.
        return (SplashPresenter::getRemoteHomePromotedContent as (SplashPresenter, String?, Continuation<Any?>) -> Any?)(presenter, null, this)
    }
}
