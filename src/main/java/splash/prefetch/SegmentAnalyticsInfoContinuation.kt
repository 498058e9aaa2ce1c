@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package splash.prefetch

import com.brilatix.entities.homecontent.PreloadedHomeData
import com.brilatix.modules.splash.presenter.SplashPresenter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state machine for [SplashPresenter.loadCachedInfoForSegmentAnalytics].
 * Holds the presenter and preloaded data references kept across suspensions.
 */
internal class SegmentAnalyticsInfoContinuation(
    val presenter: SplashPresenter,
    continuation: Continuation<*>?
) : ContinuationImpl(continuation as Continuation<Any?>?) {
    /**
     * Presenter and preloaded data are kept across suspensions because the resumed run needs both
     * again.
     */
    var presenterBackup: SplashPresenter? = null
    var preloadedData: PreloadedHomeData? = null
    /**
     * Keeps an earlier step's result apart from result, which is overwritten on every resume.
     */
    var firstResult: Any? = null
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit marks a resume; the Boolean passed is false and the extra argument
        // is null.
        this.label = this.label or Integer.MIN_VALUE
        // Re-enters the suspend function with this continuation so it resumes where it stopped.
        return (SplashPresenter::loadCachedInfoForSegmentAnalytics as (SplashPresenter, Boolean, Any?, Continuation<Any?>) -> Any?)(presenter, false, null, this)
    }
}
