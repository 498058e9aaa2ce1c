/*
 * Maps a Kotlin type to the class descriptor behind its type constructor; the safe cast yields
 * null for any classifier that is not a class.
 */
package reflect.lazy

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

object ClassifierDescriptorLookupLambda : Function1<KotlinType, ClassDescriptor?> {
    override fun invoke(type: KotlinType): ClassDescriptor? {
        return type.constructor.declarationDescriptor as? ClassDescriptor;
    }
}
