package app.renderer

import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererImpl
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.Variance

class TypeArgumentRenderer(val renderer: DescriptorRendererImpl) : (TypeProjection) -> String {
    override fun invoke(p1: TypeProjection): String =
        if (p1.isStarProjection) {
            "*"
        } else {
            // A star projection has no meaningful type, so it is rendered as "*" before the type
            // is read.
            val typeString = renderer.renderType(p1.type)
            // Invariant arguments print bare; "in" or "out" is prefixed otherwise, giving "out
            // String".
            if (p1.projectionKind == Variance.INVARIANT) typeString else "${p1.projectionKind} $typeString"
        }
}
