/*
 * Wraps a plain callback so it can be called as a suspend function.
 */
package com.brilatix.modules.main.presenter

class SuspendInvokeAction(private val callback: () -> Unit) {

    suspend operator fun invoke() { callback.invoke() }
}
