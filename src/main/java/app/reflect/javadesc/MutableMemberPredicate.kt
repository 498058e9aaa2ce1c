/*
 * Filters callable members down to direct declarations whose containing class is reported mutable
 * by the customizer's b object.
 */
package app.reflect.javadesc

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

class MutableMemberPredicate(private val customizer: JvmBuiltInsCustomizer) :
    Function1<CallableMemberDescriptor, Boolean> {

    /**
     * The && short-circuits, so the cast of the containing declaration to ClassDescriptor runs
     * only for declarations.
     */
    override fun invoke(member: CallableMemberDescriptor): Boolean =
        member.kind == CallableMemberDescriptor.Kind.DECLARATION
            && customizer.b
        .isMutable(member.containingDeclaration as ClassDescriptor)
}
