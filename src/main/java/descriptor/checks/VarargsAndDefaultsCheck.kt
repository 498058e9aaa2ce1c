/*
 * A descriptor check that rejects functions whose value parameters use varargs or default values.
 */
package descriptor.checks

import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.declaresOrInheritsDefaultValue
import kotlin.reflect.jvm.internal.impl.util.Check

object VarargsAndDefaultsCheck : Check {

    override val description: String
        get() = "should not have varargs or parameters with default values"

    override fun check(functionDescriptor: FunctionDescriptor): Boolean =
        functionDescriptor.valueParameters.none { it.declaresOrInheritsDefaultValue() || it.varargElementType != null }
}
