/*
 * Defers copying a lazy Java class descriptor until invoked, then builds the copy with the empty
 * resolver cache and ties it to the given class descriptor.
 */
package app.reflect.javadesc

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaResolverCache
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor

class JavaClassCopyLambda(private val descriptor: LazyJavaClassDescriptor,
                          private val classDescriptor: ClassDescriptor) :
        Function0<LazyJavaClassDescriptor?> {

    override fun invoke(): LazyJavaClassDescriptor? =
            descriptor.copy(JavaResolverCache.EMPTY, classDescriptor)

}
