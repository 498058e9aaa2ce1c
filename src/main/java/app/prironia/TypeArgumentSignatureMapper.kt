/*
 * Expands a type with its default qualifiers into one entry per type argument, pairing each
 * argument with its constructor's type parameter. Star projections get a null type and the outer
 * defaults unchanged; other arguments get defaults merged via the parts'
 * extractAndMergeDefaultQualifiers. The result is null, not empty, when there is no type or a raw
 * type is skipped.
 */
package app.prironia

import collections.CollectionUtils
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.AbstractSignatureParts
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.AbstractSignatureParts.TypeAndDefaultQualifiers
import kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContext

class TypeArgumentSignatureMapper(
        val parts: AbstractSignatureParts<Any>,
        val typeContext: TypeSystemContext) : Function1<TypeAndDefaultQualifiers, ArrayList<TypeAndDefaultQualifiers>?> {
    override fun invoke(typeAndQualifiers: TypeAndDefaultQualifiers): ArrayList<TypeAndDefaultQualifiers>? {
        // The type-system operations are extension members of the context
        with(typeContext) {
            // Arguments of raw types are not mapped when skipping is requested
            if (parts.skipRawTypeArguments) {
                // A non-flexible type gives null here, so only a flexible type that is also raw
                // triggers the early null.
                var flexible = typeAndQualifiers.type?.let {
                    it.asFlexibleType()
                }
                val raw = if(flexible != null) flexible.asRawType() else null
                if (raw != null) {
                    return null
                }

            }

            // A null type, such as a star-projection entry from an earlier expansion, has no
            // arguments to map.
            var component = typeAndQualifiers.type
            if (component != null) {
                var c = component.typeConstructor()
                if (c != null) {
                    var parameters = c.getParameters()
                    if(parameters != null) {
                        val parameters1 = parameters
                        val arguments = component.getArguments()

                        val parametersIterator = parameters1.iterator()
                        val argumentsIterator = arguments.iterator()
                        // Capacity uses the smaller of the two counts, matching how many pairs the
                        // loop can produce.
                        val result = ArrayList<TypeAndDefaultQualifiers>(Math.min(CollectionUtils.collectionSizeOrDefault(parameters1, 10), CollectionUtils.collectionSizeOrDefault(arguments, 10)))

                        // Pairing is positional and stops at the shorter list: two parameters and
                        // three arguments give two entries.
                        while (parametersIterator.hasNext() && argumentsIterator.hasNext()) {
                            val parameter = parametersIterator.next()
                            val argument = argumentsIterator.next()
                            // Keeping the parameter in a null-typed entry records which slot the
                            // star stood for.
                            if (argument.isStarProjection()) {
                                result.add(TypeAndDefaultQualifiers(null, typeAndQualifiers.defaultQualifiers, parameter))
                            } else {
                                val type = argument.getType()
                                val defaultQualifiers =
                                        with(parts) { type.extractAndMergeDefaultQualifiers(typeAndQualifiers.defaultQualifiers) }


                                result.add(TypeAndDefaultQualifiers(
                                        type,
                                        defaultQualifiers,
                                        parameter))
                            }
                        }
                        // A constructor without parameters returns an empty list here, unlike the
                        // null cases.
                        return result
                    }

                }
            }
            return null
        }
    }
}
