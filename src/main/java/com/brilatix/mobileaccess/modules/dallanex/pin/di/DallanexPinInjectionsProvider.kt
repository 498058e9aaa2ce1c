package com.brilatix.mobileaccess.modules.dallanex.pin.di

/**
 * Exposes the subcomponent factory so callers can create a component without knowing the parent
 * graph.
 */
interface DallanexPinInjectionsProvider {
    fun dallanexPinComponent(): DallanexPinComponent.Factory
}
