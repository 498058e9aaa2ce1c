/*
 * Function object that passes its two types, in the same order, to the intersector's
 * strict-supertype check, so that check can serve as a two-argument predicate.
 */
package app.types.checker

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.checker.TypeIntersector

class IsStrictSupertypeReference(private val receiver: TypeIntersector) :
    (KotlinType, KotlinType) -> Boolean {
    override fun invoke(subtype: KotlinType, supertype: KotlinType): Boolean {
        return receiver.isStrictSupertype(subtype, supertype)
    }
}
