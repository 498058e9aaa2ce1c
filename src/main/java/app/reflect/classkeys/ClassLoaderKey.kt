/*
 * Wraps a class loader as an identity-compared key held only through a weak reference.
 */
package app.reflect.classkeys

import java.lang.ref.WeakReference

class ClassLoaderKey(classLoader: ClassLoader) {
    private val loaderRef = WeakReference(classLoader)
    /**
     * The hash comes from the loader's identity at construction, so it stays the same even after
     * the weak reference is cleared.
     */
    private val hash: Int = System.identityHashCode(classLoader)

    override fun equals(other: Any?): Boolean =
            other is ClassLoaderKey && loaderRef.get() === other.loaderRef.get()

    override fun hashCode(): Int =
            hash

    override fun toString(): String =
            loaderRef.get()?.toString() ?: "<null>"
}
