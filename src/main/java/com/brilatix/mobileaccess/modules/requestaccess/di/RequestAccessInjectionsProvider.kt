package com.brilatix.mobileaccess.modules.requestaccess.di

/**
 * Exposes the subcomponent factory so callers can create a component without knowing the parent
 * graph.
 */
interface RequestAccessInjectionsProvider {
    fun requestAccessComponent(): RequestAccessComponent.Factory
}
