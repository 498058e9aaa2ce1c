/*
 * Singleton no-argument function with an empty body, so calls change nothing.
 */
package com.brilatix.sso.gecko.presenter

object ShowHeaderNoOpCallback : () -> Unit {
    override fun invoke() {
    }
}
