package com.brilatix.mobileaccess.modules.parent.di

/**
 * Exposes the subcomponent factory so callers can create a component without knowing the parent
 * graph.
 */
interface MobileAccessParentInjectionsProvider {
    fun mobileAccessParentComponent(): MobileAccessParentComponent.Factory
}
