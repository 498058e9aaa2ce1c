/*
 * Creates a null-filled array with one slot per flow, serving as combineInternal's value holder.
 */
package com.brilatix.modules.home.presenter

import kotlinx.coroutines.flow.Flow

class ValueArrayFactory(private val flows: Array<Flow<*>>) : () -> Array<Any?> {
    override fun invoke(): Array<Any?> = arrayOfNulls(flows.size)
}
