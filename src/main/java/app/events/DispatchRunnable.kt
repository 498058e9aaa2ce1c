/*
 * Packs one of five deferred calls into a Runnable: the constructor captures a selector and four
 * untyped values, and run casts them to the types the chosen branch expects and forwards them.
 * Only branch 1 does its own work, posting a changed value to a MediatorLiveData; the others call
 * static helpers on the captured types.
 */
package app.events

import android.content.BroadcastReceiver
import android.content.Intent
import androidx.lifecycle.MediatorLiveData
import bo.app.e0_2
import bo.app.t_2
import com.chuckerteam.chucker.internal.support.LiveDataUtilsKt
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import org.mozilla.geckoview.GeckoResult
import org.mozilla.geckoview.GeckoSession
import org.mozilla.thirdparty.com.google.android.exoplayer2.source.MediaSource
import org.mozilla.thirdparty.com.google.android.exoplayer2.source.MediaSourceEventListener

/** Runnable whose work is picked by [kind], applied to the four captured values. */
class DispatchRunnable(
    @JvmField val kind: Int,
    @JvmField val self: Any?,
    @JvmField val p1: Any?,
    @JvmField val p2: Any?,
    @JvmField val p3: Any?
) : Runnable {
    /**
     * Each cast throws ClassCastException if the captured values do not match the branch picked by
     * kind, since nothing is checked at construction.
     */
    override fun run() {
        // Any kind other than 0 to 3, negatives included, runs the last branch.
        when (kind) {
            0 -> t_2.b.a(
                self as t_2.b,
                p1 as Intent,
                p2 as e0_2,
                p3 as BroadcastReceiver.PendingResult
            )
            // self holds the last value posted, p1 judges whether two values are the same, p2 is
            // the candidate and p3 the target.
            1 -> {
                val t = self as Ref.ObjectRef<Any?>
                val f = p1 as Function2<Any?, Any?, Boolean>
                val liveData = p3 as MediatorLiveData<Any?>
                // Post only when the value differs from the previous one (or none was posted yet).
                if (t.element === LiveDataUtilsKt.a_5 || !f.invoke(t.element, p2)) {
                    // Storing before posting makes the next run compare against this value; e.g.
                    // posting 5 and then 5 again skips the second when f reports them equal.
                    t.element = p2
                    // postValue, unlike setValue, may be called off the main thread.
                    liveData.postValue(p2)
                }
            }
            2 -> GeckoResult.d(
                self as GeckoResult<*>,
                p1 as GeckoResult<*>,
                p2 as GeckoResult.OnValueListener<*, *>,
                p3 as GeckoResult.OnExceptionListener<*>
            )
            3 -> GeckoSession.c(
                self as GeckoSession,
                p1 as GeckoSession.NavigationDelegate,
                p2 as GeckoSession.NavigationDelegate.LoadRequest,
                p3 as GeckoResult<*>
            )
            else -> MediaSourceEventListener.EventDispatcher.f(
                self as MediaSourceEventListener.EventDispatcher,
                p1 as MediaSourceEventListener,
                p2 as MediaSource.MediaPeriodId,
                p3 as MediaSourceEventListener.MediaLoadData
            )
        }
    }
}
