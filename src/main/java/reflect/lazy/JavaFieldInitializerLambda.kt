/*
 * Deferred lookup of a Java field's constant initializer: when invoked, it asks the scope's
 * initializer evaluator for the constant of this field and its property descriptor.
 */
package reflect.lazy

import kotlin.reflect.jvm.internal.impl.descriptors.impl.PropertyDescriptorImpl
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScope
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaField

class JavaFieldInitializerLambda(
    private val scope: LazyJavaScope,
    private val field: JavaField,
    private val propertyDescriptor: PropertyDescriptorImpl
) : Function0<Any?> {
    /**
     * Each invocation repeats the lookup, because this object stores no result.
     */
    override fun invoke(): Any? {
        return scope.c.components.javaPropertyInitializerEvaluator.getInitializerConstant(field, propertyDescriptor);
    }
}
