/*
 * Wraps a JavaFieldInitializerLambda in a nullable lazy value from the scope's storage manager, so
 * the field constant is computed only when that value is read.
 */
package reflect.lazy

import kotlin.reflect.jvm.internal.impl.load.java.descriptors.JavaPropertyDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScope
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaField

class NullableJavaFieldLambda(
    private val scope: LazyJavaScope,
    private val field: JavaField,
    private val propertyDescriptor: JavaPropertyDescriptor
) : Function0<Any?> {
    override fun invoke(): Any? {
        val storageManager = scope.c.storageManager
        // Each call creates a fresh lazy value and keeps no reference to it; the
        // JavaPropertyDescriptor is passed where PropertyDescriptorImpl is expected.
        return storageManager.createNullableLazyValue(JavaFieldInitializerLambda(
            scope,
            field,
            propertyDescriptor
        ));
    }
}
