package app.coroutines

import java.util.function.Predicate

// Every kind applies the wrapped function; kind only tells the call sites apart.
class FilterPredicate(private val function: Any?.() -> Boolean, private val kind: Int): Predicate<Any?> {
    /**
     * The kind value is ignored here; only the function decides the result.
     */
    override fun test(t: Any?): Boolean = function(t)
}
