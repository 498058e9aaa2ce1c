package com.brilatix.mobileaccess.modules._switch.di

/**
 * Exposes the subcomponent factory so callers can create a component without knowing the parent
 * graph.
 */
interface MobileAccessSwitchInjectionsProvider {
    fun mobileAccessSwitchComponent(): MobileAccessSwitchComponent.Factory
}
