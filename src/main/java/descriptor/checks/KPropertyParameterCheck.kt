/*
 * A descriptor check that passes only when a function's second value parameter can accept a
 * star-projected KProperty.
 */
package descriptor.checks

import kotlin.reflect.jvm.internal.impl.builtins.ReflectionTypes
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.module
import kotlin.reflect.jvm.internal.impl.types.typeUtil.isSubtypeOf
import kotlin.reflect.jvm.internal.impl.types.typeUtil.makeNotNullable
import kotlin.reflect.jvm.internal.impl.util.Check

object KPropertyParameterCheck : Check {
    override val description: String
        get() = "second parameter must be of type KProperty<*> or its supertype"

    override fun check(functionDescriptor: FunctionDescriptor): Boolean =
        functionDescriptor.valueParameters[1]
            .let {
                // Requires at least two value parameters, since index 1 is read directly;
                // nullability is stripped first, so a KProperty<*>? parameter also passes, and a
                // missing star type yields false.
                ReflectionTypes.createKPropertyStarType(it.module)?.isSubtypeOf(it.type.makeNotNullable()) ?: false
            }
}
