/*
 * Reads the forceWarning extension of a type, resolved within the held AbstractSignatureParts
 * scope.
 */
package app.prironia

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.AbstractSignatureParts

class ForceWarningExtractor(val parts: AbstractSignatureParts<Any>) : Function1<Any, Any?> {
    override fun invoke(type: Any): Any? {
        return with(parts) { type.forceWarning }
    }
}
