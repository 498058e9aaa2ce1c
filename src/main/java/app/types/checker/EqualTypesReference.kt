/*
 * Function object that forwards two types to the checker's equality test, so that test can be
 * passed wherever a two-argument predicate is expected.
 */
package app.types.checker

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.checker.NewKotlinTypeCheckerImpl

class EqualTypesReference(
    private val receiver: NewKotlinTypeCheckerImpl
) : (KotlinType, KotlinType) -> Boolean {
    override fun invoke(a: KotlinType, b: KotlinType): Boolean {
        return receiver.equalTypes(a, b)
    }
}
