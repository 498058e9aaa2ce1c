package app.localization.util

import org.apache.commons.lang3.function.Failable
import org.apache.commons.lang3.function.FailableBiConsumer
import java.util.function.BiConsumer

/**
 * Adapts a two-argument Kotlin function (mode 0) or a [FailableBiConsumer] (any other mode)
 * to a [BiConsumer].
 */
class LocalizationBiConsumer(private val delegate: Any, private val mode: Int) :
    BiConsumer<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Any?, s: Any?) {
        when (mode) {
            // Mode 0 ignores the function's return value, and a wrong delegate type here fails
            // with a ClassCastException.
            0 -> (delegate as (Any?, Any?) -> Any?).invoke(t, s)
            else -> Failable.accept(delegate as FailableBiConsumer<Any?, Any?, Throwable>, t, s)
        }
    }
}
