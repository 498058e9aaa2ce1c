/*
 * Function object that returns its simple-function descriptor argument unchanged, for use wherever
 * a descriptor-to-descriptor mapping is expected.
 */
package reflect.lazy

import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor

object IdentitySimpleFunctionLambda : Function1<SimpleFunctionDescriptor, SimpleFunctionDescriptor> {
    override fun invoke(descriptor: SimpleFunctionDescriptor): SimpleFunctionDescriptor {
        return descriptor;
    }
}
