/*
 * Shared singleton no-argument function whose invoke returns immediately without effect.
 */
package com.brilatix.sso.gecko.presenter

object NoOpCallback : () -> Unit {
    override fun invoke() {
    }
}
