/*
 * Wraps a callback so that calling the object runs it.
 */
package com.brilatix.modules.password.presenter

class RunCallbackCoroutine(private val callback: () -> Unit) {
    operator fun invoke() {
        callback()
    }
}
