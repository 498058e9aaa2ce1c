/*
 * Renders a Kotlin type by delegating to the wrapped descriptor renderer, so it can be passed
 * wherever a (KotlinType) -> String function is expected.
 */
package app.renderer

import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererImpl
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class TypeRenderer(val renderer: DescriptorRendererImpl) : (KotlinType) -> String {
    override fun invoke(type: KotlinType) =
        renderer.renderType(type)
}
