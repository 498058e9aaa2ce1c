/*
 * Exposes a reflection utility as a function object that turns a Java class into its descriptor
 * string.
 */
package app.reflect.classkeys

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt

object ClassDescriptorLambda : Function1<Class<*>, String> {

    override fun invoke(clazz: Class<*>): String =
            ReflectClassUtilKt.getDesc(clazz)
}
