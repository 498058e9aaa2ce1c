/*
 * Links a type to the node before it, forming a backward chain that ends at a node whose previous
 * is null.
 */
package app.types.checker

import kotlin.reflect.jvm.internal.impl.types.KotlinType

class TypeChainNode(val type: KotlinType, val previous: TypeChainNode?)
