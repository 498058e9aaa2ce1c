/*
 * Answers whether an unwrapped type's constructor is declared by the FUNCTION_N_FQ_NAME class of
 * JavaToKotlinClassMap. A type with no declaration descriptor yields false.
 */
package app.prironia

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.fqNameOrNull
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

object FunctionNTypeChecker : Function1<UnwrappedType, Boolean> {
    override fun invoke(unwrappedType: UnwrappedType): Boolean {
        var isFunctionN = false
        val declarationDescriptor = unwrappedType.constructor.declarationDescriptor
        if(declarationDescriptor != null) {
            var name = declarationDescriptor.name
            // The short-name test runs first, so the full qualified name is only built for
            // descriptors whose simple name already matches.
            var matches = name == JavaToKotlinClassMap.FUNCTION_N_FQ_NAME.shortName()
            if(matches != false) {
                val fqName = declarationDescriptor.fqNameOrNull()
                // A same-named class in another package, or a null fqNameOrNull, fails here and
                // the result stays false.
                matches = (fqName == JavaToKotlinClassMap.FUNCTION_N_FQ_NAME)
                if(matches != false) {
                    isFunctionN = true
                }
            }
        }

        return isFunctionN
    }
}
