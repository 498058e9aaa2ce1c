/*
 * Maps a callable to the type of its value parameter at the held parameter's index. Matching is
 * positional only: for index 2 the third parameter's type is returned, and a callable with fewer
 * parameters throws IndexOutOfBoundsException.
 */
package app.prironia

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class ValueParameterTypeExtractor(val parameter: ValueParameterDescriptor) : Function1<CallableMemberDescriptor, KotlinType> {
    override fun invoke(descriptor: CallableMemberDescriptor): KotlinType {
        var index = parameter.index
        var valueParameter = descriptor.valueParameters[index]
        return valueParameter.type
    }
}
