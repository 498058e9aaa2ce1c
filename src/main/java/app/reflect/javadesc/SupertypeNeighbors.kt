/*
 * Supplies neighbors for a depth-first search over class supertypes, mapping each direct
 * supertype's class through the customizer's a function.
 */
package app.reflect.javadesc

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.utils.DFS

class SupertypeNeighbors<N>(private val customizer: JvmBuiltInsCustomizer) :
    DFS.Neighbors<N> {

    @Suppress("UNCHECKED_CAST")
    override fun getNeighbors(current: N): Iterable<N> {
        val kotlinSupertypes = (current as ClassDescriptor).typeConstructor.supertypes
        // Supertypes whose declaration is not a class, such as type parameters, are dropped, as
        // are classes for which customizer.a returns null.
        return kotlinSupertypes.mapNotNull {
            (it.constructor.declarationDescriptor?.original as? ClassDescriptor)?.let { descriptor ->
                customizer.a(descriptor)
            }
        } as Iterable<N>
    }
}
