/*
 * Observer with two modes chosen by its secondary constructors. Mode 0 hands each new value to an
 * executor as a DispatchRunnable that compares it with the old value. Mode 1 is the second-source
 * half of a combine: it stores its value and emits the function of both latest values. The same
 * fields hold different things in each mode.
 */
package app.listeners

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.events.DispatchRunnable
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref

class DistinctCombineObserver private constructor(
    private val type: Int,
    private val origin: Any,
    private val ref: Ref.ObjectRef<Any?>,
    private val mediator: MediatorLiveData<Any?>,
    private val function: (Any?, Any?) -> Any?
) : Observer<Any?> {

    constructor(
        executor: Executor,
        old: Ref.ObjectRef<Any?>,
        areEqual: (Any?, Any?) -> Any?,
        distinctMediator: MediatorLiveData<Any?>
    ) : this(0, executor, old, distinctMediator, areEqual)

    /**
     * The arguments are reordered here, so lastA becomes origin and lastB becomes ref.
     */
    constructor(
        lastB: Ref.ObjectRef<Any?>,
        lastA: Ref.ObjectRef<Any?>,
        mediator: MediatorLiveData<Any?>,
        function: (Any?, Any?) -> Any?
    ) : this(1, lastA, lastB, mediator, function)

    override fun onChanged(element: Any?) {
        when (type) {
            0 -> {
                // The comparison with the old value is handed to the executor
                val executor = origin as Executor
                executor.execute(DispatchRunnable(1, ref, function, element, mediator))
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val lastA = origin as Ref.ObjectRef<Any?>
                val lastB = ref
                lastB.element = element
                val x = lastA.element
                when {
                    element == null && mediator.value != null -> mediator.value = null
                    // The function gets the first source's value first and this source's value
                    // second.
                    x != null && element != null -> mediator.value = function(x, element)
                    else -> { }
                }
            }
        }
    }
}
