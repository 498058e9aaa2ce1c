package com.brilatix.modules.splash.view

// Supplier that always yields no value.
object SplashNullSupplier : Function0<Any?> {
    /**
     * Callers get null on every call; there is no cached or lazy value.
     */
    override fun invoke(): Any? = null
}
