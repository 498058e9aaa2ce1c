/*
 * Returns a callable's declared return type; the !! throws NullPointerException when the
 * descriptor has none.
 */
package app.prironia

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

object ReturnTypeExtractor : Function1<CallableMemberDescriptor, KotlinType> {
    override fun invoke(descriptor: CallableMemberDescriptor): KotlinType {
        return descriptor.returnType!!
    }
}
