/*
 * Annotations view that answers lookups for one qualified name only. findAnnotation returns
 * MatchedAnnotation for that name and null for any other, iteration yields nothing, and isEmpty
 * reports false.
 */
package app.prironia

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.name.FqName

class SingleFqNameAnnotations(val fqNameToMatch: FqName) : Annotations {

    override fun iterator(): Iterator<AnnotationDescriptor> {
        return emptyList<AnnotationDescriptor>().iterator()
    }

    override fun isEmpty(): Boolean {
        return false
    }

    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? {
        // Matching uses FqName equality, so only the exact qualified name passed at construction
        // hits.
        if (fqName == this.fqNameToMatch) return MatchedAnnotation
        return null
    }
}
