/*
 * Builds an error text only when invoked. The text names every given type, joined by a comma and a
 * space.
 */
package app.types.checker

import kotlin.reflect.jvm.internal.impl.types.SimpleType

class EmptyTypesMessage(private val types: Set<SimpleType>) : () -> String {
    override fun invoke(): String {
        return "This collections cannot be empty! input types: " + types.joinToString()
    }
}
