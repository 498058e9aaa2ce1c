/*
 * Observer for the first of two combined sources: it stores each new value and emits the
 * function's result once both latest values are non-null.
 */
package app.listeners

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import kotlin.jvm.internal.Ref

class CombineLatestObserver<T, B, R> constructor(
    private val lastA: Ref.ObjectRef<T?>,
    private val lastB: Ref.ObjectRef<B?>,
    private val mediator: MediatorLiveData<R?>,
    private val function: (T, B) -> R?
) : Observer<T> {

    override fun onChanged(element: T) {
        lastA.element = element
        val result = lastB.element
        when {
            // A null clears the mediator only if it is not already null, which avoids a redundant
            // emission.
            element == null && mediator.value != null -> mediator.value = null
            element != null && result != null -> mediator.value = function(element, result)
            else -> Unit
        }
    }
}
