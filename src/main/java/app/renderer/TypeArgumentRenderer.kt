/*
 * Renders one type argument as text: a star projection becomes "*", an invariant argument is just
 * the rendered type, and in/out arguments get the variance keyword in front, as in "out String".
 */
package app.renderer

import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererImpl
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.Variance

class TypeArgumentRenderer(val renderer: DescriptorRendererImpl) : (TypeProjection) -> String {
    override fun invoke(argument: TypeProjection): String =
        if (argument.isStarProjection) {
            "*"
        } else {
            val typeString = renderer.renderType(argument.type)
            if (argument.projectionKind == Variance.INVARIANT) typeString else "${argument.projectionKind} $typeString"
        }
}
