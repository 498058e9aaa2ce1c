/*
 * Adapts a stored target to java.util.function.BiConsumer. Kind 0 treats it as a two-argument
 * Kotlin function and discards its result. Any other kind treats it as a commons-lang3
 * FailableBiConsumer. Functions.accept invokes it without requiring callers to declare checked
 * exceptions.
 */
package app.flags

import org.apache.commons.lang3.Functions
import org.apache.commons.lang3.Functions.FailableBiConsumer
import java.util.function.BiConsumer

class BiConsumerAdapter(target: Any, kind: Int) : BiConsumer<Any?, Any?> {
    private val kind: Int
    private val target: Any

    init {
        this.kind = kind
        this.target = target
    }

    override fun accept(t: Any?, u: Any?) {
        when (kind) {
            // The unchecked cast fails only when invoked, if target is not a two-argument
            // function.
            0 -> (target as (Any?, Any?) -> Any?).invoke(t, u)
            else -> Functions.accept(
                target as FailableBiConsumer<Any?, Any?, Throwable>,
                t,
                u
            )
        }
    }
}
