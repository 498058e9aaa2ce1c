/*
 * Adapts a Kotlin (Any?) -> Boolean function to Predicate by delegating test to it.
 */
package app.callbacks

import java.util.function.Predicate

class FunctionPredicate(
    val function: (Any?) -> Boolean,
    val multiplier: Int
) : Predicate<Any?> {
    override fun test(value: Any?): Boolean {
        return function.invoke(value)
    }
}
